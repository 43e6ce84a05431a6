/*
 * Design surface panel that paints an optional dot grid while it has no layout manager. It also
 * works out where a dragged component would be inserted under Flow and Grid layouts. The grid is
 * drawn once into a cached tile image, which paint rebuilds lazily after a grid, color or layout
 * change clears it. After each paint, a native SendMessage asks the window whose handle was given
 * at construction to redraw its selection marks. DrawFeedBack converts the mouse point to the
 * enclosing container's coordinates, picks a position routine by layout type and returns an
 * insertion index.
 */
package symantec.dti;

import java.awt.AccessGridLayout;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.StdAwtPanelDesignTimeInterface;

public class JBlenderPanel extends Panel 
{
    /**
     * Size of the cached grid tile; the tile is repeated to cover larger panels.
     */
    int w = 500;
    int h = 500;
    private Image gridImage;
    private boolean drawGrid = false;
    private JBlenderPanelGridInfo gridInfo = new JBlenderPanelGridInfo();
	private ControlDesignTimeInterface panelDesignInterface;
	/**
	 * This is static, so setLayout on any JBlenderPanel sets it for all of them.
	 */
	private static boolean useGrid;
	private static final boolean useFeedback = false;
	private int selectionwnd;
	public static final int WM_USER = 0x0400;
	/**
	 * Custom message id above the Win32 WM_USER base, giving 0x040A.
	 */
	public static final int WM_REDRAW_SELECTIONS = WM_USER+10;
	public native int SendMessage( int hwnd, int msg, int wParam, int lParam);

	static
	{
		// Loads the native library behind SendMessage before any instance is made.
		System.loadLibrary("jblender"); 
	}
	public JBlenderPanel(int hwnd)
	{
		selectionwnd = hwnd;
		setLayout(null);
		
		panelDesignInterface = new StdAwtPanelDesignTimeInterface(this, "java.awt.Panel");
	}
	
	ControlDesignTimeInterface GetPanelDesignInterface()
	{
		return panelDesignInterface; 
	}
	
    public synchronized void paint(Graphics g) 
    {
		if (useGrid)
		{
			if (gridImage == null) {
				initializeGridImage();                
			}

			if (drawGrid) {
				drawGrid(g);
			}
		}
		
		// tell the focus frame manager to put its stuff back.
		SendMessage(selectionwnd, WM_REDRAW_SELECTIONS, 0, 0);
    }
	
	/**
	 * When the grid is shown, paint is called directly, skipping the background clear done by the
	 * default update.
	 */
	public void update(Graphics g)
	{
		if (useGrid && drawGrid)
			paint(g);
		else
			super.update(g);
	}

    private void drawGrid(Graphics g) 
    {
        Dimension d = size();
        // Tiles are stepped by the largest multiple of the grid spacing that fits in the tile, so
        // dots stay evenly spaced across tile seams. For example, w 500 with xDistance 15 gives
        // 495. Both distances must be nonzero.
        int roundedX = (w/gridInfo.xDistance) * gridInfo.xDistance;
        int roundedY = (h/gridInfo.yDistance) * gridInfo.yDistance;
                
        for (int x = 0; x < d.width; x += roundedX) {              
            for (int y = 0; y < d.height; y += roundedY) {
                g.drawImage(gridImage, x, y, this);
            }
        }
    }    
    
    private void initializeGridImage() {
        {
            gridImage = createImage(w, h);

            if (gridImage != null)
            {
                Graphics g = gridImage.getGraphics();                
                drawGridImage(g, w, h);
                g.dispose();
            }
        }
    }
    
    private void drawGridImage(Graphics g, int width, int height) {
        // Each dot is one pixel: a line drawn from a point to itself marks just that pixel.
        g.clearRect(0, 0, w, h);

        for (int yOff = 0; yOff < h; yOff += gridInfo.yDistance) {
            for (int xOff = 0; xOff < w; xOff += gridInfo.xDistance) {
                g.drawLine(xOff, yOff, xOff, yOff);
            }
        }
    }

    //---- Manage Sizing -----------------------------------------------------
       
    /**
     * Gets the preferred size
     */
    public Dimension preferredSize() {        
        return minimumSize();
    }
    
    /**
     * Gets the minumum size
     */
    public Dimension minimumSize() {
        // The panel fills its parent, so a parent must exist before layout asks for a size.
        return getParent().size();
    }
        
    /**
     * Sets the size
     */
    public void resize(int r, int r1) {
        super.resize(r, r1);
        repaint();
    }


	public void SetGridInfo(boolean draw, int gx, int gy, boolean redraw)
	{
		drawGrid = draw;
		gridInfo.SetInfo(gx, gy, new Color(128,128,128));
		// Dropping the tile forces the next paint to rebuild it with the new spacing.
		gridImage = null; // redraw next time event.
		// may cause 2 painting events.
		repaint();
	}
	
	public void setLayout(LayoutManager l)
	{
		super.setLayout(l);
		// A grid is drawn only with absolute positioning, that is, with no layout manager.
		useGrid = l == null;
		layout();
		repaint();			
	}
	
	public void setForeground(Color fg)
	{
		if ( getForeground().equals(fg) || fg == null )
			return;
		gridImage = null;
		super.setForeground(fg);
		invalidate();
	}
	
	public void setBackground(Color bg)
	{
		if ( getBackground().equals(bg) || bg == null )
			return;
		gridImage = null;
		super.setBackground(bg);
		invalidate();
	}

    Rectangle lastPos = new Rectangle();
	int lastmode;
    Component lastcomp;

  private void drawFeedbackRect(Graphics g, Component comp, Rectangle r)
  {
  }

	private void eraseFeedbackRect(Graphics g, Component comp, Rectangle r)
	{
		drawFeedbackRect(g, comp, r);
	}
	
	// utilities
	private Point midpoint(Rectangle r)
	{
		return new Point(r.x + r.width/2, r.y + r.height/2);
	}
	
	private int flowLayoutPosition( Container pcon, int x, int y, Rectangle r )
	{
		int i;
		Component[] complist = pcon.getComponents();
		
		if ( complist.length == 0 )
			return -1; // append to ending.
		int bestdist = Integer.MAX_VALUE;
		int beststep = 0;
		int besti = 0;
		int maxbottom = 0;

		// Finds the component whose midpoint is nearest by squared distance; whether the pointer
		// is left of that midpoint decides which side the bar goes on.
		for ( i = 0; i < complist.length; i++)
		{
			Rectangle cr = complist[i].bounds();
			Point cp = midpoint(cr);
			if ( maxbottom < (cr.y + cr.height) )
				maxbottom = cr.y + cr.height;
			// For example, midpoints (20,10) and (60,10) with the pointer at (50,12) give
			// distances 904 and 104. Index 1 wins, and since 50 < 60 the bar goes before it and 1
			// is returned.
			int dist = (cp.x - x) * (cp.x - x) + (cp.y - y) * (cp.y - y);
			if ( dist < bestdist )
			{
				bestdist = dist;
				besti = i;
				beststep = (x < cp.x)?-1:1;
			}
		}
		// Mouse below the last control in last row? append
		if ( y > maxbottom + 10 )
		{
			// A pointer more than 10 pixels below the lowest component bottom always appends after
			// the last component.
			besti = complist.length - 1;
			beststep = 1;
		}		
		Rectangle rr = complist[besti].bounds();
		
		if ( beststep == -1 )
			r.x = rr.x - 1 - barSize;
		else 
			r.x = rr.x +rr.width + 1;
		
		r.y = rr.y;
		r.width = barSize;
		r.height = rr.height;
		
		if ( beststep == 1 )
			besti++;   // insert after

		// -1 means append at the end; any other value means the new component goes before this
		// index.
		if ( besti == complist.length )
			return -1; // append.
			
		return besti; // insert here.
		
	}
	/**
	 * Width in pixels of the insertion bar.
	 */
	static final int barSize = 2;
	private int gridLayoutPosition( Container pcon, int x, int y, Rectangle r)
	{
		int i;
		int ii = -1;
		Component[] complist = pcon.getComponents();
		AccessGridLayout gl = new AccessGridLayout((GridLayout)pcon.getLayout());
		Rectangle rr = new Rectangle();

		for ( i = 0; i < complist.length; i++)
		{
			rr = complist[i].bounds();
			// Bounds are grown by the gaps so the gutters count as part of a cell; where grown
			// cells overlap, the last match wins.
			rr.grow(gl.getHGap(), gl.getVGap());
			if (rr.inside(x, y))
				ii = i;
		}
		
		// either we are in empty space, or over an existing component:
		if (ii == -1)
		{
			// Returns -2 for an empty container. Otherwise rr still holds the last component's
			// grown bounds, so the bar sits just right of it and -1 (append) is returned.
			if ( complist.length == 0 )
				return -2;
			// place after the last component.
			r.x = rr.x +rr.width;
			r.y = rr.y;
			r.width = barSize;
			r.height = rr.height;
		} else
		{
			rr = complist[ii].bounds();
			rr.grow(gl.getHGap(), gl.getVGap());
			r.x = rr.x;
			r.y = rr.y;
			r.width = rr.width;
			r.height = rr.height;
		}
		
		// Mouse is over an existing controls rectangle, we place right there replacing that one.
		return ii;
		
	}
	private int borderLayoutPosition( Container pcon, int x, int y, Rectangle r )
	{
	// *** use only cardinal geography.
		return -1;
	}
	private int gridBagLayoutPosition( Container pcon, int x, int y, Rectangle r )
	{
	// *** use only cardinal geography.
	
		return -1;
	}

	public int DrawFeedBack(int xpos, int ypos, int enabled, ControlDesignTimeInterface pdesignTime)
	{
		Container pcon;
		Component com;
		int x = xpos;
		int y = ypos;
		int insertHere = -1;
		
		// An enabled value of 0 ends a feedback session and clears the remembered rectangle.
		if ( enabled == 0 )
		{
			if ( lastmode == 1)
			{
			    lastPos.x = 0;
			    lastPos.y = 0;
			    lastPos.width = 0;
			    lastPos.height = 0;
			    lastmode = 0;
			}
			
		} else
		{
			boolean ismoved;
			Rectangle r = new Rectangle();
			com = pdesignTime.GetComponent();
			
			Component lastComponent = null;
			// walk up to the enclosing container, adding up the offsets
			while ( com != null && ! (com instanceof Container) )
			{
				Point p = com.location();
				x += p.x;
				y += p.y;
				com = com.getParent();
			}
			pcon = (Container)com;
			
			LayoutManager lm = pcon.getLayout();
			if (lm == null)
			{
				// Returns -2 for a container with no layout manager, distinct from append (-1).
				return -2;
			}
			else if (lm instanceof FlowLayout)
			{
				insertHere = flowLayoutPosition(pcon, x, y, r);
			}
			else if (lm instanceof GridLayout)
			{
				insertHere = gridLayoutPosition(pcon, x, y, r);
			}
			else if (lm instanceof GridBagLayout)
			{
				insertHere = gridBagLayoutPosition(pcon, x, y, r);
			}
			else if (lm instanceof BorderLayout)
			{
				insertHere = borderLayoutPosition(pcon, x, y, r);
			}
			ismoved=true;
			// Rectangle equality shows whether the insertion point has moved since the last call.
			if ( lastPos.equals(r) )
				ismoved = false;
			if ( lastmode == 1 && ismoved )
			{
				// no feedback is drawn
			}
			if ( lastmode != 0 && ! ismoved )
			{
				// no motion, do nothing.
			}
			lastmode = enabled;
			lastPos = r;
			lastcomp = lastComponent;
		}
		return insertHere;
	}
}
