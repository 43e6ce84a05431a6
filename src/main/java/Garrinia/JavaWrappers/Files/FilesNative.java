package Garrinia.JavaWrappers.Files;

// Stub for a dummy class: Used for native method purpose only.

public class FilesNative
{             
        /**
         * The four ThreadData fields are never touched by the Java code; they give the native
         * methods per-object storage, so removing or reordering them can break the native side.
         */
        private int ThreadData1;
        private int ThreadData2;
        private int ThreadData3;
        private int ThreadData4;

        /**
         * The finalizer always calls release(), so native state is freed when the object is
         * collected even if close() was never called.
         */
        public void finalize()
	{             
	    release();
	}

		// -------------  Native Methods here  --------------------   

    public native void release();     			  
    public native boolean open( String path);
    public native void close();
    public native int readAnsiLine(char[] destArray, int maxSize);
    public native boolean endOfFile();

}
