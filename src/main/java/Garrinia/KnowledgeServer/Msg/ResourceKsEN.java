/*
 * Provides the English strings for the error table that ResourceKs declares. Construction replaces
 * Error_Table with seven groups in the same order as the other locales: search engine, ConceptNet,
 * morphology, WonderWare, configuration, message client and DocNav. Every value is a literal, so a
 * change to a translation is only a text edit. Any change to the number or order of strings alters
 * which message a given group and position returns.
 */
package Garrinia.KnowledgeServer.Msg;

/**
 * 英文語系的錯誤訊息字串。
 */
public class ResourceKsEN extends ResourceKs {

  /**
   * Each pair of literals joined with + compiles to one constant string, so the search-engine
   * group still holds 11 entries even though its 'More' text spans two source lines; the other
   * groups hold 6, 4, 6, 3, 3 and 6. In this locale, slots 2 and 3 of the first group hold a
   * memory-allocation text and a general engine-error text. As a worked lookup, Error_Table[6][3]
   * is the DocNav group's fourth string, 'sendData encountered Malformed URL Exception'. The
   * unlabelled sixth group covers null messages, client shutdown and sendMsg IO failures.
   */
  public ResourceKsEN() {
    // Error table
    Error_Table = new String[][]{
        {// Search Engine
            /*Constructor failed*/
            "Search engine constructor failed",
            /*More*/
            "Print/Search engine could not load. It may not be configured properly.\n" +
            "For more information, see Troubleshooting in online help.",
            "Search engine memory allocation error",
            "Search engine error",
            /*QF can not interp.*/
            "Search engine unable to interpret query",
            /*QF can not get converter*/
            "Search engine can't find convertion map",
            /*QF can not get Index.*/
            "Search engine can't find index",
            /*Not Loaded*/
            "Search engine not loaded, cannot process search request",
            /*incorrect syntax*/
            "Invalid Query Syntax - Unmatched Parens, Quotes or incorrect use of Boolean operator",
            /*incorrect '/'*/
            "Invalid Query Syntax - '/'",
            /*incorrect '+-?'*/
            "Invalid Query Syntax - Incorrect use of Boolean operator"
        },
        {// ConceptNet
            "ConceptNet initialization failed",
            "ConceptNet client initialization (CNInit) failed" ,
            "ConceptNet get morphological words (CNGetMorphWords) failed" ,
            "ConceptNet get words (CNGetWords) failed" ,
            /*Constructor failed*/
            "ConceptNet constructor failed" ,
            "*** ConceptNet not loaded ***" ,
        },
        {// Morphology
            "Morphology initialization failed",
            /*Constructor failed*/
            "Morphology constructor failed",
            "*** Morphology not loaded ***",
            "Morphology not loaded, cannot process search request",
        },
        {// WonderWare
            "WonderWare initialization failed",
            /*Constructor failed*/
            "WonderWare NLI constructor failed",
            /*Constructor failed*/
            "WonderWare Topic Identification constructor failed",
            "*** WonderWare NLI not loaded ***",
            "*** WonderWare Topic Identification not loaded ***",
            "WonderWare queryBuilding failed, cannot process search request",
        },
        {// Config
            /*Constructor failed*/
            "Config constructor failed",
            /*Op failed*/
            "Config operation failed",
            /*More*/
            "Print/Search engine could not load. It may not be configured properly.\n" +
            "For more information, see Troubleshooting in online help.",
        },
        {
            "Null Message Received.",
            "Stopping message client.",
            "sendMsg threw IOException"
        },
        {// DocNav
            /* Error String */
            "DocNav QuickFinder query failed (exception)",
            /* More */
            "Print/Search engine could not load. It may not be configured properly.\n" +
            "For more information, see Troubleshooting in online help.",
            /* QF Not Loaded */
            "QuickFinder not loaded, cannot process print request",
            /* Exception */
            "sendData encountered Malformed URL Exception",
            /* Exception */
            "sendData encountered IO Exception",
            /* Exception */
            "sendData encountered Unsatisfied Link Error"
        }
    };
  } // Public ResourceKsEN default constructor.
}
