/*
 * Holds one keytopic's text together with a short hit number, and renders it as a 0x1D separator
 * character, the number, a space and the text.
 */
package Garrinia.JavaWrappers.WonderWare;

public class KeytopicImp implements Keytopic {
	/**
	 * Shared by all instances; each constructor takes the next value as its ID.
	 */
	private static int counter = 0;
	public int ID;
	public short hitID;
	public String keytopic;

	public KeytopicImp() {
		ID = counter++;
	}

	public KeytopicImp(short id, String s) {
		ID = counter++;
		hitID = id;
		keytopic = s;
	}

	public String toString() {
		// Example: hitID 3 and text "cats" give the separator character followed by "3 cats".
		return(new StringBuffer().append((char) 0x1D).append(hitID).append(" ").append(keytopic).toString());
	}
}
