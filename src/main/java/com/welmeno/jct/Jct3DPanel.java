package com.welmeno.jct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * A panel with a 3D look that is used to group interface controls
 * and provide a caption. The border and caption put a 3D etched or raised
 * border with a caption text in a panel container.
 */
public class Jct3DPanel extends JctPanel
{

/** Lowered 3D border mode.
  */
 public final static int MODE_LOWERED = 1;

/** Raised 3D border mode.
  */
 public final static int MODE_RAISED  = 2;

/** Centered caption.
  */
 public final static int CAPTION_CENTER = 1;

/** Caption on a boder top.
  */
 public final static int CAPTION_TOP = 2;

/** Left side caption.
  */
 public final static int CAPTION_LEFT = 3;

/** Right side caption.
  */
 public final static int CAPTION_RIGHT = 4;

/** Constructs a panel.
  */
 public Jct3DPanel()
 {
  setBackground(Color.lightGray);
 }


 Jct3DPanel(int i)
 {
  super(i);
 }

/** Constructs a panel.
  */
 public Jct3DPanel(int bevelOuter, int bevelOuterW, int bevelInner, int bevelInnerW, int borderW, String s)
 {
  ivBorderW = borderW;
  ivBevelOuterW = bevelOuterW;
  ivBevelInnerW = bevelInnerW;
  ivBevelOuter = bevelOuter;
  ivBevelInner = bevelInner;
  ivCaptionMode = CAPTION_CENTER;
  ivCaption = s;
  setBackground(Color.lightGray);
 }

/** Constructs a panel with a caption string.
  * @param  s The caption string.
  */
 public Jct3DPanel(String s)
 {
  setBackground(Color.lightGray);
  ivCaption = s;
  ivCaptionMode = CAPTION_CENTER;
 }

/** Sets an outer border width.
  * @param  i The outer border width.
  */
 public void setWBevelOuter(int i)
 {
  ivBevelOuterW = i;
  repaint(10L);
 }

/** Queries the outer border width.
  * @return the outer border width.
  */
 public int getWBevelOuter()
 {
  return ivBevelOuterW;
 }

/** Queries the inner border witdh.
  * @return the inner border width.
  */
 public int getWBevelInner()
 {
  return ivBevelInnerW;
 }

/** Sets an inner border width.
  * @param  i  The inner border width.
  */
 public void setWBevelInner(int i)
 {
  ivBevelInnerW = i;
  repaint(10L);
 }

/** Sets an outer border color.
  * @param  i The outer border color. Allowed values are <code>MODE_LOWERED</code>
  * and <code>MODE_RAISED</code>. 
  */
 public void setModeBevelOuter(int i)
 {
  ivBevelOuter = i;
  repaint(10L);
 }

/** Queries the outer border color mode.
  * @return the outer border color mode.
  */
 public int getModeBevelOuter()
 {
  return ivBevelOuter;
 }

/** Queries the inner border color mode.
  * @return the inner border color mode.
  */
 public int getModeBevelInner()
 {
  return ivBevelInner;
 }

/** Sets an inner border color mode.
  * @param  i The inner border color. Allowed values are <code>MODE_LOWERED</code>
  * and <code>MODE_RAISED</code>. 
  */
 public void setModeBevelInner(int i)
 {
  ivBevelInner = i;
  repaint(10L);
 }

/** Sets a flat border width.
  * @param  i The flat border width.
  */
 public void setWFlat(int i)
 {
  ivBorderW = i;
  repaint(10L);
 }

/** Queries the flat border width.
  * @return the flat border width.
  */
 public int getWFlat()
 {
  return ivBorderW;
 }

/** Queries a caption string.
  * @return the caption string.
  */
 public String getCaption()
 {
  return ivCaption;
 }

/** Sets a caption string.
  * @param  s  A new caption string.
  */
 public void setCaption(String s)
 {
  ivCaption = s;
  repaint(10L);
 }

 public Insets insets()
 {
  updateCaptionExtent();
  int i = ivBorderW + ivBevelOuterW + ivBevelInnerW;
  // A top caption adds its full height to the top inset so children are placed below the text;
  // other modes draw the caption inside the area.
  if(ivCaption != null && !ivCaption.equals("") && ivCaptionMode == CAPTION_TOP)
   return new Insets(i + ivRectText.y + ivRectText.height, i, i, i);
  else
   return new Insets(i, i, i, i);
 }

 public void paintG(Graphics g)
 {
  super.paintG(g);
  
  g.setColor(Color.lightGray);
  g.setFont(getFont());
  FontMetrics fontmetrics = g.getFontMetrics(g.getFont());
  Dimension dimension = size();
  updateCaptionExtent();
  // Vertical offset of the bevels: with a top caption they start at the middle of the caption
  // text, so the caption sits on the border line.
  int i = 0;
  if(ivCaptionMode == CAPTION_TOP)
   i = ivRectText.y + ivRectText.height / 2;
  // Any mode other than raised or lowered leaves the previous flag, so the outer bevel draws
  // lowered.
  boolean flag = false;
  if(ivBevelOuter == MODE_RAISED)
   flag = true;
  else
  if(ivBevelOuter == MODE_LOWERED)
   flag = false;
  for(int j = 0; j < ivBevelOuterW; j++)
   g.draw3DRect(j, j + i, dimension.width - 1 - 2 * j, dimension.height - 1 - 2 * j - i, flag);

  // An unknown inner mode keeps the flag chosen for the outer bevel.
  if(ivBevelInner == MODE_RAISED)
   flag = true;
  else
  if(ivBevelInner == MODE_LOWERED)
   flag = false;
  // The inner bevel starts inside the outer bevel plus the flat border width, which is left
  // unpainted as a gap.
  for(int k = ivBevelOuterW + ivBorderW; k < ivBevelInnerW + ivBevelOuterW + ivBorderW; k++)
   g.draw3DRect(k, k + i, dimension.width - 1 - 2 * k, dimension.height - 1 - 2 * k - i, flag);

  if(ivCaption != null && !ivCaption.equals(""))
  {
   g.setColor(Color.black);
   if(ivCaptionMode == CAPTION_TOP)
   {
    // The top caption first fills its rectangle, widened by the text insets, with the background,
    // hiding the bevel lines under the text.
    g.setColor(getBackground());
    g.fillRect(ivRectText.x - ivInsetText.left, ivRectText.y - ivInsetText.top, ivRectText.width + ivInsetText.right + ivInsetText.left, ivRectText.height + ivInsetText.bottom + ivInsetText.top);
    g.setColor(getForeground());
    // The text rectangle's bottom minus the descent gives the baseline.
    g.drawString(ivCaption, ivRectText.x, (ivRectText.y + ivRectText.height) - fontmetrics.getDescent());
   } else
   if(ivCaptionMode == CAPTION_CENTER || ivCaptionMode == CAPTION_LEFT || ivCaptionMode == CAPTION_RIGHT)
   {
    g.setColor(getForeground());
    g.drawString(ivCaption, ivRectText.x, (ivRectText.y + ivRectText.height) - fontmetrics.getDescent());
   }
  }
 }

/** Sets a caption mode.
  * @param  i A new caption mode. Allowed values are <code>CAPTION_CENTER</code>,
  *  <code>CAPTION_TOP</code>, <code>CAPTION_LEFT</code>, and 
  *  <code>CAPTION_RIGHT</code>.
  */
 public void setCaptionMode(int i)
 {
  ivCaptionMode = i;
  repaint(10L);
 }

/** Query a caption mode.
  * @return a caption mode.
  */
 public int getCaptionMode()
 {
  return ivCaptionMode;
 }

 /**
  * Recomputes the caption rectangle from the current size and font; call it before any use of the
  * rectangle, since the size may have changed.
  */
 private void updateCaptionExtent()
 {
  Dimension dimension = size();
  int i = 0;
  // With a null or empty caption the rectangle keeps its old extent, which preferredSize still
  // adds in.
  if(ivCaption != null && !ivCaption.equals(""))
  {
   Dimension dimension1 = JctDrawUtil.getTextExtent(this, ivCaption);
   if(ivCaptionMode == CAPTION_TOP)
   {
    // A top caption is fixed 20 pixels from the left edge at y 0, whatever the panel size.
    ivRectText.reshape(20, 0, dimension1.width, dimension1.height);
    return;
   }
   int j = 0;
   // Centred: for a width of 200 and text width 60, x is 100 - 30 = 70.
   if(ivCaptionMode == CAPTION_CENTER)
    j = i + (dimension.width / 2 - dimension1.width / 2);
   else
   if(ivCaptionMode == CAPTION_LEFT)
    j = i + ivSidePad;
   else
   if(ivCaptionMode == CAPTION_RIGHT)
    j = dimension.width - dimension1.width - i - ivSidePad;
   // The caption is centred vertically, raised by the top text inset.
   ivRectText.reshape(j, i + (dimension.height / 2 - dimension1.height / 2) - ivInsetText.top, dimension1.width, dimension1.height);
  }
 }

/** Returns a minimum dimension of this container.
  * @return a minimum dimension of this container.
  */
 public Dimension minimumSize()
 {
  return preferredSize();
 }
 
/** Returns a preferred dimension of this container.
  * @return a preferred dimension of this container.
  */
 public Dimension preferredSize()
 {
  updateCaptionExtent();
  // Width needs both sides of the insets, borders and bevels, the text, and 10 spare pixels; a top
  // caption also adds its 20 pixel left offset.
  int i = ivInsetText.left + ivInsetText.right + 2 * (ivBorderW + ivBevelOuterW + ivBevelInnerW) + ivRectText.width + 10;
  if(ivCaptionMode == CAPTION_TOP)
   i += ivRectText.x;
  int j = Math.max(i, ivRectText.width);
  Dimension dimension = new Dimension(j, ivInsetText.top + ivInsetText.bottom + 2 * (ivBorderW + ivBevelOuterW + ivBevelInnerW) + ivRectText.height + 3);
  // The result never comes out smaller than the size the parent class prefers for the children.
  Dimension dimension1 = super.preferredSize();
  dimension.width = Math.max(dimension.width, dimension1.width);
  dimension.height = Math.max(dimension.height, dimension1.height);
  return dimension;
 }

 private int ivCaptionMode;
 private Rectangle ivRectText;
 private Insets ivInsetText;
 private int ivBorderW;
 private int ivBevelOuterW;
 private int ivBevelInnerW;
 private int ivBevelOuter;
 private int ivBevelInner;
 private boolean ivButtonMode;
 private int ivSidePad;
 private String ivCaption;

{
 ivCaptionMode = CAPTION_CENTER;
 ivRectText = new Rectangle();
 // Left and right padding around the caption; the top caption's fill uses it too.
 ivInsetText = new Insets(0, 2, 0, 2);
 ivBorderW = 0;
 ivBevelOuterW = 1;
 ivBevelInnerW = 0;
 ivBevelOuter = MODE_RAISED;
 ivBevelInner = MODE_LOWERED;
 ivButtonMode = false;
 ivSidePad = 2;
}
}
