/*
 * A month-view date picker: a month combo box and a year spinner sit above a grid of day numbers
 * that the panel draws itself. handleEvent turns a mouse click into a grid cell, and turns combo
 * or spinner actions into a new current date whose day is pulled back into the chosen month. paint
 * recomputes the layout, draws the grid, turns a pending clicked cell into the current date and
 * moves the highlight. The two methods share the pending cell, the cached first weekday and the
 * previously highlighted day, and each is reset to -1 once used. When painting leaves the current
 * date different from the one last reported, the parent gets an ACTION_EVENT carrying the new
 * Date.
 */
package symantec.itools.awt.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Date;

import symantec.itools.awt.ComboBox;
import symantec.itools.awt.NumericSpinner;
import symantec.itools.lang.OS;

public class Calendar extends Panel {
	
	private ComboBox combo;
	private boolean bNeedsPlatformHelp;
	private NumericSpinner sc;
	private Date dCurrent;
	/**
	 * Date most recently reported to the parent; paint compares dCurrent against it to decide
	 * whether to post a change event.
	 */
	private Date dLast;
	private Color selectedColor;
	private String[][] cal;
	/**
	 * Column and row of a click not yet handled, counted from the first week row; -1 means no
	 * click is pending and paint does a full redraw.
	 */
	private int dateSelectedx = -1;
	private int dateSelectedy = -1;
	/**
	 * Day number currently drawn highlighted, so a later click can erase it; values below 1 make
	 * paint highlight dCurrent's own day instead.
	 */
	private int lastSelectedDate = -1;
	/**
	 * Column and row of the month's last day as found by the previous paint; clicks beyond that
	 * cell are discarded.
	 */
	private int maxMonthx = -1;
	private int maxMonthy = -1;
	/**
	 * Weekday of the 1st (0 for Sunday), cached by paint and set back to -1 whenever the month or
	 * year may have changed.
	 */
	private int firstDay = -1;
	private int topRow = -1;
	private int selectHeight = -1;
	private int centerNumber = -1;
	private int heightAdjust = -1;
	private int numberAdjust = -1;

	// Calendar constructor
	public Calendar() {
		this(new Date());
	}

	// Calendar constructor w/Date
	public Calendar(Date dCurrent) {
		// Don't use a layout manager.  Do our own layout.
		setLayout(null);

		bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
		this.dCurrent = dCurrent;
		this.dLast = this.dCurrent;

		combo = new ComboBox();
		combo.addItem("January");
		combo.addItem("February");
		combo.addItem("March");
		combo.addItem("April");
		combo.addItem("May");
		combo.addItem("June");
		combo.addItem("July");
		combo.addItem("August");
		combo.addItem("September");
		combo.addItem("October");
		combo.addItem("November");
		combo.addItem("December");
		add(combo);

		sc = new NumericSpinner();
		add(sc);
		sc.setMin(1900);
		sc.setMax(9999);
		// Date years count from 1900, so 1900 is added for the spinner and subtracted again when
		// it is read back.
		sc.setCurrent(1900 + this.dCurrent.getYear());
		sc.setEditable(false);

		// Month indexes 0 to 11 match the order the names were added to the combo box.
		combo.select(this.dCurrent.getMonth());

		if (OS.isMacintosh())
			this.selectedColor = Color.black;
		else
			this.selectedColor = Color.blue;
			
		if (!OS.isMacintosh()) {
			if (bNeedsPlatformHelp)
				setFont(new Font("Dialog", Font.PLAIN, 9));
			else
				setFont(new Font("Dialog", Font.BOLD, 10));
		}
	}

	// Return the currently selected date
	public String getDate() {
		return dCurrent.toString();
	}

	// Set the date
	public void setDate(String newDate) {
		Date aDate;
		try {
			// Uses the deprecated Date(String) parser; any parse failure falls back to the current
			// time.
			aDate = new Date(newDate);
		}
		catch (Exception e) {
			aDate = new Date();
		} 
		
		if (this.dCurrent.equals(aDate))
			return;
		
		this.dCurrent = aDate;
		
		combo.select(this.dCurrent.getMonth());
		sc.setCurrent(1900 + this.dCurrent.getYear());
		
		// Clearing these makes the next paint recompute the first weekday and highlight the new
		// date's day rather than a stale one.
		this.firstDay = -1;			
		this.lastSelectedDate = -1;
		repaint();
	}

	// Gets the highlight color of the selected day
	public Color getSelectedColor() {
		return selectedColor;
	}

	// Sets the highlight color of the selected day
	public void setSelectedColor(Color color) {
		if (this.selectedColor.equals(color))
			return;
		
		this.selectedColor = color;
		repaint();
	}

	// Handles mouse down and action events
	public boolean handleEvent(Event evt) {
		int height = -1;
		int day = -1;
		int month = -1;
		int year = -1;
		
		switch (evt.id) {
			case Event.MOUSE_DOWN:
				// These heights must match topRow in paint so a click maps to the same grid paint
				// draws.
				if (bNeedsPlatformHelp) {
					height = 70;
					centerNumber = 14;
					heightAdjust = 6;
					numberAdjust = 6;
				} 
				else {
					height = 40;
					centerNumber = 12;
					heightAdjust = 2;
					numberAdjust = 0;
				}

				Rectangle bounds = this.bounds();
				// Row height and column width are computed as in paint. For example, a 250 by 200
				// panel with height 40 gives ysize (200-40-16)/7 = 20 and xsize (250-32)/7 = 31.
				int ysize = (bounds.height - height - 16) / 7;
				int xsize = (bounds.width - 32) / 7;

				// The y test skips the weekday header row. With the example sizes, a click at (80,
				// 85) gives column (80-16)/31 = 2 and row (85-60)/20 = 1.
				if (evt.x >= 15 && evt.x < bounds.width - 15 && evt.y >= height + ysize && evt.y < bounds.height - 14) {
					dateSelectedx = (evt.x - 16) / (xsize);
					dateSelectedy = (evt.y - (height + ysize)) / (ysize);
					repaint();
					firstDay = -1;
				}
				break;

			case Event.ACTION_EVENT:
				if (evt.target instanceof ComboBox) {
					day = this.dCurrent.getDate();
					month = combo.getSelectedIndex();
					year = this.dCurrent.getYear();
					// A day the new month lacks rolls into the following month, so the loop counts
					// the day down until the month matches. January 31 moved to a non-leap
					// February gives March 3, then March 2, March 1, and finally February 28.
					this.dCurrent = new Date(year, month, day);
					while (this.dCurrent.getMonth() != month) {
						this.dCurrent = new Date(year, month, --day);
						lastSelectedDate = -1;
					}
					firstDay = -1;
					repaint();
				}
				
				if (evt.target == sc) {
					day = this.dCurrent.getDate();
					month = this.dCurrent.getMonth();
					// The same day clamping applies here. February 29, 2024 changed to 2023 first
					// gives March 1, then February 28.
					year = sc.getCurrent() - 1900;
					this.dCurrent = new Date(year, month, day);
					while (this.dCurrent.getMonth() != month) {
						this.dCurrent = new Date(year, month, --day);
						lastSelectedDate = -1;
					}
					firstDay = -1;
					repaint();
				}
				break;
		}
		
		return super.handleEvent(evt);
	}

	// Determines whether a year is a leap year
	boolean isLeapYear(int year) {
		// Called with a year offset from 1900. Since 1900 is divisible by 4, divisibility is the
		// same as for the full year: 2024 is passed as 124, and 124 % 4 == 0.
		if ((year % 4) == 0 && year != 2100)
			return true;
			
		return false;
	}

	public void reshape(int x, int y, int width, int height) {
		// Pins the year spinner to the top-right corner, 100 pixels wide, before the panel itself
		// is resized.
		sc.reshape(width - 100, 7, 100, 30);
		super.reshape(x, y, width, height);
	}

	public void update(Graphics g) {
		// Skipping AWT's background clear lets a click repaint redraw only the changed day cells
		// over the existing picture.
		paint(g);
	}

	// Paints the Calendar
	public void paint(Graphics g) {
		// The spinner is painted directly into this graphics context, after its background is
		// matched to the panel's.
		if (!sc.getBackground().equals(getBackground()))
			sc.setBackground(getBackground());
		 sc.paint(g);

		FontMetrics sFontMetrics = getFontMetrics(getFont());
		Rectangle bounds = bounds();
				
		if (OS.isMacintosh()) {
			combo.reshape(12, 10, 100, 20);
			topRow = 40;
			selectHeight = sFontMetrics.getHeight();
			centerNumber = 14;
			heightAdjust = 2;
			numberAdjust = 0;
		} 
		else if (bNeedsPlatformHelp) {
			combo.reshape(12, 20, 100, 34);
			topRow = 70;
			selectHeight = sFontMetrics.getHeight() + 2;
			centerNumber = 14;
			heightAdjust = 6;
			numberAdjust = 6;
		} 
		else {
			combo.reshape(12, 10, 100, 25);
			topRow = 40;
			selectHeight = sFontMetrics.getHeight();
			centerNumber = 12;
			heightAdjust = 2;
			numberAdjust = 0;
		}

		// Column col is centred on x = (col+1)*colWidth. Seven rows of rowHeight hold the weekday
		// header and six weeks, below a margin of topRow.
		int colWidth = (bounds.width - 32) / 7;
		int rowHeight = (bounds.height - topRow - 16) / 7;
		int firstColX = colWidth - sFontMetrics.stringWidth("S") / 2;
		int headerY = topRow + centerNumber;
		int y;
		
		// The frame and weekday header are drawn only on a full repaint; a click repaint leaves
		// them as they are.
		if (dateSelectedx < 0) {
			g.setColor(Color.black);
			g.drawLine(15, topRow, bounds.width - 17, topRow);
			g.setColor(Color.lightGray);
			g.drawLine(15, topRow + (7 * rowHeight), bounds.width - 18, topRow + (7 * rowHeight));
			g.setColor(Color.white);
			g.drawLine(16, topRow + 1 + (7 * rowHeight), bounds.width - 17, topRow + 1 + (7 * rowHeight));

			g.setColor(Color.black);
			g.drawLine(15, topRow, 15, topRow + (7 * rowHeight));
			g.setColor(Color.lightGray);
			g.drawLine(bounds.width - 17, topRow, bounds.width - 17, topRow + (7 * rowHeight));
			g.setColor(Color.white);
			g.drawLine(bounds.width - 16, topRow, bounds.width - 16, topRow + (7 * rowHeight));

			if (OS.isMacintosh()) {
				g.fillRect(16, topRow + rowHeight, bounds.width - 33, 6 * rowHeight);
				g.setColor(Color.gray);
				g.fillRect(16, topRow + 1, bounds.width - 32, rowHeight + 1);
			} 
			else {
				g.fillRect(16, topRow + rowHeight, bounds.width - 33, 6 * rowHeight + 1);
				g.setColor(Color.gray);
				g.fillRect(16, topRow + 1, bounds.width - 32, rowHeight - 2);
			}
			
			g.setColor(Color.white);

			if (OS.isMacintosh()) {
				y = headerY + (((rowHeight + 1) / 2) - (sFontMetrics.getHeight()/2));
				g.drawString("S", firstColX, y - 1);
				g.drawString("M", (2 * colWidth) - sFontMetrics.stringWidth("M") / 2, y - 1);
				g.drawString("T", (3 * colWidth) - sFontMetrics.stringWidth("T") / 2, y - 1);
				g.drawString("W", (4 * colWidth) - sFontMetrics.stringWidth("W") / 2, y - 1);
				g.drawString("T", (5 * colWidth) - sFontMetrics.stringWidth("T") / 2, y - 1);
				g.drawString("F", (6 * colWidth) - sFontMetrics.stringWidth("F") / 2, y - 1);
				g.drawString("S", (7 * colWidth) - sFontMetrics.stringWidth("S") / 2, y - 1);
			} 
			else {
				g.drawString("S", firstColX, headerY - 1);
				g.drawString("M", (2 * colWidth) - sFontMetrics.stringWidth("M") / 2, headerY - 1);
				g.drawString("T", (3 * colWidth) - sFontMetrics.stringWidth("T") / 2, headerY - 1);
				g.drawString("W", (4 * colWidth) - sFontMetrics.stringWidth("W") / 2, headerY - 1);
				g.drawString("T", (5 * colWidth) - sFontMetrics.stringWidth("T") / 2, headerY - 1);
				g.drawString("F", (6 * colWidth) - sFontMetrics.stringWidth("F") / 2, headerY - 1);
				g.drawString("S", (7 * colWidth) - sFontMetrics.stringWidth("S") / 2, headerY - 1);
			}
		}

		new Date(dCurrent.getYear(), dCurrent.getMonth(), 1);

		Date firstOfTheMonth;
		firstOfTheMonth = new Date(dCurrent.getYear(), dCurrent.getMonth(), 1);
		// The weekday of the 1st is computed only when the cache has been cleared.
		if (firstDay < 0)
			firstDay = firstOfTheMonth.getDay();

		int day = 1;
		int printDay = -1;
		int selectedDrawn = -1;
		// Converted to a 1-based month so the month-length checks below can compare against 2, 4,
		// 6, 9 and 11.
		int month = dCurrent.getMonth() + 1;
	
		// printDay is the day to draw highlighted without a click: dCurrent's day on first paint,
		// otherwise the remembered highlight. During a click repaint it stays -1.
		if (lastSelectedDate < 1)
			printDay = dCurrent.getDate();
		else if (dateSelectedx < 0)
			printDay = lastSelectedDate;

		g.setColor(Color.black);

		rows:
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 7; col++) {
				// We are out of days for displaying this month
				if ((maxMonthy < dateSelectedy) ||
						((maxMonthy == dateSelectedy) && (maxMonthx < dateSelectedx))) {
					dateSelectedx = -1;
					dateSelectedy = -1;
					break rows;
				}

				// Cells before the 1st in the first week are blank; a click on one of them is
				// dropped.
				if (row == 0 && col < firstDay) {
					if (dateSelectedx == col && dateSelectedy == row) {
						dateSelectedx = -1;
						dateSelectedy = -1;
						break rows; // We selected an invalid date
					}
				} 
				else {
					int x = ((col + 1) * colWidth) - sFontMetrics.stringWidth(Integer.toString(day)) / 2;
					y = topRow + heightAdjust + 4 + numberAdjust + (((row + 2) * rowHeight) - sFontMetrics.getHeight());
					// On a full repaint every day except the highlighted one is drawn in plain
					// black.
					if (dateSelectedx < 0 && printDay != day) {
						if (day < 10) {
							g.drawString(Integer.toString(day), x, y);
						}
						else {
							g.drawString(Integer.toString(day), x, y);
						}
					} 
					else if ((dateSelectedx == col && dateSelectedy == row) || printDay == day) {
						// A newly clicked day becomes the current date
						if (dateSelectedx == col && dateSelectedy == row) {
							this.dCurrent = new Date(this.dCurrent.getYear(), this.dCurrent.getMonth(), day);
							this.dCurrent = new Date(this.dCurrent.getYear(), this.dCurrent.getMonth(), day);
						}

						g.setColor(this.selectedColor);
						if (day < 10)
							g.fillRect(x, y - selectHeight + ( heightAdjust), sFontMetrics.stringWidth(Integer.toString(day)) + 2, selectHeight);
						else
							g.fillRect(x, y - selectHeight + ( heightAdjust), sFontMetrics.stringWidth(Integer.toString(day)), selectHeight);

						g.setColor(Color.white);
						if (day < 10) {
							g.drawString(Integer.toString(day), x, y);
						}
						else {
							g.drawString(Integer.toString(day), x, y);
						}
						selectedDrawn = day;
						g.setColor(Color.black);
					} 
					else if (day == lastSelectedDate) {
						g.setColor(Color.white);
						if (day < 10)
							g.fillRect(x, y - selectHeight + heightAdjust, sFontMetrics.stringWidth(Integer.toString(day)) + 2, selectHeight);
						else
							g.fillRect(x, y - selectHeight + heightAdjust, sFontMetrics.stringWidth(Integer.toString(day)), selectHeight);
						g.setColor(Color.black);
						if (day < 10) {
							g.drawString(Integer.toString(day), x, y);
						}
						else {
							g.drawString(Integer.toString(lastSelectedDate), x, y);
						}
						lastSelectedDate = -1;
					}
					
					// Stop at the last day of the month
					if (day >= 31) {
						this.maxMonthx = col;
						this.maxMonthy = row;
						break rows;
					} 
					else if (day >= 30) {
						if (month == 4 || month == 6 || month == 9 || month == 11) {
							maxMonthx = col;
							maxMonthy = row;
							break rows;
						}
					}
					else if (day >= 29 && month == 2) {
						maxMonthx = col;
						maxMonthy = row;
						break rows;
					}
					else if (day >= 28 && month == 2 && !isLeapYear(dCurrent.getYear())) {
						maxMonthx = col;
						maxMonthy = row;
						break rows;
					}
					day++;
				}
			}
		}

		// Remembers whichever day received the highlight in this pass, unless an earlier highlight
		// is still recorded.
		if (lastSelectedDate < 0)
			lastSelectedDate = selectedDrawn; 


		// The click has now been handled, so the next paint is a full redraw.
		dateSelectedx = -1;
		dateSelectedy = -1;
		
		// Only a real date change is reported, so repaints that leave the date alone post nothing.
		if (dLast.equals(this.dCurrent))
			return;
			
		dLast = this.dCurrent;
		Component parent = getParent(); // notify the parent of the date change
		if (parent != null)
			parent.postEvent(new Event(this, Event.ACTION_EVENT, this.dCurrent));
	}

	/**
	 * Preferred and minimum sizes are the same fixed 250 by 200.
	 */
	public java.awt.Dimension preferredSize() {
		return new java.awt.Dimension(250, 200);
	}
											   
	public java.awt.Dimension minimumSize() {
		return new java.awt.Dimension(250, 200);
	}
}
