package GalteTro.Navigator;

import java.util.Vector;

/**
 * This class keeps the pending node expansions and the sequence to expand next.
 *
 */
class DocQueryList
{
   private Vector gvQueryList; //QUERY (DocExpand)
   private String gExpandSequence;
   private String gExpandLanguage;
   private boolean gExpandNode = false;

   DocQueryList()
   {
      gvQueryList = new Vector(10, 5);
   }

   public void addQuery(DocExpandNode dEN) //QUERY (DocExpand)
   {
      gvQueryList.addElement(dEN);
   }

   public DocExpandNode getQuery(String node) //QUERY (DocExpand)  NODE(String)
   {
      //Search the query vector for this Query and return it
      for(int i = 0; i < gvQueryList.size(); i++)
      {
         // Uses DocExpandNode.equals with a String, so lookup is by sequence, case-insensitively;
         // the first match is returned.
         if(gvQueryList.elementAt(i).equals(node)) //if the nodes match
            return (DocExpandNode)gvQueryList.elementAt(i);
      }
      return null;
   }

   public void removeQuery(DocExpandNode dEN) //QUERY (DocExpand)
   {
      // removeElement calls equals with a DocExpandNode, which removes the first entry for the
      // same JctNode.
      gvQueryList.removeElement(dEN);
   }

   public boolean queryExists()
   {
      if( gvQueryList.isEmpty() )
         return false;
      else
         return true;
   }

   // Tells whether a sequence has been set to be expanded
   public synchronized boolean shouldExpandNode()
   {
      return gExpandNode;
   }

   /**
    * Setting a new sequence overwrites any pending one that has not been read yet.
    */
   public synchronized void setExpandSequence(String sequence, String language)
   {
      gExpandSequence = sequence;
      gExpandLanguage = language;
      gExpandNode = true;
   }

   /**
    * Reading the sequence clears the pending flag and leaves an empty string behind. Because
    * getExpandLanguage clears the same flag, read both values after checking shouldExpandNode.
    */
   public synchronized String getExpandSequence()
   {
      gExpandNode = false;
      String tmpSequence = gExpandSequence;
      gExpandSequence = "";
      return tmpSequence;
   }

   public synchronized String getExpandLanguage()
   {
      gExpandNode = false;
      String tmpLanguage = gExpandLanguage;
      gExpandLanguage = "";
      return tmpLanguage;
   }
}
