/*
 * Picks a native library by the JVM vendor string, loads it once when the class is first
 * initialized, and records in a static flag whether the load worked, which isAvailable reports.
 * The native methods work with opaque long handles: calls such as Query, GetMorphedWords,
 * GetConceptRelations or GetLiterals return a handle, GetFirst/GetNext pairs step through it, and
 * string getters fill a caller-supplied char buffer of the given size. Calling any native method
 * when the load failed throws UnsatisfiedLinkError, so callers check isAvailable first.
 */
package Garrinia.JavaWrappers.ConceptNet;

import browser.SecurityManager;

/** This class provides the native methods for ConceptNet.
 */

public class ConceptNetNative
{
  /**
   * Becomes true only when one of the three loadLibrary calls returns normally; it stays false on
   * UnsatisfiedLinkError or on a SecurityException from the property read or the load.
   */
  private static boolean available;
 
  /** These are used on the C side to keep track of which access keys
   * pertain to which ConceptNet object. 
   *
   **/

  int ThreadData1=0;
  int ThreadData2=0;
  int ThreadData3=0;
  int ThreadData4=0;

  static {
    try {
      String vendor = System.getProperty("java.vendor");
      // This is a prefix match, so any vendor name beginning with "Netscape" or "Microsoft" picks
      // that branch; every other vendor gets the third library.
      if (vendor.startsWith("Netscape")) {
        // extra security for Netscape native methods
        SecurityManager.setScopePermission();
        try {
          System.loadLibrary("ks40cnjn");
          available = true;
        } catch (UnsatisfiedLinkError e) {
          available = false;
        }
        // Reached whether the load succeeded or hit UnsatisfiedLinkError, so the scope permission
        // is reset after either outcome.
        SecurityManager.resetScopePermission();
      } else if (vendor.startsWith("Microsoft")) {
        try {
          System.loadLibrary("ks40cnje");
          available = true;
        } catch (UnsatisfiedLinkError e) {
          available = false;
        }
      } else  {
        try {
          System.loadLibrary("ks40cnjs");
          available = true;
        } catch (UnsatisfiedLinkError e) {
          available = false;
        }
      }
    } catch (SecurityException e) {
      available = false;
    }
  }

// Native Methods 

  public native long GetFirstAccessKey(long g);
  public native long GetNextAccessKey(long g);
  public native int GetFirstMorphedString(long g,char []Buf,int size);
  public native int GetNextMorphedString(long g,char []Buf,int size);
  public native long GetMorphedWords(int Language,long g, String S,int Mode);
  public native int Init (String path);

  public native int Uninit();
  public native int LoadLanguage(int language);
  public native boolean IsLanguageLoaded(int language);
  public native long Query(int type, String docname, int language);
  public native long GetFirstWord(long g);
  public native long GetNextWord(long g);
  public native long GetFirstAccessKeyConcept(long g);
  public native long GetNextAccessKeyConcept(long g);
  public native long GetFirstRelationConcept(long g);
  public native long GetNextRelationConcept(long g);
  public native int GetConceptGloss(long c,char[] buf,int size);
  public native  int GetConceptPartOfSpeech(long c);
  public native int GetConceptWeight(long c, long crel, long cconcept);
  public native long GetConceptRelations(long c, long crel);
  public native long GetRelation2Concepts(long c, long crel);
  public native long GetLiterals(long c, int iSourceType);
  public native long GetFirstLiteral(long g);
  public native long GetNextLiteral(long g);
  public native int GetLiteralString (long c, char[] Buf, int size);
  public native int Release(int type, long g);

  /**
   * The load is tried only once, in the static block, so this result never changes afterwards.
   */
  public static boolean isAvailable() {
    return(available);
  }

} // class ConceptNetNative
