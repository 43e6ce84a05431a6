package symantec.tools.debug;

class BreakpointSet implements AgentConstants {

    int pc;                // program counter
    int opcode;            // opcode stored with the breakpoint
    Class clazz;           // class to which method belongs
    int type;              // normal, oneshot, conditional or oneshot indirect
    int expr_pc;           // expression start
    int limit;             // limit of the breakpoint
    int count;             // the number of times the bkpt was encountered

    BreakpointSet(int pc, int opcode, Class clazz, int type,
		  int expr_pc, int limit) {
	this.pc = pc;
	this.opcode = opcode;
	this.clazz = clazz;
	this.type = type;
	this.expr_pc = expr_pc;
	this.limit = limit;
	// A new breakpoint has not been hit yet; count is kept apart from limit.
	this.count = 0;
    }

    /**
     * Turn bkpt into a normal breakpoint.
     */
    void setUnconditional() {
	// Type 1 is what toString reports as "normal".
	type = 1;
    }

    /**
     * For debugging.
     */
    public String toString() {
	String s = null;
	// A type outside 1 to 4 leaves s null, so toString prints "type=null".
	switch (type) {
	case 1:
	    s = "normal";
	    break;
	case 2:
	    s = "oneshot";
	    break;
	case 3:
	    s = "conditional";
	    break;
	case 4:
	    s = "oneshot indirect";
	    break;
	}
	return "bkpt: pc=" + pc + ", opcode=" + opcode + ", type=" + s;
    }
}
