/*
 * Shows one image of a list at a time and cycles through them on a timer. An AnimationThread
 * sleeps for the delay and then calls animate. That call advances the index only once paintG has
 * drawn the current frame, waits for the next image to load, and then asks for a repaint.
 */
package com.welmeno.jct;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.Vector;

public class JctAnimationPanel extends JctPanel
{

 public JctAnimationPanel()
 {
 }

 public JctAnimationPanel(int i, Vector vector, Dimension dimension)
 {
  ivSize = dimension;
  setImages(vector);
  ivDelay = i;
 }

 public void setImages(Vector vector)
 {
  ivCurrentImage = 0;
  if(ivAnimationThread != null)
   ivAnimationThread.stop();  
  ivImages = vector;
  // Each image is tracked under its own index as ID, so animate can wait for just the frame it
  // shows next.
  ivTrack = new MediaTracker(this);
  for(int i = 0; i < ivImages.size(); i++)
  {
   ivTrack.addImage((Image)ivImages.elementAt(i), i);
  }
  // Does nothing until paintG has drawn at least once.
  animate(); 
 }

 public Vector getImages()
 {
  return ivImages;
 }

 public void setCurrentImage(int i)
 {
  ivCurrentImage = i;
 }

 public void play()
 {
  if(ivAnimationThread != null)
   ivAnimationThread.stop();
  ivAnimationThread = new AnimationThread(this);
  ivAnimationThread.setTimeInterval(ivDelay);
  ivAnimationThread.start();
 }

 public void stop()
 {
  if(ivAnimationThread != null)
   ivAnimationThread.stop();
 }

 public synchronized void setDelay(int i)
 {
  ivDelay = i;
  // A running thread picks up the new delay at its next sleep.
  if(ivAnimationThread != null)
   ivAnimationThread.setTimeInterval(ivDelay);
 }

 public synchronized int getDelay()
 {
  return ivDelay;
 }

 public Dimension preferredSize()
 {
  if(ivSize != null)
   return ivSize;
  else
   return super.preferredSize();
 }
 public Dimension minimumSize()
 {
  return preferredSize();
 }

 public void paintG(Graphics g)
 {
  if(isVisible() && ivImages != null)
  {
   Image image = (Image)ivImages.elementAt(ivCurrentImage);
   if(ivSize == null)
    g.drawImage(image, 0, 0, this);
   else
    g.drawImage(image, 0, 0, ivSize.width, ivSize.height, this);
   ivPainted = true;
  }
 }

 synchronized void animate()
 {
  if(ivPainted && ivImages != null){
  ivCurrentImage++;
  // Wraps after the last image: with three images the index runs 0, 1, 2, 0.
  if(ivCurrentImage >= ivImages.size())
   ivCurrentImage = 0;
  try
  {
   ivTrack.waitForID(ivCurrentImage);
  }
  catch(Exception e)
  {
   e.printStackTrace(System.out);
  }
  ivPainted = false;
    repaint();
}
 }

 private Vector ivImages;
 private int ivDelay = 1000;
 private int ivCurrentImage;
 private AnimationThread ivAnimationThread;
 private MediaTracker ivTrack;
 private Image ivImage;
 private Dimension ivSize;
 private boolean ivPainted = false;
}
