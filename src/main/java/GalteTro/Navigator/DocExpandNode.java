package GalteTro.Navigator;

import GalteTro.Msg.DocNavExpandSearchResults;

import com.welmeno.jct.JctNode;

/**
 * This class handles the expanding of a node in the doc_Tree
 *
 */
class DocExpandNode
{
   private DocNavigator gDocNav;
   protected JctNode gNODE_Expanding;
   private String gsNodeID;
   private String gsFindNodeID;
   private SearchResultsWrapper gSearchResults;
   private DocNodeSort gDoc_Sort;

   /**
    * A new instance of this class must use a valid Sequence string.
    * This private constructor should not be accessed.
    */
   private DocExpandNode()
   {}

   /**
    * Create a new Query used to expand JctNode "node"
    */
   DocExpandNode(DocNavigator dnav, JctNode node)
   {
      this(dnav, node, null);
   }

   /**
    * Create a new Query used to expand JctNode "node"
    */
   DocExpandNode(DocNavigator dnav, JctNode node, String findNode)
   {
      //create a new instance of this query class
      gDocNav = dnav;
      gNODE_Expanding = node;
      gsNodeID = ((DocData)node.getUserData()).getSequence();
      gsFindNodeID = findNode;

      //sort cat or doc nodes
      gDoc_Sort = new DocNodeSort();
   }

   /**
    * This method check to see if two nodes are the same
    */
   public boolean equals(Object Obj)
   {
      // A String is matched case-insensitively against this node's sequence, which lets
      // DocQueryList.getQuery look entries up by sequence; another DocExpandNode matches only when
      // it refers to the same JctNode instance.
      if(Obj != null && Obj instanceof String)
      {
         String checkNodeID = (String)Obj;

         // Compare against the sequence of the node being expanded
         if(gsNodeID.equalsIgnoreCase(checkNodeID))
            return true;
      }
      else if(Obj != null && Obj instanceof DocExpandNode)
      {
         DocExpandNode dNode = (DocExpandNode)Obj;
         if(gNODE_Expanding == dNode.gNODE_Expanding) return true;
      }
      return false;
   }

   public synchronized void expandNode(DocNavExpandSearchResults results)
   {
      //if doc has been expanded, don't redo the work
      if( ((DocData)gNODE_Expanding.getUserData()).isExpanded())
         return;

      //Wrap the Return Values
      gSearchResults = new SearchResultsWrapper(results);

      // The first child is the "Please Wait..." placeholder; it is captured before new children
      // are added so that only it is removed afterwards.
      JctNode temp = gNODE_Expanding.getChildAt(0); //TempChild, removed below

      //Expand root or subcategory and documents
      if(DocData.getSequenceType(gsNodeID)==0)
         ExpandRootNodes();
      else
         ExpandNodes();

      //done with gSearchResults
      gSearchResults = null;

      //Set Node as Expanded
      ((DocData)gNODE_Expanding.getUserData()).setExpanded(true);

      //Remove TempChild from tree
      gNODE_Expanding.removeChild(temp);

      //if we need to find the node_id from a selected node
      if(gsFindNodeID != null)
         findNode();

      //Update tree
      gDocNav.Tree.refresh(); //Perform Tree Refresh
   }

   /**
    * Add nodes under root, grouped by language
    */
   private synchronized void ExpandRootNodes()
   {
      //create language, add it to treenode and set check to default
      for(int e = 0; e < gSearchResults.getNumHits(); e++)
      {
         if(gSearchResults.validHit(e) == false)
            continue;
         // Each valid hit goes under the language node for its own language code, and that
         // language node is created on first use.
         addLanguageNode(e).addChild(createNode(e, (byte)1));
      }

      gDoc_Sort.setParentNode(gNODE_Expanding);
      // Root children are sorted by caption, not by sequence.
      gDoc_Sort.setSequenceSort(false);
      gDoc_Sort.sort();
   }

   /**
    * The order of these results is 'out of order'. (folders/docs)
    * The trick to this is make sure the the child must exist before doc can really be added.
    */
   private synchronized void ExpandNodes()
   {
      // Hits can arrive in any order. parent tracks the node that new hits attach to, and child is
      // the last node added, so a hit one level deeper can hang under it.
      JctNode parent = gNODE_Expanding;             //temporarily save the parent
      JctNode child = gNODE_Expanding;              //temporarily container for child
      String temp = null;

      //Add nodes to doc_Tree
      for(int e = 0; e < gSearchResults.getNumHits(); e++)
      {
         if(gSearchResults.validHit(e) == false)
            continue;

         temp = getParentSequence(gSearchResults.getSequence(e));
         if(temp == null) //sequence has no parent level
         {
            System.out.println("Parent sequence null: node skipped " + e);
            continue;
         }

         // Hits of sequence type 6 are never added to the tree.
         if(DocData.getSequenceType(gSearchResults.getSequence(e)) == 6)
            continue;

         if( temp.equalsIgnoreCase(((DocData)parent.getUserData()).getSequence()) )
         {
            // The first hit that belongs directly under parent clears the placeholder and marks
            // parent expanded, so this happens only once.
            if( !((DocData)parent.getUserData()).isExpanded())
            {
               parent.removeAllChildren();
               //the temporary child gets removed here
               ((DocData)parent.getUserData()).setExpanded(true);
            }
         } //check to see if this is the sibling of last one.
         else if( !temp.equalsIgnoreCase(((DocData)child.getUserData()).getSequence()))
         {
            //if not, go up until temp == sequence of parent and valid doc
            while( ((DocData)parent.getUserData()).getSequence().length()/5 >=
                   gSearchResults.getSequence(e).length()/5 &&
                   parent.getParent() != null)
            {
               parent = parent.getParent();
            }
            //if not parent of doc, then get next one
            temp = getParentSequence(gSearchResults.getSequence(e)); //refresh
            if(!temp.equalsIgnoreCase( ((DocData)parent.getUserData()).getSequence() ))
            { continue; }
         }
         else
         {
            // A hit whose parent sequence is the last node added makes that node the new parent,
            // replacing its placeholder.
            parent = child; //the last added node is the parent
            parent.removeAllChildren();
            ((DocData)parent.getUserData()).setExpanded(true);
         }

         byte checkState;
         // With no user data the check state is 3; otherwise a child takes its parent's check
         // state.
         if(parent.getUserData() == null)
            checkState = (byte)3;
         else
            checkState = ((DocData)parent.getUserData()).getCheck();

         child = createNode(e, checkState); //new child so we can check if parent.
         parent.addChild(child);
      }
   }

   /**
    * Returns the sequence one level (5 characters) above the given one, or null
    */
   private static String getParentSequence(String seq)
   {
      if(seq == null)
         return null;
      // Each level is 5 characters. For "0001000002" the level is 0 and the result is "00001"; a
      // sequence shorter than 10 characters returns null.
      int level = seq.length()/5 - 2;
      if(level < 0 || level >= seq.length()/5)
         return null;
      level++;
      return seq.substring(0, level*5);
   }

   /**
    * Check to see what language nodes exist, or else add new one
    */

   private JctNode addLanguageNode(int index)
   {
      String gsLang = gSearchResults.getLanguage(index).getLanguageCode();
      JctNode dataNode = languageNodeExists(gsLang);

      if (dataNode == null)
      {
         //Create new node
         dataNode = new JctNode(gDocNav.getLanguageName(gSearchResults.getLanguage(index)), null);
         // Language nodes use the sequence "0000L" and are marked expanded, so they are never
         // queried.
         DocData nodeData = new DocData("0000L");
         nodeData.setLanguage(gsLang);
         nodeData.setExpanded(true);
         dataNode.setUserData(nodeData);
         //set default language expanded
         if(gDocNav.getDefaultLanguageCode().equalsIgnoreCase(gsLang))
            dataNode.setExpanded(true);

         gDocNav.setTreeImage(dataNode);

         //add language node to tree
         gNODE_Expanding.addChild(dataNode);
      }
      return dataNode;
   }

   /**
    * Check node to see if Language is already expanded.
    */
   private JctNode languageNodeExists(String LanguageCode)
   {
      JctNode parentNode = gNODE_Expanding;

      if(parentNode == null)
        return null;

      for(int i = 0; i < parentNode.getNumChildren(); i++)
      {
         JctNode childNode = parentNode.getChildAt(i);
         // Children of type 7 are skipped before their language is compared.
         if(((DocData)childNode.getUserData()).getType() == 7)
            continue;
         if( ((DocData)childNode.getUserData()).getLanguage().equalsIgnoreCase(LanguageCode))
            return parentNode.getChildAt(i);
      }
      return null;
   }

   /**
    * Create a JctNode for JctTree.addNode(JctNode ref)
    */
   private JctNode createNode(int index, byte checkState)
   {
      JctNode node = null;
      DocData nodeData = null;

      //Create new node
      node = new JctNode(gSearchResults.getTitle(index), null);
      nodeData = new DocData();
      nodeData.setSequence(gSearchResults.getSequence(index));
      nodeData.setLanguage(gSearchResults.getLanguage(index).getLanguageCode());
      nodeData.setURL(gSearchResults.getURL(index));
      // Only check state 0 is copied onto the new node; other values keep the default from
      // DocData.
      if(checkState == 0)
        nodeData.setCheck((byte)0);
      node.setUserData(nodeData); //So you can do ((myData)n.getUserData()).getType()
      gDocNav.setTreeImage(node);

      //Need to do this so doc_Tree will add nodes
      if( ((DocData)node.getUserData()).getType() != 5)
      {
         if( ((DocData)node.getUserData()).getType() != 4)
            addTempChild(node); //Create Dummy Temporary Child
         else
         {
            //allows user to override displaying files or not
            if(gDocNav.gbDisplayFilesInTree)
               addTempChild(node);
            else
               ((DocData)node.getUserData()).setExpanded(true);
         }
      }
      return node;
   }

   /**
    * The placeholder gives a node a child so the tree shows it as expandable; its sequence is
    * "0000T".
    */
   public static void addTempChild(JctNode parent)
   {
      JctNode child = new JctNode("Please Wait...", null);
      DocData info = new DocData( "0000T" );
      child.setUserData(info);
      parent.addChild(child);
   }

   private boolean findNode()
   {
      // get the node ID from which to start
      JctNode tmpNODE_Expanding = gNODE_Expanding;
      JctNode prevNODE_Expanding = null;

      // get the level of the current node
      int cNodeIDLevel = ((DocData)tmpNODE_Expanding.getUserData()).getSequence().length()/5;
      // get the length of the node to find and determine the difference
      int highestLevel = gsFindNodeID.length()/5 - cNodeIDLevel;

      //starting with current node, get until child is found
      String temp = null;
      int level = 0;
      for(int i = 0; i < highestLevel; i++)
      {
         prevNODE_Expanding = tmpNODE_Expanding;
          //increase the level of id and get a substring to find in children
         level = cNodeIDLevel + i;
         temp = gsFindNodeID;
         if(level < 0 || level >= temp.length() / 5)
            temp = null;
         else
         {
            level++;
            // The prefix one level deeper than the current step. For example, at level 2 it is the
            // first 15 characters of the target ID.
            temp = temp.substring(0, level*5);
         }
         tmpNODE_Expanding = findChildNode(prevNODE_Expanding, temp);
         // see if we found the node and that it is the correct sequence
         if(tmpNODE_Expanding == null)
            return false;

         //expand the parent of the found node
         prevNODE_Expanding.setExpanded(true);
      }

      //nothing was searched or nothing found
      if(prevNODE_Expanding == null || tmpNODE_Expanding == null)
         return false;

      gDocNav.Tree.expose(tmpNODE_Expanding);
      tmpNODE_Expanding.setSelected(true);
      return true;
   }

   private JctNode findChildNode(JctNode root, String findNodeID)
   {
      for(int i = 0; i < root.getNumChildren(); i++)
      {
         if( ((DocData)root.getChildAt(i).getUserData()).getSequence().equalsIgnoreCase(findNodeID) )
            return root.getChildAt(i);
      }

      // A miss is logged and returns null, which stops findNode.
      System.err.println("Could not find child: " + findNodeID);
      return null;
   }
}
