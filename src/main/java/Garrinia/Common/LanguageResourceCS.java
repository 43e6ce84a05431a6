/*
 * Builds a table of 55 entries, each pairing a display name, mostly written in simplified Chinese
 * characters, with a Language constant. The constructor does all the work. It runs after the
 * LanguageResource superclass has been constructed, then fills the inherited languageTable array
 * one slot at a time with a new LanguageItem per language. The sibling resources in this package
 * list the same constants in the same order, so a given index holds the same Language constant in
 * each of the three tables.
 */
package Garrinia.Common;

public class LanguageResourceCS extends LanguageResource
{
	/**
	 * Fills slots 0 to 54 and no others, so the inherited array needs at least 55 slots or the
	 * last assignments throw ArrayIndexOutOfBoundsException. Any slots past 54 keep whatever the
	 * superclass put there.
	 */
	public LanguageResourceCS()
	{
		// Next free slot. Each assignment uses the value and then post-increments it, so the first
		// entry lands at index 0 and the counter ends at 55.
		int i = 0;
		languageTable[i++] = new LanguageItem( "南非荷兰语", Language.AFRIKAANS );
		languageTable[i++] = new LanguageItem( "阿尔巴尼亚语", Language.ALBANIA );
		languageTable[i++] = new LanguageItem( "阿拉伯语", Language.ARABIC );
		languageTable[i++] = new LanguageItem( "Basque", Language.BASQUE );
		languageTable[i++] = new LanguageItem( "白俄罗斯语", Language.BYELORUSSIAN );
		languageTable[i++] = new LanguageItem( "保家利亚语", Language.BULGARIAN );
		languageTable[i++] = new LanguageItem( "加泰罗尼亚语", Language.CATALAN );
		// Traditional comes before simplified, which puts CHINESE_TRADITIONAL at index 7 and
		// CHINESE_SIMPLIFIED at index 8. Keep this pair in this order so the table stays aligned
		// with the other two.
		languageTable[i++] = new LanguageItem( "繁体中文", Language.CHINESE_TRADITIONAL );
		languageTable[i++] = new LanguageItem( "简体中文", Language.CHINESE_SIMPLIFIED );
		languageTable[i++] = new LanguageItem( "克罗地亚语", Language.CROATIAN );
		languageTable[i++] = new LanguageItem( "捷克语", Language.CZECH );
		languageTable[i++] = new LanguageItem( "丹麦语", Language.DANISH );
		languageTable[i++] = new LanguageItem( "荷兰语", Language.DUTCH );
		languageTable[i++] = new LanguageItem( "英语", Language.ENGLISH );
		languageTable[i++] = new LanguageItem( "澳大利亚英语", Language.ENGLISH_AUSTRALIA );
		languageTable[i++] = new LanguageItem( "加拿大英语", Language.ENGLISH_CANADA );
		languageTable[i++] = new LanguageItem( "英国英语", Language.ENGLISH_UK );
		languageTable[i++] = new LanguageItem( "美国英语", Language.ENGLISH_US );
		languageTable[i++] = new LanguageItem( "法罗语", Language.FAEROESE );
		languageTable[i++] = new LanguageItem( "Farsi", Language.FARSI );
		languageTable[i++] = new LanguageItem( "芬兰语", Language.FINNISH );
		languageTable[i++] = new LanguageItem( "法语", Language.FRENCH );
		languageTable[i++] = new LanguageItem( "比利时法语", Language.FRENCH_BELGIUM );
		languageTable[i++] = new LanguageItem( "加拿大法语", Language.FRENCH_CANADA );
		languageTable[i++] = new LanguageItem( "法语 - 国家", Language.FRENCH_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士法语", Language.FRENCH_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "加里西亚语", Language.GALICIAN );
		languageTable[i++] = new LanguageItem( "德语", Language.GERMAN );
		languageTable[i++] = new LanguageItem( "奥地利德语", Language.GERMAN_AUSTRIA );
		languageTable[i++] = new LanguageItem( "德语 - 国家", Language.GERMAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士德语", Language.GERMAN_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "希腊语", Language.GREEK );
		languageTable[i++] = new LanguageItem( "匈牙利语", Language.HUNGARIAN );
		languageTable[i++] = new LanguageItem( "冰岛语", Language.ICELANDIC );
		languageTable[i++] = new LanguageItem( "印尼语", Language.INDONESIAN );
		languageTable[i++] = new LanguageItem( "意大利语", Language.ITALIAN );
		languageTable[i++] = new LanguageItem( "意大利语 - 国家", Language.ITALIAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士意大利语", Language.ITALIAN_SWITZERLAND );

		// The Chinese literals must be compiled with the file's real encoding, such as javac
		// -encoding UTF-8, or the names come out garbled. The blank lines around this entry do not
		// change the numbering: JAPANESE still takes index 38, right after ITALIAN_SWITZERLAND at
		// 37.
		languageTable[i++] = new LanguageItem( "日文", Language.JAPANESE );

		languageTable[i++] = new LanguageItem( "韩文", Language.KOREAN );
		languageTable[i++] = new LanguageItem( "挪威语", Language.NORWEGIAN );
		languageTable[i++] = new LanguageItem( "波兰语", Language.POLISH );
		languageTable[i++] = new LanguageItem( "葡萄牙语", Language.PORTUGUESE );
		languageTable[i++] = new LanguageItem( "巴西葡萄牙语", Language.PORTUGUESE_BRAZIL );
		languageTable[i++] = new LanguageItem( "葡萄牙语 国家", Language.PORTUGUESE_NATIONAL );
		languageTable[i++] = new LanguageItem( "罗马尼亚语", Language.ROMANIAN );
		languageTable[i++] = new LanguageItem( "俄语", Language.RUSSIAN );
		languageTable[i++] = new LanguageItem( "斯洛伐克语", Language.SLOVAK );
		languageTable[i++] = new LanguageItem( "Slovenian", Language.SLOVENIAN );
		languageTable[i++] = new LanguageItem( "西班牙语", Language.SPANISH );
		languageTable[i++] = new LanguageItem( "拉丁美洲西班牙语", Language.SPANISH_LATIN_AMERICA );
		languageTable[i++] = new LanguageItem( "西班牙语 - 国家", Language.SPANISH_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞典语", Language.SWEDISH );
		languageTable[i++] = new LanguageItem( "土耳其语", Language.TURKISH );
		// The last entry, written to index 54. A new language must go into the same position in
		// every sibling table, or the indices stop matching.
		languageTable[i++] = new LanguageItem( "乌克兰语", Language.UKRAINIAN );
	}
}
