/*
 * A minimum-priority thread that, once started, loops forever, requesting a garbage collection and
 * then sleeping about five seconds; any exception is printed to standard output and the loop
 * continues.
 */
package com.welmeno.jct;

class JctGarbageThread extends Thread {

	public JctGarbageThread() {
		setPriority(Thread.MIN_PRIORITY );
	}

	public void run() {
   		for (;;) {
   			try {
				Runtime.getRuntime().gc();
	            sleep( 5000 );
   			} catch ( Exception e ) {
	            e.printStackTrace( System.out );
   			}
   		} 
	}

}
