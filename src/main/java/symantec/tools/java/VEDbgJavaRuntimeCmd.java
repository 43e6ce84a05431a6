package symantec.tools.java;

/**
 * Thread that serves commands which may run while the application is executing, through a separate
 * runtime command channel.
 */
class VEDbgJavaRuntimeCmd extends Thread
{

//
// Commands defined in VEDbgJavaKernel which support asynchronous execution
// while the application code is running.
//
//	DBG_JAVA_GETSRCINFOINDEXLIST
//	DBG_JAVA_SETSRCBPT
//	DBG_JAVA_CLEARSRCBPT
//	DBG_JAVA_GETTHREADLIST
//	DBG_JAVA_SETTHREADMODE
//	DBG_JAVA_CLEAREXCEPTIONLIST
//	DBG_JAVA_ADDEXCEPTIONENTRY
//	DBG_JAVA_JAVAEXEC
//	DBG_JAVA_GETCONDBPTCOUNT
//	DBG_JAVA_FREEDATACONTEXTSET
//	DBG_JAVA_CLOSEDEBUG
//

//
// Private data
//

// Debugger interface

	static VEDbgJavaIntf dbgIntf = null;

// Debugger session object

	static VEDbgJavaDebug debug = null;

//
// Private debugger commands which support asynchronous execution
//

// Command handlers

	private static void DebugBreak(boolean closeDebug)
	{

// See if the debug session is being closed

		int status = 0;
		// A break or close on a missing session throws, which is caught and reported as 1.
		try {
			// Close goes straight to the debugger here, while the main loop's CLOSEDEBUG calls the
			// session's CloseDebug.
			if (closeDebug)
				debug.debugger.close();
			else
				debug.debugger.debugBreak();
		} catch (Exception e) {
			status = 1;
		}

// Indicate that the command has completed

		dbgIntf.FinishedRuntimeCommand(status);
	}

//
// Methods
//

// Constructor

	public VEDbgJavaRuntimeCmd(VEDbgJavaIntf dbgIntf)
	{

// Setup class state information

		VEDbgJavaRuntimeCmd.dbgIntf = dbgIntf;
	}

// Initialize class's reference to the debug object

	public void SetDebug(VEDbgJavaDebug debug)
	{

// Save debugger object

		VEDbgJavaRuntimeCmd.debug = debug;
	}

// Provide material for thread execution

	public void run()
	{

// Accept and process runtime commands

		for (;;) {
			// Blocks until the next runtime command; the loop never exits, so the thread runs for
			// the life of the process.
			switch(dbgIntf.GetRuntimeCommand()) {

// Application run time commands which support asynchronous execution

				case VEDbgJavaKernel.DBG_JAVA_GETSRCINFOINDEXLIST:
					VEDbgJavaKernel.GetSrcInfoIndexList(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_SETSRCBPT:
					VEDbgJavaKernel.SetSrcBpt(true, true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_CLEARSRCBPT:
					VEDbgJavaKernel.SetSrcBpt(false, true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_GETTHREADLIST:
					VEDbgJavaKernel.GetThreadList(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_SETTHREADMODE:
					VEDbgJavaKernel.SetThreadMode(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_CLEAREXCEPTIONLIST:
					VEDbgJavaKernel.ClearExceptionList(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_ADDEXCEPTIONENTRY:
					VEDbgJavaKernel.AddExceptionEntry(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_JAVAEXEC:
					VEDbgJavaKernel.JavaExec(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_GETCONDBPTCOUNT:
					VEDbgJavaKernel.GetCondBptCount(true);
					break;
				case VEDbgJavaKernel.DBG_JAVA_FREEDATACONTEXTSET:
					VEDbgJavaKernel.FreeDataContextSet(true);
					break;
				// Break is only handled here, because the main loop may be blocked while the
				// application runs.
				case VEDbgJavaKernel.DBG_JAVA_BREAK:
					DebugBreak(false);
					break;
				case VEDbgJavaKernel.DBG_JAVA_CLOSEDEBUG:
					DebugBreak(true);
					break;

// Asynchronous command not recognized

				default:
					dbgIntf.FinishedRuntimeCommand(1);
					break;
			}
		}
	}

}
