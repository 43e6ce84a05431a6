package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/** A scrollbar. */


public class JctScrollbar extends JctPanel implements JctOwnerDrawable
{

  /** Specifies horizontal scrollbar. */
  
  public static final int HORIZONTAL = 0;
  
  
  /** Specifies vertical scrollbar. */
  
  
  public static final int VERTICAL = 1;
        
  /** Construct a scrollbar. 
   * @param orientation		the scrollbar's orientation, one of the static constants defined in this class 
   * @param value			the initial value
   * @param visible			the visible range
   * @param minimum			the minimum possible value
   * @param maximum			the maximum possible value
   */
   
  public JctScrollbar(int orientation, int value, int visible, int minimum, int maximum) 
  {
    // The full constructor never calls super() explicitly and sets fields before init(), so
    // pingGUI() in init() sizes the thumb from these values; ivOrientation is assigned after
    // setVal but before init(), which is the only ordering that matters here.
    ivMaximum = maximum;
    ivMinimum = minimum;
    ivVisible = visible;
    // setVal does not clamp, so a value outside minimum..maximum is stored as given.
    setVal(value);
    ivOrientation = orientation;
    init();
  }

  /** Construct a scrollbar. 
   * @param orientation		the scrollbar's orientation, one of the static constants defined in this class 
   */
   
  public JctScrollbar(int orientation) 
  {
    super();
    setOrientation(orientation);
  }

  /** Construct a scrollbar (in horizontal mode) with default settings. 
   */
   
  public JctScrollbar() 
  {
    super();
    setOrientation(HORIZONTAL);
  }

  
  
  private void init()
  {
    ivUpButton = new JctButton("", null, new Dimension(15,15), null, 1);
    ivDownButton = new JctButton("", null, new Dimension(15,15), null, 1);
    ivUpButton.setArrowBorder(4);
    ivDownButton.setArrowBorder(4);
    
    super.setLayout(new BorderLayout());
    
    ivDragPanel = new JctOwnerDrawPanel(this);
    ivDragPanel.setBufferMode(1);
    ivDragButton = new JctButton("", null, new Dimension(15,15), null, 4);
    ivDragPanel.setLayout(null);
    ivDragPanel.setBackground(new Color(220,220,220));
    ivDragPanel.setBorderVisible(true);
    add("Center", ivDragPanel);
    
    if (ivOrientation == HORIZONTAL)
    {
      ivUpButton.setArrowMode(4);
      ivDownButton.setArrowMode(3);
      add("West", ivUpButton);
      add("East", ivDownButton);
    }
    else
    {
      ivUpButton.setArrowMode(1);
      ivDownButton.setArrowMode(2);
      add("North", ivUpButton);
      add("South", ivDownButton);
    }

    
    // The drag panel has not been laid out yet here, so its bounds are normally zero and the thumb
    // starts as 0x0 until layout() calls pingGUI().
    Rectangle iBreadthTemp = ivDragPanel.bounds();

    int iFixedBreadth = Math.min(iBreadthTemp.width, iBreadthTemp.height);
    ivDragButton.reshape(0,0,iFixedBreadth,iFixedBreadth);
    
    pingGUI();
  }
  
  
  /** Lay out this component within its parent. Ensures that the drag position is correct.*/
  
  public void layout()
  {
    super.layout();
    pingGUI();
  }
  
  
  
  /** Dummy method--cannot change Scrollbar's layout. */
  
  public void setLayout(LayoutManager layout)
  {}
  
  /** Move and resize this component. 
   * @param left		x, in parent's coordinates, of this component's left border 
   * @param top			y, in parent's coordinates, of this component's top border
   * @param width		new width of this component
   * @param height		new height of this component
   */
    
  public void reshape(int left, int top, int width, int height)
  {
    super.reshape(left, top, width, height);
    invalidate();
    validate();
    ivDragPanel.repaint(10);
  }
  
  /** Set the line increment of the scrollbar. Lines are incremented by pressing the arrow (up/down/left/right)
   * buttons.
   * @param increment			the new increment
   */
  
  public void setLineIncrement(int increment)
  {
    ivLineSize = increment;
  }
  
  /** Get the current line increment of the scrollbar. 
   */
  
  public int getLineIncrement()
  {
    return ivLineSize;
  }

  /** Set the scrollbar's maximum limit. 
   * @param maxValue		the new limit 
   */
  
  public void setMaximum(int maxValue)
  {
    ivMaximum = maxValue;
    ivDragPanel.repaint(10);
  }
  
  /** Get the scrollbar's maximum limit.
   */
  
  public int getMaximum()
  {
    return ivMaximum;
  }

  /** Set the scrollbar's minimum limit. 
   * @param minValue		the new limit
   */
  
  public void setMinimum(int minValue)
  {
    ivMinimum = minValue;
    ivDragPanel.repaint(10);
  }
  
  /** Get the scrollbar's minimum limit.
   */
  
  public int getMinimum()
  {
    return ivMinimum;
  }

  /** Set the scrollbar's page increment. A page is incremented by clicking between the displayed
   * draggable area and the arrow buttons. 
   * @param increment			the new increment
   */
  
  public void setPageIncrement(int increment)
  {
    ivPageSize = increment;
  }
  
  /** Get the scrollbar's page increment.
   */
  
  public int getPageIncrement()
  {
    return ivPageSize;
  }
  
  /** Get the scrollbar's current value.
   */
  
  public int getValue()
  {
    return ivValue;
  }
  
  /** Get the scrollbar's visible range.
   */
  
  public int getVisible()
  {
    return ivVisible;
  }

  /** Set the scrollbar's orientation. 
   * @param orientation		the new orientation, one of the static constants defined in this class
   */
  
  public void setOrientation(int orientation)
  {
    ivOrientation = orientation;
    // Rebuilding replaces all child components, so buttons, drag panel and thumb are new objects
    // after an orientation change.
    removeAll();
    init();
    invalidate();
    validate();
    repaint();
  }
  
  /** Get the scrollbar's current orientation.
   */
  
  public int getOrientation()
  {
    return ivOrientation;
  }

  /** Set the scrollbar's current value. 
   * @param value		the new value
   */
  
  public void setValue(int value)
  {
    // Clamps to minimum..maximum before storing; the constructor does not.
    if (value > ivMaximum)
      value = ivMaximum;
    else if (value < ivMinimum)
      value = ivMinimum;
    setVal(value);
    pingGUI();
  }
  
  /** Set all the relevant values of the scrollbar.
   * @param value		the new current value of the scrollbar 
   * @param visible		the scrollbar's visible range
   * @param minimum		the scrollbar's minimum value
   * @param maximum		the scrollbar's maximum value
   */
   
  public void setValues(int value, int visible, int minimum, int maximum)
  {
    // The value is clamped to the new limits and the thumb is updated by setValue().
    ivMaximum = maximum;
    ivMinimum = minimum;
    ivVisible = visible;
    setValue(value);
  }
  
  /** Set only the limits (minimum and maximum values) of the scrollbar. 
   * @param minimum		the new minimum value
   * @param maximum		the new maximum value
   */
  
  public void setLimits(int minimum, int maximum)
  {
    ivMinimum = minimum;
    ivMaximum = maximum;
    // The thumb is only repositioned when the value had to be clamped.
    if (ivValue > ivMaximum) 
    {
      ivValue = ivMaximum;
      pingGUI();
    }
    else if (ivValue < ivMinimum) 
    {
      ivValue = ivMinimum;
      pingGUI();
    }
    return;
  }

  /** Set the range of the scrollbar that is visible.
   * @param visible		the new visible range
   */
  
  public void setVisible(int visible)
  {
    ivVisible = visible;
    pingGUI();
  }
  
  /** Gets the preferred width and height of the scrollbar depending on its orientation. 
   */
   
  public Dimension preferredSize()
  {
    // The breadth is fixed at 18 according to the orientation.
    Dimension iSize = super.preferredSize();
    if (ivOrientation == JctScrollbar.HORIZONTAL)
      iSize.height = 18;
    else
      iSize.width = 18;
    return iSize;
  }
  
  /** Gets minimum dimension for this component.  The minimum size of a Scrollbar
    * is exactly the preffered size. */
   
  public Dimension minimumSize()
  {
    super.preferredSize();
    return preferredSize();
  }
  
  

  /** Handles dragging, arrow-button and page clicks, and starts/stops the auto-repeat timer. 
   */
  
  public boolean handleEvent(Event event)
  {
    // Any mouse press, including a drag-start on the thumb, restarts the repeat timer; an existing
    // timer is stopped first so only one runs.
    if (event.id == Event.MOUSE_DOWN) // needed for auto-repeat
    {
      ivMouseDown = true;
      if (ivScrollTimer != null) 
      {
        ivScrollTimer.stop();
        ivScrollTimer = null;
      }
        ivScrollDelay = 0;
        ivScrollTimer = new ScrollbarTimer(this, 2);
        ivScrollTimer.start();
    }
    else if (event.id == Event.MOUSE_UP) 
    {              
        ivMouseDown = false;
        if (ivScrollTimer != null)
        {
          ivScrollTimer.stop();
          ivScrollTimer = null;
        }
    } 
    if (event.target == ivDragPanel && event.id == Event.MOUSE_DRAG)
    {
      if (ivDragActive && ivMouseDown)
      {
        Dimension iTrackSize = ivDragPanel.size();
        Dimension iThumbSize = ivDragButton.size();
        int iOffset, iLatSize, iNewValue;
        if (ivOrientation == JctScrollbar.VERTICAL)
        {
          // ivScrollGrabPoint keeps the thumb at the same spot under the pointer as it was
          // grabbed.
          iOffset = event.y - ivScrollGrabPoint;
          iLatSize = iTrackSize.height - iThumbSize.height;
        }
        else
        {
          iOffset = event.x - ivScrollGrabPoint;
          iLatSize = iTrackSize.width - iThumbSize.width;
        }
        // Maps thumb travel to the value range. Example: track 115, thumb 15, offset 50, range
        // 0..100 gives 0 + 100 * 50/100 = 50. If the thumb fills the track, iLatSize is 0 and the
        // float division yields infinity or NaN before the clamp below.
        iNewValue = ivMinimum +
             (int)((ivMaximum-ivMinimum) *
                    ((float)iOffset / iLatSize));
                    
        if (iNewValue < ivMinimum) 
          iNewValue = ivMinimum;
        else if (iNewValue > ivMaximum) 
          iNewValue = ivMaximum;
        setAbsolute(iNewValue);
      }
    }
    else if (event.target == ivUpButton && event.id == Event.MOUSE_DOWN) 
    {
      firstTimer = true;
      pingEvents();
    } 
    else if (event.target == ivDownButton && event.id == Event.MOUSE_DOWN) 
    {
      firstTimer = true;
      pingEvents();
    } 
    else if (event.target == ivDragPanel && event.id == Event.MOUSE_DOWN) 
    {
      Rectangle iButtonBounds = ivDragButton.bounds();
      Rectangle iPanelBounds = ivDragPanel.bounds();
      
      // Panel bounds are subtracted so the test is in drag-panel coordinates, like the thumb
      // bounds.
      if (iButtonBounds.inside(event.x - iPanelBounds.x, event.y - iPanelBounds.y))
      {
        Rectangle iButton = ivDragButton.bounds();
        if (ivOrientation == JctScrollbar.HORIZONTAL)
          ivScrollGrabPoint = event.x - iButton.x;
        else 
          ivScrollGrabPoint = event.y - iButton.y;
          
        ivDragActive = true;
        // Returns early so no page scroll is started when the thumb itself is grabbed.
        return super.handleEvent(event);
      }
      
      ivDragActive = false;
      boolean iPageUp;
      Rectangle iPanelRect = ivDragPanel.bounds();
      
      if (ivOrientation == JctScrollbar.VERTICAL) 
      {
        // A press before the thumb's leading edge pages toward the minimum, anything else toward
        // the maximum.
        if (event.y < iButtonBounds.y + iPanelRect.y) 
          iPageUp = true; 
        else 
          iPageUp = false;
      } 
      else 
      {
        if (event.x < iButtonBounds.x + iPanelRect.x) 
          iPageUp = true; 
        else 
          iPageUp = false;
      }
      if (!iPageUp) 
      {
        ivPageUp = false;
        ivPageActive = true;
        firstTimer = true;
      } 
      else 
      {
        ivPageUp = true;
        ivPageActive = true;
        firstTimer = true;
      }
      pingEvents();
    } 
    else if (event.target == ivDragPanel && event.id == Event.MOUSE_UP) 
    {
      ivPageActive = false;
      ivDragActive = false;
      ivDragPanel.repaint(5);
    }

    return super.handleEvent(event);
  }
  
  private void setAbsolute(int newValue)
  {
    // Scroll events are sent only when the value actually changes.
    if (newValue != ivValue) 
    {
      setVal(newValue);
      pingGUI();
      deliverEvent(new Event(this, Event.SCROLL_ABSOLUTE, null));
    }
  }

  private void lineDown()
  {
    int iNewValue = Math.min(ivValue + ivLineSize, ivMaximum);
    // Nothing happens at the maximum. With a line size of 0 the value stays put but an event is
    // still sent.
    if (iNewValue == ivValue && ivLineSize != 0 || ivValue >= ivMaximum)
      return;
    
    if (iNewValue != ivValue && ivLineSize != 0) 
    {
      setVal(iNewValue);
    }
    
    deliverEvent(new Event(this, Event.SCROLL_LINE_DOWN, null));
  }

  private void lineUp()
  {
    int iNewValue = Math.max(ivValue - ivLineSize, ivMinimum);
    if (iNewValue == ivValue && ivLineSize != 0 || ivValue <= ivMinimum)
      return;
    
    if (iNewValue != ivValue && ivLineSize != 0) 
    {
      setVal(iNewValue);
    }
    
    deliverEvent(new Event(this, Event.SCROLL_LINE_UP, null));
  }

  private void pageDown()
  {
    int iNewValue = Math.min(ivValue + ivPageSize, ivMaximum);
    if (iNewValue == ivValue && ivPageSize != 0 || ivValue >= ivMaximum)
      return;
    
    if (iNewValue != ivValue && ivPageSize != 0) 
    {
      setVal(iNewValue);
    }
    
    deliverEvent(new Event(this, Event.SCROLL_PAGE_DOWN, null));
  }

  private void pageUp()
  {
    int iNewValue = Math.max(ivValue - ivPageSize, ivMinimum);
    if (iNewValue == ivValue && ivPageSize != 0 || ivValue <= ivMinimum)
      return;
    
    if (iNewValue != ivValue && ivPageSize != 0) 
    {
      setVal(iNewValue);
    }
    
    deliverEvent(new Event(this, Event.SCROLL_PAGE_UP, null));
  }
  

  void pingGUI()
  {
    Dimension iTrackSize = ivDragPanel.size();
    Dimension iThumbSize = ivDragButton.size();
    int iLatSize=1, iLongSize=1;
    if (ivOrientation == HORIZONTAL)
    {
      iLatSize = iTrackSize.height;
      // Thumb length is proportional to visible / (maximum - minimum) of the track, but never
      // below ivSmallestScroller. Example: visible 20, range 0..100, track 100 gives 20. Equal
      // limits divide a float by zero.
      iLongSize = Math.max((int)(( (float)ivVisible/((float)ivMaximum-ivMinimum) ) * iTrackSize.width), ivSmallestScroller);
    }
    else if (ivOrientation == VERTICAL)
    {
      iLatSize = iTrackSize.width;
      iLongSize = Math.max((int)(( (float)ivVisible/((float)ivMaximum-ivMinimum) ) * iTrackSize.height), ivSmallestScroller);
    }
  
    int iOffset,iNewLongStart;
    if (ivOrientation == VERTICAL)
    {
      // Position uses ivValue - minimum, so it matches the drag mapping for any range.
      // Example: value 50, range 0..100, track 100, thumb 20 gives 40.
      iOffset = (int)(( (float)(ivValue-ivMinimum)/((float)ivMaximum-ivMinimum) ) * (iTrackSize.height - iLongSize));
      iNewLongStart = iOffset;
      Rectangle iButton = ivDragButton.bounds();
      // Reshaping and repainting only happen on a change, which avoids redraw churn on each timer
      // tick.
      if (iButton.y != iNewLongStart || iButton.height != iLongSize || iButton.width != iLatSize)
      {
        ivDragButton.reshape(0, iNewLongStart, iLatSize, iLongSize);
        ivDragPanel.repaint(10);
      }
    }
    else //HORIZONTAL
    {
      iOffset = (int)(( (float)(ivValue-ivMinimum)/((float)ivMaximum-ivMinimum) ) * (iTrackSize.width - iLongSize));
      iNewLongStart = iOffset;
      Rectangle iButton = ivDragButton.bounds();
      if (iButton.x != iNewLongStart || iButton.width != iLongSize || iButton.height != iLatSize)
      {
        ivDragButton.reshape(iNewLongStart, 0, iLongSize, iLatSize);
        ivDragPanel.repaint(10);
      }
    }
  }
  
  /**
   * Synchronized because the timer thread and the event thread both call it. Arrow buttons win
   * over page clicking; state 3 is the button's pressed state as tested here.
   */
  synchronized void pingEvents()
  {
    if (ivUpButton.getState() == 3)
    {
      lineUp();
      ivScrollDelay = ivMaxScrollDelay;
      pingGUI();
      firstTimer = false;
      return;
    }
    else if (ivDownButton.getState() == 3)
    {
      lineDown();
      ivScrollDelay = ivMaxScrollDelay;
      pingGUI();
      firstTimer = false;
      return;
    }
    if (ivPageActive && ivPageUp)
    {
      pageUp();
      ivScrollDelay = ivMaxScrollDelay;
      pingGUI();
      firstTimer = false;
      return;
    }
    else if (ivPageActive && !ivPageUp)
    {
      pageDown();
      ivScrollDelay = ivMaxScrollDelay;
      pingGUI();
      firstTimer = false;
    }
  }
  
  
  private void setVal(int value)
  {
    // A plain assignment with no range check or event.
    if (ivValue !=value) 
      ivValue = value;
  }
  
  

  public void ownerDraw(Graphics g, Component c)
  {
    Rectangle iDrawButtonRect = ivDragButton.bounds();
    Dimension iContainerSize = ivDragPanel.size();
    
    // Translates so the thumb paints itself in its own coordinates, then restores the origin for
    // the page-area fill.
    g.translate(iDrawButtonRect.x, iDrawButtonRect.y);
    g.setColor(Color.lightGray);
    g.fillRect(0,0,iDrawButtonRect.width, iDrawButtonRect.height);
    ivDragButton.paintG(g, c);
    g.translate(-iDrawButtonRect.x, -iDrawButtonRect.y);
    
    // Shades the track between the thumb and the pressed end while paging is active.
    if (ivPageActive)
    {
      Color iOldColor = g.getColor();
      g.setColor(Color.gray);
    	if (ivPageUp)
    	{
    		if (ivOrientation == VERTICAL)
    		  g.fillRect(0,0,iContainerSize.width, iDrawButtonRect.y);
    		else
    			g.fillRect(0,0,iDrawButtonRect.x, iContainerSize.height);
    	}
    	else
    	{
    		if (ivOrientation == VERTICAL)
    		{
    		  g.fillRect(0, iDrawButtonRect.y + iDrawButtonRect.height, iContainerSize.width, iContainerSize.height - (iDrawButtonRect.y + iDrawButtonRect.height));
    		}
    		else
    			g.fillRect(iDrawButtonRect.x + iDrawButtonRect.width, 0, iContainerSize.width - (iDrawButtonRect.x + iDrawButtonRect.width), iContainerSize.height);
    	}
      g.setColor(iOldColor);
    }
  }
  

  /**
   * Each repaint overload also repaints the drag panel so the thumb and track are redrawn with the
   * bar.
   */
  public void repaint(long millis)
  {
    ivDragPanel.repaint(millis);
    super.repaint(millis);
  }
  
  public void repaint()
  {
    ivDragPanel.repaint();
    super.repaint();
  }
  
  public void repaint(int x, int y, int width, int height)
  {
    ivDragPanel.repaint(x,y,width,height);
    super.repaint(x,y,width,height);
  }
  
  public void repaint(long millis, int x, int y, int width, int height)
  {
    ivDragPanel.repaint(millis, x,y,width,height);
    super.repaint(millis,x,y,width,height);
  }
  
  private int ivValue=50, ivOrientation;
  int ivMaximum=100, ivMinimum=0, ivVisible=20;
  private int ivLineSize, ivPageSize;
  
  private JctButton ivUpButton, ivDownButton, ivDragButton;
  
  private JctOwnerDrawPanel ivDragPanel;
  
  private int ivScrollDelay;
  private int ivMaxScrollDelay=1, ivDelayTillRepeat=10;

  private boolean ivPageUp = false, ivPageActive = false;
  private ScrollbarTimer ivScrollTimer;
  
  private int ivScrollGrabPoint;
  private boolean ivDragActive = false;
  
  private int ivSmallestScroller = 8;

  private boolean firstTimer = false;
  private boolean ivMouseDown = false;
    

}
