package Garrinia.KnowledgeServer.Msg;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Date;

//! The message that contains information about what to search for and how
/** Its sent to the server from a Client application.
*/
public class Search extends Msg
{
	/** Matches first entry in list of TargetIndexes */
	public String[] queryString;
	/** is '/#A' if there are two or more queries (queryString entries) */
	public String subQueryString;
	/** e.g. "DE","EN","FR" */
	public Language inLanguage;
	/** e.g. {"DE","EN"} or just {"ALL"} */
	public Language[] outLanguages;
	/** case sensitive if true */
	public boolean keywordFlag;
	/** find forms of query words if true */
	public boolean morphFlag;
/** 
 *  0 = only Subqueries
 *  1 = AND
 *  2 = OR
 *  3 = Special AND OR
 *  4 = Wildcard
 *  5 = Mixed
 */
	public int defOperator;
	/** Matches between server's name and the directoryFilterString is case dependent */
	public String[] collectionString;
	public String directoryFilterString;
	public boolean subDirFlag;
	public String fileFilterString;
	public Date dateRange;
	/** 0 means return all hits */
	public int numHits;
	/** for pseudo scroll-through ability */
	public int startHitNum;
	public boolean sortByTopicsFlag;
	/** tells the server whether to issue a results message when done */
	public boolean sendResultsMsgFlag; 
	/** tells server whether to sort resultlist merged from several collections by relevance */
	public boolean sortByRelevanceFlag; 

//!Writes the data to a souped-up DataOutputStream (MsgDataOutputStream)
	public void writeToDataStream( MsgDataOutputStream out ) throws IOException
		{
			// send the queryString
		int length = queryString.length;
		// Wire format is a count followed by each entry, and readFromDataStream must consume
		// fields in exactly this order; queryString and outLanguages must be non-null here.
		out.writeInt( length );
		for( int i = 0; i < length; ++i )
			out.writeString( queryString[i] );
			// send the subQueryString
		out.writeString( subQueryString );
			// send the inLanguage
		out.writeString( inLanguage.toString() );
			// send the outLanguages
		length = outLanguages.length;
		out.writeInt( length );
		for( int i = 0; i < length; ++i )
			out.writeString( outLanguages[i].toString() );
			// send the keywordFlag
		out.writeBoolean( keywordFlag );
			// send the morphFlag
		out.writeBoolean( morphFlag );
			// send the defOperator
		out.writeInt( defOperator );
			// send the collectionString
		length = 0;
		// A null collectionString goes out as count 0, which the reader turns back into null.
		if( collectionString != null )	length = collectionString.length;
		out.writeInt( length );
		for( int i = 0; i < length; ++i )
			out.writeString( collectionString[i] );
			// send the directoryFilterString
		out.writeString( directoryFilterString );
			// send the subDirFlag
		out.writeBoolean( subDirFlag );
			// send the fileFilterString
		out.writeString( fileFilterString );
			// send the dateRange
		int year = 0;
		int month = 0;
		int day = 0;
		// A null dateRange is sent as 0/0/0. A real date never matches this, because getDate() is
		// always 1 to 31.
		if( dateRange != null )
			{
			// The deprecated getters give the year minus 1900 and a 0-based month, so 15 March
			// 1999 is sent as 99, 2, 15. The reader's matching setters undo this.
			year = dateRange.getYear();
			month = dateRange.getMonth();
			day = dateRange.getDate();
			}
		out.writeInt( year );
		out.writeInt( month );
		out.writeInt( day );
			// send the numHits
		out.writeInt( numHits );
			// send the startHitNum
		out.writeInt( startHitNum );
			// send the sortByTopicsFlag
		out.writeBoolean( sortByTopicsFlag );
			// send the sendResultsMsgFlag
		out.writeBoolean( sendResultsMsgFlag );
			// send the sortByRelevanceFlag
		out.writeBoolean( sortByRelevanceFlag );
		}

//!Reads the data from a souped-up DataInputStream (MsgDataInputStream)
	public void readFromDataStream( MsgDataInputStream in ) throws IOException
		{
			// get the queryString
		int length = in.readInt();
		if( length > 0 )
			{
			queryString = new String[length];
			for( int i = 0; i < length; ++i )
				queryString[i] = in.readString();
			}
			// Get the subQueryString
		subQueryString = in.readString();
			// Get the inLanguage
		String string = in.readString();
		inLanguage = new Language( string );
			// Get the outLanguage
		length = in.readInt();
		// A negative count from the stream throws NegativeArraySizeException.
		outLanguages = new Language[length];
		for( int i = 0; i < length; ++i )
			{
			string = in.readString();
			outLanguages[i] = new Language( string );
			}
			// Read the keywordFlag
		keywordFlag = in.readBoolean();
			// Read the morphFlag
		morphFlag = in.readBoolean();
			// Read the defOperator
		defOperator = in.readInt();
			// Read the collectionString
		collectionString = null;
		length = in.readInt();
		if( length > 0 )
			{
			collectionString = new String[length];
			for( int i = 0; i < length; ++i )
				collectionString[i] = in.readString();
			}
			// Read the directoryFilterString
		directoryFilterString = in.readString();
			// Read the subDirFlag
		subDirFlag = in.readBoolean();
			// Read the fileFilterString
		fileFilterString = in.readString();
			// Read the dateRange
		dateRange = null;
		int year = in.readInt();
		int month = in.readInt();
		int day = in.readInt();
		// All three zero is the marker for "no date".
		if( !((year == 0) && (month == 0) && (day == 0)) )
			{
			dateRange = new Date();
			// The day is set to 1 first so the current day cannot roll the month over. On the
			// 31st, setMonth(1) alone would give February 31, which becomes early March.
			dateRange.setDate( 1 );
			dateRange.setYear( year );
			dateRange.setMonth( month );
			dateRange.setDate( day );
			}
			// Read the numHits
		numHits = in.readInt();
			// Read the startHitNum
		startHitNum = in.readInt();
			// Read the sortByTopicFlag
		sortByTopicsFlag = in.readBoolean();
			// Read the sendResultsMsgFlag
		sendResultsMsgFlag = in.readBoolean();
			// Read the sortByRelevanceFlag
		sortByRelevanceFlag = in.readBoolean();
		}
}
