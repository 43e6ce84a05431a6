package java.awt;

/**
Class for extracting tagged values from the string representation of an object
 whose fields are otherwise inaccessible
 */
class Accessor {
	/**
	 Extracts an integer value from attribute data
	 @param data string representation of an attribute data
	 @return integer value associated with the tag
	 @param tag attribute to identify
	 */
	public static int getTaggedInteger(String data, String tag) {
		// Returns 0 when the tag is absent or no digits follow it; a minus sign is not read, so
		// "hgap=-5" gives 0.
		int offset = 0;
		String s = tag + "=";
		if ((offset = data.indexOf(s)) != -1) {
			offset += s.length();
			int endOffset = 0;
			while (true) {
				if (offset + endOffset < data.length()) {
					// Scanning stops at the first non-digit; e.g. "hgap=12,vgap=3" yields 12.
					if (data.charAt(offset + endOffset) > '9') {
						break;
					}
					if (data.charAt(offset + endOffset) < '0') {
						break;
					}
					++endOffset;
				} else {
					break;
				}
			}
			if (endOffset != 0) {
				// A digit run too long for an int makes this throw NumberFormatException.
				Integer valueInteger = new Integer(data.substring(offset, offset + endOffset));
				return valueInteger.intValue();
			}
		}
		return 0;
	}
	
	/**
	 Extracts a text value from an attribute data
	 @param data string representation of an attribute data
	 @return text value associated with the tag
	 @param tag attribute to identify
	 */
	public static String getTaggedString(String data, String tag) {
		// Returns "" when the tag is absent; the value runs to the next ',' or ']' or the end of
		// text, e.g. "align=center]" yields "center".
		int offset = 0;
		String s = tag + "=";
		String value = "";
		if ((offset = data.indexOf(s)) != -1) {
			offset += s.length();
			int endOffset = 0;
			while (true) {
				if (offset + endOffset < data.length()) {
					if (data.charAt(offset + endOffset) == ',') {
						break;
					}
					if (data.charAt(offset + endOffset) == ']') {
						break;
					}
					value += data.charAt(offset + endOffset);
					++endOffset;
				} else {
					break;
				}
			}
		}
		return value;
	}
}
