package Garrinia.KnowledgeServer.Msg;

/** Esta clase define la información regional en español. 
 */
public class ResourceKsES extends ResourceKs{
    
  public ResourceKsES() {
  // Error table 
  Error_Table = new String[][] {
    {// Search Engine
      /* Constructor failed */ 
      "Falló el constructor de QuickFinder",
      /* More */         
      "No se pudo cargar el motor de búsqueda/impresión.  Quizá no está configurado correctamente.\n" +
      "Para mayor información, véase Resolución de problemas en la ayuda en línea.",
      /* Query Failed */
      "Falló la consulta del QuickFinder (excepción)",
      /* Not Loaded */
      "No se cargó el QuickFinder, no se puede procesar la petición de búsqueda",
      /* QF can not interp. */
      "El motor de búsqueda no puede interpretar la consulta",
      /* QF can not get converter */
      "El motor de búsqueda no puede encontrar la asignación de conversión",
      /* QF can not get Index.  */
      "El motor de búsqueda no puede encontrar el índice",
      /* Not Loaded */
      "No se cargó QuickFinder, no se puede procesar la petición de búsqueda",
      /* incorrect syntax*/
      "Sintaxis de consulta no válida - " +
      "Operadores booleanos, comillas y paréntesis no emparejados",
      /* incorrect '/' */
      "Sintaxis de consulta no válida - '/'",
      /* incorrect '+-?' */
      "Sintaxis de consulta no válida - Uso incorrecto del operador booleano"
    },
    
    {// ConceptNet
      "Falló la inicialización de ConceptNet",
      "Falló la inicialización del cliente ConceptNet (CNInit)" ,
      "Falló la obtención de morfología de ConceptNet (CNGetMorphWords)" ,
      "Falló la obtención de palabras de ConceptNet (CNGetWords)" ,
      /* Constructor failed */ 
      "Falló el constructor de ConceptNet" ,
      "*** No se cargó ConceptNet ***" ,
    },
    
    {// Morphology
      "Falló la inicialización morfológica",
      /* Constructor failed */ 
      "Falló el constructor morfológico",
      "*** No se cargó la morfología ***",
      "No se cargó la morfología, no se puede procesar la petición de búsqueda",
    },
    {// WonderWare 
      "Falló la inicialización de WonderWare",
      /* Constructor failed */ 
      "Falló el constructor NLI de WonderWare",
      /* Constructor failed */ 
      "Falló el constructor de identificación de tema de WonderWare",
      "*** No se cargó el NLI de WonderWare ***",
      "*** No se cargó la identificación de tema de WonderWare ***",
      "Falló la construcción de consultas de WonderWare, " +
      "no se puede procesar la petición de búsqueda",
    },
    {
      // Config
      /* Constructor failed */ 
      "Falló el constructor de configuración",
      /* Op failed */
      "Falló la operación de configuración",  
      /* More */
      "No se pudo cargar el motor de búsqueda/impresión.  Quizá no está configurado correctamente.\n" +
      "Para mayor información, véase Resolución de problemas en la ayuda en " +
      "l\u00ednea.",
    },
    {
      "Se recibió un mensaje nulo.",
      "Deteniendo al cliente de mensajes.",
      "sendMsg envió IOException"
    },
    {// DocNav
      /* Error String */
      "Falló la consulta de DocNav QuickFinder (excepción)",
      /* More */
      "No se pudo cargar el motor de búsqueda/impresión.  Quizá no está configurado correctamente.\n" +
      "Para mayor información, véase Resolución de problemas en la ayuda en " +
      "l\u00ednea.",
      /* QF Not Loaded */
      "No se cargó QuickFinder, no se puede procesar la petición de impresión",
      /* Exception */
      "sendData encontró una excepción URL equivocada",
      /* Exception */
      "sendData encontró una excepción de E/S",
      /* Exception */
      "sendData encontró un error de enlace no satisfecho"
    }
  };

} // Public ResourceKsES default constructor.
}
