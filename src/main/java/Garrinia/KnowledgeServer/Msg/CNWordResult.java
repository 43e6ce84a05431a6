package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level word result. Wire form is the item count followed by that many CNWordResultItem
 * records.
 */
public class CNWordResult extends Msg
{

	/**
	* Class Constructor
	*/
	public CNWordResult()
	{}

	// ConceptNet information
	/**
	* Number of ConceptNet items in result
	*/	
 	public int 					countWordList;
 	/**
 	* Array of ConceptNet relation results
 	*/
	public CNWordResultItem[]	wordList;	
	
	/**
	* Write the ConceptNet result to the provided MsgDataOutputStream
	*
	* @param out	--	MsgDataOutputStream to which the ConceptNet results will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		int i;

		out.writeInt(countWordList);
		// Driven by countWordList, so the caller must set it no higher than wordList.length.
		for (i = 0; i < countWordList; i++)
		{
			wordList[i].writeToDataStream(out);
		}
	}

	/**
	* Read the ConceptNet result from the provided MsgDataInputStream
	*
	* @param in		--	MsgDataInputStream from which the ConceptNet result will be read	
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		int i;

		countWordList = in.readInt();
		// Negative counts from the stream are refused with an IOException; a zero count reads no
		// items.
		if (countWordList < 0)
			throw new IOException("Invalid word list count: " + countWordList);
		List<CNWordResultItem> items = new ArrayList<CNWordResultItem>();
		for (i = 0; i < countWordList; i++)
		{
			CNWordResultItem item = new CNWordResultItem();
			item.readFromDataStream(in);
			items.add(item);
		}
		// Reading always leaves wordList non-null with length equal to countWordList.
		wordList = items.toArray(new CNWordResultItem[items.size()]);
	}
	
}
