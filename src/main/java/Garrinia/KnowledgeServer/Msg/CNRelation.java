package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Wire form of one relation. Fields go out and come back in the order relID, relString, state,
 * help, example; the reader and writer must keep the same order or every later field is misread.
 */
public class CNRelation
{

	/**
	* Class Constructor.
	* Default, do nothing here.
	*/
	public CNRelation()
	{}

	//	ConceptNet relation attributes
	/**
	* Relation Id
	*/ 
	public int relID;
	/**
	* Relation
	*/
	public String relString;	
	/**
	* State of the relation
	*/
	public boolean state;	
	/**
	* Help text
	*/
	public String help;
	/**
	* Example usage
	*/
	public String example;

	/**
	* Write the relation to the provided MsgDataOutputStream
	*
	* @param out  	--  	MsgDataOutputStream to which the relation will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		out.writeInt(relID);
		out.writeString(relString);
		out.writeBoolean(state);
		out.writeString(help);
		out.writeString(example);
	}

	/**
	* Read the Relation from the provided MsgDataInputStream
	*
	* @param in  	--  	MsgDataInputStream from which the relation will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		// Reads in exactly the order writeToDataStream writes; any change to one side must be
		// mirrored in the other.
		relID = in.readInt();
		relString = in.readString();
		state = in.readBoolean();
		help = in.readString();
		example = in.readString();	
	}	
}
