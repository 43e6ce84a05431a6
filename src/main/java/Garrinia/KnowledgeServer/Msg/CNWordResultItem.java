/*
 * Carries one group of word results for a single concept, tagged with a relation class, a language
 * number and a concept id, and moves it across a message stream field by field. Each contained
 * CNWord writes and reads itself in turn, so the item and its words form one block whose read
 * order must mirror the write order.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CNWordResultItem
{

	/**
	* Class Constructor.
	* Default, do nothing here.
	*/
	public CNWordResultItem()
	{}

	/**
	* Relationship classification
	*/
	public String relationClass;
	/**
	* Language	
	*/
	public int	language;
	/**
	* CSD Concept Id
	*/
	public long conceptID;
	/**
	* Count of Words 
	*/
	public int countWords;
	/**
	* Result Words
	*/
	public CNWord[]	words;

	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		int i;

		out.writeString(relationClass);
		out.writeInt(language);
		out.writeLong(conceptID);
		out.writeInt(countWords);
		// Only the first countWords entries are written, so countWords must not exceed
		// words.length.
		for (i=0;i<countWords;i++)
			words[i].writeToDataStream(out);
	}

	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		int i;

		relationClass = in.readString();
		language = in.readInt();
		conceptID = in.readLong();
	 	countWords = in.readInt();
		// A negative count is rejected before any word is read, and a zero count yields an empty
		// array.
		if (countWords < 0)
			throw new IOException("Invalid word count: " + countWords);
		List<CNWord> items = new ArrayList<CNWord>();
		for (i=0; i<countWords; i++)
		{
			CNWord item = new CNWord();
			item.readFromDataStream(in);
			items.add(item);
		}
		words = items.toArray(new CNWord[items.size()]);
	}
}
