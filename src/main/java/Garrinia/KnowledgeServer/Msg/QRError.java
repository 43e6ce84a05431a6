package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Error message identified by a group and a code within that group, with a fatal flag and the name
 * of the client message that caused it.
 */
public class QRError extends Msg
{
	
	/**
	* Class Constructor
	* Default, take no action
	*/
	public QRError()
	{
	}

	/**
	* Class constructor
	*
	* @param group  			--	QRError group
	* @param code  			--	QRError code
	* @param fatal  			--	QRError fatal
	* @param clientMessageName 	--	Name of the client message that caused the QRError
	*
	*/
	public QRError(int group, int code, boolean fatal, String clientMessageName)
	{
		this.group = group;
		this.code = code;
		this.fatal = fatal;
		this.clientMessageName = clientMessageName;
	}

	/**
	* QRError group
	*/
	public int group;
	
	/**
	* QRError code
	*/
	public int code;
	
	/**
	* QRError fatal
	*/
	public boolean fatal;
	
	/**
	* Client Message Name
	*/
	public String clientMessageName;
	
	/**
	* Sets the QRError group
	* 
	* @param group			--	int representing the QRError group
	*/
	public void setGroup(int group)
	{
		this.group = group;
	}
	/**
	* Returns the QRError group
	* 
	* @return group			-- 	int representing the QRError group
	*/
	public int getGroup()
	{
		return group;
	}

	/**
	* Sets the QRError code
	* 
	* @param code			--	int representing the QRError code
	*/
	public void setCode(int code)
	{
		this.code = code;
	}
	/**
	* Returns the QRError code
	* 
	* @return code			-- 	int representing QRError code
	*/
	public int getCode()
	{
		return code;
	}
	
	/**
	* Sets the QRError fatal
	* 
	* @param fatal			--	boolean representing the QRError fatal
	*/
	public void setFatal(boolean fatal)
	{
		this.fatal = fatal;
	}
	/**
	* Returns the QRError fatal
	* 
	* @return QRError fatal	-- 	boolean representing QRError fatal
	*/
	public boolean getFatal()
	{
		return fatal;
	}
	
	/**
	* Sets the Client Message Name
	* 
	* @param clientMessageName	-- String of the name of the client message that caused the QRError
	*/
	public void setClientMessageName(String clientMessageName)
	{
		this.clientMessageName = clientMessageName;
	}
	/**
	* Returns the Client Message Name
	* 
	* @return 				-- 	String of the Client Message Name
	*/
	public String getClientMessageName()
	{
		return clientMessageName;
	}
	
	/**
	* Returns the English version of the QRError code
	* 	
	* @return  			 	--	String of the English version of the QRError code 
	*/
	public String toString()
	{
		// Defaults to the English table.
		return toString("EN");
	}
	
	/**
	* Returns the specified language version of the QRError code
	* 
	* @param 	language 		-- 	String of the language the QRError code will be displayed in
	* @return 					-- 	String of the QRError in the specified language
	*/
	public String toString(String language)
	{
		// Building ResourceKs fills the static Error_Table for the language, so the lookup below
		// uses whichever table was loaded last.
		ResourceKs resources = null;
		try
		{
			resources = new ResourceKs(language);
		} 
		catch(Exception e)
		{
			resources = null;
		}
		// Indexes by group then code; group must be one of the ResourceKs *_GROUP values and code
		// must fall in that group's row, or an ArrayIndexOutOfBoundsException is thrown.
		return (ResourceKs.Error_Table[group][code]);
	}
	
	/**
	* Writes the QRError group, QRError code, QRError fatal, and Client Message to an DataOutputStream.
	*
	* @param out 			-- 	DataOutputStream the QRError group, QRError code, QRError fatal, and Client Message will be written too.
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		// Write order is group, code, fatal, name, and the reader expects exactly this order.
		out.writeInt(group);
		out.writeInt(code);
		out.writeBoolean(fatal);
		out.writeString(clientMessageName);
	}

	/**
	* Read the QRError group, QRError code, QRError fatal and Client Message from the provided DataInputStream
	*
	* @param in 			--  DataInputStream from which the QRError group, QRError code, 
	* 							QRError fatal and Client Message will be read
	*/
	
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		group = in.readInt();
		code = in.readInt();
		fatal = in.readBoolean();
		clientMessageName = in.readString();
	}
}
