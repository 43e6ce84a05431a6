package GalteTro.Navigator;

import Garrinia.Common.Language;

import GalteTro.Msg.DocNavExpandSearch;

import com.welmeno.jct.JctNode;

import java.util.Vector;

/**
 * This class collects sequence queries and sends them to the server as a
 * single search message.
 *
 */
class DocQuery
{
   private String gsSequence;
   private DocNavigator gDocNav;
   private Vector gvQuery;


   /**
    * Default Constructor: Create an empty list of queries. The doQuery()
    * method sends them.
    */
   public DocQuery(DocNavigator dnav)
   {
      gDocNav = dnav;
      gvQuery = new Vector();
   }

   /**
    * Add this query to the list of queries to do.
    */
   public void addQuery(String seq)
   {
      if(seq == null) return;
      // A root sequence (type 0) becomes an empty prefix, so the query matches sequences of one
      // level, 5 characters.
      if(DocData.getSequenceType(seq) == 0)
         seq = "";
      gvQuery.addElement(getQueryString(seq));
   }

   /**
    * Create a new Query used to get the heirarchy
    */
   public void doQuery(JctNode node, Language[] outLang)
   {
      doQuery(node, outLang, null);
   }

   /**
    * Create a new Query used to get the heirarchy
    */
   public void doQuery(JctNode node, Language[] outLang, String findNodeID)
   {
      String qstring = "";
      // With nothing queued, nothing is sent and the queue is left as it is.
      if(gvQuery.size() <= 0)
         return;
      for(int i = 0; i < gvQuery.size(); i++)
      {
         // Queued queries are joined with OR into one search, for example "(a) OR (b)".
         if(i > 0)
            qstring += " OR ";
         qstring += "(" + (String)gvQuery.elementAt(i) + ")";
      }
      sendSearchMsg(node, outLang, qstring, findNodeID);
      //clear the queued queries
      gvQuery.removeAllElements();
   }

   /**
    * This will return a query string acceptible by the server.  Done here for one place
    * to ease this job.
    */
   private String getQueryString(String seq)
   {
      // The five "?" characters stand for exactly one more sequence level of 5 characters.
      return "/Summary=Sequence " + seq + "?????";
   }

   /*
    * Send the actual Msg to the Server. doProcessMessage() will receive the return
    * of this search.
    */
   private void sendSearchMsg(JctNode node, Language[] outLang, String query, String findNode)
   {
      DocNavExpandSearch objOutgoing = new DocNavExpandSearch();

      // Built the Query Object
      objOutgoing.queryString = new String[1];
      objOutgoing.queryString[0] = query;
      objOutgoing.inLanguage = gDocNav.getDefaultLanguage();

      if(outLang != null)
         objOutgoing.outLanguages = outLang;
      else
         objOutgoing.outLanguages = null;
      objOutgoing.collectionString = gDocNav.getCollections();
      // Asks for up to 10000 hits, so larger levels come back truncated.
      objOutgoing.numHits = 10000;
      objOutgoing.printFlag = false;
      objOutgoing.sequence = ((DocData)node.getUserData()).getSequence();

      // The expansion is registered before the message is sent, so a fast reply can still find its
      // DocExpandNode.
      gDocNav.addQuery(node, findNode);

      gDocNav.doSendMessage(objOutgoing);
   }
}
