// Stand-in for the IDE's invocation thread: a named thread that keeps the designer's VM alive
// until the IDE ends it (request 1).
package symantec.dti;

class JInvokeThread extends Thread
{
	JInvokeThread()
	{
		super("SymJInvokeThread");
	}

	public synchronized void run()
	{
		try
		{
			wait();
		}
		catch (InterruptedException e)
		{
		}
	}
}
