/*
 * Names one temporary print file by its URL string, which is the single field written and read.
 * The no-argument constructor leaves that field null until readFromDataStream sets it.
 */
package GalteTro.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class DocNavDeletePrintFile extends Msg {

	String gsTempURL;


public DocNavDeletePrintFile() {}

public DocNavDeletePrintFile(String tempURL) {
	gsTempURL = tempURL;
}

public String getTempURL() {
	return gsTempURL;
}

public void writeToDataStream (MsgDataOutputStream stream) throws IOException
{
	stream.writeString(gsTempURL);
}

public void readFromDataStream (MsgDataInputStream stream) throws IOException
{
	gsTempURL = stream.readString();
}

}
