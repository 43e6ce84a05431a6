// Stand-in for the debug API's thread of the debuggee: its stack, state, suspension and stepping.
package symantec.tools.debug;

import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.request.StepRequest;
import java.util.List;

public class RemoteThread extends RemoteObject {
	private int frameIndex;

	RemoteThread(RemoteDebugger debugger, ThreadReference ref) {
		super(debugger, TP_THREAD, ref);
	}

	ThreadReference thread() {
		return (ThreadReference)ref;
	}

	public String getName() {
		return thread().name();
	}

	// A running thread has no stack to show
	public RemoteStackFrame[] dumpStack() throws Exception {
		List frames;
		try {
			frames = thread().frames();
		} catch (IncompatibleThreadStateException e) {
			return new RemoteStackFrame[0];
		}
		RemoteStackFrame[] list = new RemoteStackFrame[frames.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = new RemoteStackFrame(this, i, ((StackFrame)frames.get(i)).location());
		return list;
	}

	public String getStatus() {
		if (thread().isAtBreakpoint())
			return "at breakpoint";
		if (thread().isSuspended())
			return "suspended";
		switch (thread().status()) {
		case ThreadReference.THREAD_STATUS_RUNNING:
			return "running";
		case ThreadReference.THREAD_STATUS_SLEEPING:
			return "sleeping";
		case ThreadReference.THREAD_STATUS_WAIT:
			return "waiting";
		case ThreadReference.THREAD_STATUS_MONITOR:
			return "waiting for monitor";
		case ThreadReference.THREAD_STATUS_ZOMBIE:
			return "zombie";
		default:
			return "unknown";
		}
	}

	public void suspend() {
		thread().suspend();
	}

	public void resume() {
		thread().resume();
	}

	// Lets the stopped debuggee go on (all of its threads)
	public void cont() {
		debugger.resumeVM();
	}

	public void step(boolean line) {
		debugger.step(thread(), line ? StepRequest.STEP_LINE : StepRequest.STEP_MIN,
			      StepRequest.STEP_INTO);
	}

	public void next() {
		debugger.step(thread(), StepRequest.STEP_LINE, StepRequest.STEP_OVER);
	}

	public void stepout() {
		debugger.step(thread(), StepRequest.STEP_LINE, StepRequest.STEP_OUT);
	}

	public int getCurrentFrameIndex() {
		return frameIndex;
	}

	public void setCurrentFrameIndex(int index) {
		frameIndex = index;
	}

	public void resetCurrentFrameIndex() {
		frameIndex = 0;
	}
}
