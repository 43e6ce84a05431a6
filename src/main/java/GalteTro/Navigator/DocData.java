package GalteTro.Navigator;

import java.net.URL;

/**
*
* DocData is the data object that holds the information for each node of the
* DocNavigator tree.
* <p>
* DocData holds the sequence, language, URL, and image type for each node of the tree.
*
**/
public class DocData {
	/** gsSequence holds the sequence in the tree for this node */
	private String gsSequence = "";

	/**
	 * Language code this node belongs to; empty until set.
	 */
	private String gsLanguage = "";
	/** gURL_Doc holds the URL to for this node if applicable.  This is used to open a document
	 *  for this node
	 */
	private URL gURL_Doc;
	/** gbExpanded is flag to let the tree know if this node is expanded on the screen or not */
	private boolean gbExpanded = false;
	/** gbtCheckmark holds the value for the checkmark for this node */
	private byte gbtCheckmark = UNCHECKED;
	/** gbtType holds the image displayed on the screen for this node */
	private byte gbtType = PRODUCT;

	/** count of characters for each sequence 'value'*/
	private static final int SEQUENCE_LEVEL_LEN = 5;
	/** The different checkbox images that can be displayed */
	public static final  byte CHECKED = 0;
	public static final  byte UNCHECKED = 1;
	public static final  byte GREYCHECKED = 2;
	public static final  byte NOTVALID = 3;
	/** The different types of images that can be displayed on the left side of the node */
	public static final  byte ROOT = 0;
	public static final  byte LANGUAGE = 1;
	public static final  byte PRODUCT = 2;
	public static final  byte FOLDER = 3;
	public static final  byte NOEXPAND = 4;
	public static final  byte FILE = 5;
	/** ignore the data */
	public static final  byte IGNORE = 6;
	public static final  byte TEMP = 7;

	 /**
	  *  Default constructor for DocData. Sets the url to null, and leaves everything else default.
	  *
	  */
	 public DocData()
	  {  setURL(null);		  }

	 /**
	 * Constructor DocData to construct a DocData from a sequence.
	 *
	 * @param sequence  the sequence in the tree
	 */
	 public DocData(String sequence)
	  { setSequence(sequence); setURL(null);	}

	public void setSequence(String sequence) {
		String tSequence = sequence.trim();
		// Reference comparison: this is true even for an empty trimmed string, and the length cut
		// then leaves it empty anyway.
		if (tSequence != "") {
			// Drops a partial level so the length is a multiple of five, so "00010002" becomes
			// "00010".
			int d = tSequence.length()  % SEQUENCE_LEVEL_LEN;
			if (d != 0)
				tSequence = tSequence.substring(0, tSequence.length()  - d);
		}
		gbtType = getSequenceType(tSequence);
		// File nodes have no children, so they are marked as already expanded.
		if (gbtType == FILE)
			gbExpanded = true;

		gsSequence = tSequence;
	}

	/**
	 * The last character sets the type, checked in order. A five-character sequence not ending in
	 * R, L, F or T is a product, even if it ends in N or I.
	 */
	public static byte getSequenceType(String sequence) {
		byte gbtType;
		if (sequence == null) {
			System.err.println("getSequenceType: sequence is null");
			gbtType = IGNORE;
		} else if (sequence.endsWith("R") || sequence.endsWith("r"))
				gbtType = ROOT;
		else if (sequence.endsWith("L") || sequence.endsWith("l"))
				gbtType = LANGUAGE;
		else if (sequence.endsWith("F") || sequence.endsWith("f"))
				gbtType = FILE;
		else if (sequence.endsWith("T") || sequence.endsWith("t"))
			gbtType = TEMP;
		else if (sequence.length() == SEQUENCE_LEVEL_LEN)
				gbtType = PRODUCT;
		else if (sequence.endsWith("N") || sequence.endsWith("n"))
				gbtType = NOEXPAND;
		else if (sequence.endsWith("I") || sequence.endsWith("i"))
			gbtType = IGNORE;
		else gbtType = FOLDER;
		return gbtType;
	}



	public String getSequence()  { return gsSequence; }

	public void setLanguage(String language) {
		gsLanguage = language;
	}

	public String getLanguage() {
		return gsLanguage;
	}

	public void setURL(URL url)  {   gURL_Doc = url;  }

	public URL getURL()          {   return gURL_Doc;  }

	public void setExpanded(boolean expandVal) {  gbExpanded = expandVal; }
	public boolean isExpanded()                { return gbExpanded;       }

	public void setCheck(byte checkMark) {
		gbtCheckmark = checkMark;
	}

	public void updateCheck() {
		// A grey check clicks to unchecked; NOTVALID and other values stay as they are.
		switch (gbtCheckmark) {
			case CHECKED:
				gbtCheckmark = UNCHECKED;
				break;
			case UNCHECKED:
				gbtCheckmark = CHECKED;
				break;
			case GREYCHECKED:
				gbtCheckmark = UNCHECKED;
				break;
		}
	}

	public byte getCheck() {
		return gbtCheckmark;
	}

	public byte getType() {
		// The type is worked out again from the sequence on each call rather than trusted from the
		// cache.
		gbtType = getSequenceType(gsSequence);
		return gbtType;
	}

	public static int getSequenceDepth(String sequence) {
		// Depth counts whole five-character levels, so "0001000002" has depth 2.
		return (sequence.length() / SEQUENCE_LEVEL_LEN);
	}

	public static String getSubSequence(String sequence, int subLevel) {
		// Returns null outside 0 to depth-1; level 0 of "0001000002" is "00010".
		if ((subLevel < 0) || (subLevel >=  (sequence.length() / SEQUENCE_LEVEL_LEN)))
			return null;
		subLevel++;
		return sequence.substring (0, (subLevel * SEQUENCE_LEVEL_LEN));
	}

	public static String getParentSequence(String sequence) {
		if (sequence == null)
			return null;
		// Depth minus two gives the parent's zero-based level, so "0001000002" gives "00010"; a
		// one-level sequence gives null.
		int l = getSequenceDepth(sequence) - 2;
		return getSubSequence(sequence, l);
	}

}
