/*
 * Reply to client initialization that reports the available indexes with their descriptions, a
 * unique client name, which services are available and which morphology languages are supported.
 * Arrays go out as a count followed by that many strings, interleaved with the name and the
 * availability flags in a fixed order that readFromDataStream mirrors step by step.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InitializeClientResults extends Msg
{
	public InitializeClientResults()
	{
		// Intentionally empty
	}

	public String[] indexNames;
	public String[] indexDescriptions;
	public String uniqueClientName;
	public boolean cnIsAvailable;
	public boolean qfIsAvailable;
	public boolean morphIsAvailable;
	public String[] morphLanguages;
	public boolean wwIsAvailable;
	public String[] wwLanguages;

	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		// indexNames, indexDescriptions and morphLanguages must be non-null here; an empty array
		// writes just a zero count.
		int len = indexNames.length;
		out.writeInt(len);
		for (int i = 0; i < len; i++)
		{
			out.writeString(indexNames[i]);
		}

		len = indexDescriptions.length;
		out.writeInt(len);
		for (int i = 0; i < len; i++)
		{
			out.writeString(indexDescriptions[i]);
		}

		out.writeString(uniqueClientName);
		out.writeBoolean(cnIsAvailable);
		out.writeBoolean(qfIsAvailable);
		out.writeBoolean(morphIsAvailable);

		len = morphLanguages.length;
		out.writeInt(len);
		for (int i = 0; i < len; i++)
		{
			out.writeString(morphLanguages[i]);
		}

		out.writeBoolean(wwIsAvailable);

	}
	
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		int len = in.readInt();
		// With a count of zero or less nothing more is read for this array and the field keeps its
		// previous value, which is null on a freshly constructed object.
		if (len > 0)
		{
			indexNames = readStrings(in, len);
		}

		len = in.readInt();
		if (len > 0)
		{
			indexDescriptions = readStrings(in, len);
		}

		uniqueClientName = in.readString();
		cnIsAvailable = in.readBoolean();
		qfIsAvailable = in.readBoolean();
		morphIsAvailable = in.readBoolean();

		len = in.readInt();
		if (len > 0)
		{
			morphLanguages = readStrings(in, len);
		}

		wwIsAvailable = in.readBoolean();
	}

	private static String[] readStrings(MsgDataInputStream in, int len) throws IOException
	{
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < len; i++)
		{
			values.add(in.readString());
		}
		return values.toArray(new String[values.size()]);
	}
}
