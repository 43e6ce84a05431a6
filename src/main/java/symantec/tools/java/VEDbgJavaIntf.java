/*
 * Declares native calls into the VEDbgJavaKernel library: initialization, fetching commands and
 * reporting them finished, reading and writing bytes, ints and blocks at integer locations in two
 * data areas (plain and Runtime), sending debug messages, and running a main method.
 */
package symantec.tools.java;

class VEDbgJavaIntf {

	public native int Initialize(String type, String debugMode, String dirStr, String fileStr);

	public native int GetCommand();
	public native void FinishedCommand(int command);
	public native int GetRuntimeCommand();
	public native void FinishedRuntimeCommand(int command);

	public native int GetDataByte(int location);
	public native void SetDataByte(int location, int value);
	public native int GetRuntimeDataByte(int location);
	public native void SetRuntimeDataByte(int location, int value);
	public native int GetDataInt(int location);
	public native int GetRuntimeDataInt(int location);
	public native void SetDataInt(int location, int value);
	public native void SetRuntimeDataInt(int location, int value);

	public native byte[] GetDataBlock(int location, int size);
	public native void SetDataBlock(int location, byte[] arr, int size);
	public native byte[] GetRuntimeDataBlock(int location, int size);
	public native void SetRuntimeDataBlock(int location, byte[] arr, int size);

	public native int[] GetDataWordBlock(int location, int size);
	public native int[] GetRuntimeDataWordBlock(int location, int size);
	
	public native void OutputDebugMessage(int _type, String _msg);

	public native void RunMain(Class thisClass, String[] args);

	static { 
		// If the library cannot be loaded, class initialization fails with an
		// UnsatisfiedLinkError, so none of these native methods can be called.
		System.loadLibrary("VEDbgJavaKernel"); 
	}
}
