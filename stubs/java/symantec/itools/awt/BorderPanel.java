// Stand-in for the vendor's BorderPanel: a Panel that draws a bevel with an optional label and lays
// its children out (with the caller's layout) inside insets made of padding, bevel and label.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class BorderPanel extends Panel
{
	public static final int BEVEL_LOWERED = 0;
	public static final int BEVEL_RAISED = 1;
	public static final int BEVEL_LINE = 2;
	public static final int BEVEL_NONE = 3;

	int padTop = 5, padBottom = 5, padLeft = 5, padRight = 5;
	int iPadTop = 5, iPadBottom = 5, iPadSides = 5;
	int bevelStyle = BEVEL_LOWERED;
	int alignStyle = AlignStyle.ALIGN_LEFT;
	String label = "";

	public void setPaddingTop(int p) { padTop = p; invalidate(); }
	public void setPaddingBottom(int p) { padBottom = p; invalidate(); }
	public void setPaddingLeft(int p) { padLeft = p; invalidate(); }
	public void setPaddingRight(int p) { padRight = p; invalidate(); }
	public void setIPadTop(int p) { iPadTop = p; invalidate(); }
	public void setIPadBottom(int p) { iPadBottom = p; invalidate(); }
	public void setIPadSides(int p) { iPadSides = p; invalidate(); }
	public void setBevelStyle(int s) { bevelStyle = s; invalidate(); repaint(); }
	public void setLabel(String s) { label = s == null ? "" : s; invalidate(); repaint(); }
	public void setAlignStyle(int s) { alignStyle = s; repaint(); }

	int bevel() { return bevelStyle == BEVEL_NONE ? 0 : 2; }

	int labelHeight() {
		return label.length() == 0 ? 0 : getFontMetrics(getFont()).getHeight();
	}

	public Insets getInsets() {
		int b = bevel();
		int top = padTop + Math.max(b, getFont() == null ? 0 : labelHeight()) + iPadTop;
		return new Insets(top, padLeft + b + iPadSides, padBottom + b + iPadBottom, padRight + b + iPadSides);
	}

	public void paint(Graphics g) {
		int lh = labelHeight();
		int x = padLeft, y = padTop + lh / 2;
		int w = getSize().width - padLeft - padRight - 1, h = getSize().height - y - padBottom - 1;
		Color light = Color.white, dark = Color.gray;
		if (bevelStyle == BEVEL_RAISED) { light = Color.gray; dark = Color.white; }
		if (bevelStyle == BEVEL_LINE) light = dark = Color.black;
		if (bevelStyle != BEVEL_NONE) {
			g.setColor(dark);
			g.drawRect(x, y, w - 1, h - 1);
			g.setColor(light);
			g.drawRect(x + 1, y + 1, w - 1, h - 1);
		}
		if (lh > 0) {
			FontMetrics fm = getFontMetrics(getFont());
			int tw = fm.stringWidth(label) + 6;
			int tx = alignStyle == AlignStyle.ALIGN_RIGHT ? x + w - tw - 8 : alignStyle == AlignStyle.ALIGN_CENTERED ? x + (w - tw) / 2 : x + 8;
			g.setColor(getBackground());
			g.fillRect(tx, padTop, tw, lh);
			g.setColor(getForeground());
			g.drawString(label, tx + 3, padTop + fm.getAscent());
		}
		super.paint(g);
	}
}
