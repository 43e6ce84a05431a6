/*
 * Collects keytopic strings in insertion order and numbers each one by its position, then
 * concatenates their encoded forms into one string. Debug tracing is switched on when the
 * GARRINIA_JW_WW_DEBUG system property is set.
 */
package Garrinia.JavaWrappers.WonderWare;

import java.util.Enumeration;
import java.util.Vector;

public class KeytopicListImp implements KeytopicList {
	private static int counter = 0;
	public int ID;
	public Vector keytopicVector;
        static private final String DEBUG_KEY = "GARRINIA_JW_WW_DEBUG";
        static private boolean DEBUG = false;

        static {
            // A security manager may forbid reading properties; the SecurityException is
            // swallowed, so debug simply stays off.
            try {
                if (System.getProperty(DEBUG_KEY) != null) {
                    DEBUG = true;
                    System.out.println("WW (KeytopicListImp): DEBUG mode detected!");
                }
            } catch ( SecurityException s ) { }
        }

	public KeytopicListImp() {
		ID = counter++;
		keytopicVector = new Vector();		
	}

	public void addKeytopic(String s) {
		if (DEBUG) {
		    System.out.println("WW (KeytopicListImp): addKeytopic -> string = \"" + 
				       s + "\"");
		}

		// The hit number is the list size before insertion, so the first keytopic gets 0 and the
		// second gets 1; the short cast wraps to negative values beyond 32767 entries.
		keytopicVector.addElement(new KeytopicImp((short) keytopicVector.size(), s));
	}

	public String toString() {
		Enumeration elements = keytopicVector.elements();

		String s = "";
		while (elements.hasMoreElements()) {
			KeytopicImp temp = (KeytopicImp) elements.nextElement();
			// Each element adds its own toString form with nothing between entries, so "a" and "b"
			// give separator "0 a" followed by separator "1 b".
			s = new StringBuffer().append(s).append(temp).toString();
		}
		return s;
	}
}
