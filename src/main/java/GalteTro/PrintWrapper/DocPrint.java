package GalteTro.PrintWrapper;

import browser.SecurityManager;

import Garrinia.JavaWrappers.QF.QFResultList;

import GalteTro.Msg.DocNavPrintSearchResults;
import GalteTro.Navigator.DocData;
import GalteTro.Navigator.QFSort;
import GalteTro.Navigator.SearchResultsWrapper;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
  * This class prints search results by sending the data to the print server.
  *
  **/

public class DocPrint
{        
	//
	// Data members
	//
	private QFSort              gSortList; 
	private boolean             gbInsertURL = true;
	private int                 giNumHits;
	private int                 giConnectionID;
	private String              gsBackgroundColor;
	private SearchResultsWrapper gResultsWrapper;
	private SearchResultsWrapper gParentResults;

	private static boolean        bRunningAsNetscapeApplet;
	private static boolean        gbLibraryLoaded;
	
	
	// Static final constants
	private static final int  SUCCESS        = 0;
	private static final int  BUFFER_SIZE    = 1000;
	private static final int  HEAD           = 1;
	private static final int  BODY           = 2;
	private static final int  FOOT           = 3;

	private static final byte BEGIN = 0;
	private static final byte END   = 1;

	private static final String NETSCAPE_VENDOR     = "Netscape";
	private static final String MICROSOFT_VENDOR    = "Microsoft";
	
	
	////////////////////////////////////////////////////////////
	static
	{
		try
		{
			String vendor = System.getProperty("java.vendor");
			System.getProperty("java.version");
			
			// Under Netscape the native library is loaded inside the scope
			// permission; otherwise it is loaded the standard way.
			if(vendor.startsWith(NETSCAPE_VENDOR) == true)
			{
				try
				{
					bRunningAsNetscapeApplet = true;
					SecurityManager.setScopePermission();
				}
				catch (UnsatisfiedLinkError e)
				{
					System.out.println("setScopePermission failed");
				}

				try
				{
					System.out.println("About to load NDocPJRI.DLL");
					System.loadLibrary("NDocPJRI");	
					System.out.println("Returned from load NDocPJRI.DLL");
					gbLibraryLoaded = true;
				}
				catch (UnsatisfiedLinkError e)
				{
					gbLibraryLoaded = false;
					System.out.println("Loading NDocPJRI.DLL failed");
				}
				
				// The permission is reset even when the load failed, so the scope grant does not
				// outlive the static block.
				try
				{
					SecurityManager.resetScopePermission();
				}
				catch (UnsatisfiedLinkError e)
				{
					System.out.println("resetScopePermission failed");
				}
			}
			else
			{
				try
				{
					System.out.println("About to load NDocPRNI");
					System.loadLibrary("NDocPRNI");	
					System.out.println("Returned from NDocPRNI");
					gbLibraryLoaded = true;
				}
				catch (UnsatisfiedLinkError e)
				{
					gbLibraryLoaded = false;
					System.out.println("Load NDocPRNI failed");
				}
					
			}
		}
		catch (SecurityException e)
		{
			System.out.println("Unable to determine origin of Java Virtual Machine!");
		}
	}
	
	
	////////////////////////////////////////////////////////////
	/**
	  * Creates the print file for a job.
	  * 
	  * @param   nID - the connection ID used to create the file.
	  * @return  0 on success, any other value on failure.
	  **/

	private native  int  nativeCreateFile            ( int nID);
	private native  int  nativeWrite                 ( byte[] pData, int lDataLength );
	private native  String nativeGetURL              ( );
	private native  void nativeDeletePrintFiles      ( String prefix, int Suffix);

	

	////////////////////////////////////////////////////////////
	/**
     * DocPrint : just creates the sort list.  See initialize
     *            description for setting up the results
     **/

	public  DocPrint ()
	{
 		gSortList = new QFSort();		
	}
	
	public void initialize(QFResultList qfResults,int nConnectionID,String backgroundColor)
	{
		// Replaces any earlier results. The hit count is cached here, and every later method
		// relies on it matching gResultsWrapper.
		gResultsWrapper = null;
		gResultsWrapper = new SearchResultsWrapper(qfResults);
		
		giNumHits        = gResultsWrapper.getNumHits();
		giConnectionID  = nConnectionID;
		gsBackgroundColor = backgroundColor;
	}

	////////////////////////////////////////////////////////////
	/**
     * getTotalBytes : gets the total number of bytes that will be sent to the
     * printer.
     *
     * @return int .  The total number of bytes that will be transmitted to the
     * printer.
     **/

	public int  getTotalBytes ()
	{
		int totalBytes = 0;
		// With zero or fewer hits the total is 0. The sum is an int, so combined lengths above
		// Integer.MAX_VALUE would overflow.
		if (giNumHits > 0)
		{
			for (int i = 0; i < giNumHits; i++)
			{
				totalBytes += gResultsWrapper.getFileLength(i);
			}
		}

		return totalBytes;
	}
	
	////////////////////////////////////////////////////////////
	/**
	* getApproximatePages : approximate number of pages that will be
	* printed.  Currently always returns 0.
	*/

	public static int  getApproximatePages ( int bytes )
	{
		return 0;
	}

	////////////////////////////////////////////////////////////
    /**
     * Creates the query string that describes the top nodes for all the 
	 * selected results.
     **/

	public String  getParentTOCQuery ()
	{
		String tocParentQuery = "";
		if (giNumHits > 0)
		{
			String parentQuery = "(";
			Vector parentSeq = new Vector();
			String parentPart = "";
			for (int i = 0; i < giNumHits; i++)
			{
				// Only the first distinct top-level subsequence of each hit is added. Later
				// duplicates are skipped, so for example sequences under the same parent produce
				// one clause. The " or " joiner is keyed on i rather than on the clause count.
				parentPart = DocData.getSubSequence(gResultsWrapper.getSequence(i),0);
				if (parentSeq.indexOf(parentPart) == -1)
				{
					parentSeq.addElement(parentPart);
					if (i != 0)
					{
						parentQuery += " or ";
					}
					parentQuery += "((/Summary=Sequence " + parentPart + ") ";
					parentQuery += "and (/Summary=Language " + gResultsWrapper.getLanguage(i) + "))";
				}
			}
			// With no hits this returns an empty string, not "()".
			tocParentQuery = parentQuery + ")";
		}
		return tocParentQuery;
	}
	
	////////////////////////////////////////////////////////////
	/**
     * setTOCParents : sets up the parent doc data for construction of
     * the printed table of contents.
	 *
	 * @param   results - list of toc results representing all the parents of
	 *                    the docs selected to be printed.
     **/

	public void setTOCParents(QFResultList results)
	{
		gParentResults = new SearchResultsWrapper(results);
	}
	
	////////////////////////////////////////////////////////////
	/**
     * Send all the files to the print server. This method constructs the 
     * HTML page for each topic from the server and sends the HTML file to 
     * the printer. 
     * @param  bPrintTOC - a boolean indicating whether or not to do a TOC
     * @param  tocQuery - heading text for the TOC
     * @exception   IOException - I/O exception
     **/
	public DocNavPrintSearchResults sendData(boolean bPrintTOC,String tocQuery) throws IOException,MalformedURLException,UnsatisfiedLinkError
	{
		String resultPath = "";
		
		if ( giNumHits > 0 )
		{
			// A print file must exist for this connection before the first nativeWrite. A failure
			// here stops the job before anything is written.
			if (nativeCreateFile(giConnectionID) != SUCCESS)
			{
				throw new IOException();
			}

			// Under Netscape, opening the result URLs and writing runs inside the scope
			// permission. It is reset only on the normal path, so an exception between here and
			// the reset leaves it set.
			if (bRunningAsNetscapeApplet == true)
			{
				SecurityManager.setScopePermission();
			}
			
			// Write out data for Header, whose script triggers the printing.
			writeHTMLData(gResultsWrapper.getStrURL(0),HEAD,0);

			if (bPrintTOC == true)
			{
				writeContentsPage(tocQuery);
			}

			for (int i = 0; i < giNumHits; i++)
			{
				// Each later result gets a small page with its BASE and an anchor named after its
				// index. This matches the links written by getCntsLeafHTML, so TOC entry i jumps
				// to result i.
				if (i > 0)
					writeHTMLData(gResultsWrapper.getStrURL(i),BODY,i);
				
				// Open connection
				URL getURL = gResultsWrapper.getURL(i);
				FilterInputStream inStream = new BufferedInputStream(getURL.openStream());
				writeData(inStream);
				inStream.close();												  				
			}

			// Write footer; this is a javascript snippet.
			writeHTMLData("",FOOT,0);

			if (bRunningAsNetscapeApplet == true)
			{
				SecurityManager.resetScopePermission();
			}
			
			// The returned path is empty when there are no hits, because nothing is created in
			// that case.
			resultPath = nativeGetURL();
		}

		return new DocNavPrintSearchResults(resultPath,giNumHits);
    }
	
    ////////////////////////////////////////////////////////////
    /** 
     * This method writes out the contents page.  It makes heavy assumptions depending
     * on how the TOC query sequences were containing all "children" of the seeds, and also 
     * being sorted in an ordering that is usable.
     * @param   tocQuery - heading text for the TOC
     * @exception   IOException - I/O exception
     **/

    private void writeContentsPage(String tocQuery) throws IOException
	{
		String writeString;
        
		String parentSequence = "NA";
		int currentDepth      = 0;
        int lastDepth         = 0;
		int openDLs           = 0;

        writeString = getCntsHTMLHeader(tocQuery);
		int end = giNumHits;
		for (int i = 0; i < end; i++)
		{
			// Sequences are lowercased so the prefix test below does not depend on case. This
			// assumes results are sorted so that children follow their parent.
			String sequence = gResultsWrapper.getSequence(i).toLowerCase();
			currentDepth = DocData.getSequenceDepth(sequence);
			
			// A sequence that does not start with the current top-level prefix begins a new group,
			// so every open DL is closed first. The "NA" starting value is there so the first item
			// always takes this branch, given lowercased sequences.
			if (!sequence.startsWith(parentSequence))
			{
				// if top level
				// Close any open tags
				for(;openDLs > 0; openDLs--)
				{
					writeString += "</DL>\r\n"; 
				}

				writeString += getCntsTreeHTML(BEGIN);        
				writeString += getCntsParentHTML(sequence);
				parentSequence = DocData.getSubSequence(sequence,0);
				lastDepth = currentDepth;
				openDLs++;
			}
			else if (currentDepth > lastDepth)
			{
				// if (DL open and this item is greater than last)
				writeString += getCntsTreeHTML(BEGIN);        
				lastDepth = currentDepth;
				openDLs++;
			}
            else if (currentDepth < lastDepth)
			{
				int diff = lastDepth - currentDepth;
				// Depth can drop by more than the number of DLs opened, for example from depth 4
				// straight to depth 1 with only 2 open. Capping diff at openDLs stops openDLs from
				// going negative and stops extra closing tags being written.
				if (diff > openDLs)
				{
					diff = openDLs;
				}
				for(int k = 0; k < diff; k++)
				{
					writeString += getCntsTreeHTML(END);
					openDLs--;
				}
				lastDepth = currentDepth;
			}
			writeString += getCntsLeafHTML(i);
		}

		// Closes whatever DLs are still open after the last leaf, so the contents page ends with
		// balanced tags.
		for (int i = 0; i < openDLs; i++)
		{
			writeString += getCntsTreeHTML(END);    
		}

		// Add footer and write the last of the data    
		writeString += getCntsHTMLFooter();
		writeData(new StringBufferInputStream(writeString));
    }
    
    ////////////////////////////////////////////////////////////
    /**
     * Create the HTML header for the contents page.
	 *
	 * @param   tocQuery - heading text shown at the top of the page.
     */

    private String getCntsHTMLHeader(String tocQuery)
	{
		String writeString = "<HTML><BODY>\r\n";
		writeString += "<CENTER>" + "<H2>" + escapeHTML(tocQuery) + "</H2>" + "</CENTER>\r\n";
		return writeString;
    }

    ////////////////////////////////////////////////////////////
    /**
     * Encodes text so that it is shown as written inside HTML content
     * or a quoted attribute value.
     *
     * @param text - the text to encode
     */

    private static String escapeHTML(String text)
	{
		// A null value is returned as null. Callers that concatenate it then get the text "null".
		if (text == null)
		{
			return text;
		}
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':  buf.append("&amp;");  break;
				case '<':  buf.append("&lt;");   break;
				case '>':  buf.append("&gt;");   break;
				case '"':  buf.append("&quot;"); break;
				// Quotes are encoded as well, because this output also goes into double-quoted
				// attributes such as BASE HREF.
				case '\'': buf.append("&#39;");  break;
				default:   buf.append(c);        break;
			}
		}
		return buf.toString();
    }
    
    ////////////////////////////////////////////////////////////
    /**
     * Create the HTML footer for the contents pages.
     */

    private String getCntsHTMLFooter()
	{
		String writeString = "<HR>";
		writeString += "</BODY>" + "</HTML>\r\n";
		return writeString;
    }
    
    ////////////////////////////////////////////////////////////
    /**
     * Create the parent tags for each grouping of results in table of 
     * contents
     * 
     * @param sequence - sequence string of a result 
     */

    private String getCntsParentHTML(String sequence)
	{
		String writeString;
		String parentSequence = DocData.getSubSequence(sequence,0);
		String parentTitle = "";
		// When the parent is not among the TOC results, the heading is written with an empty title
		// rather than failing. gParentResults must be set through setTOCParents before a TOC is
		// printed.
		int indexOf = gParentResults.indexOf(parentSequence);
		if (indexOf != -1)
		{
			parentTitle = gParentResults.getTitle(indexOf);
		}
		writeString  = "<BIG><B>";
		writeString += escapeHTML(parentTitle);
		writeString += "</B></BIG>\r\n";
		return writeString;
    }
    
    ////////////////////////////////////////////////////////////
    /**
     * Create the DL's for each grouping in the table of contents
     * 
     * @param state - flag indicating whether to create a beginning or end DL tag
     * 
     * @return String - the HTML snippet 
     */

    private String getCntsTreeHTML(byte state)
	{
		if (state == BEGIN)
		{
			return "<DL>\r\n";
		}
		else
		{
			return "</DL>\r\n";
		}    
	}
    
    ////////////////////////////////////////////////////////////
    /**
     * Create each HTML snippet for a leaf listed in the table of contents
     * 
     * @param linkIndex - index used for making html link
     */

    private String getCntsLeafHTML(int linkIndex)
	{
		String writeString  = "<DT><A HREF=\"#novell_print_toc_";    
		writeString += linkIndex;
		writeString += "\">";
		writeString += "<BIG>";
		writeString += escapeHTML(gResultsWrapper.getTitle(linkIndex));
		writeString += "</BIG>";
        writeString += "</A>";
		writeString += "<SPACER TYPE=HORIZONTAL SIZE=20>";
        writeString += "<I>";
		// The opening <I> is closed only inside this branch.
		if (gbInsertURL == true) 
		{
			// Insert URL
            writeString += "<SMALL>[";
			writeString += escapeHTML(gResultsWrapper.getStrURL(linkIndex));
			writeString += "]</SMALL></I>\r\n";
		}
		return writeString;
    }
	
	////////////////////////////////////////////////////////////
	/**
     * Write out the HTML data
     * @param   inStream - input stream to read from
     * @exception   IOException - I/O Exception
     **/
	
	private  void  writeData ( InputStream inStream )
		throws  IOException
	{	
		// The buffer has one spare byte, but each read fills at most BUFFER_SIZE bytes. Only
		// bytesRead bytes are handed to nativeWrite.
		byte[] buffer = new byte[BUFFER_SIZE + 1];

		int bytesRead = 0;
		// Loops until end of stream. A read that returns 0 bytes still calls nativeWrite with a
		// length of 0.
		while ( (bytesRead = inStream.read(buffer
										   ,0
										   ,buffer.length - 1) ) != -1 )
		{
			// Any nonzero status from the native writer aborts the whole job with an IOException.
			// Files already written are left for deletePrintFiles to remove.
			if( nativeWrite ( buffer
							  ,bytesRead ) != SUCCESS ) 
            {
				throw new IOException();
			}
		}
    }
	
	////////////////////////////////////////////////////////////
	/**
     * Get the HTML data and pass it to the native side
     * @param   urlStr - base URL to be written out
     * @param   id - type of string
     * @param   linkIndex - index used in making links
     * @exception   IOException - I/O Exception
     **/

	private void  writeHTMLData ( String urlStr, int id, int linkIndex )
		throws IOException
	{
		String writeString;
		switch (id)
		{
            case HEAD:
                writeString = getHeadHTMLData(urlStr);
                break;
            case BODY:
                writeString = getHTMLData(urlStr, linkIndex);
                break;
            case FOOT:
                writeString = getFootHTMLData();
                break;
            default:
                writeString = getHTMLData(urlStr, linkIndex);
                break;
		}
		writeData(new StringBufferInputStream(writeString));
	}
            
	////////////////////////////////////////////////////////////
	/**
     * Send out the header information (the 1st html file) which is used
     * to trigger the printing.  This will be a document file containing 
     * just a tag for the first document.
     * @param   urlStr - string used for base string
     */
	
	private String getHeadHTMLData(String urlStr)
	{ 
		String writeString = "<HTML><HEAD><SCRIPT LANGUAGE=\"VBScript\">\r\n";
		
		// sub program body
		writeString += "sub printDoc\r\n";
		
		// Set up constants
		writeString += "const OLECMDID_PRINT = 6\r\n";
		writeString += "const OLECMDEXECOPT_DONTPROMPTUSER = 3\r\n";
		writeString += "const OLECMDEXECOPT_PROMPTUSER = 1\r\n";

		// Print the document
		writeString += "On Error Resume Next\r\n";
		// The prompting option is used, so the user sees the print dialog. The DONTPROMPTUSER
		// constant is declared but never passed.
		writeString += "Call Webbrowser1.ExecWB(OLECMDID_PRINT, OLECMDEXECOPT_PROMPTUSER)\r\n";
		
		writeString += "end sub\r\n";

		writeString += "</SCRIPT>";
		
		// Set up base for the page
		writeString += "<BASE HREF=\"";
		writeString += escapeHTML(urlStr);
		writeString += "\">";
		
		// Close head, start body
		writeString += "</HEAD><BODY onLoad=\"printDoc()\" BGCOLOR=\"";
		writeString += gsBackgroundColor;
		writeString += "\">";
		writeString += "<A NAME=\"novell_print_toc_0\"></A>";
		writeString += "<OBJECT ID=\"WebBrowser1\" WIDTH=0 HEIGHT=0 CLASSID=\"CLSID:8856F961-340A-11D0-A96B-00C04FD705A2\">";
		writeString += "</OBJECT>";
		writeString += "<P></P></BODY></HTML>\r\n"; 

		return writeString;
    }
	 
	////////////////////////////////////////////////////////////
	/**
     * Send out the body information (i.e the documents in between the 
     * first and last document)
     * @param   urlStr - string used for base string
     * @param   linkIndex - dummy index used for links
     */

	private String getHTMLData(String urlStr, int linkIndex)
	{ 
		String writeString  = "<HTML><HEAD><BASE HREF=\"";
		writeString+=escapeHTML(urlStr);
		writeString+="\"></HEAD><BODY BGCOLOR=\"";
		writeString+= gsBackgroundColor;
		writeString+="\"><P>";
		writeString += "<A NAME=\"novell_print_toc_";
		writeString += linkIndex;
		writeString += "\">";
		writeString += "</A>";
		writeString += "</P></BODY></HTML>\r\n";
		return writeString;
    }

	////////////////////////////////////////////////////////////
	/**
     * Send out the JavaScript containing the print() call that triggers the 
     * printing.  This will be an html file at the end of the print list.
     */

	private String getFootHTMLData()
	{
		String writeString = "<HTML><HEAD>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n";
		writeString += "function printDoc()";
		writeString += "{";
		// Only Netscape runs window.print() here. The other browser path is handled by the
		// VBScript in the head page.
		writeString += "if (navigator.appName.indexOf(\"Netscape\") != -1)";
		writeString += "window.print();";
		writeString += "}";
		writeString += "</SCRIPT></HEAD>\r\n";
		writeString += "<BODY onLoad=\"printDoc()\" BGCOLOR=\"";
		writeString += gsBackgroundColor;
		writeString += "\"><P></P>\r\n</BODY></HTML>";
		return writeString;
    }
    
    ////////////////////////////////////////////////////////////
    /**
     * Deletes the print files.
     * @param prefix - contains the prefix for the name of the file 
     * @param id - contains the id used to create the name of the file
     */

    public void deletePrintFiles(String prefix, int id)
	{
        nativeDeletePrintFiles(prefix, id);
    }

    ////////////////////////////////////////////////////////////

    static public boolean isAvailable()
	{
        return gbLibraryLoaded;
    }

}
