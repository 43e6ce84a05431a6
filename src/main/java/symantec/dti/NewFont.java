/*
 * Parses a font description made of a quoted name, an optional style and an optional size into an
 * AWT Font. Any part it cannot find falls back to Dialog, PLAIN or 12. main runs the parser over
 * sample strings and prints each result.
 */
package symantec.dti;

import java.awt.Font;

class NewFont {

    public NewFont() {
    }
    /**
     * getFont()
     * Extracts font style, name and size from a string.
     */
    public static java.awt.Font getFont(String descrip) {
        String               fontName = "Dialog", fontSubStr;
        int                  style = java.awt.Font.PLAIN;
        int                  size  = 12;
        int                  posStart, posEnd = 0;

        // A name is taken only when a closing quote follows with at least one character in
        // between. An empty "" keeps Dialog but still lets the style parsing run.
        posStart = descrip.indexOf('"');
        if (posStart >= 0) {
            posEnd = descrip.indexOf('"', posStart + 1);
            if (posEnd > posStart + 1)
                fontName = (descrip.substring(posStart + 1, posEnd));
        }
        if (posEnd > 0) {
            // Style is read only when the first comma comes after the closing quote. The text
            // after the last dot is matched case-sensitively, so '"Dialog", Font.BOLD, 32' gives
            // BOLD 32 while "bold" stays PLAIN.
            posStart = descrip.indexOf(',');
            if (posStart > posEnd) {
                posStart++;
                posEnd = descrip.indexOf(',', posStart);
                if (posEnd < 0) {
                    fontSubStr = descrip.substring(posStart);
                } else {
                    fontSubStr = descrip.substring(posStart, posEnd);
                }
                fontSubStr = fontSubStr.trim();
                posStart = fontSubStr.lastIndexOf('.');
                if (posStart >= 0) {
                    fontSubStr = fontSubStr.substring(posStart + 1);
                }
                if (fontSubStr.compareTo("BOLD") == 0) {
                    style = java.awt.Font.BOLD;
                } else if (fontSubStr.compareTo("ITALIC") == 0) {
                    style = java.awt.Font.ITALIC;
                }
                // A size exists only if a second comma follows. Its trimmed text goes to
                // Integer.parseInt, which throws NumberFormatException on non-numeric text.
                if (posEnd > 0) {
                    size  = Integer.parseInt(descrip.substring(posEnd+1).trim());
                }
            }
        }

        return new java.awt.Font(fontName, style, size);
    }


    public void testFont(String inString) {
        System.out.println("input string=\"" + inString + "\"\n" +
                           "new font=" + getFont(inString).toString() +"\n");
    }

    // Test it
    public static void main(String args[]) {
        NewFont testObj = new NewFont();
        testObj.testFont("\"Dialog\", Font.BOLD, 32");
        testObj.testFont("\"Dialog\"");
        testObj.testFont("\"Helvetica\", ITALIC");
        testObj.testFont("\"Courier\", java.awt.Font.PLAIN,45");
        testObj.testFont("bogus font string");
        testObj.testFont(",,,wow .barf");
    }





}
