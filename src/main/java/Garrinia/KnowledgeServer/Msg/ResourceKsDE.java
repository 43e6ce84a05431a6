/*
 * Fills the German error-message table that ResourceKs declares. The only member is a constructor
 * that, on each construction, assigns Error_Table a new array of seven string groups in a fixed
 * order: search engine, ConceptNet, morphology, WonderWare, configuration, message client and
 * DocNav. Nothing is computed or looked up here, since every value is a literal. Each group keeps
 * the same length and slot order as the matching groups in the other locale classes, so one index
 * pair names the same message in every language.
 */
package Garrinia.KnowledgeServer.Msg;

 /** 德國語系的錯誤訊息字串。
  */
 public class ResourceKsDE extends ResourceKs {
  
   /**
    * Group sizes are 11, 6, 4, 6, 3, 3 and 6. The trailing commas after the last string in the
    * ConceptNet, morphology, WonderWare and configuration groups add no element. Because positions
    * carry meaning, inserting a string shifts every later slot in its group. As it stands,
    * Error_Table[4][2] is the configuration 'More' text, and Error_Table[0][3] and [0][7] are the
    * two not-loaded lines. The embedded \n in each 'More' string starts the help sentence on a new
    * line when the text is shown as is.
    */
   public ResourceKsDE() {
  
  // Error table 
  Error_Table = new String[][] {
      
  { // Search Engine
    /* Constructor failed */ 
    "QuickFinder-Konstruktor-Fehler",
    /* More */         
    "Druck-/Such-Engine konnte nicht geladen werden. U. U. nicht ordnungsgemäß konfiguriert.\nWeitere Informationen finden Sie in der Fehlersuche der Online-Hilfe.",
    /* Query Failed */
    "Fehler in der QuickFinder-Abfrage (Ausnahme)",
    /* Not Loaded */
    "QuickFinder nicht geladen. Verarbeiten der Suchanfrage nicht möglich",
    /* QF can not interp. */
    "Interpretieren der Abfrage durch die Such-Engine nicht möglich",
    /* QF can not get converter */
    "Such-Engine konnte Konvertierungszuordnung nicht finden",
    /* QF can not get Index.  */
    "Such-Engine konnte Index nicht finden",
    /* Not Loaded */
    "QuickFinder nicht geladen, Verarbeitung der Suchanforderung nicht möglich",
    /* incorrect syntax*/
    "Ungültige Anforderungssyntax - Unvollständige Klammern, Anführungszeichen oder boolesche Operatoren",
    /* incorrect '/' */
    "Ungültige Anforderungssyntax - '/'",
    /* incorrect '+-?' */
    "Ungültige Anforderungssyntax - Falsche Verwendung des booleschen Operators"
    },
    
  { // ConceptNet
    "Fehler bei der ConceptNet-Initialisierung",
    "Fehler bei der ConceptNet-Client-Initialsierung (CNInit)" ,
    "Fehler beim Abrufen der morphologischen ConceptNet-Wörter (CNGetMorphWords)" ,
    "Fehler beim Abrufen der ConceptNet-Wörter(CNGetWords)" ,
    /* Constructor failed */ 
    "ConceptNet-Konstruktor-Fehler" ,
    "*** ConceptNet nicht geladen ***" ,
  },
  
  { // Morphology
    "Fehler bei der Morphologie-Initialisierung",
    /* Constructor failed */ 
    "Morphologie-Konstruktor-Fehler",
    "*** Morphologie nicht geladen ***",
    "Morphologie nicht geladen. Verarbeiten der Suchanfrage nicht möglich",
  },
  { // WonderWare 
    "Fehler bei der WonderWare-Initialsierung",
    /* Constructor failed */ 
    "WonderWare-NLI-Konstruktor-Fehler",
    /* Constructor failed */ 
    "Fehler im WonderWare-Themenidentifikations-Konstruktor",
    "*** WonderWare-NLI nicht geladen ***",
    "*** WonderWare-Themenidentifikation nicht geladen ***",
    "WonderWare-queryBuilding-Fehler. Verarbeiten der Suchanfrage nicht möglich",
  },
  {
    // Config
    /* Constructor failed */ 
    "Konfigurations-Konstruktor-Fehler",
    /* Op failed */
    "Fehler bei der Konfigurationsoperation",  
    /* More */
    "Druck-/Such-Engine konnte nicht geladen werden. U. U. nicht ordnungsgemäß konfiguriert.\nWeitere Informationen finden Sie in der Fehlersuche der Online-Hilfe.",
  },
  {
    "Keine Nachrichten empfangen.",
    "Nachrichten-Client wird gestoppt.",
    "sendMsg gab IOException"
  },
  {// DocNav
    /* Error String */
    "Fehler bei der DocNav-QuickFinder-Abfrage (Ausnahme)",
    /* More */
    "Druck-/Such-Engine konnte nicht geladen werden. U. U. nicht ordnungsgemäß konfiguriert.\nWeitere Informationen finden Sie in der Fehlersuche der Online-Hilfe.",
    /* QF Not Loaded */
    "QuickFinder nicht geladen. Verarbeiten der Druckanfrage nicht möglich",
    /* Exception */
    "sendData hat ungültige URL-Ausnahme entdeckt",
    /* Exception */
    "sendData hat IO-Ausnahme entdeckt",
    /* Exception */
    "sendData hat nicht erfüllte Verknüpfung entdeckt"
  }
  };
} // Public ResourceKsDE default constructor.

}
