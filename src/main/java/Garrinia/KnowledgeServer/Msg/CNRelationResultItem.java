package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One relation with its words. Wire form is relID, the word count, then that many CNWord records.
 */
public class CNRelationResultItem
{

	/**
	* Class Constructor.
	* Default, do nothing here.
	*/
	public CNRelationResultItem()
	{}


	/**
	* Relation Id
	*/
	public int						relID;
	/**
	* Count of Words
	*/
	public int						countWords;
	/**
	* Result Words
	*/
	public CNWord[]					words;

	/**
	* Write the relationship result item to the provided MsgDataOutputStream
	*	
	* @param out	--	MsgDataOutputStream to which the relation result item will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		int i;

		out.writeInt(relID);	
		out.writeInt(countWords);
		// Loops on countWords, not words.length, so countWords must not exceed the array length
		// when writing.
		for (i=0;i<countWords;i++)
			words[i].writeToDataStream(out);
	}

	/**
	* Read the Relation Result Item from the provided MsgDataInputStream
	*
	* @param in		--	MsgDataInputStream from which the relation result item will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		int i;

		relID = in.readInt();
		countWords = in.readInt();
		// A negative count is rejected before any allocation; zero yields an empty array.
		if (countWords < 0)
			throw new IOException("Invalid word count: " + countWords);
		List<CNWord> items = new ArrayList<CNWord>();
		for (i=0; i<countWords; i++)
		{
			CNWord item = new CNWord();
			item.readFromDataStream(in);
			items.add(item);
		}
		// After a read, words.length always equals countWords.
		words = items.toArray(new CNWord[items.size()]);
	}
}
