package symantec.tools.debug;

public interface DebuggerCallback {
    // These methods tell the debugger when various interesting
    // events occur in the program being debugged.

    public void printToConsole(String s) throws Exception;
    /**
     * Every event but quitEvent passes the affected remote thread; exceptionEvent also passes a
     * name string.
     */
    public void breakpointEvent(RemoteThread t) throws Exception;
    public void stepEvent(RemoteThread t) throws Exception;
    public void exceptionEvent(RemoteThread t, String name) throws Exception;
    public void threadDeathEvent(RemoteThread t) throws Exception;
    public void quitEvent() throws Exception;
}
