// Stand-in for the vendor's WrappingLabel: text word-wrapped to the label's width, aligned left,
// centered or right.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

public class WrappingLabel extends Canvas implements AlignStyle
{
	String text = "";
	int alignStyle = ALIGN_LEFT;

	public WrappingLabel() {}

	public WrappingLabel(String text) { setText(text); }

	public void setText(String s) { text = s == null ? "" : s; invalidate(); repaint(); }
	public String getText() { return text; }
	public void setAlignStyle(int s) { alignStyle = s; repaint(); }
	public int getAlignStyle() { return alignStyle; }

	/** The text broken into lines no wider than width (at '\n' and between words). */
	Vector lines(FontMetrics fm, int width) {
		Vector v = new Vector();
		StringTokenizer paras = new StringTokenizer(text, "\n");
		while (paras.hasMoreTokens()) {
			StringTokenizer words = new StringTokenizer(paras.nextToken(), " \t");
			String line = "";
			while (words.hasMoreTokens()) {
				String w = words.nextToken();
				String t = line.length() == 0 ? w : line + " " + w;
				if (line.length() > 0 && fm.stringWidth(t) > width) {
					v.addElement(line);
					line = w;
				} else
					line = t;
			}
			v.addElement(line);
		}
		return v;
	}

	public Dimension getPreferredSize() {
		if (getFont() == null) return new Dimension(getSize());
		FontMetrics fm = getFontMetrics(getFont());
		int w = getSize().width > 0 ? getSize().width : 200;
		return new Dimension(w, lines(fm, w - 4).size() * fm.getHeight() + 4);
	}

	public void paint(Graphics g) {
		FontMetrics fm = getFontMetrics(getFont());
		int w = getSize().width;
		Vector v = lines(fm, w - 4);
		int y = 2 + fm.getAscent();
		for (int i = 0; i < v.size(); i++) {
			String s = (String)v.elementAt(i);
			int x = alignStyle == ALIGN_RIGHT ? w - 2 - fm.stringWidth(s) : alignStyle == ALIGN_CENTERED ? (w - fm.stringWidth(s)) / 2 : 2;
			g.drawString(s, x, y);
			y += fm.getHeight();
		}
	}
}
