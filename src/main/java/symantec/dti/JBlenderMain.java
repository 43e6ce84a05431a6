package symantec.dti;

import symantec.beans.Beans;

public class JBlenderMain
{
	public static void main ( String args[] )
	{
		int parent;

		// Exactly one argument, the parent handle in decimal, is required; otherwise main returns
		// at once.
		if ( args.length != 1)
			return;

		// Flag all beans as running in design time
		Beans.setDesignTime(true);

		parent = Integer.valueOf(args[0]).intValue();

		new JBlenderReqQueue(parent); 

		Thread thread = new JInvokeThread();
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}
}
