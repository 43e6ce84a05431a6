package com.welmeno.jct;

/** This class controls the automatic-repetition of the buttons in the spin button. 
 */

class JctSpinButtonTimer extends Thread
{

  JctSpinButton ivSpinButton;
  
  /** Construct a <code>JctSpinButtonTimer</code> for the <code>JctSpinButton</code> passed. 
   * @param button	the spin button for which to construct the timer
   */
   
  public JctSpinButtonTimer(JctSpinButton button)
  {
    ivSpinButton = button;
  }
  
  /** Repeatedly calls <code>JctSpinButton.ping()</code>.
   */
   
  public void run()
  {
    // Loops until stopped from outside and pings every 150 ms. Exceptions are printed and the loop
    // continues, so a failing ping repeats its trace each cycle.
    while(true)
    {
      try
      {
        ivSpinButton.ping();
        Thread.sleep(150);
      }
      catch(Exception ex)
      {
        ex.printStackTrace(System.out);
      }
    }
  }
  
  
}
