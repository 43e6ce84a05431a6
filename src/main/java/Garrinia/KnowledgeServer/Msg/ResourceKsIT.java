package Garrinia.KnowledgeServer.Msg;

/**
 * Italian localization of the same error table. It has the same seven category rows and the same
 * entry count per row as the French and Japanese tables, so an index pair like [6][4] names the
 * same failure in every language.
 */
public class ResourceKsIT extends ResourceKs 
{
    /**
     * The inherited Error_Table is replaced wholesale. Adding, removing or reordering an entry
     * here without doing the same in every sibling class makes lookups return the wrong message or
     * go out of bounds in one language only.
     */
    public ResourceKsIT(){
        // The layout is 11, 6, 4, 6, 3, 3 and 6 strings, matching the French table. The long
        // configuration-failure message, with its embedded newline, is repeated at [0][1], [4][2]
        // and [6][1]. Entries [0][3] and [0][7] are near-duplicates that still count as distinct
        // slots, so neither can be dropped without shifting the later indexes. Row 1 closes its
        // brace on the same line as its last string, unlike the other rows, but it still holds
        // exactly six entries.
        Error_Table = new String [][] {
        //Índice 0 - errores relacionados con QuickFinder
        {"Routine di inzializzazione di QuickFinder non riuscita", //constructora
        "Stampa/Il caricamento del motore di ricerca non è riuscito. Potrebbe essere configurato in modo non corretto.\nPer ulteriori informazioni, vedere Troubleshooting della guida in linea.",
        "Interrogazione di QuickFinder non riuscita (eccezione)", //search falla
        "QuickFinder non caricato, impossibile elaborare la richiesta di ricerca", //search no se ha cargado qf
        "Il motore di ricerca non riesce a interpretare l'interrogazione",
        "Il motore di ricerca non riesce a trovare la mappa di conversione",
        "Il motore di ricerca non riesce a trovare l'indice",
        "QuickFinder non caricato. Impossibile elaborare la richiesta", //no se ha cargado qf
        "Sintassi di interrogazione non valida - Parentesi, virgolette o operatori boleani non corrispondenti", //paréntesis erróneos
        "Sintassi di interrogazione non valida - '/'",
        "Sintassi di interrogazione non valida - Uso non corretto di un operatore boleano" //mal uso de op lógico
        },
        //Índice 1 - errores relacionados con conceptNet
        {"Inizializzazione di ConceptNet non riuscita", //falla la inicialización
         "Inizializzazione del client ConceptNet (CNInit) non riuscita", //CNInit falla
         "ConceptNet get morphological words (CNGetMorphWords) non riuscito",  //CNGetMorphWords falla
         "ConceptNet get words (CNGetWords) non riuscito",   //CNGetWords falla
         "Routine di inizializzazione di ConceptNet non riuscita", //ConceptNet constructor falla
         "*** ConceptNet non caricato ***"}, //ConceptNet no se ha cargado
         
        //Índice 2 - errores de Morphology Exception
        {"Inizializzazione di Morphology non riuscita",  //Falla inicialización de Morphology
         "Routine di inizializzazione di Morphology non riuscita",
         "*** Morphology non caricato ***",  // Morphology no se ha cargado
         "Morphology non caraicato, impossibile elaborare la richiesta di ricerca"
        },
        
        //Índice 3 - errores de WonderWare NLI /Exception
        {"Inizializzazione di WonderWare non riuscita", //Falla constructora de WW general
         "Routine di inzializzazione di WonderWare NLI non riuscita",  //Falla constructora NLI
         "Routine di inizializzazione di WonderWare Topic Identification non riuscita", //Falla constructora TI
         "*** WonderWare NLI non caricato ***", //NLI no se ha cargado
         "*** WonderWare Topic Identification non caricato ***", //TI no se ha cargado
         "WonderWare queryBuilding non riuscito, impossibile elaborare la richiesta di ricerca"  //queryBuilding falla
        },
        
        //Índice 4 - errores de Config/Exception
        {"Routine di inizializzazione di Config non riuscita",  //Config constructora
        "Funzionamento di Config non riuscito", //operación config otra
        "Stampa/Il caricamento del motore di ricerca non è riuscito. Potrebbe essere configurato in modo non corretto.\nPer ulteriori informazioni, vedere Troubleshooting della guida in linea."
        },
        //Índice 5 - errores de msgClient
        {"Ricevuto un messaggio Null.",
         "Arresto client del messaggio.",   
         "sendMsg ha inviato IOException"
        },
        //Índice 6 - errores de Doc Navigator
        {"Interrogazione DocNav QuickFinder non riuscita (eccezione)", //falla search
         "Stampa/Il caricamento del motore di ricerca non è riuscito. Potrebbe essere configurato in modo non corretto.\nPer ulteriori informazioni, vedere Troubleshooting della guida in linea.", //no se ha cargado config
         "QuickFinder non caricato, impossibile elaborare la richiesta di stampa", //print no se ha cargado qf
         "sendData ha incontrato un'eccezione di URL irregolare",
         "sendData ha incontrato un'eccezione di IO",
         "sendData ha incontrato un errore di collegamento non effettuato"
        }
        
       
        };//end IT.Error_Table
    }
}
