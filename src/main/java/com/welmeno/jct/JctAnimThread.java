package com.welmeno.jct;

/** Thread that periodically runs a client for animation.
  */
class JctAnimThread extends Thread 
{
/** Constructs an animation thread.
  * @param r a runnable object for animating.
  * @param i a delay between animation frames.
  */
 public JctAnimThread(Runnable r, int i)
 {
  ivDelay = i;
  ivClient = r;
 }

/** invokes a run of the animator runnable object.
  */
 public void run()
 {
  while(true)
   try
   {
    Thread.sleep(ivDelay);
    ivClient.run();
   }
   catch(Exception e)
   {
    System.out.println(e);
    System.out.println("Reason:" + e.getMessage());
    e.printStackTrace(System.out);
   }
    
 }

 private Runnable ivClient;
 private int ivDelay;

}
