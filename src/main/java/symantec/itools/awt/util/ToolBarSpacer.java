package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/*******************************************************************************
 * COMPONENT DEFINITION: Toolbar Spacer
 *
 ******************************************************************************/
public class ToolBarSpacer extends Canvas {

	/*
	 * paint
	 */
	public void paint(Graphics g) {
		Dimension size = size();
		g.clipRect(0, 0, size.width, size.height);
		g.setColor(super.getBackground());
		g.fillRect(0, 0, size.width, size.height);
	}

	/*
	 * preferredSize
	 */
	public synchronized Dimension preferredSize() {
		// Only the height is changed, so the spacer keeps its current width.
		Dimension ret = size();

		// Set the default "height"
		ret.height = 10;

		// Adjust the "height" to the max height of the visual siblings
		Component siblings[] = getParent().getComponents();
		for (int i = 0; i < siblings.length; i++) {
			Component comp = siblings[i];
			if (!(comp instanceof ToolBarSpacer)) {
				ret.height = Math.max(ret.height, comp.size().height);
			}
		}
		return ret;
	}

	/*
	 * minimumSize
	 */
	public synchronized Dimension minimumSize() {
		// The minimum size equals the preferred size, so the spacer never shrinks below its
		// siblings' height.
		return preferredSize();
	}
 
}
