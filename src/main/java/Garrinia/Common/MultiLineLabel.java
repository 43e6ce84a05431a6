/*
 * Holds the label's text as a vector of lines that setLabel rebuilds and that both
 * getPreferredSize and paint read, so the measured size and the drawn text come from the same
 * lines. Both use one font, with a plain 12-point Dialog font when none is set.
 */
package Garrinia.Common;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A label that shows its text split at '\n', one line under the other, inside its margins. Its
 * preferred size is measured from the lines, so a dialog can pack() around it.
 */
public class MultiLineLabel extends Canvas
{
private Vector lines = new Vector();
private int marginWidth;
private int marginHeight;

public MultiLineLabel (String text) {
   this(text, 10, 10);
   }

public MultiLineLabel (String text, int marginWidth, int marginHeight) {
   this.marginWidth = marginWidth;
   this.marginHeight = marginHeight;
   setLabel(text);
   }

public void setLabel (String text) {
   lines = new Vector();
   // Returning the delimiters shows runs of '\n': a '\n' at the start or right after another adds
   // an empty line, so "a\n\nb" gives "a", "", "b" and a trailing '\n' adds nothing.
   StringTokenizer st = new StringTokenizer(text == null ? "" : text, "\n", true);
   String last = "\n";
   while (st.hasMoreTokens()) {
      String t = st.nextToken();
      if (!t.equals("\n"))
         lines.addElement(t);
      else if (last.equals("\n"))
         lines.addElement("");
      last = t;
      }
   invalidate();
   repaint();
   }

private FontMetrics metrics () {
   Font f = getFont();
   return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
   }

public Dimension getPreferredSize () {
   FontMetrics fm = metrics();
   int w = 0;
   for (int i = 0; i < lines.size(); i++)
      w = Math.max(w, fm.stringWidth((String)lines.elementAt(i)));
   return new Dimension(w + 2 * marginWidth, lines.size() * fm.getHeight() + 2 * marginHeight);
   }

public Dimension getMinimumSize () {
   return getPreferredSize();
   }

public void paint (Graphics g) {
   FontMetrics fm = metrics();
   // drawString takes the baseline, so the first line sits one ascent below the top margin.
   int y = marginHeight + fm.getAscent();
   for (int i = 0; i < lines.size(); i++) {
      g.drawString((String)lines.elementAt(i), marginWidth, y);
      y += fm.getHeight();
      }
   }
}
