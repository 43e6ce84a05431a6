package com.welmeno.jct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This component represents progress-bar meter; this meter has custom properties such as color and the amount
 * filled, maximum and minimum values, display of values on meter, drawn filled mode, etc.
 * Filling of the meter is done at software level by XORing a rectangle.
 *
 */
public class JctProgressBar extends JctPanel implements Runnable {
	private boolean ivAnim = false;
	private int ivAnimVal;
	private int ivMax = 100;
	private int ivMin = 0;
	private int ivValue = 50;
	private Color ivColor = Color.blue;
	private String ivPostString = "";
	private String ivPreString = "";
	private boolean ivNumberDisplay = true;
	private int ivFillMode = MODE_SOLID;
	private Dimension ivForceSize;

	public static final int MODE_HASHED = 1;
	public static final int MODE_SOLID = 2;

	/**
	 * Default constructor. User must configure all relevant properties for constructed
	 * object to display a properly working meter.
	 */
	public JctProgressBar() {
		setBackground(Color.lightGray);
	}


	/**
	 * Parameter constructor. Allows for concise constructor to setup properties.
	 * @param sColor Color object to draw bar with
	 * @param sMin int value of minimum displayable value
	 * @param sMax int value of maximum displayable value
	 * @param sValue int value of the value is currently at
	 * @param pre_string String to display before the value
	 * @param post_string String to display after the value
	 */
	public JctProgressBar(Color sColor, int sMin, int sMax, int sValue, String pre_string, String post_string) {
		setBackground(Color.lightGray);
		ivMax = sMax;
		ivMin = sMin;
		ivValue = sValue;
		ivColor = sColor;
		ivPostString = post_string;
		ivPreString = pre_string;
	}


	/**
	 * Bind a String to display after the value.
	 *
	 * @param sPostString new Post-String for meter
	 */
	public void setPostString(String sPostString) {
		ivPostString = sPostString;
		repaint(10);
	}


	/**
	 * Retrieves the Post-String for meter.
	 *
	 * @return Post-String
	 */
	public String getPostString() {
		return ivPostString;
	}


	/**
	 * Bind a String to display before the value.
	 *
	 * @param sPreString new Pre-String for meter
	 */
	public void setPreString(String sPreString) {
		ivPreString = sPreString;
		repaint(10);
	}


	/**
	 * Retrieves the Pre-String for meter.
	 *
	 * @return Pre-String
	 */
	public String getPreString() {
		return ivPreString;
	}


	/**
	 * Set the value that this meter represents.
	 *
	 * @param value value to represent
	 */
	public void setValue(int value) {
		ivValue = value;
		repaint(10);
	}


	/**
	 * Get the value that this meter represents.
	 *
	 * @return value to represent
	 */
	public int getValue() {
		return ivValue;
	}


	/**
	 * Sets object for meter to special dimensions, ignore default size.
	 *
	 * @param forceSize special ForceSize Dimension object
	 */
	public void setForceSize(Dimension forceSize) {
		ivForceSize = forceSize;
	}


	/**
	 * get object for meter special designated dimensions.
	 *
	 * @return special ForceSize Dimension object or null if not used.
	 */
	public Dimension getForceSize() {
		return ivForceSize;
	}


	/**
	 * Sets special meter Color.
	 *
	 * @param color new color for meter.
	 */
	public void setColor(Color color) {
		ivColor = color;
		repaint();
	}


	/**
	 * Gets special meter Color.
	 *
	 * @return Color meter color
	 */
	public Color getColor() {
		return ivColor;
	}


	/**
	 * Sets whether or not to display the value the meter represents.
	 *
	 * @param display true if you want number to be displayed, otherwise false.
	 */
	public void setNumberDisplayed(boolean display) {
		ivNumberDisplay = display;
		repaint(10);
	}


	/**
	 * Get if value the meter represents is drawn on screen.
	 *
	 * @return true if you want number to be displayed, otherwise false.
	 */
	public boolean isNumberDisplayed() {
		return ivNumberDisplay;
	}


	/**
	 * Same as isNumberDisplayed().
	 *
	 * @return true if you want number to be displayed, otherwise false.
	 */
	public boolean getNumberDisplayed() {
		return isNumberDisplayed();
	}


	/**
	 * Set fill mode.
	 *
	 * @param mode one of {@link #MODE_SOLID} or {@link #MODE_HASHED}.
	 */
	public void setFillMode(int mode) {
		ivFillMode = mode;
		repaint(10);
	}


	/**
	 * Get fill mode setting.
	 *
	 * @return fill mode
	 */
	public int getFillMode() {
		return ivFillMode;
	}


	/**
	 * Set minimum value this meter can represent.
	 *
	 * @param min min < max
	 */
	public void setMinimum(int min) {
		ivMin = min;
		repaint(10);
	}


	/**
	 * Get minimum value this meter can represent.
	 *
	 * @return min
	 */
	public int getMinimum() {
		return ivMin;
	}


	/**
	 * Set maximum value this meter can represent.
	 *
	 * @param max max > min
	 */
	public void setMaximum(int max) {
		ivMax = max;
		repaint(10);
	}


	/**
	 * Get maximum value this meter can represent.
	 *
	 * @return max
	 */
	public int getMaximum() {
		return ivMax;
	}


	/**
	 * Draws all objects associated with this meter.
	 * @param g graphics object to draw with
	 */
	@Override
	public void paintG(Graphics g) {
		// ix and height are passed to draw3dFrame as the frame parameters; widthplus (3) is the
		// inset kept clear on every side so the clear and fill rectangles never paint over the
		// frame.
		int ix = 1;
		int height = 2;
		int widthplus = ix + height;

		super.paintG(g);

		// determine component size
		Dimension cur_size = size();

		// check for valid size to be drawn on
		if ((cur_size.width == 0) || (cur_size.height == 0)) {
			// A zero-sized component has nothing to draw on, and returning here keeps the fill
			// sizes below from going negative.
			return;
		}

		// Get sizes of text to be drawn
		Dimension text_value = JctDrawUtil.getTextExtent(this, "" + ivValue);
		Dimension text_post = JctDrawUtil.getTextExtent(this, ivPostString);
		Dimension text_pre = JctDrawUtil.getTextExtent(this, ivPreString);

		// Determine total width text + text + text <= total width
		int textsize = text_value.width + text_post.width + text_pre.width;

		// Width of the filled part of the bar
		int xor_max = (int) (cur_size.width * ((float) (ivValue - ivMin) /
				(float) (ivMax - ivMin)));

		// Clear Bar
		g.setColor(Color.white);
		// The fill width is the share of the full width for ivValue in min..max. For example,
		// width 100, min 0, max 100 and value 50 give 50, so the solid fill is 50 - 6 = 44 pixels
		// wide. When min equals max, the float division gives NaN (value equal to min, cast to 0)
		// or Infinity (cast to Integer.MAX_VALUE).
		g.fillRect(widthplus, widthplus, cur_size.width - 2 * widthplus,
				cur_size.height - 2 * widthplus);
		g.setColor(ivColor);

		if (ivPreString != null && !ivPreString.equals("")) {
			// The baseline sits a quarter of the text height below the middle, which roughly
			// centres the glyphs vertically.
			g.drawString(ivPreString, (cur_size.width / 2) - (textsize / 2), (cur_size.height / 2) + (text_pre.height / 4));
		}
		if (ivNumberDisplay) {
			// The value starts right after the pre-string's measured width, whether or not a
			// pre-string is drawn.
			g.drawString("" + ivValue, (cur_size.width / 2) - (textsize / 2) + text_pre.width,
					(cur_size.height / 2) + (text_value.height / 4));
		}
		if (ivPostString != null && !ivPostString.equals("")) {
			g.drawString(ivPostString, (cur_size.width / 2) - (textsize / 2)
					+ text_value.width + text_pre.width,
					(cur_size.height / 2) + (text_post.height / 4));
		}

		// Prepare to draw the XOR filling
		g.setColor(Color.white);
		// In XOR mode with white as the paint colour, white pixels become ivColor and ivColor
		// pixels become white. This makes text under the filled part appear inverted and still
		// readable.
		g.setXORMode(ivColor);

		if (ivFillMode == MODE_SOLID) {
			g.fillRect(widthplus, widthplus, xor_max - 2 * widthplus,
					cur_size.height - 2 * widthplus);
		} else {
			// Any mode other than MODE_SOLID falls through to the hatched fill.
			fillHatched(g, widthplus, widthplus, xor_max - 2 * widthplus,
					cur_size.height - 2 * widthplus);
		}

		// Paint mode must be restored before the frame is drawn, or the frame would be XORed too.
		g.setPaintMode();

		// Draw in a 3D-frame
		Rectangle rec_objects = new Rectangle(0, 0, cur_size.width, cur_size.height);
		g.setColor(Color.lightGray);
		JctDrawUtil.draw3dFrame(g, rec_objects, 1, 0, 1, ix, height);
	}


	/**
	 * Draws fill of filling-rectangle in hashed fill mode.
	 *
	 * @param g graphics object to draw with
	 * @param hash_width x coordinate of fill area
	 * @param hash_height y coordinate of fill area
	 * @param width width of fill area
	 * @param height height of fill area
	 */
	private void fillHatched(Graphics g, int hash_width, int hash_height, int width, int height) {
		int fill_width = 20;
		int fill_space = 2;
		int mark_for_filling = (width) / (fill_width + fill_space);

		// Stripes are 20 pixels wide with 2-pixel gaps, starting at offsets 0, 22, 44 and so on.
		// The last stripe is always drawn at full width, so it can extend past width.
		for (int ja = 0; ja < width; ja += fill_space + fill_width) {
			g.fillRect(hash_width + ja, hash_height, fill_width, height);
		}

	}


	/**
	 * Returns the minimum size this object can have on a user's screen.
	 *
	 * @return minimum Dimension object
	 */
	@Override
	public Dimension minimumSize() {
		return new Dimension(0, 0);
	}


	/**
	 * Returns the forced size if set, otherwise a default size.
	 *
	 * @return preferred Dimension object
	 */
	@Override
	public Dimension preferredSize() {
		if (ivForceSize == null) {
			// This is the default size when no forced size is set. A new Dimension is returned so
			// callers cannot change ivForceSize through it.
			return new Dimension(100, 30);
		} else {
			return new Dimension(ivForceSize.width, ivForceSize.height);
		}
	}


	/**
	 * Animation step: each call advances the value by a tenth of the range,
	 * wrapping back to the minimum after passing the maximum.
	 */
	public void run() {
		// Each call is one animation step. Nothing advances while the bar is hidden.
		if (!isVisible()) {
			return;
		}

		if (!ivAnim) {
			ivAnim = true;
			// The first call only arms the animation at the minimum and does not call setValue.
			ivAnimVal = ivMin;
		} else {
			// The compound assignment truncates to int. For the range 0..100, the steps are 0, 10,
			// ... 100, and 110 wraps back to 0.
			ivAnimVal += 0.1 * (ivMax - ivMin);

			if (ivAnimVal > ivMax) {
				ivAnimVal = ivMin;
			}

			setValue(ivAnimVal);
		}
	}

}
