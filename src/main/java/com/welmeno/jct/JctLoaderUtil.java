package com.welmeno.jct;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Start-up help for programs run from the command line: knows the directory the program
 * starts from, so data files can be found relative to it.
 */
public class JctLoaderUtil
{
    // The command-line arguments are not needed to find the start path.
    public JctLoaderUtil( String[] args )
    {
    }

    /**
     * @return the directory the program was started from, as a URL ending in '/'
     */
    public URL getStartPath()
    {
        // Separators become '/' so that a Windows path forms a file URL path.
        String path = new File( System.getProperty( "user.dir" ) ).getAbsolutePath().replace( File.separatorChar, '/' );
        if ( !path.endsWith( "/" ) ) {
            path += "/";
        }
        if ( !path.startsWith( "/" ) ) {
            // Drive-letter paths get a leading '/'; for example, "C:/work" becomes "/C:/work/".
            path = "/" + path;
        }
        try {
            return new URL( "file", "", path );
        } catch ( MalformedURLException e ) {
            // Callers receive null instead of an exception.
            return null;
        }
    }
}
