/*
 * Request message that pairs a set of output languages with a QF hit list. It sends the languages
 * as a count followed by their string forms, then hands the stream to the hit list's own
 * serializer, and reading reverses this exactly, rebuilding each Language from its string.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Common.Language;
import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetTopics extends Msg
{

	public GetTopics()
	{}

	public GetTopics(Language outLanguages[], QFResultList hitList)
	{
		this.outLanguages = outLanguages;		// languages to search
		this.hitList = hitList;					// list of qf hits
	}

	public Language	outLanguages[];		// array of languages to search
	public QFResultList hitList;			// QF result list used to generate ConceptNet topic search for each hit

	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{

		// Both fields must be set before writing, and the count goes first so the reader knows how
		// many language strings to take.
		int len = outLanguages.length;
		out.writeInt(len);
		for (int i = 0; i < len; i++)
		{
			out.writeString(outLanguages[i].toString());
		}

		hitList.writeToDataStream(out);
	}

	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		int len = in.readInt();
		if (len < 0)
			throw new IOException("Invalid language count: " + len);
		List<Language> languages = new ArrayList<Language>();
		for (int i = 0; i < len; i++)
		{
			languages.add(new Language(in.readString()));
		}
		outLanguages = languages.toArray(new Language[languages.size()]);

		hitList = new QFResultList();
		hitList.readFromDataStream(in);

	}

}
