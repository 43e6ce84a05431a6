/*
 * Client start-up message holding only the user-interface language, sent as its string form and
 * rebuilt into a Language on read; uiLanguage must be set before writing.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class InitializeClient extends Msg
{
	public InitializeClient()
	{
		;
	}

	public Language uiLanguage;

	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
		out.writeString(uiLanguage.toString());
	}
	
	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		uiLanguage = new Language(in.readString());
	}

}
