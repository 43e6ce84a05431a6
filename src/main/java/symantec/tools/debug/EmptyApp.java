package symantec.tools.debug;

class EmptyApp {

    public static void main(String argv[]) {
	// Register this thread with the agent and suspend it
	Agent.setEmptyAppThread(Thread.currentThread());
	// Blocks here until another thread resumes this one.
	Thread.currentThread().suspend();
    }
}
