/*
 * Receives debugger commands from a host through VEDbgJavaIntf, reads their arguments from byte
 * offsets in the interface's data area, passes them to a shared VEDbgJavaDebug session, and
 * reports a status for each command. main sets up the interface and two output streams, starts
 * VEDbgJavaRuntimeCmd on its own thread, then loops forever on GetCommand. Connect creates the
 * session held in the static debug field and hands it to the runtime thread, so commands that
 * touch debug depend on an earlier connect. Handlers with a runtime flag are shared with that
 * thread: when it is true they read the runtime data area and finish with FinishedRuntimeCommand
 * instead of FinishedCommand.
 */
package symantec.tools.java;

import java.io.PrintStream;

import symantec.tools.javac.JavaIDDE;
import symantec.tools.javac.Main;

public class VEDbgJavaKernel
{

// Data access layout definitions

// DbgJavaConnect definitions

	private static final int DbgJavaConnect_Count_Idx = 1;
	/**
	 * The connect key's length is a single byte at offset 1, and its bytes start at offset 5.
	 */
	private static final int DbgJavaConnect_Entries_Idx = 5;

// DbgJavaLoad definitions

	private static final int DbgJavaLoad_Run_Idx = 1;
	/**
	 * Run and ArgC share offset 1, and Count and Id share offset 2. LoadApp reads a run flag byte
	 * and a name length byte there. JavaExec reads an argument count byte and an int line length
	 * from the same places.
	 */
	private static final int DbgJavaLoad_ArgC_Idx = 1;
	private static final int DbgJavaLoad_Count_Idx = 2;
	private static final int DbgJavaLoad_Id_Idx = 2;
	private static final int DbgJavaLoad_Args_Idx = 3;
	private static final int DbgJavaLoad_Handle_Idx = 6;

// DbgJavaAddExceptionEntry definitions

	private static final int DbgJavaAddExcep_Count_Idx = 1;
	private static final int DbgJavaAddExcep_Entries_Idx = 5;

// DbgJavaGetSrcInfoIndexList definitions

	private static final int DbgJavaSrcInfoList_Count_Idx = 1;
	/**
	 * The class name length byte is at 1, the method name length byte is at 5, and the class name
	 * bytes start at 9. The method bytes begin one byte after the end of the class name.
	 */
	private static final int DbgJavaSrcInfoList_Count2_Idx = 5;
	private static final int DbgJavaSrcInfoList_Entries_Idx = 9;

//
// Miscellaneous commands
//

	public static final int DBG_JAVA_CONNECT = 0;
	/**
	 * These are the codes returned by GetCommand and GetRuntimeCommand. They are public because
	 * VEDbgJavaRuntimeCmd switches on the same values.
	 */
	public static final int DBG_JAVA_LOAD = 1;
	public static final int DBG_JAVA_GETCALLSTACK = 2;
	public static final int DBG_JAVA_GOSTEPINTO = 3;
	public static final int DBG_JAVA_GOSTEPOVER = 4;
	public static final int DBG_JAVA_GOBPT = 5;
	public static final int DBG_JAVA_GETDATA = 6;
	public static final int DBG_JAVA_GETSRCINFOINDEXLIST = 7;
	public static final int DBG_JAVA_SETSRCBPT = 8;
	public static final int DBG_JAVA_CLOSEDEBUG = 9;
	public static final int DBG_JAVA_CLEARSRCBPT = 10;
	public static final int DBG_JAVA_GETTHREADLIST = 11;
	public static final int DBG_JAVA_SELECTTHREAD = 12;
	public static final int DBG_JAVA_SETTHREADMODE = 13;
	public static final int DBG_JAVA_COMPILE = 14;
	public static final int DBG_JAVA_BREAK = 15;
	public static final int DBG_JAVA_CLEAREXCEPTIONLIST = 16;
	public static final int DBG_JAVA_ADDEXCEPTIONENTRY = 17;
	public static final int DBG_JAVA_GOSTEPOUT = 18;
	public static final int DBG_JAVA_JAVAEXEC = 19;
	public static final int DBG_JAVA_LOADEXPRESSION = 20;
	public static final int DBG_JAVA_EVALUATE = 21;
	public static final int DBG_JAVA_SETSRCCONDBPT = 22;
	public static final int DBG_JAVA_GETCONDBPTCOUNT = 23;
	public static final int DBG_JAVA_GETEXPRCONTEXTRANGE = 24;
	public static final int DBG_JAVA_RELOADMETHOD = 25;
	public static final int DBG_JAVA_FREEDATACONTEXTSET = 26;

// Status codes

	private static final int FALSE = 0;
	/**
	 * Most handlers pass these status values to FinishedCommand. FreeDataContextSet uses 0 for
	 * success instead.
	 */
	private static final int TRUE = 1;

//
// Shared information
//

// Debugger session object

	private static VEDbgJavaDebug debug = null;

// Debugger interface

	private static VEDbgJavaIntf dbgIntf = null;

// Redirection for application and console output

	private static PrintStream debugPrintStream = null;
	/**
	 * Both streams are created in main. Connect passes them to the session, and DisplayException
	 * writes to consolePrintStream, so main must run before any handler reports an error.
	 */
	private static PrintStream consolePrintStream = null;

//
// Exception helper routine
//

	private static void DisplayException(String where, Exception e)
	{
		// The label names the handler. The final flush pushes out any partial last line still held
		// in the router's line buffer.
		consolePrintStream.println("VEDbgJavaKernel." + where + ":  internal exception");
		e.printStackTrace(consolePrintStream);
		consolePrintStream.flush();
	}

//
// Commands
//

// DbgJavaConnect support

	private static VEDbgJavaDebug Connect()
	{

// Get remote access key

		int status = TRUE;
		// A zero length means no key. Host and password then stay null, which asks the session
		// constructor for a local session.
		int keyLen = dbgIntf.GetDataByte(DbgJavaConnect_Count_Idx);
		// The string constructor with a high byte of 0 maps each byte to a char from 0 to 255. The
		// same decoding is used for every string read below.
		String key = (keyLen > 0) ? new String(dbgIntf.GetDataBlock(DbgJavaConnect_Entries_Idx, keyLen), 0) : null;

// Attempt to connect to debugger layer

		String host = null;
		String password = null;
		// The field is cleared first, so a failed attempt does not leave an earlier session in
		// place for later commands.
		debug = null;
		if (key != null) {
			// The key is split at the first slash, so "hostA/pw" gives host "hostA" and password
			// "pw". "hostA/" gives an empty password. A key with no slash fails with FALSE before
			// any connection is tried.
			int sep = key.indexOf('/');
			if (sep < 0) {
				consolePrintStream.println("Error:  invalid remote access key: \"" + key + '"');
				dbgIntf.FinishedCommand(FALSE);
				return null;
			}
			try {
				host = key.substring(0, sep);
			} catch (StringIndexOutOfBoundsException e) {
			}
			password = key.substring(sep + 1);
			if ((host == null) || (password == null)) {
				consolePrintStream.println("Error:  invalid remote access host and/or password: \"" +
							   key + '"');
				dbgIntf.FinishedCommand(FALSE);
				return null;
			}
			consolePrintStream.println("Connecting to remote session on host \"" + host + '"');
		}
		try {
			// Status becomes FALSE when the constructor throws or leaves its debugger field null.
			debug = new VEDbgJavaDebug(dbgIntf, host, password, debugPrintStream,
						   consolePrintStream);
			if ((debug == null) || (debug.debugger == null))
				status = FALSE;
		} catch (Exception e) {
			DisplayException("Connect", e);
			status = FALSE;
		}

// Return status and debug object

		dbgIntf.FinishedCommand(status);
		// The object is returned even when status is FALSE, and main hands it to the runtime
		// thread as it is. It is null only after an exception or an early return.
		return debug;
	}

// DbgJavaLoad command

	private static void LoadApp()
	{

// Get run and app name flags and app name

		int status = TRUE;
		// Any non-zero run byte sets runFlag. The application name's length is the byte at offset
		// 2, and its bytes start at offset 3.
		boolean runFlag = dbgIntf.GetDataByte(DbgJavaLoad_Run_Idx) != 0;
		String appName = new String(dbgIntf.GetDataBlock(DbgJavaLoad_Args_Idx,
				dbgIntf.GetDataByte(DbgJavaLoad_Id_Idx)), 0);

// Connect to the application

		try {
			status = debug.ExecuteAppToMain(runFlag, appName);
			// The results are written back over the input offsets: the process id as an int at 2
			// and the handle as an int at 6. A remote session writes 0 for both. A
			// NoSuchMethodException maps to DBG_N_InitFailed, and any other exception maps to
			// DBG_N_Exception.
			dbgIntf.SetDataInt(DbgJavaLoad_Count_Idx,
					   debug.remoteSession ? 0 : debug.debugger.getProcessId());
			dbgIntf.SetDataInt(DbgJavaLoad_Handle_Idx,
					   debug.remoteSession ? 0 : debug.debugger.getProcessHandle());
		} catch (NoSuchMethodException e) {
			status = VEDbgJavaDebug.DBG_N_InitFailed;
		} catch (Exception e) {
			DisplayException("LoadApp", e);
			status = VEDbgJavaDebug.DBG_N_Exception;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGetCallStack command

	private static void GetCallStack()
	{

// Get call stack

		int status = TRUE;
		// The call stack is built only while the session has a current remote thread. Without one,
		// or after an exception, TRUE is reported.
		if (debug.curRemoteThread != null) {
			try {
				status = debug.GenerateCallStack();
			} catch (Exception e) {
				DisplayException("GetCallStack", e);
			}
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGoStepInto command

	private static void GoStepInto()
	{

// Go step into

		int status = TRUE;
		try {
			status = debug.GoStepInto();
		} catch (Exception e) {
			DisplayException("GoStepInto", e);
			// An exception while stepping reports 5 instead of a status from the session. Step
			// over, step out, continue, the breakpoint handlers and CloseDebug do the same.
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGoStepOver command

	private static void GoStepOver()
	{

// Go step over

		int status = TRUE;
		try {
			status = debug.GoStepOver();
		} catch (Exception e) {
			DisplayException("GoStepOver", e);
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGoStepOut command

	private static void GoStepOut()
	{

// Go step out

		int status = TRUE;
		try {
			status = debug.GoStepOut();
		} catch (Exception e) {
			DisplayException("GoStepOut", e);
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGoBpt command

	private static void GoBpt()
	{

// Go continue

		int status = TRUE;
		try {
			status = debug.GoContinue();
		} catch (Exception e) {
			DisplayException("GoContinue", e);
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGetData command

	private static void GetData()
	{

// Get debugger state information

		int status = TRUE;
		try {
			// Unlike stepping, an exception here leaves status at TRUE.
			status = debug.GetData();
		} catch (Exception e) {
			DisplayException("GetData", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGetSrcInfoIndexList command

	static void GetSrcInfoIndexList(boolean runtime)
	{

// Get name of class for source info lookup and (optionally) method

		int status = TRUE;
		// Both lengths are single bytes, so each name is at most 255 bytes long.
		int nameLen = runtime ? dbgIntf.GetRuntimeDataByte(DbgJavaSrcInfoList_Count_Idx) :
					dbgIntf.GetDataByte(DbgJavaSrcInfoList_Count_Idx);
		String name = new String(runtime ? dbgIntf.GetRuntimeDataBlock(DbgJavaSrcInfoList_Entries_Idx,
				nameLen) : dbgIntf.GetDataBlock(DbgJavaSrcInfoList_Entries_Idx, nameLen), 0);
		int methodLen = runtime ? dbgIntf.GetRuntimeDataByte(DbgJavaSrcInfoList_Count2_Idx) :
				  dbgIntf.GetDataByte(DbgJavaSrcInfoList_Count2_Idx);
		// A zero method length passes null for the method. For example, with nameLen 5 the class
		// name fills offsets 9 to 13 and the method starts at 15.
		String method = (methodLen > 0) ? new String(runtime ?
					 dbgIntf.GetRuntimeDataBlock(DbgJavaSrcInfoList_Entries_Idx + nameLen + 1,
								     methodLen) :
					 dbgIntf.GetDataBlock(DbgJavaSrcInfoList_Entries_Idx + nameLen + 1, methodLen),
					 0) : null;

// Get source info index list

		try {
			status = debug.GetSrcInfoIndexList(name, method, runtime);
		} catch (Exception e) {
			DisplayException("GetSrcInfoIndexList", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

// DbgJavaSetSrcBpt command

	static void SetSrcBpt(boolean setBpt, boolean runtime)
	{

// Set source-level breakpoint

		int status = TRUE;
		try {
			// setBpt chooses between setting (true) and clearing (false). SETSRCBPT and
			// CLEARSRCBPT from both threads all come through here.
			status = debug.SetSrcBpt(setBpt, runtime);
		} catch (Exception e) {
			DisplayException("SetSrcBpt", e);
			status = 5;
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

// DbgJavaSetSrcCondBpt command

	static void SetSrcCondBpt()
	{

// Set source-level conditional breakpoint

		int status = TRUE;
		try {
			status = debug.SetSrcCondBpt();
		} catch (Exception e) {
			DisplayException("SetSrcCondBpt", e);
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGetCondBptCount command

	static void GetCondBptCount(boolean runtime)
	{

// Get total number of all conditional breakpoints

		int status = TRUE;
		try {
			// When runtime is true this runs on the runtime thread and finishes through the
			// runtime channel.
			status = debug.GetCondBptCount(runtime);
		} catch (Exception e) {
			DisplayException("GetCondBptCount", e);
			status = 5;
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

// DbgJavaCloseDebug command

	private static boolean CloseDebug()
	{

// Close debugging session

		int status = TRUE;
		try {
			status = debug.CloseDebug();
		} catch (Exception e) {
			DisplayException("CloseDebug", e);
			status = 5;
		}

// Return status

		dbgIntf.FinishedCommand(status);

		// Returns true only when the session reported FALSE. main ignores the value.
		return status != FALSE ? false : true;
	}

// DbgJavaGetThreadList command

	static void GetThreadList(boolean runtime)
	{

// Get list of threads

		int status = TRUE;
		try {
			// An exception leaves status at TRUE.
			status = debug.GetThreadList(runtime);
		} catch (Exception e) {
			DisplayException("GetThreadList", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

// DbgJavaSelectThread command

	private static void SelectThread()
	{

// Select thread

		int status = TRUE;
		try {
			status = debug.SelectThread();
		} catch (Exception e) {
			DisplayException("SelectThread", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaSetThreadMode command

	static void SetThreadMode(boolean runtime)
	{

// Set thread mode

		int status = TRUE;
		try {
			status = debug.SetThreadMode(runtime);
		} catch (Exception e) {
			DisplayException("SetThreadMode", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

//
// Compilation
//

// Layout definitions

	private static final int DbgJavaCompile_ArgC_Idx = 1;
	/**
	 * The argument count byte is at 1, the int length of the argument line is at 2, and the line's
	 * bytes start at 6. JavaExec reads its line from the same offset 6.
	 */
	private static final int DbgJavaCompile_Count_Idx = 2;
	private static final int DbgJavaCompile_Args_Idx = 6;

// DbgJavaCompile command

	private static void DoCompile()
	{

// Get compilation arguments

		String line = new String(dbgIntf.GetDataBlock(DbgJavaCompile_Args_Idx,
				dbgIntf.GetDataInt(DbgJavaCompile_Count_Idx)), 0);
		// The array is sized from the count byte, and the line is split on single spaces, so "-g
		// A.java" with count 2 gives {"-g", "A.java"}. Two adjacent spaces produce an empty
		// string. Fewer tokens than the count leave null entries, and more tokens throw
		// ArrayIndexOutOfBoundsException.
		String[] args = new String[dbgIntf.GetDataByte(DbgJavaCompile_ArgC_Idx)];
		int start = 0;
		int term;
		int index = 0;
		while (start < line.length()) {
			if ((term = line.indexOf(' ', start)) == -1) {
				args[index++] = new String(line.substring(start));
				break;
			}
			args[index++] = new String(line.substring(start, term));
			start = term + 1;
		}

// Compile application

		Main compile = new Main(new JavaIDDE(), "javac");
		// The compiler's outcome is not checked. Status 0 is reported whenever compile returns.
		compile.compile(args);
		dbgIntf.FinishedCommand(0);
	}

//
// Run a Java application
//

	static void JavaExec(boolean runtime)
	{

// Get main class name of application

		String line = new String(runtime ?
					 dbgIntf.GetRuntimeDataBlock(DbgJavaCompile_Args_Idx,
								     dbgIntf.GetRuntimeDataInt(DbgJavaLoad_Count_Idx)) :
					 dbgIntf.GetDataBlock(DbgJavaCompile_Args_Idx,
							      dbgIntf.GetDataInt(DbgJavaLoad_Count_Idx)), 0);
		// A count below 1 finishes with 1 before any parsing. The first token is the class name,
		// so the args array is one shorter than the count.
		if ((runtime ? dbgIntf.GetRuntimeDataByte(DbgJavaLoad_ArgC_Idx) :
			       dbgIntf.GetDataByte(DbgJavaLoad_ArgC_Idx)) < 1) {
			if (runtime)
				dbgIntf.FinishedRuntimeCommand(1);
			else
				dbgIntf.FinishedCommand(1);
			return;
		}
		String[] args = new String[(runtime ? dbgIntf.GetRuntimeDataByte(DbgJavaLoad_ArgC_Idx) :
						      dbgIntf.GetDataByte(DbgJavaLoad_ArgC_Idx)) - 1];
		int start = 0;
		int term;
		int index = 0;
		boolean getClass = true;
		String clazz = null;
		// The first token becomes the class and the rest fill args. For example, "Hello a b" with
		// count 3 gives clazz "Hello" and args {"a", "b"}. An empty line leaves clazz null, and
		// result stays 1.
		while (start < line.length()) {
			if ((term = line.indexOf(' ', start)) == -1) {
				String value = new String(line.substring(start));
				if (getClass) {
					clazz = value;
					getClass = false;
				} else
					args[index++] = value;
				break;
			}
			String value = new String(line.substring(start, term));
			if (getClass) {
				clazz = value;
				getClass = false;
			} else
				args[index++] = value;
			start = term + 1;
		}

// Execute class's main method

		int result = 1;
		if (clazz != null) {
			try {
				// The class is loaded by name. A ClassNotFoundException reports 1 and returns.
				// Result becomes 0 only after RunMain returns.
				dbgIntf.RunMain(Class.forName(clazz), args);
				result = 0;
			} catch (ClassNotFoundException e) {
				if (runtime)
					dbgIntf.FinishedRuntimeCommand(1);
				else
					dbgIntf.FinishedCommand(1);
				return;
			}
		}

// Return result

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(result);
		else
			dbgIntf.FinishedCommand(result);
	}

//
// Exception breakpoints
//

// ClearExceptionList command

	public static void ClearExceptionList(boolean runtime)
	{

// Clear exception list

		try {
			// Status 1 is reported whether or not the session threw.
			debug.ClearExceptionList();
		} catch (Exception e) {
			DisplayException("ClearExceptionList", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(1);
		else
			dbgIntf.FinishedCommand(1);
	}

// AddExceptionEntry command

	public static void AddExceptionEntry(boolean runtime)
	{

// Get exception list

		String exceptions = new String(runtime ? dbgIntf.GetRuntimeDataBlock(DbgJavaAddExcep_Entries_Idx,
				dbgIntf.GetRuntimeDataByte(DbgJavaAddExcep_Count_Idx)) :
				dbgIntf.GetDataBlock(DbgJavaAddExcep_Entries_Idx,
						     dbgIntf.GetDataByte(DbgJavaAddExcep_Count_Idx)), 0);

// Add exception list

		int status = TRUE;
		try {
			// The whole exception list string (count byte at 1, bytes from 5) is passed to the
			// session in one call. An exception leaves status at TRUE.
			status = debug.AddExceptionEntry(exceptions);
		} catch (Exception e) {
			DisplayException("AddExceptionEntry", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

// DbgJavaLoadExpression command

	private static void LoadExpression()
	{

// Add expression to be evaluated

		int status = TRUE;
		try {
			// An exception leaves status at TRUE, as in the other expression handlers below.
			status = debug.LoadExpression();
		} catch (Exception e) {
			DisplayException("LoadExpression", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaReloadMethod command

	private static void ReloadMethod()
	{

// Reload method which has been edited

		int status = TRUE;
		try {
			// Like LoadExpression, this takes no arguments here; the session call gets the result.
			status = debug.ReloadMethod();
		} catch (Exception e) {
			DisplayException("ReloadMethod", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaEvaluate command

	private static void Evaluate()
	{

// Evaluate expressions

		int status = TRUE;
		try {
			status = debug.Evaluate();
		} catch (Exception e) {
			DisplayException("Evaluate", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaGetExprContextRange command

	private static void GetExprContextRange()
	{

// Get code line numbers where expressions can be evaluated

		int status = TRUE;
		try {
			// An exception leaves status at TRUE.
			status = debug.GetExprContextRange();
		} catch (Exception e) {
			DisplayException("GetExprContextRange", e);
		}

// Return status

		dbgIntf.FinishedCommand(status);
	}

// DbgJavaFreeDataContextSet command

	static void FreeDataContextSet(boolean runtime)
	{

// Free data context set (0 on success, 1 on failure)

		int status = 0;
		// Here 0 means success and 1 means failure, which reverses the TRUE/FALSE values used
		// elsewhere.
		try {
			debug.FreeDataContextSet(runtime);
		} catch (Exception e) {
			status = 1;
			DisplayException("FreeDataContextSet", e);
		}

// Return status

		if (runtime)
			dbgIntf.FinishedRuntimeCommand(status);
		else
			dbgIntf.FinishedCommand(status);
	}

//
// Application/debugger entry point
//

	public static void main(String args[])
	{

// Initialize the debugger interface from the command-line parameters

		dbgIntf = new VEDbgJavaIntf();
		// At least four command-line arguments are needed; fewer throw
		// ArrayIndexOutOfBoundsException before any setup.
		dbgIntf.Initialize(args[0], args[1], args[2], args[3]);

// Initialize the interface to the output windows

		debugPrintStream = new PrintStream(new VEDbgJavaMsgRouter(dbgIntf, 1));
		// Each router collects bytes up to a newline and passes the line, tagged with its level,
		// to OutputDebugMessage. The debug stream uses level 1 and the console uses level 0.
		consolePrintStream = new PrintStream(new VEDbgJavaMsgRouter(dbgIntf, 0));

// Spawn the runtime command thread

		VEDbgJavaRuntimeCmd runtimeCmd = new VEDbgJavaRuntimeCmd(dbgIntf);
		// The thread starts before the loop, so runtime commands are served while this thread
		// waits. Its session reference stays null until the first connect.
		runtimeCmd.start();

// Now receive and process messages

		for (;;) {
			// Each pass takes one command. Every branch, including the default, calls a Finished
			// method, so the host gets a status for each command. The loop never exits.
			switch(dbgIntf.GetCommand()) {

// Miscellaneous commands

				case DBG_JAVA_COMPILE:
					DoCompile();
					break;
				case DBG_JAVA_JAVAEXEC:
					JavaExec(false);
					break;
				case DBG_JAVA_CONNECT:
					// Connect's result replaces the runtime thread's session, so both threads work
					// on the same object.
					runtimeCmd.SetDebug(Connect());
					break;
				case DBG_JAVA_CLOSEDEBUG:
					// On this thread, closing goes through the session's CloseDebug. On the
					// runtime thread, CLOSEDEBUG calls the debugger's close directly.
					CloseDebug();
					break;

// Application runtime commands

				case DBG_JAVA_LOAD:
					LoadApp();
					break;
				case DBG_JAVA_GETCALLSTACK:
					GetCallStack();
					break;
				case DBG_JAVA_GOSTEPINTO:
					GoStepInto();
					break;
				case DBG_JAVA_GOSTEPOVER:
					GoStepOver();
					break;
				case DBG_JAVA_GOSTEPOUT:
					GoStepOut();
					break;
				case DBG_JAVA_GOBPT:
					GoBpt();
					break;
				case DBG_JAVA_GETDATA:
					GetData();
					break;

// Source-level breakpoint commands

				case DBG_JAVA_GETSRCINFOINDEXLIST:
					GetSrcInfoIndexList(false);
					break;
				case DBG_JAVA_SETSRCBPT:
					// Setting and clearing share one handler, chosen by the first flag.
					SetSrcBpt(true, false);
					break;
				case DBG_JAVA_CLEARSRCBPT:
					SetSrcBpt(false, false);
					break;
				case DBG_JAVA_SETSRCCONDBPT:
					SetSrcCondBpt();
					break;
				case DBG_JAVA_GETCONDBPTCOUNT:
					GetCondBptCount(false);
					break;

// Exception breakpoint commands

				case DBG_JAVA_CLEAREXCEPTIONLIST:
					// The false flag here (and in the calls below) keeps these on the main data
					// area and FinishedCommand.
					ClearExceptionList(false);
					break;
				case DBG_JAVA_ADDEXCEPTIONENTRY:
					AddExceptionEntry(false);
					break;

// Thread commands

				case DBG_JAVA_GETTHREADLIST:
					GetThreadList(false);
					break;
				case DBG_JAVA_SELECTTHREAD:
					SelectThread();
					break;
				case DBG_JAVA_SETTHREADMODE:
					SetThreadMode(false);
					break;

// Expression commands

				case DBG_JAVA_RELOADMETHOD:
					ReloadMethod();
					break;
				case DBG_JAVA_LOADEXPRESSION:
					LoadExpression();
					break;
				case DBG_JAVA_EVALUATE:
					Evaluate();
					break;
				case DBG_JAVA_GETEXPRCONTEXTRANGE:
					GetExprContextRange();
					break;
				case DBG_JAVA_FREEDATACONTEXTSET:
					FreeDataContextSet(false);
					break;

// Unrecognized command

				default:
					// An unrecognized code is reported with status 1.
					dbgIntf.FinishedCommand(1);
					break;
			}
		}
	}

}
