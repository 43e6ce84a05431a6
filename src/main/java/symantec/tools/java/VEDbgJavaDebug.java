/*
 * Bridges a host debugger interface and a RemoteDebugger session. The constructor opens a local or
 * remote session with this object as the event callback. The request methods read their arguments
 * from dbgIntf's data area at fixed byte offsets, query the debuggee, and write replies back as
 * packed little-endian records. Run and step methods start the debuggee, then block in
 * WaitForReturnFromGo until a synchronized callback stores a status and calls notify. Stack
 * frames, objects and arrays are handed out as integer handles built from their hashCode and kept
 * in static tables, so GetData can later expand a handle once GenerateCallStack has marked the
 * stack valid.
 */
package symantec.tools.java;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Properties;

import symantec.tools.debug.DebuggerCallback;
import symantec.tools.debug.ExecReRouter;
import symantec.tools.debug.RemoteArray;
import symantec.tools.debug.RemoteClass;
import symantec.tools.debug.RemoteDebugger;
import symantec.tools.debug.RemoteField;
import symantec.tools.debug.RemoteObject;
import symantec.tools.debug.RemoteStackFrame;
import symantec.tools.debug.RemoteStackVariable;
import symantec.tools.debug.RemoteThread;
import symantec.tools.debug.RemoteThreadGroup;
import symantec.tools.debug.RemoteValue;
import symantec.tools.debug.SymDbgExprFindContext;
import symantec.tools.debug.SymDbgExprResult;
import symantec.tools.debug.SymDbgLoadExpr;

/**
 * The RemoteDebugger calls the DebuggerCallback event methods below while a host thread may be
 * waiting in WaitForReturnFromGo, so every method that touches returnedFromGo or returnStatus is
 * synchronized on this instance.
 */
class VEDbgJavaDebug implements DebuggerCallback
{
	/**
	 * Session created by the constructor, either in-process when no url or port is given, or
	 * connected to the given host and port.
	 */
	RemoteDebugger debugger;

	PrintStream debugPrintStream;
	PrintStream consolePrintStream;
	/**
	 * Host-side exchange area: requests are read and replies written through its Get/Set Data
	 * calls at byte offsets, and the runtime flags select a second, separate area.
	 */
	VEDbgJavaIntf dbgIntf;

	/**
	 * Thread that step, continue, stack and evaluate requests act on. It is set by breakpoint,
	 * step and exception events and by SetThread, and cleared when that thread dies.
	 */
	RemoteThread curRemoteThread;
	RemoteThreadGroup curRemoteThreadGroup;
	/**
	 * When false, CheckReleaseDebuggeeObjects calls debugger.gc once the debuggee's free memory
	 * drops below remoteGCThreshold, which the constructor sets to a fifth of total memory, or 0
	 * when disabled.
	 */
	boolean disableRemoteGC = false;
	int remoteGCThreshold;
	boolean remoteSession = false;

	/**
	 * Callback for debuggee output; the text is printed with no added newline.
	 */
	public synchronized void printToConsole(String str)
		throws Exception
	{
		consolePrintStream.print(str);
	}

	/**
	 * A breakpoint on a thread with no frames is reported as DBG_N_Error, so curRemoteThread never
	 * points at a thread with an empty stack. Either way the waiting caller is released.
	 */
	public synchronized void breakpointEvent(RemoteThread thread)
		throws Exception
	{
		if(thread.dumpStack().length > 0)
		{
			curRemoteThread = thread;
			returnStatus = DBG_N_Breakpoint;
		}
		else
			returnStatus = DBG_N_Error;
		// The flag must be set before notify because the waiter loops on it; without it a notified
		// waiter would go straight back to waiting.
		returnedFromGo = true;
		notify();
	}

	/**
	 * Follows the same pattern as breakpointEvent but reports DBG_N_SourceStep.
	 */
	public synchronized void stepEvent(RemoteThread thread)
		throws Exception
	{
		if(thread.dumpStack().length > 0)
		{
			curRemoteThread = thread;
			returnStatus = DBG_N_SourceStep;
		}
		else
			returnStatus = DBG_N_Error;
		returnedFromGo = true;
		notify();
	}

	/**
	 * Reports the exception on the console and stops the waiting caller with DBG_N_Exception. A
	 * null thread leaves the previous current thread in place.
	 */
	public synchronized void exceptionEvent(RemoteThread thread, String excType)
		throws Exception
	{
		consolePrintStream.println("Exception raised:  \"" + excType + "\"");
		consolePrintStream.println("(You may press F5 to continue with default exception handling)");
		if(thread != null)
		{
			// Resets the frame index to the top, so stack and data requests start from the frame
			// that raised the exception.
			thread.setCurrentFrameIndex(0);
			curRemoteThread = thread;
		}
		returnStatus = DBG_N_Exception;
		returnedFromGo = true;
		notify();
	}

	/**
	 * Does not wake the waiter. It only drops curRemoteThread when that thread died, after which
	 * step and continue requests return DBG_E_Error until another thread is selected.
	 */
	public synchronized void threadDeathEvent(RemoteThread thread)
		throws Exception
	{
		consolePrintStream.println("Application thread " + thread.getName() +
																" terminated");
		if(thread == curRemoteThread)
			curRemoteThread = null;
	}

	/**
	 * Closes the socket before reporting DBG_N_Terminated. WaitForReturnFromGo then sets
	 * appTerminated, and most requests refuse with DBG_E_Error.
	 */
	public synchronized void quitEvent()
		throws Exception
	{
		debugger.closeDebugSocket();
		consolePrintStream.println("Application terminated");
		returnStatus = DBG_N_Terminated;
		returnedFromGo = true;
		notify();
	}

	/**
	 * Handshake state shared with the callbacks: returnedFromGo says an event arrived,
	 * returnStatus holds that event's DBG_N_ code, and appTerminated blocks further requests once
	 * the debuggee has ended.
	 */
	private boolean returnedFromGo = false;
	private int returnStatus = DBG_N_None;
	private boolean appTerminated = false;

	/**
	 * Passes the current thread and thread group to debugger.gc as its object list. For example,
	 * with total memory 1000 the threshold is 200, so gc runs only when freeMemory reports less
	 * than 200.
	 */
	private void CheckReleaseDebuggeeObjects()
		throws Exception
	{
		if(!disableRemoteGC)
		{
			if(debugger.freeMemory() < remoteGCThreshold)
			{
				RemoteObject[] rlist = new RemoteObject[2];
				rlist[0] = curRemoteThread;
				rlist[1] = curRemoteThreadGroup;
				debugger.gc(rlist);
			}
		}
	}

	// wait for the debuggee to report back with a returnStatus
	private synchronized int WaitForReturnFromGo()
		throws Exception
	{
		// wait until one of the event callbacks reports back
		while(!returnedFromGo)
		{
			// wait releases this object's monitor so a callback can enter, set the flag and
			// notify. Interrupts are swallowed and the loop rechecks the flag.
			try{ wait(); }
			catch(InterruptedException e) { };
		}
		// Clears the flag for the next run or step, so a stale event is not taken as the answer to
		// a later command.
		returnedFromGo = false;
		// A wake-up with no status recorded is read as termination.
		if(returnStatus == DBG_N_None)
			returnStatus = DBG_N_Terminated;
		appTerminated = returnStatus == DBG_N_Terminated;
		// The memory check is skipped after termination because quitEvent has already closed the
		// debug socket.
		if(!appTerminated)
			CheckReleaseDebuggeeObjects();
		return returnStatus;
	}

	/**
	 * Splits cmdArgs at the first ".class" into the class name and space-separated arguments,
	 * resolves the class, optionally breaks on main, then runs it and waits for the first event.
	 * For example, "Hello.class a b" gives args {Hello, a, b} and argc 3. Text without ".class"
	 * returns success without running anything.
	 */
	int ExecuteAppToMain(boolean bRunFlag, String cmdArgs)
		throws Exception
	{
		int dotClass = cmdArgs.indexOf(".class");
		if(dotClass == -1)
			return DBG_E_Success;
		// Holds up to 256 entries, the class name included.
		String args[] = new String[256];
		int argc = 0;
		args[argc++] = cmdArgs.substring(0, dotClass);
		// Skips ".class" and the single space after it. Each further space ends an argument, so
		// two spaces in a row yield an empty argument.
		int fromIndex = dotClass + ".class ".length(), nextSpace;
		while(fromIndex < cmdArgs.length())
		{
			nextSpace = cmdArgs.indexOf(' ', fromIndex);
			if(nextSpace == -1)
			{
				// last user argument
				args[argc++] = cmdArgs.substring(fromIndex);				
				break;
			}
			// extract the parameter ending with the next space
			args[argc++] = cmdArgs.substring(fromIndex, nextSpace);
			fromIndex = nextSpace + 1;
		}

		// expand to full package.class name
		RemoteClass rc = debugger.findClass(args[0]);
		if(rc == null)
		{
			consolePrintStream.println("Error:  could not load class \"" + args[0] +
																					"\" for debugging");
			return DBG_E_Error;
		}
		args[0] = rc.getName();	// expanded package name

		// The main() breakpoint is set here only when bRunFlag is false.
		if(!bRunFlag)
		{
			// set a breakpoint on main()
			RemoteField rf = rc.getMethod("main");
			// A missing main is reported with the notification code DBG_N_InitFailed rather than
			// an error code.
			if(rf == null)
			{
				consolePrintStream.println("Error:  could not find \"main\" in class \"" +
																			args[0] + "\"");
				return DBG_N_InitFailed;
			}
			String ret = rc.setBreakpointMethod(rf);
			// setBreakpointMethod reports failure as a non-empty message; an empty string means
			// the breakpoint was set.
			if(ret.length() > 0)
			{
				consolePrintStream.println("Error:  \"main\" breakpoint error: " + ret);
				return DBG_E_Error;
			}
		}

		// keep the ThreadGroup
		RemoteThreadGroup group = debugger.run(argc, args);
		if(group != null)
		{
			curRemoteThreadGroup = group;
			// Makes thread 0 of the new group current before waiting, so a thread is current
			// before the first event arrives.
			SetThread(0);
			return WaitForReturnFromGo();
		}
		else
		{
			consolePrintStream.println("Error:  execution of " + args[0] + " failed");
			return DBG_E_Error;
		}
	}



	/**
	 * Writes dword in little-endian order at offset and returns the offset just past it. For
	 * example, 0x12345678 becomes the bytes 78 56 34 12 and offset 0 returns 4.
	 */
	static int SetDataDWORD(int dword, byte[] data, int offset)
	{
	    data[offset++] = (byte)(dword & 0xff);
	    data[offset++] = (byte)((dword >> 8) & 0xff);
	    data[offset++] = (byte)((dword >> 16) & 0xff);
	    data[offset++] = (byte)((dword >> 24) & 0xff);
		return offset;
	}

	/**
	 * Writes a two-byte little-endian length, then one byte per char using
	 * getBytes(int,int,byte[],int), which keeps only the low byte of each char. For example, "ab"
	 * at offset 0 fills 02 00 'a' 'b' and returns 4. Only the low 16 bits of the length are
	 * stored.
	 */
	static int SetDataString(String str, byte[] data, int offset)
	{
		int len = str.length();
	    data[offset++] = (byte)(len & 0xff);
	    data[offset++] = (byte)((len >> 8) & 0xff);
		str.getBytes(0, len, data, offset);
		return offset + len;
	}

	/**
	 * Handle tables keyed by hashCode: dataContextHash maps a handle to its frame or value, and
	 * dataContextRefHash counts registrations beyond the first.
	 */
	static Hashtable dataContextHash = new Hashtable();
	static Hashtable dataContextRefHash = new Hashtable();

	/**
	 * The first registration of a hash stores the object with no count entry, and each later one
	 * raises the count. After three calls the count has gone from absent to 1 to 2. A different
	 * object with the same hashCode is counted against the stored one and does not replace it.
	 */
	static int MakeDataContext(Object context)
	{
		// return a dword handle that represents this context for
		// use in the retrieval of data
		int hash = context.hashCode();
		Integer key = new Integer(hash);
		if(dataContextHash.containsKey(key))
			{
			Integer refCnt = (Integer)dataContextRefHash.get(key);
			dataContextRefHash.put(key, new Integer(refCnt == null ? 1 : refCnt.intValue() + 1));
			}
		else
			dataContextHash.put(key, context);
		return hash;
	}

	/**
	 * Reverses MakeDataContext. While a count exists it is decremented, removed at zero, and the
	 * object stays. Only a delete with no count left removes the object. With a count of 2, two
	 * deletes clear the count and a third removes the entry. Returns false when the handle is
	 * unknown.
	 */
	static boolean DeleteDataContext(int context)
	{
		Integer key = new Integer(context);
		Integer refCnt = (Integer)dataContextRefHash.get(key);
		if(refCnt != null)
			{
			int count = refCnt.intValue() - 1;
			if(count <= 0)
				dataContextRefHash.remove(key);
			else
				dataContextRefHash.put(key, new Integer(count));
			return true;
			}
		if (dataContextHash.remove(key) == null)
			return false;
		return true;
	}

	/**
	 * Deletes by the object's hashCode, the same key MakeDataContext used.
	 */
	static boolean DeleteDataContext(Object ctx)
	{
		return DeleteDataContext(ctx.hashCode());
	}

	/**
	 * Reads a handle count at offset 1 and that many handles starting at offset 5 from the chosen
	 * data area, then releases each handle once.
	 */
	void FreeDataContextSet(boolean runtime)
		throws Exception
	{
		int count;
		int[] dataBuf;
		if(runtime)
			{
			count = dbgIntf.GetRuntimeDataInt(1);
			dataBuf = dbgIntf.GetRuntimeDataWordBlock(5,
																								count);
			}
		else
			{
			count = dbgIntf.GetDataInt(1);
			dataBuf = dbgIntf.GetDataWordBlock(5,
																								count);
			}
		for(int i = 0; i < count; i++)
			DeleteDataContext(dataBuf[i]);
	}

	/**
	 * Class handles by hashCode, used by the breakpoint requests to find a class again. This class
	 * only adds entries and never removes them.
	 */
	static Hashtable srcClassIndexHash = new Hashtable();

	/**
	 * The first class stored for a hash code is kept. A later class with the same code gets that
	 * code back but does not replace the stored class.
	 */
	static int AddSrcInfoClassEntry(RemoteClass rc)
	{
		int code = rc.hashCode();
		if(!srcClassIndexHash.containsKey(new Integer(code)))
			srcClassIndexHash.put(new Integer(code), rc);
		return code;
	}

	/**
	 * Reports the loaded classes whose source file is srcFile, or just the named class when
	 * findClass resolves className. Each record holds the class name and its class handle, records
	 * start at offset 9, and the record count goes at offset 1. A className that does not resolve
	 * falls back to the source-file search.
	 */
	int GetSrcInfoIndexList(String srcFile, String className, boolean runtime)
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		RemoteClass srcClass = null;
		if(className != null)
			srcClass = debugger.findClass(className);
		// data buffer will temporarily hold:
		//		( string )	-- class name
		//		( int )			-- source index
		byte[] dataBuf;
		int offset, count = 0;
		int dataOffset = 9;	// start at first offset
		if(srcClass == null)
			{
			// build the list of classes based on source file
			RemoteClass[] classes = debugger.listClasses();
			// Each record is written from index 0 of dataBuf and copied to the data area at
			// dataOffset, so dataBuf is reused for every record.
			dataBuf = new byte[9 +
														classes.length * 1024];
			for(int i = 0; i < classes.length; i++)
				{
				RemoteClass rc = classes[i];
				if(rc == null)
					continue;
				String file = rc.getSourceFileName();
				// Source file names are matched ignoring case, and classes with no source file
				// name are skipped.
				if(file == null || !file.equalsIgnoreCase(srcFile))
					continue;
				count++;
				offset = SetDataString(rc.getName(), dataBuf, 0);
				offset = SetDataDWORD(AddSrcInfoClassEntry(rc), dataBuf, offset);
				if(runtime)
					dbgIntf.SetRuntimeDataBlock(dataOffset, dataBuf, offset);
				else
					dbgIntf.SetDataBlock(dataOffset, dataBuf, offset);
				// Advancing by the record length packs the records back to back in the data area.
				dataOffset += offset;
				}
			}
		else
			{
			// specific class given
			dataBuf = new byte[1033];
			count++;
			offset = SetDataString(srcClass.getName(), dataBuf, 0);
			offset = SetDataDWORD(AddSrcInfoClassEntry(srcClass), dataBuf, offset);
			if(runtime)
				dbgIntf.SetRuntimeDataBlock(dataOffset, dataBuf, offset);
			else
				dbgIntf.SetDataBlock(dataOffset, dataBuf, offset);
			}
		// The count is written as a single byte at offset 1.
		if(runtime)
			dbgIntf.SetRuntimeDataByte(1, count);
		else
			dbgIntf.SetDataByte(1, count);
		return DBG_E_Success;
	}

	/**
	 * Last stack sent to the host, plus whether GetData may trust handles made from it.
	 * GenerateCallStack compares each new dump against currentStack so it can send only what
	 * changed.
	 */
	static RemoteStackFrame currentStack[] = null;
	static boolean validStack;

	/**
	 * true marks the stack valid. false marks it invalid and, with destroy, also forgets the
	 * stack, so the next GenerateCallStack sends every frame.
	 */
	static void ValidateStack(boolean b, boolean destroy)
	{
		if(b)
			validStack = true;
		else
			{
			validStack = false;
			if(destroy)
				currentStack = null;
			}
	}

	/**
	 * Possible results of comparing a fresh stack dump with currentStack.
	 */
	private static final int
		DbgJavaCall_StackDifferent	= 0,
		DbgJavaCall_StackTopOnly		= 1,
		DbgJavaCall_StackSame				= 2;

	/**
	 * Compares the frames' toString from the current frame index down. A length change or a
	 * difference below that frame means the stack is different. A difference only at that frame
	 * means top-only, and no difference returns DBG_E_Unchanged. For example, with four frames,
	 * index 0 and only frame 0 changed, one record is sent; if frame 2 changed, all four are sent.
	 * The count goes at offset 1, the top-only flag at 5, and records from offset 6.
	 */
	int GenerateCallStack()
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		RemoteStackFrame[] stackDump = curRemoteThread.dumpStack();
		int iStatus = DbgJavaCall_StackSame;
		if(currentStack == null || stackDump.length != currentStack.length)
			iStatus = DbgJavaCall_StackDifferent;
		else
			{
			int frameIndex = curRemoteThread.getCurrentFrameIndex();
			for(int i = frameIndex; i < stackDump.length; i++)
				if(stackDump[i].toString().compareTo(currentStack[i].toString()) != 0)
					{
					if(i != frameIndex)
						{
						iStatus = DbgJavaCall_StackDifferent;
						break;
						}
					else
						iStatus = DbgJavaCall_StackTopOnly;
					}
			}

		int count = 0;
		switch(iStatus)
			{
			case DbgJavaCall_StackTopOnly:
				// destroy old entry and list new one, later
				DeleteDataContext(currentStack[0].hashCode());
				currentStack[0] = stackDump[0];
				count = 1;
				break;
			case DbgJavaCall_StackDifferent:
				// destroy entire list
				validStack = false;
				if(currentStack != null)
					for(int i = 0; i < currentStack.length; i++)
						DeleteDataContext(currentStack[i].hashCode());
				currentStack = stackDump;
				count = currentStack.length;
				break;
			case DbgJavaCall_StackSame:
				return DBG_E_Unchanged;
			default:
				return DBG_E_Error;
			}
		dbgIntf.SetDataInt(1, count);
		// A byte of 1 tells the host that only the top frame follows.
		dbgIntf.SetDataByte(5,
															(iStatus == DbgJavaCall_StackTopOnly) ? 1 : 0);
		// data buffer will temporarily hold:
		//		(dword)	-- current pc for this frame
		//		(string) -- method name for frame
		//		(string) -- class name
		//		(string) -- source file name
		//		(dword)	-- source line number
		//		(dword)	-- source index
		//		(dword) -- data context handle
		if(count > 0)
			{
			byte[] dataBuf = new byte[6 +
																	count * 1024];
			int datOffset = 6, offset;
			RemoteStackFrame rsf;
			// Frames are written from the current frame index up to count. Each record carries a
			// fresh data context handle from MakeDataContext that GetData can expand later.
			for(int i = curRemoteThread.getCurrentFrameIndex(); i < count; i++)
				{
				rsf = currentStack[i];
				offset = SetDataDWORD(rsf.getPC(), dataBuf, 0);
				offset = SetDataString(rsf.getMethodName(), dataBuf, offset);
				RemoteClass rc = rsf.getRemoteClass();
				offset = SetDataString(rc.getName(), dataBuf, offset);
				// A class without a source file name is sent as an empty string.
				offset = SetDataString(rc.getSourceFileName() != null ? rc.getSourceFileName() : "",
																	dataBuf, offset);
				offset = SetDataDWORD(rsf.getLineNumber(), dataBuf, offset);
				offset = SetDataDWORD(AddSrcInfoClassEntry(rsf.getRemoteClass()), dataBuf, offset);
				offset = SetDataDWORD(MakeDataContext(rsf), dataBuf, offset);
				dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
				datOffset += offset;
				}
			validStack = true;
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * Expands the handle read at offset 1 into child records. A stack frame gives its locals
	 * followed by its class's fields, an object gives its fields, and an array gives its elements,
	 * optionally a range. The child count goes at offset 1 and records from offset 5. Each child
	 * that is an object or array gets its own handle so the host can expand it in turn.
	 */
	int GetData()
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		// first thing:  get the context handle
		int context = dbgIntf.GetDataInt(1);
		// Handles from a stack that was replaced or is being rebuilt are refused. The handle is
		// read first regardless.
		if(!validStack)
			return DBG_E_ObsoleteInfo;
		// A non-zero int at offset 5 asks for an element range, which only arrays accept.
		boolean rangeReq =
			dbgIntf.GetDataInt(5) == 0 ? false : true;
		Hashtable varTable = new Hashtable();	// will hold temporary data
		// An unknown handle is answered with zero children rather than an error.
		Object ctx = dataContextHash.get(new Integer(context));
		if(ctx == null)
			{
			dbgIntf.SetDataInt(1, 0);
			return DBG_E_Success;
			}
		if(ctx instanceof RemoteStackFrame)
			{
			if(rangeReq)
				return DBG_E_InvalidType;
			RemoteStackFrame frame = (RemoteStackFrame)ctx;
			RemoteStackVariable rvs[] = frame.getLocalVariables();
			RemoteClass rc = frame.getRemoteClass();
			RemoteField[] flist = null;
			if(rc != null)
				flist = rc.getFields();
			// Only the case where both are null returns here; if only one is null, it counts as
			// empty below.
			if(rvs == null && flist == null)
				{
				dbgIntf.SetDataInt(1, 0);
				return DBG_E_Success;
				}

			int localCount = rvs != null ? rvs.length : 0;
			int fieldCount = flist != null ? flist.length : 0;

			dbgIntf.SetDataInt(1,
															localCount + fieldCount);
			if(localCount == 0 && fieldCount == 0)
				return DBG_E_Success;

			// The first pass sums lsize so dataBuf can be sized before the second pass writes
			// records. Each entry adds its name length plus 16, and each entry with a value also
			// adds its description length plus 28.
			int lsize = 0;
			int i;
			RemoteStackVariable rsv;
			RemoteValue rv;
			String symName, desc;
			boolean hasValue;

			for(i = 0; i < localCount; i++)
				{
				rsv = rvs[i];
				symName = rsv.getName();
				// Locals out of scope carry no value part. A local in scope whose value is null is
				// described as "null".
				hasValue = rsv.inScope();
				if(hasValue)
					{
					rv = rsv.getValue();
					if(rv != null)
						desc = rv.description();
					else
						desc = new String("null");
					}
				else
					{
					desc = null;
					rv = null;
					}
				lsize += symName.length() + 16;
				if(hasValue)
					lsize += desc.length() + 28;
				// Records are parked in varTable by position, with locals at keys 0 to
				// localCount-1, for the second pass.
				varTable.put(new Integer(i), new VEDbgJavaDataRec(
																	symName, null, null,
																	hasValue, desc, rv));
				}

			// i carries on from localCount, so fields take the keys that follow the locals.
			for(int j = 0; j < fieldCount; j++, i++)
				{
				RemoteField rf = flist[j];
				symName = rf.getName();
				String access = rf.getModifiers();
				String fieldType = rf.getTypedName();
				// Field values are fetched by position j from the frame's class.
				rv = ((RemoteObject)rc).getFieldValue(j);
				hasValue = rv != null;
				if(hasValue)
					desc = rv.description();
				else
					desc = null;
				lsize += symName.length() + access.length() + fieldType.length()
								+ 16;
				if(hasValue)
					lsize += desc.length() + 28;
				varTable.put(new Integer(i),
											new VEDbgJavaDataRec(
															symName, access, fieldType,
															hasValue, desc, rv));
				}

			byte[] dataBuf = new byte[5 + (lsize)];

			int datOffset = 5, offset;
			for(int k = 0; k < localCount; k++)
				{
				VEDbgJavaDataRec rec =
													(VEDbgJavaDataRec)varTable.get(new Integer(k));
				// Locals:
				// data buffer will temporarily hold:
				//		(string)	-- symbol name
				//		(dword)		-- symbol access (0 for locals)
				//		(dword)		-- in scope?
				//	(opt)	(dword)		-- symbol type
				//	(opt)	(string)	-- value description
				//	(opt)	(dword)		-- method argument?
				//	(opt)	(dword)		-- object or array?
				//	(opt)	(dword)		-- array size
				//	(opt)	(dword)		-- data context handle
				offset = SetDataDWORD(0, dataBuf,
											SetDataString(rec._tn, dataBuf, 0));	// two offsets
				// The in-scope flag decides whether the optional value fields follow.
				offset = SetDataDWORD(rec._ts ?
									1 : 0, dataBuf, offset);
				if(rec._ts)
					{
					RemoteValue rtv = rec._rv;
					// A null value is reported with type TP_OBJECT.
					offset = SetDataDWORD(rtv != null ? rtv.getType() :
																TP_OBJECT, dataBuf, offset);
					offset = SetDataString(rec._td, dataBuf, offset);
					// methodArgument is read from rvs[k] directly, because the parked record keeps
					// only the name, value and description.
					offset = SetDataDWORD(
						rvs[k].methodArgument() ? 1 : 0, dataBuf, offset);
					if(rtv != null)
						{
						boolean isArray = rtv.isArray(), isObject = rtv.isObject() || isArray;
						offset = SetDataDWORD(isObject ? 1 : 0, dataBuf, offset);
						if(isObject)
							{
							offset = SetDataDWORD(isArray ? ((RemoteArray)rtv).getSize() : 0,
																						dataBuf, offset);
							offset = SetDataDWORD(MakeDataContext(rtv), dataBuf, offset);
							}
						}
					else
						offset = SetDataDWORD(0, dataBuf, offset);
					}
				dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
				datOffset += offset;
				}

			for(int m = 0, k = localCount; m < fieldCount; m++, k++)
				{
				VEDbgJavaDataRec rec =
													(VEDbgJavaDataRec)varTable.get(new Integer(k));
				// Members:
				// data buffer will temporarily hold:
				//		(string)	-- symbol name
				//		(dword)		-- symbol access (1 for members)
				//		(string)	-- symbol tags (type modifiers, then type name)
				//		(dword)		-- has a value?
				//	(opt)	(dword)		-- symbol type
				//	(opt)	(string)	-- value description
				//	(opt)	(dword)		-- 0
				//	(opt)	(dword)		-- object or array?
				//	(opt)	(dword)		-- array size
				//	(opt)	(dword)		-- data context handle
				offset = SetDataDWORD(1, dataBuf,
											SetDataString(rec._tn, dataBuf, 0));
				// rec._tm and rec._ttn are joined with no separator into one string.
				offset = SetDataString(rec._tm + rec._ttn, dataBuf, offset);
				offset = SetDataDWORD(rec._ts ?
									1 : 0, dataBuf, offset);
				if(rec._ts)
					{
					offset = SetDataDWORD(rec._rv.getType(), dataBuf, offset);
					offset = SetDataDWORD(0, dataBuf,
												SetDataString(rec._td, dataBuf, offset));
					boolean isArray = rec._rv.isArray(), isObject = rec._rv.isObject() || isArray;
					offset = SetDataDWORD(isObject ? 1 : 0, dataBuf, offset);
					if(isObject)
						{
						offset = SetDataDWORD(isArray ? ((RemoteArray)rec._rv).getSize() : 0,
																					dataBuf, offset);
						offset = SetDataDWORD(MakeDataContext(rec._rv), dataBuf, offset);
						}
					}
				dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
				datOffset += offset;
				}
			return DBG_E_Success;
			}
		else
			{
			// Any context that is not a stack frame is treated as a RemoteValue.
			RemoteValue rv = (RemoteValue)ctx;
			if(rv.isObject())
				{
				if(rangeReq)
					return DBG_E_InvalidType;
				RemoteField[] varList = ((RemoteObject)rv).getFields();
				if(varList == null)
					{
					dbgIntf.SetDataInt(1, 0);
					return DBG_E_Success;
					}
				dbgIntf.SetDataInt(1, varList.length);
				if(varList.length == 0)
					return DBG_E_Success;

				int size = 0;
				String symName, symType, desc;
				RemoteField rf;
				RemoteValue fv;
				for(int i = 0; i < varList.length; i++)
					{
					rf = varList[i];
					symName = rf.getName();
					symType = rf.getType().toString();
					fv = ((RemoteObject)rv).getFieldValue(i);
					if(fv != null)
						desc = fv.description();
					else
						desc = null;
					// Per-field size estimate: name and type lengths plus 24, then another 24 for
					// a null value, or the description length plus 28.
					size += symName.length() + symType.length() + 24;
					if(fv == null)
						size += 24;
					else
						size += desc.length() + 28;
					varTable.put(new Integer(i), new VEDbgJavaDataRec(
																						symName, symType,
																						null, true,
																						desc, fv));
					}

				byte[] dataBuf = new byte[5 + size];
				int offset, datOffset = 5;
				for(int i = 0; i < varList.length; i++)
					{
					// data buffer will temporarily hold:
					//		(string)	-- symbol name
					//		(dword)		-- symbol access (1)
					//		(string)	-- symbol type name
					//		(dword)		-- has a value (1)
					//		(dword)		-- symbol type
					//		(string)	-- value description
					//		(dword)		-- 0
					//		(dword)		-- object or array?
					//	(opt)	(dword)		-- array size
					//	(opt)	(dword)		-- data context handle
					VEDbgJavaDataRec rec =
														(VEDbgJavaDataRec)varTable.get(new Integer(i));
					offset = SetDataDWORD(1, dataBuf,
												SetDataString(rec._tn, dataBuf, 0));
					// A has-value flag of 1 is written for every field, null ones included.
					offset = SetDataDWORD(1, dataBuf,
												SetDataString(rec._tm, dataBuf, offset));
					if(rec._rv == null)
						{
						// A null field is sent with type -1, the description "null" and two zero
						// dwords, so the host cannot expand it.
						offset = SetDataDWORD(-1, dataBuf, offset);
						offset = SetDataString("null", dataBuf, offset);
						offset = SetDataDWORD(0, dataBuf, offset);
						offset = SetDataDWORD(0, dataBuf, offset);
						}
					else
						{
						offset = SetDataDWORD(rec._rv.getType(), dataBuf, offset);
						// The zero dword after the description fills the slot that carries the
						// method-argument flag in local records.
						offset = SetDataDWORD(0, dataBuf,
													SetDataString(rec._td, dataBuf, offset));
						boolean isArray = rec._rv.isArray(), isObject = rec._rv.isObject() || isArray;
						offset = SetDataDWORD(isObject ? 1 : 0, dataBuf, offset);
						if(isObject)
							{
							offset = SetDataDWORD(isArray ? ((RemoteArray)rec._rv).getSize() : 0,
																						dataBuf, offset);
							offset = SetDataDWORD(MakeDataContext(rec._rv), dataBuf, offset);
							}
						}
					dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
					datOffset += offset;
					}
				return DBG_E_Success;
				}
			else if(rv.isArray())
				{
				RemoteValue[] varList;
				int loIndex = 0, hiIndex = 0;
				// A range request reads inclusive bounds from offsets 9 and 13 and clamps hi to
				// the last element. For example, size 10 with lo 8 and hi 20 becomes 8..9. A lo of
				// 10, a negative bound, or a span above DBG_MaxArrayList is refused.
				if(rangeReq)
					{
					int size = ((RemoteArray)rv).getSize();
					loIndex = dbgIntf.GetDataInt(9);
					hiIndex = dbgIntf.GetDataInt(13);
					if ( loIndex > hiIndex
								|| (hiIndex - loIndex) > DBG_MaxArrayList
								|| loIndex >= size
								|| loIndex < 0
								|| hiIndex < 0)
						return DBG_E_InvalidIndex;
					if(hiIndex >= size)
						hiIndex = size - 1;
					varList = ((RemoteArray)rv).getElements(loIndex, hiIndex);
					}
				else
					{
					varList = ((RemoteArray)rv).getElements();
					if(varList != null)
						hiIndex = varList.length - 1;	// upper limit of index
					}
				if(varList == null || varList.length == 0)
					{
					dbgIntf.SetDataInt(1, 0);
					return DBG_E_Success;
					}
				int count = varList.length;
				// At most DBG_MaxArrayList elements are sent; the rest are left out of the reply.
				if(count > DBG_MaxArrayList)
					count = DBG_MaxArrayList;
				dbgIntf.SetDataInt(1, count);
				// dsize is the width of the widest name "[hiIndex]" plus 20, applied to every
				// element. For hiIndex 99 it is 4 + 20 = 24.
				int dsize = new StringBuffer("[").append(hiIndex).append(
																		"]").toString().length() + 20;
				int size = 0;
				for(int i = 0; i < count; i++)
					{
					rv = varList[i];
					size += dsize;
					if(rv == null)
						size += 24;
					else
						size += rv.description().length() + 28;
					}
				byte[] dataBuf = new byte[5 + size];
				// data buffer will temporarily hold:
				//		(string)	-- element name ("[index]")
				//		(dword)		-- symbol access (0)
				//		(dword)		-- has a value (1)
				//		(dword)		-- symbol type
				//		(string)	-- value description
				//		(dword)		-- 0
				//		(dword)		-- object or array?
				//	(opt)	(dword)		-- array size
				//	(opt)	(dword)		-- data context handle
				int offset, datOffset = 5;
				for(int i = 0; i < count; i++)
					{
					rv = varList[i];
					// Element names are offset by loIndex, so a range starting at 8 labels its
					// first element "[8]". The name is followed by access 0 and has-value 1.
					offset = SetDataDWORD(1, dataBuf, SetDataDWORD(0, dataBuf,
												SetDataString(new StringBuffer("[").append(
																				loIndex + i).append(
																				"]").toString(), dataBuf, 0)));
					if(rv == null)
						{
						// Null elements are sent as TP_OBJECT with the description "null" and
						// cannot be expanded.
						offset = SetDataDWORD(TP_OBJECT, dataBuf, offset);
						offset = SetDataString("null", dataBuf, offset);
						offset = SetDataDWORD(0, dataBuf, offset);
						offset = SetDataDWORD(0, dataBuf, offset);
						}
					else
						{
						offset = SetDataDWORD(rv.getType(), dataBuf, offset);
						offset = SetDataDWORD(0, dataBuf,
													SetDataString(rv.description(), dataBuf, offset));
						boolean isArray = rv.isArray(), isObject = rv.isObject() || isArray;
						offset = SetDataDWORD(isObject ? 1 : 0, dataBuf, offset);
						if(isObject)
							{
							offset = SetDataDWORD(isArray ? ((RemoteArray)rv).getSize() : 0,
																						dataBuf, offset);
							offset = SetDataDWORD(MakeDataContext(rv), dataBuf, offset);
							}
						}
					dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
					datOffset += offset;
					}
				return DBG_E_Success;
				}
			else
				return DBG_E_Error;
			}
	}

	/**
	 * Each Go method issues its command on curRemoteThread and blocks until the next event. An
	 * IllegalAccessError from the thread is answered with DBG_E_Error without waiting.
	 */
	int GoStepInto()
		throws Exception
	{
		if(curRemoteThread == null)
			return DBG_E_Error;
		try
			{
			curRemoteThread.step(true);
			}
		catch(IllegalAccessError e)
			{
			return DBG_E_Error;
			}
		return WaitForReturnFromGo();
	}

	/**
	 * Steps over calls with next, then waits for the resulting event the same way.
	 */
	int GoStepOver()
		throws Exception
	{
		if(curRemoteThread == null)
			return DBG_E_Error;
		try
			{
			curRemoteThread.next();
			}
		catch(IllegalAccessError e)
			{
			return DBG_E_Error;
			}
		return WaitForReturnFromGo();
	}

	/**
	 * Runs until the current method returns via stepout, then waits for the resulting event.
	 */
	int GoStepOut()
		throws Exception
	{
		if(curRemoteThread == null)
			return DBG_E_Error;
		try
			{
			curRemoteThread.stepout();
			}
		catch(IllegalAccessError e)
			{
			return DBG_E_Error;
			}
		return WaitForReturnFromGo();
	}

	/**
	 * Resumes every thread that listThreads(true) reports for the current group, not just the
	 * current thread, then waits for the next event.
	 */
	int GoContinue()
		throws Exception
	{
		if(curRemoteThread == null)
			return DBG_E_Error;
		SetDefaultThreadGroup();
		RemoteThread[] rcList = curRemoteThreadGroup.listThreads(true);
		for(int i = 0; i < rcList.length; i++)
			rcList[i].cont();
		// reset frame index in the current thread object upon a continue
		curRemoteThread.resetCurrentFrameIndex();
		return WaitForReturnFromGo();
	}

	/**
	 * Reads a class handle at offset 1 and a source line at offset 5 from the chosen area. The
	 * handle must come from GetSrcInfoIndexList or GenerateCallStack. A non-empty reply string is
	 * an error message, which is echoed to the console.
	 */
	int SetSrcBpt(boolean set, boolean runtime)
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		int classCode, sourceLine;
		if(runtime)
			{
			classCode = dbgIntf.GetRuntimeDataInt(1);
			sourceLine = dbgIntf.GetRuntimeDataInt(5);
			}
		else
			{
			classCode = dbgIntf.GetDataInt(1);
			sourceLine = dbgIntf.GetDataInt(5);
			}
		RemoteClass rc =
			(RemoteClass)srcClassIndexHash.get(new Integer(classCode));
		if(rc != null)
			{
			String ret = set ? rc.setBreakpointLine(sourceLine)
																		: rc.clearBreakpointLine(sourceLine);
			if(ret.length() > 0)
				{
				consolePrintStream.println(ret);
				return DBG_E_Error;
				}
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * Reads the line from offset 5, then passes the ints at offsets 13 and 9 in that order to
	 * setCondBreakpointLine. Only the standard data area is used.
	 */
	int SetSrcCondBpt()
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		int classCode =
			dbgIntf.GetDataInt(1);
		RemoteClass rc =
			(RemoteClass)srcClassIndexHash.get(new Integer(classCode));
		if(rc != null)
			{
			String ret = rc.setCondBreakpointLine(
					dbgIntf.GetDataInt(5),
					dbgIntf.GetDataInt(13),
					dbgIntf.GetDataInt(9));
			if(ret.length() > 0)
				{
				consolePrintStream.println(ret);
				return DBG_E_Error;
				}
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * On success the class handle at offset 1 is overwritten with the breakpoint count. Any
	 * exception from the lookup is answered with DBG_E_Error.
	 */
	int GetCondBptCount(boolean runtime)
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		int classCode, sourceLine;
		if(runtime)
			{
			classCode = dbgIntf.GetRuntimeDataInt(1);
			sourceLine = dbgIntf.GetRuntimeDataInt(5);
			}
		else
			{
			classCode = dbgIntf.GetDataInt(1);
			sourceLine = dbgIntf.GetDataInt(5);
			}
		RemoteClass rc =
			(RemoteClass)srcClassIndexHash.get(new Integer(classCode));
		if(rc != null)
			{
			int bptCount;
			try
				{
				bptCount = rc.getCondBreakpointLimitCount(sourceLine);
				}
			catch(Exception e)
				{
				return DBG_E_Error;
				}
			if(runtime)
				dbgIntf.SetRuntimeDataInt(1, bptCount);
			else
				dbgIntf.SetDataInt(1, bptCount);
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * Thread listing needs this, because curRemoteThreadGroup stays null until ExecuteAppToMain
	 * gets a group.
	 */
	private void SetDefaultThreadGroup()
		throws Exception
	{
		// fall back to the first thread group if none has been kept
		if(curRemoteThreadGroup == null)
			curRemoteThreadGroup = debugger.listThreadGroups(null)[0];
	}

	/**
	 * Indexes into listThreads(true) of the current group; an index past the end gives null.
	 */
	private RemoteThread IndexToThread(int threadIndex)
		throws Exception
	{
		SetDefaultThreadGroup();
		RemoteThread[] rcList = curRemoteThreadGroup.listThreads(true);
		if(threadIndex >= rcList.length)
			return null;
		return rcList[threadIndex];
	}

	/**
	 * curRemoteThread changes only when the index is valid; otherwise the current thread stays.
	 */
	RemoteThread SetThread(int threadIndex)
		throws Exception
	{
		RemoteThread rc = IndexToThread(threadIndex);
		if(rc == null)
			return null;
		curRemoteThread = rc;
		return rc;
	}

	/**
	 * Last thread list sent. GetThreadList compares a new list against it with equals to avoid
	 * resending.
	 */
	static RemoteThread[]	currentThreadList = null;
	static int						currentThreadListLength;

	/**
	 * Writes the thread count at offset 1, the current thread's index at offset 5, and records of
	 * name and status from offset 9. An identical list returns DBG_E_Unchanged without writing
	 * anything.
	 */
	int GetThreadList(boolean runtime)
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		SetDefaultThreadGroup();
		RemoteThread[] threadList = curRemoteThreadGroup.listThreads(true);
		// check for the validity of the list
		boolean unchanged = true;
		if(currentThreadList == null || threadList.length != currentThreadList.length)
			unchanged = false;
		else
			{
			for(int i = 0; i < currentThreadList.length; i++)
				if(!(threadList[i]).equals(currentThreadList[i]))
					{
					unchanged = false;
					break;
					}
			}
		if(unchanged)
			return DBG_E_Unchanged;
		currentThreadList = threadList;
		currentThreadListLength = threadList.length;

		if(runtime)
			{
			dbgIntf.SetRuntimeDataInt(1, currentThreadListLength);
			// -1 stays at offset 5 when curRemoteThread is not in the list.
			dbgIntf.SetRuntimeDataInt(5, -1);
			}
		else
			{
			dbgIntf.SetDataInt(1, currentThreadListLength);
			dbgIntf.SetDataInt(5, -1);
			}
		if(currentThreadListLength > 0)
			{
			// data buffer will temporarily hold:
			//		(string) -- thread name and description
			//		(string) -- thread status
			byte[] dataBuf = new byte[9 +
															currentThreadListLength * 1024];
			int offset, datOffset = 9;
			for(int i = 0; i < currentThreadListLength; i++)
				{
				RemoteThread thread = threadList[i];
				if(thread.equals(curRemoteThread))
					{
					if(runtime)
						dbgIntf.SetRuntimeDataInt(5, i);
					else
						dbgIntf.SetDataInt(5, i);
					}
				// The thread name and description are joined by one space.
				offset = SetDataString(new StringBuffer(
																		thread.getName()).append(
																		" ").append(
																		thread.description()).toString(),
																	dataBuf, 0
													);
				offset = SetDataString(thread.getStatus(),
																	dataBuf, offset);
				if(runtime)
					dbgIntf.SetRuntimeDataBlock(datOffset, dataBuf, offset);
				else
					dbgIntf.SetDataBlock(datOffset, dataBuf, offset);
				datOffset += offset;
				}
			return DBG_E_Success;
			}
		// An empty list is still stored as current, but the call returns DBG_E_Error.
		return DBG_E_Error;
	}

	/**
	 * Reads the thread index from offset 1 of the standard area only.
	 */
	int SelectThread()
		throws Exception
	{
		int dwThread = dbgIntf.GetDataInt(1);
		if(SetThread(dwThread) != null)
			return DBG_E_Success;
		return DBG_E_Error;
	}

	/**
	 * Any action value other than DBG_T_Suspend resumes the thread.
	 */
	int SetThreadMode(boolean runtime)
		throws Exception
	{
		if(appTerminated)
			return DBG_E_Error;
		RemoteThread rc = IndexToThread(
									runtime ? dbgIntf.GetRuntimeDataInt(1) :
														dbgIntf.GetDataInt(1)
																	);
		if(rc != null)
			{
			int action = runtime ? dbgIntf.GetRuntimeDataInt(5) :
														dbgIntf.GetDataInt(5);
			if(action == DBG_T_Suspend)
				rc.suspend();
			else
				rc.resume();
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * Passes bytecode to loadExpressionClass, with its length at offset 1 and the bytes from
	 * offset 5. It writes rle.pc back at offset 1. On success offset 5 gets 1 when the signature
	 * starts with 'Z', the JVM descriptor for boolean; a null signature is an error.
	 */
	int LoadExpression()
		throws Exception
	{
		int dataLength = dbgIntf.GetDataInt(1);
		byte[] bcExpr = dbgIntf.GetDataBlock(5,
																						dataLength);
		SymDbgLoadExpr rle =
			debugger.loadExpressionClass(bcExpr);

		dbgIntf.SetDataInt(1, rle.pc);
		switch(rle.status)
			{
			case LE_Success:
				if(rle.sig != null)
					dbgIntf.SetDataInt(5,
																								(rle.sig.charAt(0) == 'Z') ? 1 : 0);
				else
					return DBG_E_Error;
				return DBG_E_Success;
			case LE_InvalidClass:
			case LE_InvalidByteCodes:
				return DBG_E_InvalidObject;
			case LE_ExpressionNotFound:
			case LE_InvalidExpression:
				return DBG_E_NotAnExpression;
			case LE_InvalidSignature:
				return DBG_E_NoResultType;
			default:
				return DBG_E_Error;
			}
	}

	/**
	 * Three lengths at offsets 1, 5 and 9 describe the class name, signature and class bytes
	 * packed one after another from offset 13. For example, lengths 5, 3 and 100 put the name at
	 * 13, the signature at 18 and the class data at 21.
	 */
	int ReloadMethod()
		throws Exception
	{
		int classNameLength = dbgIntf.GetDataInt(1);
		int signatureLength = dbgIntf.GetDataInt(5);
		int classDataLength = dbgIntf.GetDataInt(9);
		int dataOffset = 13;
		// String(byte[], int) uses 0 as the high byte of every char.
		String className = new String(dbgIntf.GetDataBlock(dataOffset,
											classNameLength), 0);
		dataOffset += classNameLength;
		String signature = new String(dbgIntf.GetDataBlock(dataOffset,
							signatureLength), 0);
		dataOffset += signatureLength;
		byte[] classData = dbgIntf.GetDataBlock(dataOffset, classDataLength);

		int status = debugger.reloadMethod(className, signature, classData);
		// Maps each RM_ status to its DBG_E_ code; allocation failure and unknown codes become
		// DBG_E_Error.
		switch(status)
			{
			case RM_Success:
				return DBG_E_Success;
			case RM_InvalidClass:
				return DBG_E_InvalidClass;
			case RM_MethodNotInClass:
				return DBG_E_MethodNotInClass;
			case RM_ClassNotLoaded:
				return DBG_E_ClassNotLoaded;
			case RM_MethodMoved:
				return DBG_E_MethodMoved;
			case RM_MethodInUse:
				return DBG_E_MethodInUse;
			case RM_MethodChanged:
				return DBG_E_MethodChanged;
			case RM_NativeMethod:
				return DBG_E_IsNativeMethod;
			case RM_InvalidSuperClass:
				return DBG_E_InvalidSuperClass;
			case RM_InvalidFields:
				return DBG_E_InvalidClassFields;
			case RM_InvalidImplements:
				return DBG_E_InvalidClassImplements;
			case RM_InvalidMethods:
				return DBG_E_InvalidClassMethods;
			case RM_InvalidAccess:
				return DBG_E_InvalidClassAccess;
			case RM_OtherMethodChanged:
				return DBG_E_OtherMethodChanged;
			case RM_AllocateFailed:
			default:
				return DBG_E_Error;
			}
	}

	/**
	 * Evaluates against curRemoteThread using the int at offset 1, where LoadExpression left
	 * rle.pc. On success it replies with one record named "(result)" in the same layout GetData
	 * uses for elements.
	 */
	int Evaluate()
		throws Exception
	{
		SymDbgExprResult rer =
			debugger.evaluateExpression(curRemoteThread, dbgIntf.GetDataInt(1));
		if(rer.status == DBG_E_Success)
			{
			boolean hasResult = rer.result != null;
			dbgIntf.SetDataInt(1, 1);
			RemoteValue rtv = null;
			String desc;
			if(hasResult)
				{
				rtv = (RemoteValue)rer.result;
				desc = rtv.description();
				}
			else
				desc = new String("null");
			// data buffer will temporarily hold:
			//		(string)	-- symbol name
			//		(dword)		-- symbol access (0)
			//		(dword)		-- has a value (1)
			//		(dword)		-- symbol type
			//		(string)	-- value description
			//		(dword)		-- 0
			//		(dword)		-- object or array?
			//	(opt)	(dword)		-- array size
			//	(opt)	(dword)		-- data context handle
			byte[] dataBuf = new byte[5 + desc.length() + 44];
			int offset;
			offset = SetDataDWORD(1, dataBuf, SetDataDWORD(0, dataBuf,
												SetDataString("(result)", dataBuf, 0)));
			// Writes the type (TP_OBJECT for a null result), the description and the zero slot.
			// The calls are nested, so each one takes the offset returned by the one inside it.
			offset = SetDataDWORD(0, dataBuf,
											SetDataString(desc, dataBuf,
												SetDataDWORD(hasResult ? rtv.getType() : TP_OBJECT,
																			dataBuf, offset)));
			if(hasResult)
				{
				boolean isArray = rtv.isArray(), isObject = rtv.isObject() || isArray;
				offset = SetDataDWORD(isObject ? 1 : 0, dataBuf, offset);
				if(isObject)
					{
					offset = SetDataDWORD(isArray ? ((RemoteArray)rtv).getSize() : 0,
																				dataBuf, offset);
					offset = SetDataDWORD(MakeDataContext(rtv), dataBuf, offset);
					}
				}
			else
				offset = SetDataDWORD(0, dataBuf, offset);
			dbgIntf.SetDataBlock(5, dataBuf, offset);
			return DBG_E_Success;
			}
		// Data Structure:
		//	(int) -- result count
		//		(string) -- error message
		dbgIntf.SetDataInt(1, 0);
		// Status 2 is answered with DBG_E_TransException and the exception text, written as a
		// string at offset 5.
		if(rer.status == 2)
			{
			String excType =
				rer.result == null ? "(no exception information)" : rer.result.toString();
			byte[] b = new byte[9 + excType.length()];
			dbgIntf.SetDataBlock(5, b, SetDataString(excType, b, 0));
			return DBG_E_TransException;
			}
		// Any other failing status with no result returns DBG_E_Success with zero results.
		if(rer.result == null)
			return DBG_E_Success;
		return DBG_E_Error;
	}

	/**
	 * Writes start at offset 1 and end at offset 5 whatever the status. GL_NoDebugInformation
	 * falls to the default and becomes DBG_E_Error.
	 */
	int GetExprContextRange()
		throws Exception
	{
		SymDbgExprFindContext erc =
			debugger.getExpressionContextLines(dbgIntf.GetDataInt(1));

		if(erc == null)
			return DBG_E_Error;
		dbgIntf.SetDataInt(1, erc.start);
		dbgIntf.SetDataInt(5, erc.end);
		switch(erc.status)
			{
			case GL_Success:
				return DBG_E_Success;
			case GL_InvalidExpression:
				return DBG_E_NotAnExpression;
			case GL_ClassNotFound:
			case GL_MethodNotFound:
				return DBG_E_InvalidObject;
			default:
				return DBG_E_Error;
			}
	}

	/**
	 * Calls ignoreExceptions on every class in the debugger's catch list.
	 */
	void ClearExceptionList()
		throws Exception
	{
		RemoteClass[] rl = debugger.getExceptionCatchClassList();
		for(int i = 0; i < rl.length; i++)
			rl[i].ignoreExceptions();
	}

	/**
	 * An exception class name that findClass cannot resolve returns DBG_E_Error.
	 */
	int AddExceptionEntry(String excClassName)
		throws Exception
	{
		RemoteClass rc = debugger.findClass(excClassName);
		if(rc != null)
			{
			rc.catchExceptions();
			return DBG_E_Success;
			}
		return DBG_E_Error;
	}

	/**
	 * Static, so the most recent constructor's load is shared by all instances.
	 */
	private static Properties vedbgProp = null;

	/**
	 * Reads vedbg.properties from the lib directory under java.home. Any exception, a missing file
	 * included, leaves vedbgProp null and returns false.
	 */
	private boolean LoadVEDbgProperties()
	{
		String fsep = System.getProperty("file.separator");
		String fn = 
			new StringBuffer(System.getProperty("java.home"))
						.append(fsep)
						.append("lib")
						.append(fsep)
						.append("vedbg.properties")
						.toString();
		InputStream inStr;
		try
			{
			vedbgProp = new Properties();
			inStr = new BufferedInputStream(new FileInputStream(fn));
			vedbgProp.load(inStr);
			inStr.close();
			}
		catch(Exception e)
			{ 
			vedbgProp = null;
			}
		if(vedbgProp == null)
			return false;
		return true;
	}

	private String GetVEDbgProperty(String prop)
	{
		if(vedbgProp != null)
			{
			return vedbgProp.getProperty(prop);
			}
		return null;
	}

	/**
	 * Only "1" or "true", in any case, count as true; a missing file, a missing key or any other
	 * value gives false.
	 */
	private boolean GetVEDbgPropertyBoolean(String prop)
	{
		boolean ret = false;
        String str = 
        	vedbgProp != null
        		? vedbgProp.getProperty(prop)
        		: null;
        if((str != null)
        	&& (str.equalsIgnoreCase("1")
        		|| str.equalsIgnoreCase("true")))
        	ret = true;
        return ret;
	}

	/**
	 * DBG_N_ codes are event results returned by the run and Go methods; DBG_E_ codes are results
	 * of the other requests.
	 */
	public static final int
		DBG_N_Success				= 0,
		DBG_N_Error					= 1,
		DBG_N_SourceStep		= 2,
		DBG_N_Breakpoint		= 3,
		DBG_N_Exception			= 5,
		DBG_N_Stopped				= 6,
		DBG_N_Terminated		= 7,
		DBG_N_InitFailed		= 8;

	public static final int
		DBG_E_Success 				= 0,
		DBG_E_Error 					= 1,
		DBG_E_Unchanged 			= 3,
		DBG_E_ObsoleteInfo 		= 4,
		DBG_E_InvalidIndex 		= 5,
		DBG_E_InvalidType 		= 6,
		DBG_E_InvalidObject 	= 8,
		DBG_E_NotAnExpression	= 11,
		DBG_E_NoResultType 		= 12,
		DBG_E_TransException	= 19,
		DBG_E_InvalidClass	= 20,
		DBG_E_MethodNotInClass = 21,
		DBG_E_ClassNotLoaded = 22,
		DBG_E_MethodMoved = 23,
		DBG_E_MethodInUse = 24,
		DBG_E_MethodChanged = 25,
		DBG_E_IsNativeMethod = 26,
		DBG_E_InvalidSuperClass = 27,
		DBG_E_InvalidClassFields = 28,
		DBG_E_InvalidClassImplements = 29,
		DBG_E_InvalidClassMethods = 30,
		DBG_E_InvalidClassAccess = 31,
		DBG_E_OtherMethodChanged = 32;

	/**
	 * Cap on elements sent in one array reply and on the span of a range request.
	 */
	public static final int DBG_MaxArrayList = 513;

	/**
	 * Statuses from loadExpressionClass (LE_) and getExpressionContextLines (GL_), translated by
	 * LoadExpression and GetExprContextRange.
	 */
	private		static	final	int	LE_Success							= 0,
								LE_InvalidClass					= 1,
								LE_ExpressionNotFound		= 2,
								LE_InvalidExpression		= 3,
								LE_InvalidSignature			= 4,
								LE_AllocateFailed				= 5,
								LE_InvalidByteCodes			= 6,

										GL_Success							= 0,
								GL_InvalidExpression		= 1,
								GL_ClassNotFound				= 2,
								GL_MethodNotFound				= 3,
								GL_NoDebugInformation		= 4;

	private	static final int	RM_Success							= 0,

								RM_InvalidClass					= 1,
								RM_AllocateFailed				= 2,
								RM_MethodNotInClass			= 3,
								RM_ClassNotLoaded				= 4,
								RM_MethodMoved					= 5,
								RM_MethodInUse					= 6,
								RM_MethodChanged				= 7,
								RM_NativeMethod					= 8,
								RM_InvalidSuperClass		= 9,
								RM_InvalidFields				= 10,
								RM_InvalidImplements		= 11,
								RM_InvalidMethods				= 12,
								RM_InvalidAccess				= 13,
								RM_OtherMethodChanged		= 14;

	public	static	final	int	TC_USEMODIFIER				= -1;
	/**
	 * Type code sent for null values.
	 */
	public	static final	int	TP_OBJECT							= 17;
	/**
	 * Means no event has been recorded; WaitForReturnFromGo turns it into DBG_N_Terminated.
	 */
	public	static	final	int	DBG_N_None							= -1;
	// Debug Thread Modes
	public static final int DBG_T_Suspend						= 0,
												DBG_T_Resume						= 1;

	public static final int DBG_InvalidIndex						= -1;

	public static final int FALSE = 0,
                   TRUE = 1;

	public static final int sizeof_byte = 1,
	                 sizeof_int = 4,
                   sizeof_DWORD = 4;

	/**
	 * The remote GC threshold is total memory divided by this factor.
	 */
	private final static int RemoteGCThresholdFactor = 5;

	int CloseDebug()
		throws Exception
	{
		debugger.close();

		return DBG_E_Success;
	}

	/**
	 * Stores the streams, reads the optional properties, and opens an in-process debugger when url
	 * or strPort is null and a remote one otherwise. It then derives the GC threshold and clears
	 * the shared stack cache.
	 */
	public VEDbgJavaDebug(
			VEDbgJavaIntf dbgIntf,
			String url, String strPort,
			PrintStream debugPrintStream, PrintStream consolePrintStream
		)
		throws Exception
	{
		this.dbgIntf = dbgIntf;
		this.debugPrintStream = debugPrintStream;
		this.consolePrintStream = consolePrintStream;
		appTerminated = false;

		// rerouted for the duration of the setup
		ExecReRouter err = new ExecReRouter();
		err.set(true);

		boolean verbose;

		// properties file is optional
		if(LoadVEDbgProperties())
			{
			// read settings from the properties file
			disableRemoteGC = GetVEDbgPropertyBoolean("disablegc");
			verbose = GetVEDbgPropertyBoolean("verbose");
			}
		else
			{
			disableRemoteGC = false;
			verbose = false;
			}

		if(url == null || strPort == null)
			{
			debugger = new RemoteDebugger("", this, verbose);
			remoteSession = false;
			}
		else
			{
			try
				{
				debugger = new RemoteDebugger(url, strPort, this, verbose);
				}
			catch(Exception e)
				{
				consolePrintStream.println("Error:  cannot connect to remote host");
				debugger = null;
				}
			if(debugger != null)
				remoteSession = true;
			}

		// For a total of 1000 the threshold is 1000 / 5 = 200; with GC disabled it is 0.
		remoteGCThreshold = disableRemoteGC ? 0 : ((debugger.totalMemory() / RemoteGCThresholdFactor));
		// validStack and currentStack are static, so a new session drops any stack kept from an
		// earlier one.
		validStack = false;
		currentStack = null;

		// Ends the rerouting started before setup.
		err.set(false);
	}
}
