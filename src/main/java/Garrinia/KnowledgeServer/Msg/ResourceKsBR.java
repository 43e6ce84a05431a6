/*
 * Portuguese error-message subclass that fills the error table shared through ResourceKs.
 * ResourceKs(String) creates it by reflection when the fully qualified ResourceKs name plus the
 * language code resolves to this class, and then points Error_Table at the result. Because
 * Error_Table is a static field, building any language subclass replaces the table for every
 * reader, such as QRError.toString.
 */
package Garrinia.KnowledgeServer.Msg;

/**
* <p>Subclass of ResourceKs that provides Portuguese language resources for the KnowledgeServer.</p>
*/
 public class ResourceKsBR extends ResourceKs
{

	/**
	* Default class constructor.
	*/
	public ResourceKsBR()
	{
	 	// Rows are indexed by the group constants in ResourceKs, QF_GROUP 0 through DN_GROUP 6,
	 	// and each row's entries by that group's code constants, so a new code needs a string at
	 	// the matching position here. For example, a QRError with group CN_GROUP (1) and code
	 	// CN_NOT_LOADED (5) reads the sixth string of the second row. Literals joined with + count
	 	// as one entry, so the QF row holds 11 entries for codes 0 to 10, and a trailing comma
	 	// adds no entry.
	 	Error_Table = new String[][]
	 	{
	 		// QF Errors
	 		{ 	"Falha na constru\u00e7\u00e3o da BuscaR\u00e1pida",
	 			"N\u00e3o foi poss\u00edvel carregar o engine de Impress\u00e3o/Pesquisa. \u00c9 poss\u00edvel que ele n\u00e3o " +
	 			"esteja configurado corretamente.\n" +
	 			"Para obter maiores informa\u00e7\u00f5es, consulte Troubleshooting na Ajuda online.",
	 			
	 			"Falha da consulta da BuscaR\u00e1pida (exce\u00e7\u00e3o)",
	 			"BuscaR\u00e1pida n\u00e3o carregada. Imposs\u00edvel processar solicita\u00e7\u00e3o de consulta",
	 			"O engine de pesquisa n\u00e3o conseguiu interpretar a solicita\u00e7\u00e3o",
	 			"O engine de pesquisa n\u00e3o conseguiu encontrar o mapa de convers\u00f5es",
	 			"O engine de pesquisa n\u00e3o conseguiu encontrar o \u00edndice",
	 			"QuickFinder n\u00e3o carregado; imposs\u00edvel processar a solicita\u00e7\u00e3o de pesquisa.",
	 			"Sintaxe de Consulta Inv\u00e1lida - operadores booleanos, aspas ou par\u00eantesis n\u00e3o correspondentes.",
	 			"Sintaxe de Consulta Inv\u00e1lida - \'/\'",
	 			"Sintaxe de Consulta Inv\u00e1lida - uso incorreto de operador booleano.",
	 		},
	 
	 		// CN Errors
	 		{ 
	 			"Falha na inicializa\u00e7\u00e3o do ConceptNet",
	 			"Falha na inicializa\u00e7\u00e3o do cliente do ConceptNet CNInit)",
	 			"Falha do ConceptNet ao obter morfologia das palavras (CNGetMorphWords)",
	 			"Falha do ConceptNet ao obter palavras (CNGetWords)",
	 			"Falha na constru\u00e7\u00e3o do ConceptNet",
	 			"*** ConceptNet n\u00e3o carregado ***",
	 		},
	 
	 		// MO Errors
	 		{ 
	 			"Falha na inicializa\u00e7\u00e3o da Morfologia",
	 			"Falha na constru\u00e7\u00e3o da Morfologia",
	 			"*** Morfologia n\u00e3o carregada ***",
	 			"Morfologia n\u00e3o carregada. Imposs\u00edvel processar solicita\u00e7\u00e3o de procura",
	 		},
	 
	 		// WW Errors
	 		{ 
	 			"Falha na inicializa\u00e7\u00e3o do WonderWare",
	 			"Falha na constru\u00e7\u00e3o da NLI do WonderWare",
	 			"Falha na constru\u00e7\u00e3o da Identifica\u00e7\u00e3o de T\u00f3picos do WonderWare",
	 			"*** NLI do WonderWare n\u00e3o carregada ***",
	 			"*** Identifica\u00e7\u00e3o de T\u00f3picos do WonderWare n\u00e3o carregada ***",
	 			"Falha na constru\u00e7\u00e3o de consulta do WonderWare. Imposs\u00edvel processar solicita\u00e7\u00e3o de procura",
	 		},
	 
	 		// CF Errors
	 		{
	 			"Falha na constru\u00e7\u00e3o do Config",
	 			"Falha na opera\u00e7\u00e3o do Config",
	 			"N\u00e3o foi poss\u00edvel carregar o engine de Impress\u00e3o/Pesquisa. \u00c9 poss\u00edvel que ele n\u00e3o " +
	 			"esteja configurado corretamente.\n" +
	 			"Para obter maiores informa\u00e7\u00f5es, consulte Troubleshooting na Ajuda online.",
	 		},
	 
	 		// QR Errors
	 		{
	 			"Mensagem Nula Recebida.",
	 			"Parando cliente de mensagens.",
	 			"sendMsg causou uma Exce\u00e7\u00e3o de E/S",
	 		},
	 
	 		// DN Errors
	 		{
	 			"Falha da consulta da BuscaR\u00e1pida do DocNav (exce\u00e7\u00e3o)",
	 			"N\u00e3o foi poss\u00edvel carregar o engine de Impress\u00e3o/Pesquisa. \u00c9 poss\u00edvel que ele n\u00e3o " +
	 			"esteja configurado corretamente.\n" +
	 			"Para obter maiores informa\u00e7\u00f5es, consulte Troubleshooting na Ajuda online.",
	 			
	 			"QuickFinder n\u00e3o carregado. Imposs\u00edvel processar solicita\u00e7\u00e3o de impress\u00e3o",
	 			"sendData encontrou uma Exce\u00e7\u00e3o de URL Malformada",
	 			"sendData encontrou uma Exce\u00e7\u00e3o de E/S",
	 			"sendData encontrou Erro de Link Insatisfeito",
	 		}
	 	};
	}
}
