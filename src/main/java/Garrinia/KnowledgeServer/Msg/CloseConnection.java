package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Message that carries only the unique connection name.
 */
public class CloseConnection extends Msg
{


	/**
	* Class Constructor
	* Default, do nothing here.
	*/
	public CloseConnection()
	{
	}

	/**
	* Unique Connection Name
	*/
	public String connectionName;

	/**
	* Write the CloseConnection to the provided DataOutputStream.  Currently just writes the unique connection name to an DataOutputStream.
	* 
	* @param out			--	DataOutputStream to which the connection name will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		// The whole payload is this one string, so the reader consumes exactly one string.
		out.writeString(connectionName);
	}

	/**
	* Read the connection name from the provided DataInputStream
	*
	* @param in  			--	DataInputStream from which the connection name will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		connectionName = in.readString();
	}
}
