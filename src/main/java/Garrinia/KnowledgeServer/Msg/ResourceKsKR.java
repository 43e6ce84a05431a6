/*
 * Supplies the Korean wording of the knowledge server's error messages by filling the inherited
 * Error_Table with a jagged array of strings when an instance is built. Each row groups the
 * messages for one component (QuickFinder, ConceptNet, Morphology, WonderWare, Config, message
 * client, print engine). The row and position order match ResourceKsRU entry for entry, so one
 * pair of indexes picks the same message in either language.
 */
package Garrinia.KnowledgeServer.Msg;

/**
 * Declares no fields or methods of its own; its only effect is the table assigned in the
 * constructor.
 */
public class ResourceKsKR extends ResourceKs
{
/********************************************************************
* Error Table Spec()
**********************************************************************/	
	public ResourceKsKR()
	{
		// The rows hold 11, 6, 4, 6, 3, 3 and 6 entries. For example, Error_Table[2][3] reports
		// that Morphology is not loaded, so a search cannot run. The superclass constructor runs
		// first, so this assignment replaces anything it stored.
		Error_Table =  new String [][]
	{
      // 0. Error QuickFinder Constructor. 	
      {
	    "QuickFinder 구성자 실패입니다."
        , "인쇄/찾기 엔진을 올릴 수 없습니다. 제대로 구성되지 않은 것 같습니다.\n자세한 내용은 온라인 도움말에서 문제 해결을 참고하십시오."
        , "QuickFinder 조회 실패입니다(예외)."
         ,"QuickFinder이 올려지지 않아 찾기 요청을 수행할 수 없습니다."
         ,"찾기 엔진이 조회 내용을 해석할 수 없습니다."
         ,"찾기 엔진이 변환 맵을 찾을 수 없습니다."
         ,"찾기 엔진이 색인을 찾을 수 없습니다."
         ,"[빨리 찾기]를 올리지 않아 찾기 요청을 수행할 수 없습니다."
         ,"조회 구문 오류 - 괄호, 인용부호, 부울식 연산자가 일치하지 않습니다."
         ,"조회 구문 오류 - '/'"
         ,"조회 구문 오류 - 부울식 연산자를 잘못 사용했습니다."
      }
      
     // 1. Error ConceptNet Init.
      ,{
      	 "ConceptNet 초기화 실패입니다.",
      	 "ConceptNet 클라이언트 초기화(CNInit) 실패입니다.",
      	 "ConceptNet 어형론적 단어 얻기(CNGetMorphWords) 실패입니다.",
      	 "ConceptNet 단어 얻기(CNGetWords) 실패입니다.",
      	 "ConceptNet 구성자 실패입니다.",
      	 "*** ConceptNet가 올려지지 않았습니다. ***"	
      }
      ,{
      	 "Morphology 초기화 실패입니다.",
      	 "Morphology 구성자 실패입니다.",
      	 "*** Morphology가 올려지지 않았습니다. ***",
      	 "Morphology가 올려지지 않아 찾기 요청을 수행할 수 없습니다."	
      }
      ,{
        "WonderWare 초기화 실패입니다.",
        "WonderWare NLI 구성자 실패입니다.",
        "WonderWare Topic Identification 구성자 실패입니다.",
        "*** WonderWare NLI가 올려지지 않았습니다. ***",
        "*** WonderWare Topic Identification이 올려지지 않았습니다. ***",
        "WonderWare queryBuilding 실패로 찾기 요청을 수행할 수 없습니다."
      }
      ,{
      	 "Config 구성자 실패입니다.",
      	 "Config 조작 실패입니다.",
         "인쇄/찾기 엔진을 올릴 수 없습니다. 제대로 구성되지 않은 것 같습니다.\n자세한 내용은 온라인 도움말에서 문제 해결을 참고하십시오."
      }
      // Message client 
     ,{     	
      	 "널 메시지를 받았습니다."
      	, "메시지 클라이언트 중지중입니다."
      	, "sendMsg에서 IOException를 보냈습니다."			
      }
      // Print Engine 
     ,{    
        "DocNav QuickFinder 조회 실패입니다(예외).",
        "인쇄/찾기 엔진을 올릴 수 없습니다. 제대로 구성되지 않은 것 같습니다.\n자세한 내용은 온라인 도움말에서 문제 해결을 참고하십시오.",
        "QuickFinder가 올려지지 않아 인쇄 요청을 수행할 수 없습니다.",
        "sendData에서 Malformed URL Exception가 발생했습니다.",
        "sendData에서 IO Exception가 발생했습니다.",
        "sendData에서 Unsatisfied Link Error가 발생했습니다."
      } 	            
	};// end of Error_Table
	}// end of constructor 
}// end of class
