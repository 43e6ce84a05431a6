package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Wire form of one word: a long id, an int relID, then the word string, in that order.
 */
public class CNWord
{

	/**
	* Class Constructor.
	* Default, do nothing here.
	*/
	public CNWord()
	{}
	
	/**
	* ConceptID
	*/
	public long	id;
	/**
	* RelationID
	*/
	public int	relID;
	/**
	* Word result
	*/
	public String word;

	/**
	* Write the word result to the provided MsgDataOutputStream
	*
	* @param out	--	MsgDataOutputStream to which the word result will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		out.writeLong(id);
		out.writeInt(relID);
		out.writeString(word);
	}

	/**
	* Read the word result from the MsgDataInputStream
	*
	* @param in 	--	InputStream of data that will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		// Must match the write order: long, int, string.
		id = in.readLong();
		relID = in.readInt();
		word = in.readString();
	}	
}
