package com.welmeno.jct;

/**
 Timer that periodically pings the splitter panel until terminated
 */
class SplitterTimer extends Thread {
	JctSplitterPanel ivPanel;
	
	/**
	 Creates a timer for a splitter panel
	 @param panel splitter panel
	 */
	public SplitterTimer(JctSplitterPanel panel) {
		ivPanel = panel;
	}
	
	/**
	 Terminates the thread
	 */
	public void terminate() {
		ivDone = true;
	}
	
	/**
	 Thread business
	 */
	public void run() {
		// ivDone is rechecked after the first sleep so a terminate during that sleep skips the
		// ping.
		while (!ivDone) {
			try {
				// Two 50 ms sleeps per cycle, so the panel is pinged about every 100 ms.
				Thread.sleep(50);
				if (!ivDone) {
					ivPanel.ping();
				}
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
	
	private boolean ivDone = false;
}
