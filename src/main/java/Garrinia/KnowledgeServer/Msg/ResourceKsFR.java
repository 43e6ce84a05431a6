package Garrinia.KnowledgeServer.Msg;

/**
 * French localization of the KnowledgeServer error messages. Each row and each column must line up
 * with the other ResourceKs tables, because a message is chosen by its category row and its
 * position within the row, not by its text.
 */
public class ResourceKsFR extends ResourceKs 
{
    /**
     * The constructor replaces the inherited Error_Table, so every field it needs from ResourceKs
     * is set here. There is no fallback per message: a row shorter than the other languages' rows
     * would fail on an index that works elsewhere.
     */
    public ResourceKsFR(){
        // Row sizes, in order: 11 QuickFinder, 6 ConceptNet, 4 Morphology, 6 WonderWare, 3 Config,
        // 3 msgClient, 6 DocNav. The same configuration-failure text appears at [0][1], [4][2] and
        // [6][1], and the copies must be edited together. [0][3] and [0][7] are also identical but
        // stay separate entries so that later positions keep their indexes.
        Error_Table = new String [][] {
        //Índice 0 - errores relacionados con QuickFinder
        {"Echec de QuickFinder constructor",  //constructora
         "Le moteur d'impression/de recherche n'a pas été chargé. Il n'a pas été configuré correctement.\nPour plus d'informations, reportez-vous à la section Dépannage de l'aide en ligne.",
         "Echec de la recherche QuickFinder (exception)",  //search falla
         "QuickFinder n'est pas chargé, impossible d'effectuer la recherche",  //search no se ha cargado qf
         "Le moteur de recherche n'a pas pu interpréter la question",
         "Le moteur de recherche n'a pas trouvé la carte de conversion",
         "Le moteur de recherche n'a pas trouvé l'index",
         "QuickFinder n'est pas chargé, impossible d'effectuer la recherche",  //no se ha cargado qf
         "Syntaxe de recherche non valide - parenthèses de types différents, guillemets ou opérateurs booléens", //paréntesis erróneos
         "Syntaxe de recherche non valide - '/'",
         "Syntaxe de recherche non valide - utilisation incorrecte d'un opérateur booléen" //mal uso de op lógico
        },
        //Índice 1 - errores relacionados con ConceptNet
        {"Echec de l'initialisation ConceptNet", //falla la inicialización
         "Echec de l'initialisation client (CNInit) ConceptNet",  //CNInit falla
         "Echec de l'obtention des mots morphologiques (CNGetMorphWords) ConceptNet",  //CNGetMorphWords falla
         "Echec de l'obtention des mots (CNGetWords) ConceptNet", //CNGetWords falla
         "Echec de ConceptNet constructor", //ConceptNet constructora
         "*** ConceptNet n'est pas chargé ***" //ConceptNet no se ha cargado
        },
        //Índice 2 - errores de Morphology Exception
        {"Echec de l'initialisation de Morphology",  //Falla inicialización de Morphology
         "Echec de Morphology constructor",
         "*** Morphology n'est pas chargé ***",  // Morphology no se ha cargado
         "Morphology n'est pas chargé, impossible d'effectuer la recherche"
        },
        //Índice 3 - errores de WonderWare NLI /Exception
        {"Echec de l'initialisation de WonderWare", //Falla constructora de WW general
         "Echec de WonderWare NLI constructor",  //Falla constructora NLI
         "Echec de WonderWare Topic Identification constructor", //Falla constructora TI
         "*** WonderWare NLI n'est pas chargé ***", //NLI no se ha cargado
         "*** WonderWare Topic Identification n'est pas chargé ***", //TI no se ha cargado
         "Echec de WonderWare queryBuilding, impossible d'effectuer la recherche"  //queryBuilding falla
        },
        //Índice 4 - errores de Config/Exception
        {"Echec de Config constructor",  //Config constructora
         "Echec de l'opération Config", //operación config otra
         "Le moteur d'impression/de recherche n'a pas été chargé. Il n'a pas été configuré correctement.\nPour plus d'informations, reportez-vous à la section Dépannage de l'aide en ligne."
        },
        //Índice 5 - errores de msgClient
        {"Un message Null a été reçu.",
         "Arrêt du client de messages.",
         "Exception E/S de sendMsg"
        },
        //Índice 6 - errores de Doc Navigator
        {"Echec de la recherche DocNav QuickFinder exception)",  //falla search
         "Le moteur d'impression/de recherche n'a pas été chargé. Il n'a pas été configuré correctement.\nPour plus d'informations, reportez-vous à la section Dépannage de l'aide en ligne.", // no se ha cargado config
         "QuickFinder n'est pas chargé, impossible d'imprimer",  
         "sendData a rencontré une exception d'URL malformée",
         "sendData a rencontré une exception E/S",
         "sendData a rencontré une erreur de lien non satisfaite"
        }
        
        };//end ResourceKsFR.Error_Table
    }
}
