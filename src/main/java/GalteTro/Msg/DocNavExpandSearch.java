/*
 * Carries a search or expand request: query strings, input and output languages, collections, a
 * hit count, print and contents options, and a sequence. Writing puts each array as an int count
 * followed by that many strings, with languages sent by their string form. The scalar fields
 * follow in a fixed order, and readFromDataStream must consume them in exactly that order or every
 * later field is misread.
 */
package GalteTro.Msg;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Vector;

public class DocNavExpandSearch extends Msg{

	public String queryString[];
	public Language inLanguage;
	public Language [] outLanguages;
	public String collectionString[];
	public int numHits;
	public boolean printFlag;
	public String bkgrndColor;
	public boolean showContents;
	public String contentsTitle;
	public int maxPrintSize;
	public boolean checkPrintSize;
	public String sequence;

	public void writeToDataStream (MsgDataOutputStream stream) throws IOException
	{

		int i;


		/*query string*/
		int len = queryString.length;
		stream.writeInt(len);
		for (i = 0; i < len; i++){
			stream.writeString(queryString[i]);
		}
		/*input language*/
		stream.writeString(inLanguage.toString());
		/*output languages*/
		len = outLanguages.length;
		stream.writeInt(len);
		for (i = 0; i < len; i++){
			stream.writeString(outLanguages[i].toString());
		}
		/*collections*/
		len = 0;
		if (collectionString != null )
			len = collectionString.length;

		stream.writeInt(len);
		for (i = 0; i < len; i++){
			stream.writeString(collectionString[i]);
		}
		stream.writeInt(numHits);
		stream.writeBoolean(printFlag);
		stream.writeString(bkgrndColor);
		stream.writeBoolean(showContents);
		stream.writeString(contentsTitle);
		stream.writeInt(maxPrintSize);
		stream.writeBoolean(checkPrintSize);
		stream.writeString(sequence);
 }

	public void readFromDataStream (MsgDataInputStream stream) throws IOException
{

		int i;
		int len;

		len = stream.readInt();
		// A count of zero or less reads no strings and leaves queryString holding whatever it held
		// before.
		if (len > 0){
			queryString = readStrings(stream, len);
		}


		inLanguage =  new Language(stream.readString());

		len = stream.readInt();
		// Unlike the other two counts, a negative output-language count is rejected, since it
		// would make no sense as an array length.
		if (len < 0)
			throw new IOException("Invalid output language count: " + len);
		String [] languageCodes = readStrings(stream, len);
		outLanguages = new Language[languageCodes.length];
		for (i = 0; i < languageCodes.length; i++){
			outLanguages[i] = new Language(languageCodes[i]);
		}

		// Cleared first so that a zero count reads back as null, matching how the write side sends
		// null as zero.
		collectionString = null;

		len = stream.readInt();
		if (len > 0) {
			collectionString = readStrings(stream, len);
		}


		numHits = stream.readInt();
		printFlag = stream.readBoolean();
		bkgrndColor = stream.readString();
		showContents = stream.readBoolean();
		contentsTitle = stream.readString();
		maxPrintSize = stream.readInt();
		checkPrintSize = stream.readBoolean();
		sequence = stream.readString();
	}

	/**
	 * Reads exactly len strings in stream order and returns them as an array of that length. For
	 * example, len 3 gives three elements, and len 0 gives an empty array.
	 */
	private static String [] readStrings (MsgDataInputStream stream, int len) throws IOException
	{
		Vector values = new Vector();
		for (int i = 0; i < len; i++) {
			values.addElement(stream.readString());
		}
		String [] result = new String[values.size()];
		values.copyInto(result);
		return result;
	}

}
