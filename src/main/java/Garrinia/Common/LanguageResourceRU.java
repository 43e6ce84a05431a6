/*
 * Loads Russian display names into the shared language table when a LanguageResourceRU is built,
 * pairing each label with one Language constant in a LanguageItem. The work writes directly into
 * the static languageTable of LanguageResource, which every resource subclass shares. Whichever
 * resource was constructed most recently therefore decides the labels in the slots it fills. The
 * 55 entries use the same slot order as the Norwegian resource, so code that looks up an index
 * gets the same Language whichever class filled the table.
 */
package Garrinia.Common;

/**
 * Has no fields or methods of its own; building an instance matters only for its writes into
 * LanguageResource.languageTable.
 */
public class LanguageResourceRU extends LanguageResource { 
	/**
	 * Java runs the base class's no-argument constructor before this body. Whatever that
	 * constructor does to the table is then overwritten in slots 0 to 54.
	 */
	public LanguageResourceRU()
    {
        // Post-increment cursor: each assignment uses the current value of i and then adds one.
        // Slots are filled 0, 1, 2 and so on in line order, ending with i at 55, which is not
        // used.
        int i = 0;
       // Keep this line order in step with the other resource classes. The index, not the label,
       // ties an entry to its position, so reordering here would move Afrikaans and every
       // following language to different slots than other code expects.
       LanguageResource.languageTable[i++] = new LanguageItem("Африкаанс", Language.AFRIKAANS);
       LanguageResource.languageTable[i++] = new LanguageItem("Албанский", Language.ALBANIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Арабский", Language.ARABIC);
       LanguageResource.languageTable[i++] = new LanguageItem("Баскский", Language.BASQUE);
       LanguageResource.languageTable[i++] = new LanguageItem("Белорусский", Language.BYELORUSSIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Болгарский", Language.BULGARIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Каталанский", Language.CATALAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Китайский - Традиционный", Language.CHINESE_TRADITIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Китайский - Упрощенный", Language.CHINESE_SIMPLIFIED);
       LanguageResource.languageTable[i++] = new LanguageItem("Хорватский", Language.CROATIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Чешский", Language.CZECH);
       LanguageResource.languageTable[i++] = new LanguageItem("Датский", Language.DANISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Голландский", Language.DUTCH);
       // Counting from slot 0 at Afrikaans, plain English is slot 13. Its Australian, Canadian, UK
       // and US variants take slots 14 through 17.
       LanguageResource.languageTable[i++] = new LanguageItem("Английский", Language.ENGLISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Английский - Австралия", Language.ENGLISH_AUSTRALIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Английский - Канада", Language.ENGLISH_CANADA);
       LanguageResource.languageTable[i++] = new LanguageItem("Английский -Великобритания", Language.ENGLISH_UK);
       LanguageResource.languageTable[i++] = new LanguageItem("Английский - США", Language.ENGLISH_US);
       LanguageResource.languageTable[i++] = new LanguageItem("Фарерский", Language.FAEROESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Фарси", Language.FARSI);
       LanguageResource.languageTable[i++] = new LanguageItem("Финский", Language.FINNISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Французский", Language.FRENCH);
       LanguageResource.languageTable[i++] = new LanguageItem("Францизский - Бельгия", Language.FRENCH_BELGIUM);
       LanguageResource.languageTable[i++] = new LanguageItem("Французский - Канада", Language.FRENCH_CANADA);
       // Each regional variant, including this one, is a distinct Language constant with its own
       // slot, even when its label differs only in the part after the dash.
       LanguageResource.languageTable[i++] = new LanguageItem("Французский - Национальныйl", Language.FRENCH_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Французский - Швейцария", Language.FRENCH_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Галиканский", Language.GALICIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Немецкий", Language.GERMAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Немецкий - Австрия", Language.GERMAN_AUSTRIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Немецкий - Национальный", Language.GERMAN_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Немецкий - Швейцария", Language.GERMAN_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Греческий", Language.GREEK);
       LanguageResource.languageTable[i++] = new LanguageItem("Венгерский", Language.HUNGARIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Исландский", Language.ICELANDIC);
       LanguageResource.languageTable[i++] = new LanguageItem("Индинезийский", Language.INDONESIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Итальянский", Language.ITALIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Итальянский - Национальный", Language.ITALIAN_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Итальянский - Швейцария", Language.ITALIAN_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Японский", Language.JAPANESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Корейский", Language.KOREAN);
       // Norwegian sits at slot 40 here, the same index its own-language entry has in the
       // Norwegian resource.
       LanguageResource.languageTable[i++] = new LanguageItem("Норвежский", Language.NORWEGIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Польский", Language.POLISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Португальский", Language.PORTUGUESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Португальский - Бразилия", Language.PORTUGUESE_BRAZIL);
       LanguageResource.languageTable[i++] = new LanguageItem("Португальский - Национальный", Language.PORTUGUESE_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Румынский", Language.ROMANIAN);
       // Russian's own entry is slot 46 and gets no special handling; it is just one item in the
       // fixed sequence.
       LanguageResource.languageTable[i++] = new LanguageItem("Русский", Language.RUSSIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Словацкий", Language.SLOVAK);
       LanguageResource.languageTable[i++] = new LanguageItem("Словенский", Language.SLOVENIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Испанский", Language.SPANISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Испанский - Латинская Америка", Language.SPANISH_LATIN_AMERICA);
       LanguageResource.languageTable[i++] = new LanguageItem("Испанский - Национальный", Language.SPANISH_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Шведский", Language.SWEDISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Турецкий", Language.TURKISH);
       // Final write to slot 54. The shared array must be at least 55 long or this assignment
       // throws ArrayIndexOutOfBoundsException, and slots beyond 54 are left untouched.
       LanguageResource.languageTable[i++] = new LanguageItem("Украинский", Language.UKRAINIAN);
   }    
}
