/*
 * Wraps a search request with the size measured for printing its results. Writing sends the
 * embedded search message first and then the total byte size and the approximate page size as two
 * ints. Reading restores them in that same order.
 */
package GalteTro.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class DocNavCheckPrintSize extends Msg {

	public DocNavExpandSearch printMessage;
	public int totalByteSize;
	public int approximatePageSize;

public void writeToDataStream (MsgDataOutputStream stream) throws IOException
{
	printMessage.writeToDataStream(stream);
	stream.writeInt(totalByteSize);
	stream.writeInt(approximatePageSize);
}

public void readFromDataStream (MsgDataInputStream stream) throws IOException
{
	// A new search message is built on every read, so any earlier one held here is replaced rather
	// than refilled.
	printMessage = new DocNavExpandSearch();
	printMessage.readFromDataStream(stream);
	totalByteSize = stream.readInt();
	approximatePageSize = stream.readInt();
}


}
