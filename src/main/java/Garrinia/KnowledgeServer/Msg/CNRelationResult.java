package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Carries no data on the wire: both stream methods are empty, so countConceptList and conceptList
 * are never sent or filled in by reading.
 */
public class CNRelationResult extends Msg
{

	/**
	* Class Constructor.
	*/
	public CNRelationResult()
	{}

	// ConceptNet information
 	public int 					countConceptList;								// number of ConceptNet items in result
	/**
	 * countConceptList is kept by hand and is not tied to the length of this array.
	 */
	public CNConceptResultItem	conceptList[]; 									// Array of ConceptNet relationship results
	
	/**
	* Write the ConceptNet result to the provided MsgDataOutputStream.  This method doesn't do anything.
	*
	* @param out	--	MsgDataOutputStream to which the ConceptNet result will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
	}

	/**
	* Read the ConceptNet result from the provided MsgDataInputStream.  This method doesn't do anything.
	*	
	* @param in	--	MsgDataInputStream from which the ConceptNet result will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
	}
}
