/*
 * Copies the template cookie.htm from the current directory, line by line, into a file named after
 * the client, and expands every line containing <KSCOOKIE> into a block of ks4Cookie assignments
 * built from a BuildCookieHTML message. Once the file is written, it sends a CookieName message
 * through the QueryRouter so the client learns the file name. deleteCookieHTML later removes that
 * file when a CookieName asks for it. Output paths go through fileInWorkingDir, which keeps them
 * inside the working directory. When running under a Netscape JVM, both file operations are
 * wrapped in setScopePermission/resetScopePermission, and both report failure by returning false.
 */
package Garrinia.KnowledgeServer.Server;

import browser.SecurityManager;

import Garrinia.KnowledgeServer.Msg.BuildCookieHTML;
import Garrinia.KnowledgeServer.Msg.CookieName;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/** Reads a template called cookie.htm, replaces <KSCOOKIE> with the options the client has chosen
*/
public class CookieHTML
{
    /**
     * Set once at class load from the java.vendor property; a missing property (the
     * NullPointerException from startsWith) or a security exception leaves it false.
     */
    private static boolean netscape;
	static
		{
		try
			{
			String	vendor = System.getProperty("java.vendor");
			if(vendor.startsWith("Netscape")) netscape = true;
			else  netscape = false;
			}
		catch(Exception securityException)
			{ netscape = false; }
		}
    /**
     * Stream of the cookie file currently being written by createCookieHTML; writeString prints
     * through it.
     */
    private PrintStream cookieOut;
public void CookieHTML()
	{
	cookieOut = null;
	}
/**
 * Returns true only if the whole template was copied, both streams were closed and the CookieName
 * was sent; any exception along the way, including a client name that resolves outside the working
 * directory, makes it return false instead of propagating.
 */
public boolean createCookieHTML( BuildCookieHTML buildcookie, QueryRouter queryrouter ) throws IOException
	{
	String cookieString;
	boolean aok = true;
	PrintStream out = null;
	DataInputStream fromFile = null;
	try 
		{
		if( netscape ) SecurityManager.setScopePermission();
		out = new PrintStream( new FileOutputStream( fileInWorkingDir(buildcookie.clientName) ) );
		cookieOut = out;	
		fromFile = new DataInputStream( new FileInputStream("cookie.htm") );
		while( (cookieString = fromFile.readLine()) != null )
			{
				// replace <KSCOOKIE> in cookie.htm with the options chosen
			if( cookieString.indexOf( "<KSCOOKIE>" ) == -1 )
				{
				out.println( cookieString );
				continue;
				}
			// The whole marker line is replaced, so any text before or after <KSCOOKIE> on that
			// line is dropped; e.g. an inLanguage printing DE yields the line ks4Cookie.inLang =
			// "DE";.
			cookieString = new String( "ks4Cookie.inLang = \"" ) + buildcookie.inLanguage + new String( "\";\n" );
			out.print( cookieString );
			int i = 0;
			int size = buildcookie.outLanguages.length;
			out.print( new String( "ks4Cookie.outLang = \"" ) );
			// outLanguages must be non-null here, while the later lists treat null as empty. The
			// index is incremented inside the body, so a comma goes before every element but the
			// first: {DE, EN} gives "DE,EN".
			for( i = 0; i < size; )
				{
				if( i > 0 )
					out.print( new String( "," ) );
				cookieString = buildcookie.outLanguages[i++].toString();
				out.print( cookieString );
				}
			out.print( new String( "\";\n" ) );
			cookieString = new String( "ks4Cookie.dateID =\"" ) + buildcookie.dateIndex + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.typeID =\"" ) + buildcookie.defOperator + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.keyword =\"" ) + buildcookie.keywordFlag + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.forms =\"" ) + buildcookie.morphFlag + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.topics =\"" ) + buildcookie.sortByTopicsFlag + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.sepWin =\"" ) + buildcookie.separateWindowFlag + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.sortHits =\"" ) + buildcookie.sortHitsBy + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.sortTopics =\"" ) + buildcookie.sortTopicsBy + new String( "\";\n" );
			out.print( cookieString );
			i = 0;
			// A null collection list produces an empty value, ks4Cookie.idxList = "";.
			size = buildcookie.collectionString == null ? 0 : buildcookie.collectionString.length;
			out.print( new String( "ks4Cookie.idxList = \"" ) );
			for( i = 0; i < size; )
				{
				if( i > 0 )
					out.print( new String( "," ) );
				cookieString = buildcookie.collectionString[i++];
				out.print( cookieString );
				}
			out.print( new String( "\";\n" ) );
			cookieString = new String( "ks4Cookie.dirFlt =\"" ) + buildcookie.directoryFilterString + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.subDir =\"" ) + buildcookie.subDirFlag + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.fileFlt =\"" ) + buildcookie.fileFilterString + new String( "\";\n" );
			out.print( cookieString );
			cookieString = new String( "ks4Cookie.HitNum =\"" ) + buildcookie.startHitNum + new String( "\";\n" );
			out.print( cookieString );
			i = 0;
			size = buildcookie.CNRelations == null ? 0 : buildcookie.CNRelations.length;
			out.print( new String( "ks4Cookie.cnRel = \"" ) );
			for( i = 0; i < size; )
				{
				if( i > 0 )
					out.print( new String( "," ) );
				cookieString = buildcookie.CNRelations[i++].toString();
				out.print( cookieString );
				}
			out.print( new String( "\";\n" ) );
			i = 0;
			size = buildcookie.CNLanguages == null ? 0 : buildcookie.CNLanguages.length;
			out.print( new String( "ks4Cookie.cnLang = \"" ) );
			for( i = 0; i < size; )
				{
				if( i > 0 )
					out.print( new String( "," ) );
				cookieString = buildcookie.CNLanguages[i++].toString();
				out.print( cookieString );
				}
			out.print( new String( "\";\n" ) );
			cookieString = new String( "ks4Cookie.docInfo =\"" ) + buildcookie.docInfo + new String( "\";\n" );
			out.print( cookieString );
			}
		// close the cookie file we've just created !!! do NOT forget that !
		out.close();
		fromFile.close();
		// tell the client the name of the cookie file
		CookieName cookieName = new CookieName();
		// The flag is false so the client treats this message as the announcement of a new file;
		// the same message type with the flag true drives deleteCookieHTML.
		cookieName.deleteCookieHTML = false;
		cookieName.cookieFileName = buildcookie.clientName;
		queryrouter.sendMessageToClient( cookieName );
		if( netscape ) SecurityManager.resetScopePermission();
		}
	catch( Exception e ) 
		{
		aok = false;
		}
	return( aok );
	}

/**
 * Returns false when deletion was not requested or an exception occurs; otherwise returns true if
 * the file was already absent, or the result of File.delete.
 */
public boolean deleteCookieHTML( CookieName cookiename )
	{
	File file = null;
	boolean aok = false;
	try 
		{
		if( netscape ) SecurityManager.setScopePermission();
		if( cookiename.deleteCookieHTML == true )
			{
			file = fileInWorkingDir(cookiename.cookieFileName);
			if( file != null )
				{
				file.getAbsolutePath();
				aok = true;	
				if( file.exists() )
					aok = file.delete();;
				}
			}
		if( netscape ) SecurityManager.resetScopePermission();
		}
	catch( Exception e ) 
		{
		aok = false;
		}
	return( aok );
	}

private void writeString(String data) throws IOException
	{
	cookieOut.print(data);
	}

/**
 * Resolves name against the canonical user.dir, canonicalizes the result (resolving .. and
 * symbolic links) and rejects anything not under the base plus a trailing separator. Example with
 * base /srv/ks: "../x" becomes /srv/x and throws; because of the appended separator, /srv/ks2 does
 * not match, and "." canonicalizes to /srv/ks itself, which also throws.
 */
private static File fileInWorkingDir( String name ) throws IOException
	{
	File base = new File( System.getProperty( "user.dir" ) ).getCanonicalFile();
	File file = new File( name );
	if( !file.isAbsolute() )
		file = new File( base, name );
	file = file.getCanonicalFile();
	String basePath = base.getPath();
	if( !basePath.endsWith( File.separator ) )
		basePath = basePath + File.separator;
	if( !file.getPath().startsWith( basePath ) )
		throw new IOException( "File outside working directory: " + name );
	return file;
	}

}
