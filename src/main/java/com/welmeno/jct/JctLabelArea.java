package com.welmeno.jct;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A multi-line label that wraps its text at word boundaries to its width. Its preferred height
 * follows its current width, so a container packed more than once settles on the wrapped size.
 * The alignment takes JctLabel.LEFT, CENTER or RIGHT.
 */
public class JctLabelArea extends Panel {

public JctLabelArea() {
}

public void setText( String text ) {
    // Null becomes "", so wrap and preferredSize never see null.
    ivText = text == null ? "" : text;
    invalidate();
    repaint();
}

public void setAlignment( int alignment ) {
    // Alignment moves lines but changes no size, so a repaint is enough and no invalidate is
    // needed.
    ivAlign = alignment;
    repaint();
}

public int getAlignment() {
    return ivAlign;
}

/**
 * Margins change the preferred size, so each margin setter invalidates for the next layout.
 */
public void setLeftMargin( int margin ) {
    ivLeft = margin;
    invalidate();
}

public void setRightMargin( int margin ) {
    ivRight = margin;
    invalidate();
}

public void setTopMargin( int margin ) {
    ivTop = margin;
    invalidate();
}

public void setBottomMargin( int margin ) {
    ivBottom = margin;
    invalidate();
}

/**
 * Before the area has a width, the wrap width is the widest paragraph but at most
 * DEFAULT_WIDTH; afterwards it is the current width.
 */
public Dimension preferredSize() {
    FontMetrics fm = getFontMetrics( textFont() );
    // The width is 0 before the first layout, which selects the DEFAULT_WIDTH rule.
    int width = size().width;
    if ( width <= 0 ) {
        int widest = 0;
        // Without returned delimiters, empty paragraphs never count toward the widest.
        StringTokenizer paras = new StringTokenizer( ivText, "\n" );
        while ( paras.hasMoreTokens() ) {
            widest = Math.max( widest, fm.stringWidth( paras.nextToken() ) );
        }
        // A widest paragraph of 450 with margins of 5 and 5 gives 300 + 10 = 310.
        width = Math.min( widest, DEFAULT_WIDTH ) + ivLeft + ivRight;
    }
    // The wrap width excludes both margins, the same width paint uses.
    int lines = wrap( fm, width - ivLeft - ivRight ).size();
    return new Dimension( width, lines * fm.getHeight() + ivTop + ivBottom );
}

public Dimension minimumSize() {
    return preferredSize();
}

public void paint( Graphics g ) {
    Font font = textFont();
    FontMetrics fm = getFontMetrics( font );
    Dimension d = size();
    int avail = d.width - ivLeft - ivRight;
    Vector lines = wrap( fm, avail );
    g.setFont( font );
    g.setColor( getForeground() );
    int y = ivTop + fm.getAscent();
    for ( int i = 0; i < lines.size(); i++ ) {
        String line = (String) lines.elementAt( i );
        int x = ivLeft;
        if ( ivAlign == JctLabel.CENTER ) {
            // A line wider than avail, such as a lone long word, gets a negative offset and starts
            // left of ivLeft.
            x += ( avail - fm.stringWidth( line ) ) / 2;
        } else if ( ivAlign == JctLabel.RIGHT ) {
            x += avail - fm.stringWidth( line );
        }
        g.drawString( line, x, y );
        y += fm.getHeight();
    }
}

// Breaks the text into lines no wider than width; a word wider than width gets a line of its own.
private Vector wrap( FontMetrics fm, int width ) {
    Vector lines = new Vector();
    StringTokenizer paras = new StringTokenizer( ivText, "\n", true );
    // Starting true makes a leading '\n' an empty line. Each further '\n' in a row adds one more,
    // and a trailing '\n' adds none.
    boolean lastWasBreak = true;
    while ( paras.hasMoreTokens() ) {
        String para = paras.nextToken();
        if ( para.equals( "\n" ) ) {
            if ( lastWasBreak ) {
                lines.addElement( "" );
            }
            lastWasBreak = true;
            continue;
        }
        lastWasBreak = false;
        String line = "";
        // Runs of spaces and tabs become a single space between words.
        StringTokenizer words = new StringTokenizer( para, " \t" );
        while ( words.hasMoreTokens() ) {
            String word = words.nextToken();
            String next = line.length() == 0 ? word : line + " " + word;
            // A word only moves to a new line when the line already holds something, so an
            // overlong word stays on its own line instead of leaving an empty one.
            if ( line.length() > 0 && fm.stringWidth( next ) > width ) {
                lines.addElement( line );
                line = word;
            } else {
                line = next;
            }
        }
        // A paragraph of only blanks still adds one empty line.
        lines.addElement( line );
    }
    return lines;
}

private Font textFont() {
    Font font = getFont();
    return font != null ? font : new Font( "Dialog", Font.PLAIN, 12 );
}

// data members
    private String ivText = "";
    private int    ivAlign = JctLabel.LEFT;
    private int    ivLeft;
    private int    ivRight;
    private int    ivTop;
    private int    ivBottom;

    private static final int DEFAULT_WIDTH = 300;
}
