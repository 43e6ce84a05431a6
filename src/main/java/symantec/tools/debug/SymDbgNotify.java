package symantec.tools.debug;

/**
 * SymDbgNotify is a utility class which is used to notify the interpreter
 * of an event occurring in the Java world.
 */
class SymDbgNotify {
    /**
     * Bit-valued codes that are passed to notifyInterpDebug.
     */
    public static final int DBG_THREAD_RESUME = 0x1;
    public static final int DBG_THREAD_RELEASE = 0x2;

    /**
     * Passes a notification code (e.g. DBG_THREAD_RESUME or
     * DBG_THREAD_RELEASE) to the native interpreter.
     */
    public static native void notifyInterpDebug(int notification);

    /**
     * Notifies the native interpreter about resuming the passed thread.
     */
    public static native void notifyInterpDebugThreadResume(Thread requestor);
}
