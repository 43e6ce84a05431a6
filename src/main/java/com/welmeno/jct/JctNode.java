/*
 * Represents one item of a view that can draw itself in three styles: a large icon with its
 * caption below, a small icon with its caption to the right, or a tree row with an expand handle
 * and dashed connecting lines. Nodes form a tree through an ordered child Vector and a parent
 * link, and only the root's stored JctViewContainer is ever consulted. Changes that affect size or
 * look are reported to that container through layoutInvalid or displayInvalid. Callers size a node
 * with preferredSize, place it with reshape, and then call paint, which first runs layout to fill
 * the handle, icon and caption rectangles relative to the node's bounds before drawing into them.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

//----------------------------------------------------------------------------'
public class JctNode {
    /**
     * Mode values pick the layout, size and paint branch; layout and preferredSize send any value
     * other than the first two down the tree path, while paint draws tree style only for exactly
     * MODE_TREE_ICON.
     */
    public static final int MODE_LARGE_ICON = 1;
    public static final int MODE_REGULAR_ICON = 2;
    public static final int MODE_TREE_ICON = 3;

    private int ivMode = MODE_LARGE_ICON;
    private int ivGap = 2;
    /**
     * Position and size set through reshape; the handle, icon and caption rectangles are kept
     * relative to this rectangle's origin, which is why isHitHandle subtracts x and y.
     */
    private Rectangle ivBounds = new Rectangle();

    private boolean ivSelected = false;

    /**
     * Ordered JctNode children; the order decides which child counts as last when drawHandle
     * chooses whether to continue the vertical line downward.
     */
    private Vector ivChildren = new Vector();
    private JctNode ivParent;
    private boolean ivExpanded = false;
    /**
     * Read only when this node has no parent, because getContainer climbs to the root first.
     */
    private JctViewContainer ivContainer;
    /**
     * Per-column components; setDetailAt may pad this with null entries.
     */
    private Vector ivDetails = new Vector();

    private Object ivUserData;

    private boolean ivLayoutDirty = false;

    // Local variables relevant to MODE_TREE_ICON

    private int ivDepth = -1;
    /**
     * Horizontal indent per tree level; with ivLeadSpace it places the handle centre at depth * 16
     * + 5.
     */
    private int ivLineSpace = 16;
    private int ivLeadSpace = 5;
    private int ivHandleSize = 8;
    /**
     * Gap between the handle box edge and its minus and plus strokes.
     */
    private Insets ivHandleInsets = new Insets( 2,2,2,2 );

    private Color ivTreeLineColor = Color.black;
    /**
     * Bit Idx of element 0 asks paintTreeNode for a vertical dashed line in ancestor column Idx;
     * only element 0 is read.
     */
    private long ivBackLineFlags[] = new long[1];

    /**
     * Filled by layout, in node-local coordinates, and read by the draw methods and isHitHandle.
     */
    private Rectangle ivHandleRect = new Rectangle( 0,0,0,0 );
    private Rectangle ivIconRect = new Rectangle( 0,0,0,0 );
    private Rectangle ivCaptionRect = new Rectangle( 0,0,0,0 );

    private String ivCaption = "";
    private Color ivCaptionColor = Color.black;
    private Font ivCaptionFont;

    // Local variables relevant to MODE_LARGE_ICON etc...

    private Image ivImage;
    /**
     * Drawing size for both images; drawImage scales whatever image is set into a rectangle of
     * this size.
     */
    private Dimension ivImageSize = new Dimension(16,16);
    private Image ivExpandedImage;

    // Cached values
    
    private Rectangle ivCursorBBox = new Rectangle();
    /**
     * Extra vertical space added to a tree row's preferred height.
     */
    int ivVPadTree = 2;
    int ivIconToCaptionGap = 2;
    private Font ivFont;

    /**
     * Colour combined in XOR mode to invert the caption area of a selected node.
     */
    private Color ivSelectColor = Color.black;

    //------------------------------------------------------------------------
    public JctNode ( String aCaptionText, Image aImage ) {
	// No parent or container exists yet, so setExpanded only records the state and its
	// layoutInvalid call finds nothing to notify.
	ivImage = aImage;
	ivCaption = aCaptionText;
	setExpanded( ivExpanded );
    }

    //------------------------------------------------------------------------
    public JctNode ( String aCaptionText, Image aClosedImage, 
		     Image aExpandedImage ) {
	ivImage = aClosedImage;
	ivCaption = aCaptionText;
	ivExpandedImage = aExpandedImage;
	setExpanded( ivExpanded );
    }

    //------------------------------------------------------------------------
    public void setMode( int aMode ) {
	// Marks only this node dirty; the container is not told, unlike the setters that call
	// layoutInvalid.
	if ( ivMode != aMode ) invalidate();
	ivMode = aMode;
    }

    //------------------------------------------------------------------------
    public Rectangle getCursorBBox() {
	// Tree mode starts the box where the icon starts; for depth 2 it is 2 * 16 + 5 + 8 * 3/2 = 49,
	// and the width runs from there to the node's right edge.
	if ( ivMode == MODE_TREE_ICON ) {
	    ivCursorBBox.x = ivDepth * ivLineSpace + ivLeadSpace + 
		ivHandleSize * 3/2;
	    ivCursorBBox.y = ivBounds.y;
	    ivCursorBBox.width  = ivBounds.width - ivCursorBBox.x;
	    ivCursorBBox.height = ivBounds.height;
	} else {
	    ivCursorBBox.x = ivBounds.x;
	    ivCursorBBox.y = ivBounds.y;
	    ivCursorBBox.width  = ivBounds.width;
	    ivCursorBBox.height = ivBounds.height;
	}
	return ivCursorBBox;
    }


    //------------------------------------------------------------------------
    public void invalidate() {
	ivLayoutDirty = true;
    }

    //------------------------------------------------------------------------
    public void validate( Component aParent ) {
	// Because the flag is set just before the test, layout runs on every call, and paint relies on
	// this to refresh the rectangles before drawing.
	ivLayoutDirty = true;
	if ( ivLayoutDirty != false ) {
	    ivLayoutDirty = false;
	    layout( aParent );
	}
    }
    
    //------------------------------------------------------------------------
    public int getMode() {
	return ivMode;
    }

    //------------------------------------------------------------------------
    public void setImageSize( Dimension aDim ) {
	// Copies the two fields rather than keeping aDim, so the caller may change its Dimension
	// afterwards without affecting this node.
	if ( ivImageSize.width != aDim.width ||
	     ivImageSize.height != aDim.height ) {
	    ivImageSize.width = aDim.width;
	    ivImageSize.height = aDim.height;
	    layoutInvalid();
	}
    }

    //------------------------------------------------------------------------
    public Dimension getImageSize() {
	// Returns the internal Dimension; changing it directly skips the layoutInvalid notification
	// that setImageSize sends.
	return ivImageSize;
    }

    //------------------------------------------------------------------------
    public Image getImage() {
	return ivImage;
    }

    //------------------------------------------------------------------------
    public void setImage( Image aImage ) {
	ivImage = aImage;
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public void setExpandedImage( Image aImage ) {
	ivExpandedImage = aImage;
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public Image getExpandedImage() {
	return ivExpandedImage;
    }

    //------------------------------------------------------------------------
    public String getCaption() {
	return ivCaption;
    }

    //------------------------------------------------------------------------
    public void setCaption( String aString ) {
	ivCaption = aString;
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public void setSelected( boolean aState ) {
	// Only a true state is pushed to the container as its selected node; clearing the flag just
	// repaints this node.
	ivSelected = aState;
	if ( ivSelected == true ) {
	    JctViewContainer aContainer = getContainer();
	    if ( aContainer != null ) {
		aContainer.setSelectedNode( this );
	    }
	}
	displayInvalid();
    }

    //------------------------------------------------------------------------
    public boolean getSelected( ) {
	return ivSelected;
    }

    //------------------------------------------------------------------------
    public void setExpanded( boolean aState ) {
	ivExpanded = aState;
	// When a tree node collapses, walk up from the container's selected node; if the walk reaches
	// this node, the selection was this node or a now-hidden descendant, so this node takes the
	// selection.
	if ( ivExpanded == false && ivMode == MODE_TREE_ICON ) {
	    JctViewContainer aContainer = getContainer();
	    if ( aContainer != null ) {
		JctNode aNode = aContainer.getSelectedNode();
		while ( aNode != null && aNode != this ) {
		    aNode = aNode.getParent();
		}
		if ( aNode == this ) {
		    setSelected( true );
		}
	    }
	}
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public boolean isExpanded( ) {
	return ivExpanded;
    }

    //------------------------------------------------------------------------
    boolean isHitHandle( int x, int y ) {
	// Converts a container point to node-local coordinates by removing the container origin and
	// the node position; needs a container and a prior layout.
	Point OriginPt = getContainer().getOrigin();
	return ivHandleRect.inside( x - OriginPt.x - ivBounds.x, 
				    y - OriginPt.y - ivBounds.y );
    }

    //------------------------------------------------------------------------
    public int getNumChildren() {
	return ivChildren.size();
    }

    //------------------------------------------------------------------------
    public JctNode addChild( JctNode aNode ) {
	// Re-applying the current expanded state reruns the collapse selection check and notifies the
	// container that layout changed.
	ivChildren.addElement( aNode );
	aNode.setParent( this );
	setExpanded( isExpanded() );
	return aNode;
    }

    //------------------------------------------------------------------------
    public JctNode setChildAt( JctNode aNode, int aIndex ) {
	ivChildren.setElementAt( aNode, aIndex );
	aNode.setParent( this );
	setExpanded( isExpanded() );
	return aNode;
    }

    //------------------------------------------------------------------------
    public JctNode insertChildAt( JctNode aNode, int aIndex ) {
	ivChildren.insertElementAt( aNode, aIndex );
	aNode.setParent( this );
	setExpanded( isExpanded() );
	return aNode;
    }

    //------------------------------------------------------------------------
    public void removeChild( JctNode aChild ) {
	// The parent link is cleared first, so the removed node no longer resolves the container
	// through this one.
	aChild.setParent( null );
	ivChildren.removeElement( aChild );
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public void removeChildAt( int aIndex ) {
	JctNode aNode = (JctNode) ivChildren.elementAt( aIndex );
	aNode.setParent( null );
	ivChildren.removeElementAt( aIndex );
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public void removeAllChildren( ) {
	// Every child loses its parent link before the list is emptied, so each becomes its own root
	// with its own container field.
	for( int Idx=0; Idx<ivChildren.size(); Idx++ ) {
	    JctNode aNode = (JctNode) ivChildren.elementAt( Idx );
	    aNode.setParent( null );
	}
	ivChildren.removeAllElements( );
	layoutInvalid();
    }

    //------------------------------------------------------------------------
    public JctNode getChildAt( int aIndex ) {
	return (JctNode ) ivChildren.elementAt( aIndex );
    }

    //------------------------------------------------------------------------
    public int getIndexOfChild( JctNode aChild ) {
	return ivChildren.indexOf( aChild );
    }

    //------------------------------------------------------------------------
    public JctNode getParent( ) {
	return ivParent;
    }


    //------------------------------------------------------------------------
    public void setDetailAt( int aIdx, Component aComponent ) {
	// Grows the list with null entries; for example aIdx 3 on an empty list gives size 4 with
	// entries 0 to 2 left null.
	if ( ivDetails.size() <= aIdx ) {
	    ivDetails.setSize( aIdx+1 );
	}
	ivDetails.setElementAt( aComponent, aIdx );
    }

    //------------------------------------------------------------------------
    public Component getDetailAt( int aIdx ) {
	// Returns null for a padded slot and throws ArrayIndexOutOfBoundsException at or beyond
	// getNumDetails.
	return (Component) ivDetails.elementAt( aIdx );
    }

    //------------------------------------------------------------------------
    public int getNumDetails() {
	return ivDetails.size();
    }

    //------------------------------------------------------------------------
    public void setUserData( Object aObject ) {
	ivUserData = aObject;
    }

    //------------------------------------------------------------------------
    public Object getUserData() {
	return ivUserData;
    }



    //------------------------------------------------------------------------
    void setParent( JctNode aNode ) {
	ivParent = aNode;
    }

    //------------------------------------------------------------------------
    void setTreeLineColor( Color aColor ) {
	ivTreeLineColor = aColor;
    }

    //------------------------------------------------------------------------
    public void reshape( int aX, int aY ) {
	// Only the position changes here; the width and height from an earlier four-argument reshape
	// are kept.
	if ( aX != ivBounds.x || aY != ivBounds.y ) {
	    invalidate();
	}
	ivBounds.x = aX;
	ivBounds.y = aY;
    }
    //------------------------------------------------------------------------
    public void setFont( Font aFont ) {
	// Notifies the container and also marks this node dirty, since caption metrics depend on the
	// font.
	ivFont = aFont;
	layoutInvalid();
	invalidate();
    }

    //------------------------------------------------------------------------
    public Font getFont() {
	return ivFont;
    }

    //------------------------------------------------------------------------
    public void reshape( int aX, int aY, int aWidth, int aHeight ) {
	if ( aX != ivBounds.x || aY != ivBounds.y || 
	     aWidth != ivBounds.width || aHeight != ivBounds.height ) {
	    invalidate();
	}
	ivBounds.x = aX;
	ivBounds.y = aY;
	ivBounds.width = aWidth;
	ivBounds.height = aHeight;
    }

    //------------------------------------------------------------------------
    void layout( Component aParent ) {
	// Dispatch on mode; all three branches fill the icon and caption rectangles, and only the tree
	// branch also fills the handle rectangle.
	if ( ivMode == MODE_LARGE_ICON ) {
	    layoutLargeIcon( aParent );
	} else if ( ivMode == MODE_REGULAR_ICON ) {
	    layoutRegularIcon( aParent );
	} else {
	    layoutTreeIcon( aParent );
	}
    }

    //------------------------------------------------------------------------
    private void layoutTreeIcon( Component aParent ) {

	// Only the height of the current bounds is used, to centre each part vertically within the
	// row.
	Rectangle aRect = bounds();

	FontMetrics aFm;
	if ( ivFont == null ) {
	    Font aFont = aParent.getFont();
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    Font aFont = ivFont;
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth  = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	// For depth 1 and an 18-pixel row, the handle centre is 21, giving a handle box at x 17, y 5,
	// 8 by 8.
	int aHandleX = ivDepth * ivLineSpace + ivLeadSpace;

	ivHandleRect.x = aHandleX - ivHandleSize / 2;
	ivHandleRect.y = aRect.height / 2 - ivHandleSize / 2;
	ivHandleRect.width  = ivHandleSize;
	ivHandleRect.height = ivHandleSize;

	// Two handle widths past the box's left edge equals the handle centre plus 12, the same offset
	// getCursorBBox uses; in the example the icon sits at x 33, y 1.
	ivIconRect.x = ivHandleRect.x + ivHandleSize * 2;
	ivIconRect.y = aRect.height / 2 - ivImageSize.height / 2;
	ivIconRect.height = ivImageSize.height;
	ivIconRect.width  = ivImageSize.width;

	// Continuing the example, the caption starts at 33 + 16 + 2 = 51 and is centred vertically on
	// the row.
	ivCaptionRect.x = ivIconRect.x + ivIconRect.width + ivIconToCaptionGap;
	ivCaptionRect.y = aRect.height/2 - aCaptionHeight/2;
	ivCaptionRect.width  = aCaptionWidth;
	ivCaptionRect.height = aCaptionHeight;

    }

    //------------------------------------------------------------------------
    private void layoutRegularIcon( Component aParent ) {

	Rectangle aRect = bounds();

	FontMetrics aFm;
	if ( ivFont == null ) {
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth  = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	// Icon at the left edge, caption after the icon and gap, both centred vertically.
	ivIconRect.x = 0;
	ivIconRect.y = aRect.height / 2 - ivImageSize.height / 2;
	ivIconRect.height = ivImageSize.height;
	ivIconRect.width  = ivImageSize.width;

	ivCaptionRect.x = ivIconRect.width + ivIconToCaptionGap;
	ivCaptionRect.y = aRect.height/2 - aCaptionHeight/2;
	ivCaptionRect.width  = aCaptionWidth;
	ivCaptionRect.height = aCaptionHeight;

    }

    //------------------------------------------------------------------------
    private void layoutLargeIcon( Component aParent ) { 

	Rectangle aRect = bounds();

	FontMetrics aFm;
	if ( ivFont == null ) {
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth  = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	// Icon centred horizontally at the top; a 40-wide node with a 16-wide image puts it at x 12.
	ivIconRect.x = aRect.width / 2 - ivImageSize.width / 2;
	ivIconRect.y = 0;
	ivIconRect.height = ivImageSize.height;
	ivIconRect.width  = ivImageSize.width;


	ivCaptionRect.x = aRect.width / 2 - aCaptionWidth / 2;
	// The caption is anchored to the bottom; with a 49-pixel height, caption height 15 and gap 2
	// it starts at y 36.
	ivCaptionRect.y = aRect.height - aCaptionHeight + ivIconToCaptionGap; 
	ivCaptionRect.width  = aCaptionWidth;
	ivCaptionRect.height = aCaptionHeight;

    }

    //------------------------------------------------------------------------
    private Dimension preferredSizeLargeIcon( Component aParent ) { 
	// Width fits the wider of caption and image, and height stacks them with the gap; a 40 by 15
	// caption over a 32 by 32 image gives 40 by 49.
	Dimension aSize = new Dimension( 0,0 );

	FontMetrics aFm;
	if ( ivFont == null ) {
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth  = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	aSize.width  = Math.max( aCaptionWidth, ivImageSize.width );
	aSize.height = aCaptionHeight + ivImageSize.height + ivIconToCaptionGap;

	return aSize;
    }

    //------------------------------------------------------------------------
    private Dimension preferredSizeSmallIcon( Component aParent ) { 
	// Side-by-side sizing; a 40 by 15 caption beside a 16 by 16 image gives 58 by 16.
	Dimension aSize = new Dimension( 0,0 );

	FontMetrics aFm;
	if ( ivFont == null ) {
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	aSize.width  = aCaptionWidth + ivImageSize.width + 
	    ivIconToCaptionGap;
	aSize.height = Math.max( aCaptionHeight, ivImageSize.height );

	return aSize;
    }

    //------------------------------------------------------------------------
    private Dimension preferredSizeTreeIcon( Component aParent ) { 

	// Width covers indent, handle, icon, gap and caption; at depth 1 a 40 by 15 caption and 16 by
	// 16 image give 40 + 16 + 21 + 12 + 2 = 91 wide and 16 + 2 = 18 high.
	Dimension aSize = new Dimension( 0,0 );

	FontMetrics aFm;
	if ( ivFont == null ) {
	    aFm = aParent.getFontMetrics( aParent.getFont() );
	} else {
	    aFm = aParent.getFontMetrics( ivFont );
	}
	int aCaptionWidth = aFm.stringWidth( ivCaption );
	int aCaptionHeight = aFm.getHeight();

	int aHandleX = ivDepth * ivLineSpace + ivLeadSpace;

	aSize.width  = aCaptionWidth + 
                       ivImageSize.width +
	               aHandleX +
	               ivHandleSize * 3/2 + 
	               ivIconToCaptionGap;
	aSize.height = Math.max( aCaptionHeight, ivImageSize.height ) +
	    ivVPadTree;
	// Clearing the low bit rounds the height down to an even value, for example 19 to 18, which
	// the even-row adjustments in drawHandle assume.
	aSize.height = aSize.height & ~1;

	return aSize;
    }

    //------------------------------------------------------------------------
    public Dimension preferredSize( Component aParent ) {
	if ( ivMode == MODE_LARGE_ICON ) {
	    return preferredSizeLargeIcon( aParent );
	} else if ( ivMode == MODE_REGULAR_ICON ) {
	    return preferredSizeSmallIcon( aParent );
	} else {
	    return preferredSizeTreeIcon( aParent );
	}
    }

    //------------------------------------------------------------------------
    public Rectangle bounds() {
	return new Rectangle( ivBounds.x, ivBounds.y, 
			      ivBounds.width, ivBounds.height );
    }

    //------------------------------------------------------------------------
    private String getFlags( long aLong ) {
	String aRV = "";
	for ( int Idx=0; Idx<32; Idx++ ) {
	    if ( ( aLong & (1<<Idx) ) > 0 ) {
		aRV += "1";
	    } else {
		aRV += "0";
	    }
	}
	return aRV;
    }

    //------------------------------------------------------------------------
    public void paint( Graphics aGraphics, Component aParent, 
		       boolean aPrintMode ) {

	// Layout is refreshed before every paint so the rectangles match the current bounds, font and
	// caption.
	validate( aParent );
	if ( ivMode == MODE_TREE_ICON ) {
	    paintTreeNode( aGraphics, aParent, aPrintMode );
	} else {
	    paintRegularNode( aGraphics, aParent, aPrintMode );
	}
    }

    //------------------------------------------------------------------------
    public void paintRegularNode( Graphics aGraphics, Component aParent,
				  boolean aPrintMode ) {
	drawImage( aGraphics, aParent );
	drawCaption( aGraphics, aParent, aPrintMode );
    }
    
    //------------------------------------------------------------------------
    public void paintTreeNode( Graphics aGraphics, Component aParent,
			       boolean aPrintMode ) {
	Rectangle rect = bounds();

	// A node whose depth was never set keeps -1 and draws nothing in tree mode.
	if ( ivDepth >= 0 ) {
	    Color aOldColor = aGraphics.getColor();
	    aGraphics.setColor( ivTreeLineColor );
	    for( int Idx=0; Idx<ivDepth; Idx++ ) {
		// Column Idx gets a line only when its bit is set, drawn across the full row height so it
		// joins the rows above and below.
		if ( ( ivBackLineFlags[0] & ( 1L << Idx ) ) > 0 ) {
		    int aX = ivLeadSpace + ivLineSpace * Idx;
		    JctDrawUtil.drawDashedLine( aGraphics, aX, 0, aX, rect.height-1, 2 );
		}
	    }
	    aGraphics.setColor( aOldColor );

	    drawHandle( aGraphics );

	    drawImage( aGraphics, aParent );
	    drawCaption( aGraphics, aParent, aPrintMode );
	}
    }

    //------------------------------------------------------------------------
    private void drawCaption( Graphics aGraphics, Component aParent,
			      boolean aPrintMode ) {
	// Uses the node font when set; otherwise the parent component's font, then measures with
	// whichever font the Graphics ends up holding.
	String aCaption = ivCaption;
	Font oldFont = aGraphics.getFont();
  	if ( ivFont != null && oldFont != ivFont ) {
  	    aGraphics.setFont( ivFont );
  	} else if ( aGraphics.getFont() != aParent.getFont() ) {
  	    aParent.getFont();
  	    aGraphics.setFont( aParent.getFont() );
  	}

  	FontMetrics fm = aParent.getFontMetrics( aGraphics.getFont() );

	aGraphics.setColor( ivCaptionColor );
  	// The baseline is placed at the caption rectangle's bottom minus the maximum descent, so
  	// descenders stay inside the rectangle.
  	aGraphics.drawString( aCaption,
			      ivCaptionRect.x, 
     		   ivCaptionRect.y + ivCaptionRect.height - fm.getMaxDescent() );
  	aGraphics.setColor( Color.black );

	// Selection inverts the caption area by filling in XOR mode, and it is skipped when printing;
	// paint mode and colour are restored afterwards.
	if ( ivSelected == true && aPrintMode == false ) {
	    Color oldcolor = aGraphics.getColor();
	    aGraphics.setColor( Color.white );
	    aGraphics.setXORMode( ivSelectColor );
	    aGraphics.fillRect( ivCaptionRect.x, ivCaptionRect.y, 
				ivCaptionRect.width, ivCaptionRect.height );
	    aGraphics.setPaintMode();
	    aGraphics.setColor( oldcolor );
	}

  	// The old font is put back only when a node font was set, so a parent font applied above stays
  	// on the Graphics.
  	if ( ivFont != null && aGraphics.getFont() != oldFont ) {
  	    aGraphics.setFont( oldFont );
   	}
    }

    //------------------------------------------------------------------------
    private void drawImage( Graphics aGraphics, Component aParent ) {
	// Paint closed form iff: There is no open form image ( we don't crash )
	// or if both open form & closed form images exist and we're closed
	if ( ( ivImage != null ) && ( ! ivExpanded || 
	     ivExpanded && ivExpandedImage == null )  ) {
	    // The closed image is drawn when collapsed, or when expanded without an expanded image;
	    // otherwise the expanded image is drawn only if expanded, so a collapsed node without a
	    // closed image shows nothing.
	    aGraphics.drawImage( ivImage, 
				 ivIconRect.x, 
				 ivIconRect.y,
 				 ivIconRect.width, 
				 ivIconRect.height,
				 aParent );
	} else if ( ivExpandedImage != null ) {
	    if ( ivExpanded ) {
		aGraphics.drawImage( ivExpandedImage, 
				     ivIconRect.x, 
				     ivIconRect.y,
				     ivIconRect.width,
				     ivIconRect.height,
				     aParent );
	    }
	}



    }

    //------------------------------------------------------------------------
    private void drawHandle( Graphics aGraphics ) {
	int Weight = 2;

  	Rectangle rect = bounds();

  	// Recomputed with the same formula as layoutTreeIcon, so the drawn box matches the hit area
  	// that isHitHandle tests.
  	int aHandleX = ivDepth * ivLineSpace + ivLeadSpace;
  	Rectangle aHandle = new Rectangle( aHandleX - ivHandleSize / 2, 
  					   rect.height / 2 - ivHandleSize / 2, 
  					   ivHandleSize, ivHandleSize );

  	boolean aLastChild = false;
  	// A parent always holds this node once the link is set through its child methods, so
  	// getChildAt on the last index is valid here.
  	if ( getParent() != null ) {
  	    JctNode aParent = getParent();
  	    if ( aParent.getChildAt( aParent.getNumChildren()-1 ) == this ) {
  		aLastChild = true;
  	    }
  	}

  	// Nodes with children get a box with a minus stroke, plus a vertical stroke when collapsed;
  	// leaves get only the connecting line.
  	if ( getNumChildren() > 0 ) { 
  	    aGraphics.drawRect( aHandle.x, 
  				aHandle.y, aHandle.width, aHandle.height );
  	    aGraphics.drawLine( aHandle.x + ivHandleInsets.left, 
  				aHandle.y + aHandle.height/2, 
  				aHandle.x + aHandle.width - ivHandleInsets.right,
  				aHandle.y + aHandle.height/2 );
	    if ( ! isExpanded() ) {
		aGraphics.drawLine( aHandle.x + aHandle.width/2, 
				    aHandle.y + ivHandleInsets.top,
				    aHandle.x + aHandle.width/2,
				    aHandle.y + aHandle.height - ivHandleInsets.bottom );
	    }

	    // Horizontal link
	    Color oldColor = aGraphics.getColor();
	    aGraphics.setColor( ivTreeLineColor );
	    // Horizontal dashed link from just right of the box to half a box width further, reaching
	    // toward the icon.
	    JctDrawUtil.drawDashedLine( aGraphics, 
					aHandle.x + aHandle.width + 1, 
					rect.height / 2, 
					aHandle.x + aHandle.width * 3/2, 
					rect.height / 2, Weight );

	    // Vertical lines
	    if ( getParent() != null && getParent().getParent() != null ) {
 		// Parent node
		
		int y = aHandle.y;
		// Odd start rows are bumped to the next even row so the dashed segment lines up with the
		// even row heights produced by preferredSizeTreeIcon.
		if ( ( y & 1 ) > 0 ) y++;
		JctDrawUtil.drawDashedLine( aGraphics, 
					    aHandle.x + aHandle.width/2,
					    y,
					    aHandle.x + aHandle.width/2,
					    0, Weight );

		// Children
		if ( ! aLastChild ) {
		    int y1 = aHandle.y + aHandle.height;
		    if ( ( y1 & 1 ) > 0 ) y1++;
		    int y2 = rect.height & ~1;
		JctDrawUtil.drawDashedLine( aGraphics, 
					    aHandle.x + aHandle.width/2,
  					    y1,
 					    aHandle.x + aHandle.width/2, 
 					    y2, Weight );
		}
	    } 
	    aGraphics.setColor( oldColor );
	} else {
  	    // A leaf draws its horizontal link from the handle centre, since it has no box to start
  	    // from.
  	    Color oldColor = aGraphics.getColor();
  	    aGraphics.setColor( ivTreeLineColor );
  	    JctDrawUtil.drawDashedLine( aGraphics, 
  					aHandle.x + aHandle.width/2, 
  					rect.height / 2, 
  					aHandle.x + aHandle.width * 3/2, 
  					rect.height / 2, Weight );

	    // Vertical connectors are drawn only when this node has a grandparent, so children of the
	    // root get none.
	    if ( getParent() != null && getParent().getParent() != null ) {

  		// Parent node
		int y1 = aHandle.y + aHandle.height/2;
		if ( ( y1 & 1 ) > 0 ) y1++;
		JctDrawUtil.drawDashedLine( aGraphics, 
					    aHandle.x + aHandle.width/2,
  					    y1,
 					    aHandle.x + aHandle.width/2,
 					    0, Weight );

  		// Children
  		if ( ! aLastChild ) {
		    // From the row's middle, bumped to even, to the bottom so the line continues to the
		    // next sibling.
		    int y3 = aHandle.y + aHandle.height/2;
		    if ( ( y3 & 1 ) > 0 ) y3++;
		    int y2 = rect.height;
		    JctDrawUtil.drawDashedLine( aGraphics, 
					    aHandle.x + aHandle.width/2,
  					    y3,
 					    aHandle.x + aHandle.width/2, 
 					    y2, Weight );
  		}
  	    } 

  	    aGraphics.setColor( oldColor );

  	}
    }

    //------------------------------------------------------------------------
    JctViewContainer getContainer( ) {
	// Every node resolves to the root's container by walking parent links.
	if ( getParent() != null ) {
	    return getParent().getContainer();
	}
	return ivContainer;
    }

    //------------------------------------------------------------------------
    void setContainer( JctViewContainer aContainer ) {
	ivContainer = aContainer;
    }

    //------------------------------------------------------------------------
    void setDepth( int aDepth ) {
	ivDepth = aDepth;
    }

    //------------------------------------------------------------------------
    int getDepth( ) {
	return ivDepth;
    }

    //------------------------------------------------------------------------
    void setBackLineFlags( long [] aFlags ) {
	// Copies the values into a node-owned array, reallocating only when the length differs, so
	// later changes to aFlags do not show through.
	if ( ivBackLineFlags.length != aFlags.length ) {
	    ivBackLineFlags = new long[aFlags.length];
	}
	for ( int Idx=0; Idx<aFlags.length; Idx++ ) {
	    ivBackLineFlags[Idx] = aFlags[Idx];
	}
    }

    //------------------------------------------------------------------------
    private long[] getBackLineFlags() {
	return ivBackLineFlags;
    }

    //------------------------------------------------------------------------
    void setSelectColor( Color aColor ) {
	ivSelectColor = aColor;
    }

    //------------------------------------------------------------------------
    public void setCaptionColor( Color aColor ) {
	ivCaptionColor = aColor;
    }

    //------------------------------------------------------------------------
    public Color getCaptionColor( ) {
	return ivCaptionColor;
    }

    //------------------------------------------------------------------------
    protected Rectangle getImageBounds( ) {
	return ivIconRect;
    }

    //------------------------------------------------------------------------
    protected Rectangle getCaptionBounds( ) {
	return ivCaptionRect;
    }

    //------------------------------------------------------------------------
    private void layoutInvalid( ) {
	// Without a container the change is recorded nowhere, which is what happens during
	// construction.
	JctViewContainer aContainer = getContainer();
	if ( aContainer != null ) {
	    aContainer.layoutDirty( );
	}
    }

    //------------------------------------------------------------------------
    private void displayInvalid( ) {
	// Asks the container to repaint just this node, as opposed to layoutInvalid, which asks for a
	// new layout.
	JctViewContainer aContainer = getContainer();
	if ( aContainer != null ) {
	    aContainer.nodeInvalid( this );
	}
    }

    //------------------------------------------------------------------------
    public String toString() {
	// Returns the caption, so a node displays as its caption text wherever it is converted to a
	// string.
	return getCaption();
    }

}
