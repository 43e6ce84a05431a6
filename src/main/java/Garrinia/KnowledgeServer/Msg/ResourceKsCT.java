package Garrinia.KnowledgeServer.Msg;

/*說明：定義本機語言的字串。
 *
 */
public class ResourceKsCT extends ResourceKs{

    /**
     * Traditional Chinese error table, with the same seven groups in the same order as the other
     * locales. Lookup is by index, so adding, removing or moving one string shifts every later
     * string in that group. For example, the two Not Loaded lines sit at positions 3 and 7 of the
     * first group. Group sizes here are 11, 6, 4, 6, 3, 3 and 6. Trailing commas add no elements.
     */
    public ResourceKsCT() {
  // Error table 
  Error_Table = new String[][] {
    // Search Engine
    {
      /* Constructor failed */ 
      " QuickFinder 建構失敗",
      /* More */         
      "列印/搜尋引擎無法載入。可能是組態的設定不正確。\n如要得到更多的資訊，請參閱線上說明的「疑難排解」。",
      /* Query Failed */
      " QuickFinder查詢失敗 (Exception)",
      /* Not Loaded */
      "未載入QuickFinder，無法執行搜尋請求",
      /* QF can not interp. */
      "搜尋引擎無法解讀詢問",
      /* QF can not get converter */
      "搜尋引擎找不到轉換表",
      /* QF can not get Index.  */
      "搜尋引擎找不到索引",
      /* Not Loaded */
      "QuickFinder 無法載入，無法進行搜尋申請",
      /* incorrect syntax*/
      "無效的佇列語法 - 與 Parens，Quotes 或 Boolean 運算子不一致",
      /* incorrect '/' */
      "無效的佇列語法 - '/'###",
      /* incorrect '+-?' */
      "無效的佇列語法 - 未正確地使用 Boolean 運算子",
    },
    
    // ConceptNet
    {
      "ConceptNet 啟始化失敗",
      "ConceptNet 用戶端啟始化 (CNInit) 失敗 ",
      "ConceptNet 取得形態字元 (CNGetMorphWords) 失敗",
      "ConceptNet 取得字元 (CNGetWords) 失敗",
      /* Constructor failed */ 
      "ConceptNet 建構失敗",
      "*** 未載入 ConceptNet  ***",
    },
    
    // Morphology
    {
      "Morphology 啟始化失敗",
      /* Constructor failed */ 
      "Morphology 建構失敗",
      "*** 未載入Morphology ***",
      "未載入Morphology，無法執行搜尋請求",
    },
    // WonderWare NLI
    {
      "WonderWare 啟始化失敗",
      /* Constructor failed */ 
      "WonderWare NLI 建構失敗",
      /* Constructor failed */ 
      "WonderWare Topic Identification (主題識別) 建構失敗",
      "*** 未載入WonderWare NLI ***",
      "*** 未載入WonderWare Topic Identification ***",
      "WonderWare queryBuilding失敗，無法執行搜尋請求",
    },
    {
    // Config
      /* Constructor failed */ 
      "Config 建構失敗",
      /* Op failed */
      "Config操作失敗",
      /* More */
      "列印/搜尋引擎無法載入。可能是組態的設定不正確。\n如要得到更多的資訊，請參閱線上說明的「疑難排解」。",  
    },
    {
      "收到空訊息。",
      "停止訊息用戶端。",
      "sendMsg 送出 IOException"
    },
    {
      /* Error String */
      "DocNav QuickFinder查詢失敗 (Exception)",
      /* More */
      "列印/搜尋引擎無法載入。可能是組態的設定不正確。\n如要得到更多的資訊，請參閱線上說明的「疑難排解」。",
      /* QF Not Loaded */
      "未載入QuickFinder ，無法執行列印請求",
      /* Exception */
      "sendData 遭遇 Malformed URL Exception",
      /* Exception */
      "sendData 遭遇 IO Exception",
      /* Exception */
      "sendData 遭遇 Unsatisfied Link Error"
    }
  };
}

}
