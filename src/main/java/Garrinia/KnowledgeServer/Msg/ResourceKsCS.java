package Garrinia.KnowledgeServer.Msg;

/** 定义系统与本地语言相关的字符串
 *
 */
public class ResourceKsCS extends ResourceKs{

     /**
      * Simplified Chinese error table. Error_Table is replaced as a whole, and each inner array
      * holds one group of messages. The groups run in this order: search engine, ConceptNet,
      * Morphology, WonderWare, Config, message client, DocNav. Entries are picked by position, so
      * the order of the groups and of the strings inside each group must not change. Here the
      * groups hold 11, 6, 4, 6, 3, 3 and 6 strings. A trailing comma after the last string is
      * legal Java and adds no empty entry.
      */
     public ResourceKsCS() {
  // Error table 
  Error_Table = new String[][] {
    // Search Engine
    {
      /* Constructor failed */ 
      "QuickFinder 构造函数失败",
      /* More */         
      "打印/搜索引擎不能装载。它可能配置的不正确。\n有关更多信息，参见联机帮助中的查错。",
      /* Query Failed */
      "QuickFinder 查询失败（异常）",
      /* Not Loaded */
      "QuickFinder 未装载，不能处理搜索请求",
      /* QF can not interp. */
      "搜索引擎不能解释查询",
      /* QF can not get converter */
      "搜索引擎找不到转换映射",
      /* QF can not get Index.  */
      "搜索引擎找不到索引",
      /* Not Loaded */
      "QuickFinder 未装载，不能处理搜索请求",
      /* incorrect syntax*/
      "Invalid Query Syntax - Unmatched Parens, Quotes or incorrect use of Boolean operator",
      /* incorrect '/' */
      "Invalid Query Syntax - '/'",
      /* incorrect '+-?' */
      "Invalid Query Syntax - Incorrect use of Boolean operator",
      
    },
    
    // ConceptNet
    {
      "ConceptNet 初始化失败",
      "ConceptNet 客户程序初始化（CNInit）失败",
      "ConceptNet 获取形态学单词（CNGetMorphWords）失败",
      "ConceptNet 获取单词（CNGetWords）失败",
      /* Constructor failed */ 
      "ConceptNet 构造函数失败",
      "*** ConceptNet 未装载 ***",
    },
    
    // Morphology
    {
      "Morphology 初始化失败",
      /* Constructor failed */ 
      "Morphology 构造函数失败",
      "*** Morphology 未装载 ***",
      "Morphology 未装载，不能处理搜索请求",
    },
    // WonderWare NLI
    {
      "WonderWare 初始化失败",
      /* Constructor failed */ 
      "WonderWare NLI 构造函数失败",
      /* Constructor failed */ 
      "WonderWare 主题标识构造函数失败",
      "*** WonderWare NLI 未装载 ***",
      "*** WonderWare 主题标识未装载 ***",
      "WonderWare queryBuilding 失败，不能处理搜索请求",
      
    },
    {
    // Config
      /* Constructor failed */ 
      "Config 构造函数失败",
      /* Op failed */
      "Config 操作失败",
      /* More */
      "打印/搜索引擎不能装载。它可能配置的不正确。\n有关更多信息，参见联机帮助中的查错。",  
    },
    {
      "接收到了零讯息。",
      "正在停止讯息客户程序。",
      "sendMsg 抛出 IO 异常"
    },
    {
      /* Error String */
      "DocNav QuickFinder 查询失败（异常）",
      /* More */
      "打印/搜索引擎不能装载。它可能配置的不正确。\n有关更多信息，参见联机帮助中的查错。",
      /* QF Not Loaded */
      "QuickFinder 未装载，不能处理打印请求",
      /* Exception */
      "sendData 遇到残缺的 URL 异常",
      /* Exception */
      "sendData 遇到 IO 异常",
      /* Exception */
      "sendData 遇到未满足的链接错误"
    }
  };
}
}
