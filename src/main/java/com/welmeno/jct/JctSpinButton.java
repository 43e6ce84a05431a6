package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.LayoutManager;

/* Panel containing two arrow buttons that fire off auto-repeating <code>Event.SCROLL_LINE_UP</code> 
 * and <code>Event.SCROLL_LINE_DOWN</code> events while held down. Can be configured to be
 * oriented horizontally or vertically. Each pressed step briefly flashes the pressed button.
 */

public class JctSpinButton extends JctPanel
{

  /** Specifies horizontal spin. */
  
  public final static int MODE_HORIZONTAL = 1;

  /** Specifies vertical spin. */
  
  public final static int MODE_VERTICAL = 2;
  
  /** Construct a horizontal spin button with default settings. 
   */
   
  public JctSpinButton()
  {
    super();
    init();
  }
  
  /**  Constructor for MODE_HORIZONTAL or MODE_VERTICAL spin.
   * @param mode		the spin button's mode, one of the static constants defined in this class 
   */

  public JctSpinButton(int mode)
  {
    super();
    ivMode = mode;
    init();
  }

  
  private void init()
  {
    if (ivMode == MODE_HORIZONTAL)
    {
      super.setLayout(new GridLayout(1,2));
      ivDownButton = new JctButton("");
      ivDownButton.setArrowMode(4);
      add(ivDownButton);
      ivUpButton = new JctButton("");
      ivUpButton.setArrowMode(3);
      add(ivUpButton);
    }
    else if (ivMode == MODE_VERTICAL)
    {
      super.setLayout(new GridLayout(2,1));
      ivDownButton = new JctButton("");
      ivDownButton.setArrowMode(1);
      add(ivDownButton);
      ivUpButton = new JctButton("");
      ivUpButton.setArrowMode(2);
      add(ivUpButton);
    }

  }
    
  
  synchronized void ping()
  {
    Component iClicked = null;
    if (ivDownButton.getState() == 3)
    {
      // Pressing the down-named button sends SCROLL_LINE_UP and the up-named one sends
      // SCROLL_LINE_DOWN, as written here.
      deliverEvent(new Event(this, Event.SCROLL_LINE_UP, null));
      iClicked = ivDownButton;
    }
    else if (ivUpButton.getState() == 3)
    {
      deliverEvent(new Event(this, Event.SCROLL_LINE_DOWN, null));
      iClicked = ivUpButton;
    }
    if (iClicked != null)
    {
      // XOR fill flashes the pressed button; a second XOR paint of the same area would undo it.
      Graphics g = iClicked.getGraphics();
      g.setXORMode(Color.white);
      Dimension iSize = iClicked.size();
      g.fillRect(0,0,iSize.width, iSize.height);
      g.dispose();
    }
  }
  
  /** Sets up auto-repeat events repeatedly until mouse goes up for the up or down buttons. 
   */
  
  public boolean handleEvent(Event event)
  {
    if ((event.target == ivDownButton || event.target == ivUpButton) && event.id == Event.MOUSE_DOWN)
    {
      // A new timer is started on every press; the previous reference is replaced without being
      // stopped.
      ivTimer = new JctSpinButtonTimer(this);
      ivTimer.start();
    }
    else if ((event.target == ivDownButton || event.target == ivUpButton) && event.id == Event.MOUSE_UP)
    {
      // Only the latest timer is stopped.
      if (ivTimer != null)
        ivTimer.stop();
    }
    return super.handleEvent(event);
  }
  
  /** Sets the spin button's orientation. 
   * @param mode		the spin button's new mode, one of the static constants defined in this class
   */
  
  public void setOrientation(int mode)
  {
    ivMode = mode;
    removeAll();
    init();
    invalidate();
    validate();
  }
  
  /** Returns the spin button's current orientation.
   */
  
  public int getOrientation()
  {
    return ivMode;
  }

  
  /** Dummy method--cannot change scroll button layout. */
  
  public void setLayout(LayoutManager layout)
  {}
  


  private int ivMode = MODE_HORIZONTAL;

  private JctButton ivDownButton, ivUpButton;
  private JctSpinButtonTimer ivTimer;

}
