package com.welmeno.jct;

/**
 This class represents a timer for various scrolling related timed events
 (scrolling the scrollbar's contents while the mouse is held down on an arrow
 button and repainting the view)
 */
class ScrollbarTimer extends Thread {
	/**
	 normal timer mode, the timer does not ping the scrollbar
	 */
	public static final int MODE_GUI = 1;
	/**
	 use the expired timer to trigger events
	 */
	public static final int MODE_EVENTS = 2;
	
	/**
	 Creates a timer
	 @param scrollbar the scroll bar
	 @param mode timer mode
	 */
	ScrollbarTimer(JctScrollbar scrollbar, int mode) {
		ivScrollbar = scrollbar;
		ivMode = mode;
	}
	
	/**
	 Thread business
	 */
	public void run() {
		// Runs forever; the loop has no exit, so the thread only ends with the program or if it is
		// a daemon.
		while (true) {
			try {
				// The first wait is 500 ms, then 50 ms per tick, giving an initial delay before
				// repeated scrolling.
				if (ivDelay) {
					ivDelay = false;
					Thread.sleep(500);
				} else {
					Thread.sleep(50);
				}
				
				// In MODE_GUI the timer only sleeps; only other modes ping the scrollbar every
				// tick.
				if (ivMode != MODE_GUI) {
					ivScrollbar.pingEvents();
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
	
	/**
	 sets the hold flag of the timer
	 */
	public synchronized void hold() {
		ivHold = true;
	}
	
	private int ivMode = MODE_GUI;
	private JctScrollbar ivScrollbar;
	private boolean ivHold = false;
	private boolean ivDelay = true;
}
