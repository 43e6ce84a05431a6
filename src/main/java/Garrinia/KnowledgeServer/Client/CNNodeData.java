package Garrinia.KnowledgeServer.Client;

/**
 * Walk state for one concept-net tree node; the *IDX fields record positions in the walk stack and
 * tables.
 */
class CNNodeData {
   long conceptID;   // current concept
   long wordID;   // current word id
   int nodeType;
   int POS;   // part-of-speech

   int[] rels;  // relations present

   int relID;   // pointer to subject array (if already walked)
   int queryWordIDX; // pointer to walk table (if already walked)

   int keyIDX; // used to track stack position of key column
   int posIDX; // used to track stack position of part-of-speech column
   int defIDX; // used to track stack position of def column
   int relIDX; // used to track stack position of relations column
   int wordIDX; // used to track stack position of words column

   boolean hasWords;   // true if children are words
}
