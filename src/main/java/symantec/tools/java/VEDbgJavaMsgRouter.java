package symantec.tools.java;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream that collects bytes into lines and passes each finished line to the debugger
 * interface at a fixed level.
 */
class VEDbgJavaMsgRouter extends OutputStream
{

//
// Definitions
//

// Message buffer length

	final int DbgLineMsgBufMax = 4096;

// End-of-line character

	final int EOL = '\n';

//
// Class state information
//

// Message buffer

	byte[] lineBuf;

// Current length of data in the buffer

	int curIndex;

// Debug level assigned to this message router

	int level;

// Interface to the debugger kernel

	VEDbgJavaIntf dbgIntf;

//
// Output routine
//

	private void OutputLine()
	{

// Output buffer in a line-by-line manner

		dbgIntf.OutputDebugMessage(level, new String(lineBuf, 0, 0, curIndex));
		curIndex = 0;
	}

//
// Inherited OutputStream methods
//

// Handle output for a single character

	public void write(int b) throws IOException
	{

// See if this character is the end of a line flag

		if (b == EOL)
			OutputLine();
		else if (curIndex < DbgLineMsgBufMax)
			lineBuf[curIndex++] = (byte) b;
	}

// Output the contents of the buffer if it is non-empty

	public void flush() throws IOException
	{

// Output if data present

		if (curIndex > 0)
			OutputLine();
	}

//
// Constructor
//

	public VEDbgJavaMsgRouter(VEDbgJavaIntf dbgIntf, int level)
	{

// Allocate room for the incoming message lines

		lineBuf = new byte [DbgLineMsgBufMax];

// Save the interface and the level

		this.dbgIntf = dbgIntf;
		this.level = level;
	}

}
