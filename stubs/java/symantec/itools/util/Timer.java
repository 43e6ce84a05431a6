// Stand-in for the vendor's timer: a thread that posts ACTION_EVENT, with the timer as target, to
// its target component every `delay` milliseconds (once unless repeating).
package symantec.itools.util;

import java.awt.Component;
import java.awt.Event;

public class Timer implements Runnable
{
	Component target;
	int delay;
	boolean repeat;
	Thread thread;

	public Timer(Component target, int delay, boolean repeat)
	{
		this.target = target;
		this.delay = delay;
		this.repeat = repeat;
	}

	public synchronized void start()
	{
		if (thread == null)
		{
			thread = new Thread(this, "Timer");
			thread.setDaemon(true);
			thread.start();
		}
	}

	public synchronized void stop()
	{
		thread = null;
	}

	public void run()
	{
		Thread me = Thread.currentThread();
		do
		{
			try
			{
				Thread.sleep(delay);
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (thread != me)
				return;
			target.postEvent(new Event(this, Event.ACTION_EVENT, null));
		}
		while (repeat);
		stop();
	}
}
