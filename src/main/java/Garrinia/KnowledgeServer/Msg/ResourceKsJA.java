package Garrinia.KnowledgeServer.Msg;

/**
 * Japanese localization of the error table. Most product and UI words are written in half-width
 * katakana, while component and method names stay in Latin script, matching the other languages.
 */
public class ResourceKsJA extends ResourceKs
{
    /**
     * The row and column structure must stay identical to the French and Italian classes, because
     * callers index the table by position only.
     */
    public ResourceKsJA(){
        // Rows hold 11, 6, 4, 6, 3, 3 and 6 messages. The configuration-failure text at [0][1],
        // [4][2] and [6][1] is one repeated string and includes a newline. Keep the source
        // encoding Unicode-capable so the katakana and kanji literals survive compilation.
        Error_Table = new String [][] {
        //Índice 0 - errores relacionados con QuickFinder
        {"ｸｲｯｸﾌｧｲﾝﾀﾞの構文に失敗しました", //constructora
        "印刷/検索ｴﾝｼﾞﾝをﾛｰﾄﾞできませんでした。正しく設定されていない可能性があります。\n詳しくは、ｵﾝﾗｲﾝﾍﾙﾌﾟを参照してください。",
        "ｸｲｯｸﾌｧｲﾝﾀﾞ照会に失敗しました (例外)", //search falla
        "ｸｲｯｸﾌｧｲﾝﾀﾞがﾛｰﾄﾞされていないため, 検索要求を処理できません", //search no se ha cargado qf
        "ｻｰﾁｴﾝｼﾞﾝが照会を解釈できません。",
        "ｻｰﾁｴﾝｼﾞﾝが変換ﾏｯﾌﾟを見つけられません。",
        "ｻｰﾁｴﾝｼﾞﾝがｲﾝﾃﾞｯｸｽを見つけられません。",
        "QuickFinderがﾛｰﾄﾞされていません。検索ﾘｸｴｽﾄを処理できません。", //no se ha cargado qf
        "照会のｼﾝﾀｯｸｽが無効です。 - かっこ、引用符、ﾌﾞｰﾙ演算子が一致していません。", //paréntesis erróneos
        "照会のｼﾝﾀｯｸｽが無効です。 - '/'",
        "照会のｼﾝﾀｯｸｽが無効です。 - ﾌﾞｰﾙ演算子の使い方が間違っています。" //mal uso de op lógico
        },
        //Índice 1 - errores relacionados con conceptNet
        {"ConceptNetの初期化に失敗しました", //falla la inicialización
        "ConceptNet client initialization (CNInit)に失敗しました", //CNInit falla
        "ConceptNet get morphological words (CNGetMorphWords)に失敗しました",  //CNGetMorphWords falla
        "ConceptNet get words (CNGetWords)に失敗しました",   //CNGetWords falla
        "ConceptNetの構文に失敗しました", //ConceptNet constructor falla
        "*** ConceptNetがﾛｰﾄﾞされていません ***"}, //ConceptNet no se ha cargado
        
        //Índice 2 - errores de Morphology Exception
        {"Morphologyの初期化に失敗しました",  //Falla inicialización de Morphology
        "Morphologyの構文に失敗しました",
        "*** Morphologyがﾛｰﾄﾞされていません ***",  // Morphology no se ha cargado
        "Morphologyがﾛｰﾄﾞされていないため, 検索要求を処理できません"
        },
        
        //Índice 3 - errores de WonderWare NLI /Exception
        {"WonderWareの初期化に失敗しました", //Falla constructora de WW general
        "WonderWare NLIの構文に失敗しました",  //Falla constructora NLI
        "WonderWareのﾄﾋﾟｯｸ識別構文に失敗しました", //Falla constructora TI
        "*** WonderWare NLIがﾛｰﾄﾞされていません ***", //NLI no se ha cargado
        "*** WonderWareﾄﾋﾟｯｸ識別がﾛｰﾄﾞされていません ***", //TI no se ha cargado
        "WonderWare queryBuildingに失敗しました. 検索要求を処理できません"  //queryBuilding falla
        },
        
        //Índice 4 - errores de Config/Exception
        {"Configの構文に失敗しました",  //Config constructora
        "Configの操作に失敗しました", //operación config otra
        "印刷/検索ｴﾝｼﾞﾝをﾛｰﾄﾞできませんでした。正しく設定されていない可能性があります。\n詳しくは、ｵﾝﾗｲﾝﾍﾙﾌﾟを参照してください。"
        },
        //Índice 5 - errores de msgClient
        {"ﾇﾙﾒｯｾｰｼﾞを受信しました",
         "ﾒｯｾｰｼﾞｸﾗｲｱﾝﾄを停止しています",   
         "sendMsgがIOExceptionを送信しました"
        },
        //Índice 6 - errores de Doc Navigator
        {"DocNav ｸｲｯｸﾌｧｲﾝﾀﾞｸｴﾘｰに失敗しました(例外)",   //falla search
         "印刷/検索ｴﾝｼﾞﾝをﾛｰﾄﾞできませんでした。正しく設定されていない可能性があります。\n詳しくは、ｵﾝﾗｲﾝﾍﾙﾌﾟを参照してください。",  //no se ha cargado config
         "ｸｲｯｸﾌｧｲﾝﾀﾞがﾛｰﾄﾞされていないため, 印刷要求を処理できません",  
         "sendDataがMalformed URL Exceptionと衝突しました",
         "sendDataがIO Exceptionと衝突しました",
         "sendDataがUnsatisfied Link Errorと衝突しました"
        }
        
        
        };//end JA.Error_Table
    }
}
