/*
 * Gives the Russian wording of the knowledge server's error messages, stored in the inherited
 * Error_Table as a jagged array of strings when an instance is constructed. Messages are reached
 * by a row, one per component (QuickFinder, ConceptNet, Morphology, WonderWare, Config, message
 * client, print engine), and a position inside that row. The shape matches ResourceKsKR exactly,
 * so the same index pair yields the same message in either language, and adding or removing an
 * entry in one table without the other shifts every later message in that row.
 */
package Garrinia.KnowledgeServer.Msg;

/**
 * Adds nothing beyond the constructor; everything it contributes is the table contents.
 */
public class ResourceKsRU extends ResourceKs
{
/********************************************************************
* Error Table Spec()
**********************************************************************/	
	
	public ResourceKsRU()
	{
		// Row lengths are 11, 6, 4, 6, 3, 3 and 6. For example, Error_Table[6][2] says QuickFinder
		// is not loaded, so a print request cannot be processed. The engine-cannot-load text
		// appears three times, at [0][1], [4][2] and [6][1]. Some entries, such as [0][5] and
		// [0][6], begin with a space that is returned as part of the message. This assignment runs
		// after the superclass constructor and overwrites whatever value it set.
		Error_Table =  new String [][]
	{
		  // 0. Error QuickFinder Constructor. 	
		 {
		  "Отказ QuickFinder constructor" 
			,"Механизм поиска и печати не может быть загружен. Возможно, он неправильно сконфигурирован.\nДля дополнительной информации см. оперативную справку Поиск неисправностей." 
		 ,"Отказ запроса QuickFinder (исключение)" 
         ,"QuickFinder не загружен, не может обработать запрос на поиск" 
         ,"Механизм поиска не может интерпретировать запрос"
         ," Механизм поиска не может найти назначения преобразований" 
         ," Механизм поиска не может найти индекс" 
         ,"QuickFinder не загружен, невозможно обработать запрос на поиск" 
         ,"Недействителен Query Syntax - Не совпадают круглые скобки, кавычки или булевы операторы" 
         ,"Недействителен Query Syntax - '/'"
         ,"Недействителен Query Syntax - Неправильное использование булевого оператора"
		 }
        
    // 1. Error ConceptNet Init.
    ,{
    	"Отказ инициализации ConceptNet" 
    	,"Отказ инициализации клиента ConceptNet (CNInit)" 
    	,"Отказ ConceptNet get morphological words (CNGetMorphWords)" 
    	,"Отказ ConceptNet get words (CNGetWords)"
    	,"Отказ ConceptNet constructor" 
		,"*** ConceptNet не загружен ***"	
     }
     ,{    	
        " Отказ инициализации Morphology"  
		,"Отказ Morphology constructor" 
		,"*** Morphology не загружен***" 
		,"Morphology не загружен, не может обработать запрос на поиск "	
	 }
	 ,{  
		 " Отказ инициализации WonderWare"    
		 ,"Отказ WonderWare NLI constructor"   
		 ,"Отказ WonderWare Topic Identification constructor"  
		 ,"*** WonderWare NLI не загружен***"   
		 ,"*** WonderWare Topic Identification не загружен***"  
		 ,"Отказ WonderWare queryBuilding , не может обработать запрос на поиск "
		}
	 ,{
	    "Отказ Config constructor"
	  , "Отказ Config operation"
		,"Механизм поиска и печати не может быть загружен. Возможно, он неправильно сконфигурирован.\nДля дополнительной информации см. оперативную справку Поиск неисправностей."
	  }
	 	 ,{ 
	     "Получен Null Message.",	    	
	     "Stopping message client.",
	     "sendMsg threw IOException"			
	    }
    
    ,{ 
    	"Отказ запроса DocNav QuickFinder (исключение)",	    	
	    	"Механизм поиска и печати не может быть загружен. Возможно, он неправильно сконфигурирован.\nДля дополнительной информации см. оперативную справку Поиск неисправностей.",
	    	"QuickFinder не загружен, не может обработать запрос на печать",
	    	"sendData конфликтует  с Malformed URL Exception",
	    	"sendData конфликтует  с IO Exception",
	    	"sendData конфликтует  с Unsatisfied Link Error"			
      }
	           
	};// end of Error_Table
}// end of constructor 
}// end of class
