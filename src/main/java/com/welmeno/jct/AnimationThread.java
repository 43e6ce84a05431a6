/*
 * Thread that loops forever, sleeping for the set interval and then asking its panel to advance
 * one frame.
 */
package com.welmeno.jct;

class AnimationThread extends Thread
{
 AnimationThread(JctAnimationPanel p)
 {
  ivPanel = p;
 }


 public void run()
 {
  while(true)
   try
   {
    Thread.sleep(ivInterval);
    ivPanel.animate();
   }
   catch(Exception e)
   {
    // Any exception, including an interrupted sleep, is printed and the loop carries on.
    e.printStackTrace(System.out);
   }
 }

 public synchronized void setTimeInterval(int i)
 {
  ivInterval = i;
 }

 public synchronized int getTimeInterval()
 {
  return ivInterval;
 }

 int ivInterval = 100;
 JctAnimationPanel ivPanel;
}
