/*
 * Query message: a string, an int language code and four boolean options. It has no counts or
 * arrays and a fixed layout in both directions.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * CNGetConcepts message containing String queries for possible
 * results from ConceptNet.
 */
public class CNGetConcepts extends Msg {
	public String queryString;
	public int language;
  public boolean morph;
  public boolean nli;
  public boolean caseSense;
  public boolean ranking;
  

	public CNGetConcepts () {
		super();
	}
	
	/**
	 * Values carry no names in the stream, so this order must match readFromDataStream field for
	 * field.
	 */
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
		dos.writeString(queryString);
		dos.writeInt(language);
    dos.writeBoolean(morph);
    dos.writeBoolean(nli);
    dos.writeBoolean(caseSense);
    dos.writeBoolean(ranking);
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
		queryString = dis.readString();
		language = dis.readInt();
    morph = dis.readBoolean();
    nli = dis.readBoolean();
    caseSense = dis.readBoolean();
    ranking = dis.readBoolean();
	}
}
