package Garrinia.KnowledgeServer.ConceptNet;

import java.util.Vector;

/**
 * ConceptNetInfo holds an objectification of a ConceptNet response.
 **/
class ConceptNetInfo{
  /*******************************************************************
    Instance data
  ********************************************************************/

  /*Vector of Strings relating to concepts*/
  Vector RelationVector = new Vector();

  /*Vector of Strings containing languages*/
  Vector LanguageVector = new Vector();

  /*Vector of Strings for parts of speech*/
  Vector PartOfSpeechVector = new Vector();
}
