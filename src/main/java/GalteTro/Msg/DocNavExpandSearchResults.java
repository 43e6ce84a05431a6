/*
 * Returns the hits for one search, along with the query text and the sequence it belongs to. The
 * hit list writes and reads its own encoding first, and the two strings follow it in order.
 */
package GalteTro.Msg;

import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class DocNavExpandSearchResults extends Msg{

	public QFResultList hitList;
	public String searchQuery;
	public String sequence;

public DocNavExpandSearchResults() {}

public DocNavExpandSearchResults(QFResultList List,String Query,String seq){
	hitList = List;
	searchQuery = Query;
	sequence = seq;
}

public void writeToDataStream (MsgDataOutputStream stream) throws IOException
{
 	// The query and sequence strings start wherever the hit list's encoding ends, so this call
 	// must come first.
 	hitList.writeToDataStream(stream);
	stream.writeString(searchQuery);
	stream.writeString(sequence);

}

public void readFromDataStream (MsgDataInputStream stream) throws IOException
{
	hitList = new QFResultList();
	hitList.readFromDataStream(stream);
	searchQuery = stream.readString();
	sequence = stream.readString();

}



}
