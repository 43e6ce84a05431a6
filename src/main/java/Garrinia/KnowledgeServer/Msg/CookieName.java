package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * Message with a delete flag and a cookie file name.
 */
public class CookieName extends Msg
{

	/**
	* Class Constructor
	* Default, do nothing here.
	*/
	public CookieName()
	{}

	public boolean deleteCookieHTML;		// flag for the cookie HTML file
	public String cookieFileName;			// cookie file name

	/**
	* Write the delete flag and the cookie file name to the DataOutputStream provided
	*	 
	* @param out	--	DataOutputStream to which the cookie information will be written
	*/
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		// Flag first, then the name; readFromDataStream reads in the same order.
		out.writeBoolean(deleteCookieHTML);
		// cookieFileName must be non-null here because toString is called on it.
		out.writeString(cookieFileName.toString());	
	}

	/**
	* Read the delete flag and the cookie file name from the provided MsgDataInputStream
	*
	* @param in 	-- 	MsgDataInputStream from which the cookie information will be read
	*/
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		deleteCookieHTML = in.readBoolean();
		cookieFileName = in.readString();
	}	
}
