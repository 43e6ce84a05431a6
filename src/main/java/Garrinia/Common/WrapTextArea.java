/*
 * A TextArea that word-wraps appended text itself, inserting a newline before a token that would
 * pass the column count minus a margin of five. It turns br and p tags into one or two line
 * breaks. Text is split on whitespace with the delimiters kept, and linePtr tracks the width
 * already used on the current line.
 */
package Garrinia.Common;

import java.awt.TextArea;
import java.util.StringTokenizer;

public class WrapTextArea extends TextArea
{
	public WrapTextArea (int columns)
	{
		super(0, columns);
	}

	public WrapTextArea (int rows, int columns)
	{
		super(rows, columns);
	}

	public void appendText (String newText)
	{
		// Make sure we know how many columns we have.

		validate();
		doAppendText(newText);
	}

	protected synchronized void doAppendText (String appendText)
	{
		StringBuffer buf = new StringBuffer();
		int linePtr = 0;
		StringTokenizer tokenReader = new StringTokenizer(appendText, " \t\n\r", true);
		// Example: 40 columns give a limit of 35; with 33 used, a 5-character word makes 38, so a
		// newline goes first and linePtr restarts at 5.
		int columnsLimit = getColumns() - MARGIN_ADJ;
		String tmpString;
		while (tokenReader.hasMoreTokens())
		{
			String nextToken = tokenReader.nextToken();
			int iLen = nextToken.length();
			// A space at the start of a line is dropped, a tab becomes four spaces, and a line
			// break only resets the width count without being copied.
			char ch = nextToken.charAt(0);
			if (ch == ' ' && linePtr == 0)
				continue;
			else if (ch == '\t')
				nextToken = "    ";
			else if (ch == '\n' || ch == '\r')
			{
				linePtr = 0;
				continue;
			}
			int prevIdx = 0;
			int curIdx = 0;
			while ((curIdx = nextToken.indexOf('<', prevIdx)) != -1)
			{
				prevIdx = nextToken.indexOf('>', curIdx);
				if (prevIdx == -1)
					break;
				tmpString = nextToken.substring(curIdx + 1, prevIdx);
				boolean tagFound = false, isNewLine = false, isNewPara = false;
				if (tmpString.equalsIgnoreCase(NEW_LINE))
				{
					tagFound = isNewLine = true;
				}
				else if (tmpString.equalsIgnoreCase(NEW_PARA))
				{
					tagFound = isNewPara = true;
				}
				if (!tagFound)
				{
					prevIdx++;
					continue;
				}
				// Wrap before the text preceding the tag if it would overflow the line.
				if (linePtr + curIdx > columnsLimit)
					buf.append('\n');
				buf.append(nextToken.substring(0, curIdx));
				nextToken = nextToken.substring(prevIdx + 1);
				linePtr = curIdx = prevIdx = 0;
				if (isNewLine)
					buf.append('\n');
				else
					buf.append("\n\n");
				linePtr = 0;
			}
			if (linePtr + iLen > columnsLimit)
			{
				buf.append('\n');
				linePtr = iLen;
			}
			else
				linePtr += iLen;
			buf.append(nextToken);
		}
		super.appendText(buf.toString());
		insertText(" ", 0);
		replaceText("", 0, 1);
	}

	private static final int MARGIN_ADJ = 5;
	private static final String NEW_PARA = "p";
	private static final String NEW_LINE = "br";
}
