package symantec.dti;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class loader that keeps its own cache of locally loaded classes and a count of the instances
 * that use it.
 */
class JClassLoader extends ClassLoader {

    private int m_InstanceCount;

    void InstanceIncrement()
    {
        m_InstanceCount++;
    }

    /**
     * Returns the count after decrementing, so a caller can tell when the last user has gone,
     * because the result is zero.
     */
    int InstanceDecrement()
    {
        return --m_InstanceCount;
    }

    /*
     * Get list of all classes cached by this class loader.
     */




    String[] GetClassList()
    {

        // The array is sized from the cache before the keys are walked, so it matches the number
        // of cached classes at that moment.
        String[]      ClassList   = new String[m_Cache.size()];
        String         declName;
        int               i;
        Enumeration       names;


        names = m_Cache.keys();
        for (i=0; names.hasMoreElements(); ) {
            declName = (String)names.nextElement();
            ClassList[i] = new String(declName);
            i++;
        }
        return ClassList;
    }







    /*
    * Redefine class bytes:
    */




    public native  Class redefineClass(byte vec[], int offset, int length);


    /*
     * Use the system and native routines to load the class.
     */



    public Class LoadClass(String className) throws ClassNotFoundException
    {
        Class    cl;

        // Always resolves the class, and a class that cannot be found is reported as
        // ClassNotFoundException.
        cl = loadClass(className, true);
        return(cl);
    }


    /*
     * Looks for the class in our local cache, then tries
     * system classes, then local classes:
     */




    protected Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {
        Class    cl   = null;
        Class    sysClass = null;

        //
        // First check the local class cache:
        //
        cl = (Class)m_Cache.get(className);

        //
        // If not in class cache, use the system class loader
        //
        if (cl == null) {
            // System classes take priority over local files, and any failure there falls through
            // to the local lookup.
            try {
                // Catch any exception and try to load local version
                sysClass = findSystemClass(className);
                if (sysClass != null)
                    return sysClass;
            } catch (Throwable e) {

            }

            //
            // Look for a local copy of the class:
            //
            cl = findLocalClass(className);
            //
            // Save the class if a local copy was found:
            //
            if (cl != null) {
                // Only classes loaded from local files are cached, and system classes are returned
                // without being stored.
                m_Cache.put(className, cl);
            }
        }
        if (cl == null) {
            throw new ClassNotFoundException();
        }
        if (resolveIt) {
            resolveClass(cl);
        }
        return cl;
    }


    /*
     * Load the jblender native library
     */




    static {
        // The native library must be loaded before redefineClass can be called.
        System.loadLibrary("jblender");
    }

    private Hashtable m_Cache = new Hashtable();

    private synchronized Class  findLocalClass(String name)
    {
        String        classFile;
        Class         cl            = null;


        // Builds a relative path with the platform's separators, for example "a.b.C" becomes
        // "a/b/C.class".
        classFile = name.replace('.',File.separatorChar);
        classFile = classFile + ".class";
        FileInputStream fis = null;
        try {
            byte buf[];
            fis     = new FileInputStream(classFile);
            // Reads the whole file in a single call sized by available(), and any failure leaves
            // the class null.
            buf     = new byte[fis.available()];
            fis.read(buf, 0, buf.length);
            cl = redefineClass(buf, 0, buf.length);
            fis.close();
        } catch (Throwable t) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ioe) {
                }
            }
        }
        return cl;
    }

}
