/*
 * Loads one native highlighting library at class load, chosen by the JVM vendor, and records
 * whether the load succeeded. Instances pass URLs and paths to native HighlightUrl. Temporary file
 * names are staged with SetTempFile, queued with AddTempFile, and later deleted one by one through
 * native DeleteTempFile in CleanUpTempFiles.
 */
package Garrinia.JavaWrappers.Highlighter;

import browser.SecurityManager;

import java.util.Enumeration;
import java.util.Vector;

public class Highlighter
{
    /**
     * Stays false when reading the vendor throws SecurityException, because that catch never sets
     * it.
     */
    private static boolean available = false;

    private static final String NETSCAPE_VENDOR = "Netscape Communications Corporation";
    private static final String MICROSOFT_VENDOR = "Microsoft Corp.";

    static {
	  try {
	      String vendor = System.getProperty ("java.vendor");
	      String version = System.getProperty ("java.version");

	      if( vendor.equals( NETSCAPE_VENDOR ))
	      {
		// The reset below runs whether or not the load succeeds, since the inner catch absorbs
		// UnsatisfiedLinkError.
		SecurityManager.setScopePermission();
		try {
		    System.out.println("About to Load Library KS40HLJN.DLL");
		    System.loadLibrary ("ks40hljn");
		    System.out.println("Library KS40HLJN.DLL loaded");
		    available = true;
		}
		catch (UnsatisfiedLinkError e) {
		    System.out.println("HL UnsatisfiedLinkError");
		    available = false;
		}
		SecurityManager.resetScopePermission();
	      } 
		      else if ( vendor.equals( MICROSOFT_VENDOR ))
	      {
			 try {
			      System.out.println("About to load library KS40HLJE");		      	    
			      System.loadLibrary ("ks40hlje");
			      System.out.println("Library KS40HLJE loaded");
			      available = true;
			   } catch (UnsatisfiedLinkError e) {
			      System.out.println("HL UnsatisfiedLinkError");
			      available = false;
			   }
	      } else { // Assume a workstation
		try {
		    System.out.println("About to Load Library KS40HLJS.DLL");
		    System.loadLibrary ("ks40hljs");
		    System.out.println("Library KS40HLJS.DLL loaded");
		    available = true;
		}
		catch (UnsatisfiedLinkError e) {
		    System.out.println("HL UnsatisfiedLinkError");
		    available = false;
		}
	      }
	      
	  } catch (SecurityException e) {
	       System.out.println("HL SecurityException");	      
	  }
    }

    /**
     * Entries are never removed, so calling CleanUpTempFiles twice deletes the same names again.
     */
    private Vector tempFiles = new Vector();

    public String tempFile;
       
 
    /**
     * Each entry needs at least seven characters, or substring(7) throws; for example
     * "1234567C|/tmp/a" becomes "C:/tmp/a".
     */
    public void CleanUpTempFiles() {
	  
	String file = new String();
	Enumeration e = tempFiles.elements();
	
	while(e.hasMoreElements() == true) {	    
	     file = (String)e.nextElement();

	     // drop the 7-character prefix and restore the drive separator
	     String cleanFile1 = new String(file.substring(7));
	     String cleanFile = new String(cleanFile1.replace('|',':'));
	     
	     DeleteTempFile(cleanFile);
	}
    }


    public native int HighlightUrl(String httpUrl, String path);
    public native void DeleteTempFile(String tmpFile);
  
    public Highlighter() {}
   
    /**
     * Only stages the name; AddTempFile must follow to queue it, and repeating AddTempFile queues
     * duplicates.
     */
    public void SetTempFile(String tmpFile) { 
       tempFile = tmpFile;        
    }
    
    public void AddTempFile() {
       tempFiles.addElement(tempFile);
    }
  
    public static boolean isAvailable() {
       return available;
    }

 } // end of class Highlighter
