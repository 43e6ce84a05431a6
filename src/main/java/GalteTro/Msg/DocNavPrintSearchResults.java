/*
 * Replies to a print request with the URL of the generated print file and the total number of
 * hits. Both are written and read as a string followed by an int.
 */
package GalteTro.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class DocNavPrintSearchResults extends Msg{

	String gsPrintURL="";
	int giTotalNumHits;

public DocNavPrintSearchResults() {}

public DocNavPrintSearchResults(String printURL, int totalHits) {
	gsPrintURL = printURL;
	giTotalNumHits = totalHits;
}

public String getPrintURL() {
	return gsPrintURL;
}

public int getTotalNumHits() {
	return giTotalNumHits;
}


public void writeToDataStream (MsgDataOutputStream stream) throws IOException
{
	stream.writeString(gsPrintURL);
	// The hit count comes after the URL, and readFromDataStream reads them back in that same
	// order.
	stream.writeInt(giTotalNumHits);
}

public void readFromDataStream (MsgDataInputStream stream) throws IOException
{
	gsPrintURL = stream.readString();
	giTotalNumHits = stream.readInt();
}

}
