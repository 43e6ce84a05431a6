package Garrinia.JavaWrappers.Config;

import browser.SecurityManager;

import java.util.Vector;

/**
 * Model of a Garrinia configuration. Values are either set through
 * the setter methods or gathered from the existing config files by
 * native code. <p>
 */
public class Config {

  private          boolean m_CollectionHasRoots;
  private          boolean m_IAmInitialized;
  private          String  m_ClientRootPath;
  private          String  m_LinguisticsPath;
  private          Vector  m_CollectionDescriptions;
  private          Vector  m_CollectionNames;
  private          int     m_IndexLevel;
  private          int     m_NumItemsCn;
  private          int     m_NumItemsConfig;
  private          int     m_NumItemsQf;
  private          int     m_NumItemsMorph;
  private          int     m_NumItemsNli;
  private          int     m_NumItemsTopic;
  private static   boolean m_Debugging;
  private static   boolean m_LibraryLoaded;

  /** 
   * Used internally for debugging. A system property named
   * DEBUG_KEY, when set, indicates to the object that
   * debugging statements should be printed out.
   */
  private final static 
  String DEBUG_KEY = "GARRINIA_JAVAWRAPPERS_CONFIG_DEBUG";

  /** 
   * JVM vendor strings used by the static initialization to choose
   * which native library to load.
   */
  private final static 
  String NETSCAPE_VENDOR = "Netscape Communications Corporation";
  private final static 
  String MICROSOFT_VENDOR = "Microsoft Corp.";

  /** 
   * Set when running in the Netscape JVM, where loading the native
   * library needs scoped permissions.
   */
  private static 
  boolean m_RunningAsNetscapeApplet;

  /**
   * Initial capacity of the collection name and description vectors.
   */
  private static final 
  int INITIAL_VECTOR_SIZE = 25;

  /**
   * Capacity increment of the collection name and description vectors.
   */
  private static final 
  int VECTOR_INCREMENT = 10;


  //==============================================================
  //   Native libraries are loaded at class initialization time
  //==============================================================
  static {
    // One outer SecurityException handler covers both the vendor lookup and the loads; it only
    // sets m_LibraryLoaded to false, and debugging setup below still runs.
    try {
      /**
       * Following is for scoping permissions on Netscape browser,
       * where the code insists upon checking all caller methods for
       * write privs to certain c: paths!
       */
      String vendor = System.getProperty("java.vendor");
      String version = System.getProperty("java.version");
      System.out.println("JVM by " + vendor + ", version " + version);
      // Unlike ConceptNetNative, the vendor string must match exactly, so a Netscape JVM reporting
      // a different vendor text falls through to the generic library.
      if (vendor.equals(NETSCAPE_VENDOR)) {	  
        m_RunningAsNetscapeApplet = true;
        System.out.println("About to setScopePermission");
        SecurityManager.setScopePermission();
        System.out.println("Returned from setScopePermission");
        try {
          System.out.println("About to load library ks40cfjn");
          System.loadLibrary("ks40cfjn");
          m_LibraryLoaded = true;
          System.out.println("Returned from load library ks40cfjn");
        } catch (UnsatisfiedLinkError e) {
          m_LibraryLoaded = false;
          System.out.println("Attempt to load library ks40cfjn failed.");
          e.printStackTrace();
        }
        System.out.println("About to ResetScopePermission");
        // Reached whether or not the load failed, keeping the scope permission paired with the
        // earlier set.
        SecurityManager.resetScopePermission();
        System.out.println("Returned from ResetScopePermission");
      } else if (vendor.equals(MICROSOFT_VENDOR)) {
        try {
          System.out.println("About to load library ks40cfje");
          System.loadLibrary("ks40cfje");
          m_LibraryLoaded = true;
          System.out.println("Returned from load library ks40cfje");
        } catch (UnsatisfiedLinkError e) {
          m_LibraryLoaded = false;
          System.out.println("Attempt to load library ks40cfje failed.");
          e.printStackTrace();
        }
      } else {
        try {
          System.loadLibrary("ks40cfjs");
          m_LibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
          m_LibraryLoaded = false;
          System.out.println("Attempt to load library ks40cfjs failed.");
          e.printStackTrace();
        }
      }
    } catch (SecurityException e) {
      m_LibraryLoaded = false;
      System.out.println("Unable to determine origin of Java Virtual Machine!");
      e.printStackTrace();
    }

    // get system property to determine if we are debugging: 
    // Enables Debugging messages
    try {
      // Any non-null value enables debugging, including an empty string.
      if (System.getProperty(DEBUG_KEY)!=null)
        m_Debugging=true;
    } catch (SecurityException e) {
      // This will happen if we're running in an applet.
      // If that's the case just assume that we aren't debugging.
      e.printStackTrace();
    }
    
  } // end of static initializer

  /**
   * Creates an 'empty' Garrinia config object, which can be used
   * to populate values with setter methods. 
   */
  public Config() {

    // m_Debugging is fixed at class load, so setting the property later has no effect.
    if (m_Debugging) {
      System.out.println("Config object creation ...\n");
    }
    
  } // method Config()


  /**
   * Indicates if Config's native library is available.
   */
  public static boolean isAvailable() {
    return m_LibraryLoaded;
  }

  /** 
   * Add a new collection name and description for this config
   */
  public synchronized void addCollection(String collName, String collDscr)
    throws IllegalArgumentException {

    if (collName == null)
      throw new IllegalArgumentException(
              "Config.addCollection received a null name."
            );
    if (collDscr == null)
      throw new IllegalArgumentException(
              "Config.addCollectionDescription received a null description."
            );
    
    // create vectors on the fly:
    // first make sure they have initial capacity and capacity increment
    if (m_CollectionDescriptions == null ) {
      m_CollectionNames = new Vector(INITIAL_VECTOR_SIZE, VECTOR_INCREMENT);
      m_CollectionDescriptions = 
        new Vector(INITIAL_VECTOR_SIZE, VECTOR_INCREMENT);
    }

    // then add the new collection info
    m_CollectionNames.addElement(collName);
    m_CollectionDescriptions.addElement(collDscr);

    if (m_Debugging) {
      System.out.println("At end of Config.addCollection:");
      showObjectState();
    }       

  }//addCollection

  /**
   * Returns the root directory where client collections live.
   * @return the root path of the client system.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if the client root path is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public String getClientRootPath()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    // A null path triggers a native reload, which also refreshes every other field; a path that
    // native code leaves null is fetched again on each call.
    if (m_ClientRootPath == null) {
      nativeGetConfig();
    }

    return m_ClientRootPath;

  } // method getClientRootPath()
  
  /**
   * Returns a vector of Strings, containing descriptions of all the
   * defined collections, or null if no such collections found.
   *
   * @return the vector of collection descriptions.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if the collection descriptions
   *            are null for some reason.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public Vector getCollectionDescriptions()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    // A config built only through setConfiguration has null vectors, so this call goes to native
    // code even though paths were set by hand.
    if (m_CollectionDescriptions == null) {
      nativeGetConfig();
    }
    return m_CollectionDescriptions;
    
  } // method getCollectionDescriptions()
 
 /**
   * Returns a vector of Strings, containing names of all the
   * defined collections, or null if no such collections found.
   *
   * @return the vector of collection names.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if the collection names
   *            are null for some reason.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public Vector getCollectionNames()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (m_CollectionNames == null) {
      nativeGetConfig();
    }
    return m_CollectionNames;
    
  } // method getCollectionNames()

  /**
   * Returns the lowest level of indexing done in this collection
   *
   * @return the lowest level of indexing done in this collection.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if the collection level is null: should never happen
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getIndexLevel()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    // Only this method and indexHasRoots mark the object initialized after a native load; the
    // getNumItems getters leave the flag false and so call native code every time until one of
    // these two runs.
    if (! m_IAmInitialized) {
      nativeGetConfig();
      m_IAmInitialized = true;
    }
    return m_IndexLevel;
    
  } // method getIndexLevel()

  /**
   * Returns the root directory where linguistics applications live.
   *
   * @return the root path of the linguistics applications.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if the linguistics path is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public String getLinguisticsPath()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (m_LinguisticsPath == null) {
      nativeGetConfig();
    }
    return m_LinguisticsPath;

  } // method getLinguisticsPath()
  
  /**
   * Gets the maximum number of items to request from the ConceptNet query
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsCn()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    // Does not set m_IAmInitialized, so repeated calls re-read the native config until
    // getIndexLevel, indexHasRoots or setConfiguration sets the flag.
    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsCn;
    
  } // method getNumItemsCn()

  /**
   * Gets the maximum number of KSConfig items to request to the ConceptNet query
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsConfig()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsConfig;
    
  } // method getNumItemsConfig()

  /**
   * Gets the maximum number of QueryField items to request to the ConceptNet query
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsQf()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsQf;
    
  } // method getNumItemsQf()

  /**
   * Gets the maximum number of Morph items to request
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsMorph()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsMorph;
    
  } // method getNumItemsMorph()

  /**
   * Gets the maximum number of NLI items to request
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsNli()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsNli;
    
  } // method getNumItemsNli()

  /**
   * Gets the maximum number of Topic items to request to the ConceptNet query
   *
   * @return the maximum number of items to request.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public int getNumItemsTopic()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
    }
    return m_NumItemsTopic;
    
  } // method getNumItemsTopic()

  /**
   * This method instructs if indexing done above a segment level (e.g. item level)
   * is already done in the collection
   *
   * @return true if the collection has indexing done at levels above the item level.
   * @exception IllegalArgumentException if the Config object is null.
   * @exception NullPointerException if collection configuration is null: should never happen.
   * @exception OutOfMemoryError if not enough memory left on system.
   */
  public boolean indexHasRoots()
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError {

    if (! m_IAmInitialized) {
      nativeGetConfig();
      m_IAmInitialized = true;
    }
    return m_CollectionHasRoots;
    
  } // method indexHasRoots()

  /*
   * Gets the configuration from the collection 
   */
  private native void nativeGetConfig() 
    throws IllegalArgumentException, NullPointerException, OutOfMemoryError;

  /**
   * Clears the paths and collection lists so that they are
   * fetched again on next access.
   */
  public synchronized void reset() {
    m_ClientRootPath = null;
    m_CollectionDescriptions = null;
    m_CollectionNames = null;
    m_LinguisticsPath = null;
    m_IAmInitialized = false;
  }

  
  /** 
   * Sets the configuration for one of the collections.
   */
  public void setConfiguration (boolean CollectionHasRoots, String ClientRootPath,
                                String LinguisticsPath, int IndexLevel, int NumItemsCn,
                                int NumItemsConfig, int NumItemsQf, int NumItemsMorph,
                                int NumItemsNli, int NumItemsTopic)
    throws IllegalArgumentException {

    m_CollectionHasRoots = CollectionHasRoots;
    m_IndexLevel = IndexLevel;    
    m_NumItemsCn = NumItemsCn;    
    m_NumItemsConfig = NumItemsConfig;    
    m_NumItemsQf = NumItemsQf;    
    m_NumItemsMorph = NumItemsMorph;    
    m_NumItemsNli = NumItemsNli;    
    m_NumItemsTopic = NumItemsTopic;    
    // The flag and the numeric fields are set before the null checks, so an
    // IllegalArgumentException still leaves them updated and the object marked initialized.
    m_IAmInitialized = true;

    // When this throws, m_ClientRootPath is left unchanged; when only the client root path is
    // null, the new linguistics path has already been stored.
    if (LinguisticsPath == null) {
      throw new IllegalArgumentException(
              "Config.setConfiguration received null linguistics path."
            );
    }
    m_LinguisticsPath = LinguisticsPath;

    if (ClientRootPath == null) {
      throw new IllegalArgumentException(
              "Config.setConfiguration received null client root path."
            );
    }
    m_ClientRootPath = ClientRootPath;

    if (m_Debugging) {
      System.out.println("At end of Config.setConfiguration:");
      showObjectState();
    }

  } // method setConfiguration()


  /* 
   * For debugging: prints the state of the object.
   */
  public void showObjectState() {

    // Not synchronized, so output may mix values from a concurrent addCollection or reset.
    System.out.println("\tm_LinguisticsPath: " + 
      m_LinguisticsPath);
    System.out.println("\tm_ClientRootPath: " + 
      m_ClientRootPath);
    System.out.println("\tm_CollectionHasRoots: " + 
      m_CollectionHasRoots);
    System.out.println("\t\tm_NumItemsCn: " + 
      m_NumItemsCn);
    System.out.println("\t\tm_NumItemsConfig: " + 
      m_NumItemsConfig);
    System.out.println("\t\tm_NumItemsQf: " + 
      m_NumItemsQf);
    System.out.println("\t\tm_NumItemsMorph: " + 
      m_NumItemsMorph);
    System.out.println("\t\tm_NumItemsNli: " + 
      m_NumItemsNli);
    System.out.println("\t\tm_NumItemsTopic: " + 
      m_NumItemsTopic);
    System.out.println("\tm_IAmInitialized: " + 
      m_IAmInitialized);
    System.out.println("\tm_CollectionNames: " +
      (m_CollectionNames == null ? 
       "(none)" :
       m_CollectionNames.toString())
       );
    System.out.println("\tm_CollectionDescriptions: " + 
      (m_CollectionDescriptions == null ? 
       "(none)" :
       m_CollectionDescriptions.toString())
       );
  }

}
