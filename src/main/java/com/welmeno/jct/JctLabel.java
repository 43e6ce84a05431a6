/*
 * A text label panel that paints its string aligned inside its own bounds, and also serves as a
 * grid cell through JctGridComponent. As a cell, paintOnSurface converts a grid column alignment
 * to a label alignment, and painting borrows the neighbouring component's font and metrics when
 * the label has no font of its own. Preferred size is the text width by the font line height, with
 * no padding, and sorting uses the raw text.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class JctLabel extends JctPanel implements JctGridComponent {

public JctLabel() {
}

public JctLabel( String text ) {
    ivText = text;
}

public JctLabel( String text, int alignment ) {
    ivText = text;
    ivAlign = alignment;
}

public void setAlignment( int alignment ) {
    ivAlign = alignment;
    repaint( 10 );
}

public int getAlignment() {
    return ivAlign;
}
public void setText( String text ) {
    ivText = text;
    repaint( 10 );
}

public String getText() {
    return ivText;
}

/**
 * Needs the label's own font. Empty text gives a width of 0.
 */
public Dimension preferredSize() {
  FontMetrics fMetr = getFontMetrics(getFont());
  return new Dimension( fMetr.stringWidth( ivText ), fMetr.getHeight() );
}

public Dimension minimumSize() {
    return preferredSize();
}


public void paintG( Graphics g ) {
    paintG( g, this );
}
public void paintG( Graphics g, Component objectNear ) {

    // The superclass paints first, so the text is drawn over whatever it paints.
    super.paintG( g );


  Dimension dimension = size();

  Font currentFont;

  // When the label has no font of its own, as with a label painted onto a grid, the font comes
  // from objectNear.
  if ( getFont() != null ) {
    currentFont = getFont();
  } else {
    currentFont = objectNear.getFont();
  }

  g.setFont(currentFont);
  FontMetrics fMetr = objectNear.getFontMetrics( currentFont );

  int strWidth = fMetr.stringWidth( ivText );
  int xText;
  int yText;

  // Centers the baseline vertically: with a height of 30, a font height of 16 and a max descent of
  // 4, y is 15 + 8 - 4 = 19.
  yText = dimension.height / 2 + fMetr.getHeight() / 2  - fMetr.getMaxDescent();
  if ( ivAlign == LEFT ) {
    xText = 0;
  } else if ( ivAlign == CENTER ) {
    // With a width of 100 and text 40 wide, x is 30. Text wider than the label gives a negative x,
    // so it overflows both sides.
    xText = (dimension.width / 2) - (strWidth / 2);
  } else if ( ivAlign == RIGHT ) {
    xText = dimension.width - strWidth;
  } else {
    xText = 0;
  }

  g.setFont( currentFont );
  g.setColor( getForeground() );
  g.drawString( ivText, xText, yText );

}
  /** Maps the grid column alignment onto the label alignment and paints */
  public void paintOnSurface( Graphics g, Component objectNear, int alignment ) {
  	// Overwrites the stored alignment, so later plain paints keep the last grid alignment used.
  	if ( alignment == JctGridDesc.ALIGN_LEFT ) {
  		ivAlign = JctLabel.LEFT;
  	} else if ( alignment == JctGridDesc.ALIGN_RIGHT ) {
  		ivAlign = JctLabel.RIGHT;
  	} else if ( alignment == JctGridDesc.ALIGN_CENTER ) {
  		ivAlign = JctLabel.CENTER;
  	} else {
  		ivAlign = JctLabel.LEFT;
  	}

  	paintG( g, objectNear );
  }
  /**
   * Measures with objectNear's font even when the label has its own, unlike paintG, which prefers
   * the label's font.
   */
  public Dimension preferredSize( Component objectNear ) {
  FontMetrics fMetr = objectNear.getFontMetrics(objectNear.getFont());
  return new Dimension( fMetr.stringWidth( ivText ), fMetr.getHeight() );
  }
  public boolean isEditable() {
  return false;
  }
  /**
   * JctGridSorter compares these strings when ordering grid rows.
   */
  public String getSortString() {

    return ivText;
  }
  // data members
    private String ivText = "";
    /**
     * Alignment defaults to LEFT; any value other than LEFT, CENTER or RIGHT draws at x = 0.
     */
    private int    ivAlign = LEFT;

  /** Align left */
  public static final int LEFT   = 1;
  /** Align center */
  public static final int CENTER = 2;
  /** Align right */
  public static final int RIGHT  = 3;
}
