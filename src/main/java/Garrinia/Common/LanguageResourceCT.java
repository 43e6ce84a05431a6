/*
 * Builds a table of 55 entries, each mapping a display name, written mostly in traditional Chinese
 * characters, to a Language constant. The constructor runs after the LanguageResource superclass
 * has finished. It writes each entry into the inherited languageTable array as a new LanguageItem,
 * using a counter that moves forward one slot per line. The constants appear in the same sequence
 * as in the other resources here, so one position refers to the same language in every table, and
 * only the name text differs.
 */
package Garrinia.Common;

public class LanguageResourceCT extends LanguageResource
{
	/**
	 * Writes exactly 55 items into indices 0 through 54. The inherited array must already exist
	 * with at least that length when this body runs, or an ArrayIndexOutOfBoundsException stops
	 * construction partway through.
	 */
	public LanguageResourceCT()
	{
		// Write cursor. Post-increment means each line stores at the current value and then
		// advances, for example AFRIKAANS at 0 and ALBANIA at 1.
		int i = 0;
		languageTable[i++] = new LanguageItem( "南非荷蘭文", Language.AFRIKAANS );
		languageTable[i++] = new LanguageItem( "阿爾巴尼亞文", Language.ALBANIA );
		languageTable[i++] = new LanguageItem( "阿拉伯文", Language.ARABIC );
		languageTable[i++] = new LanguageItem( "巴士克文", Language.BASQUE );
		// BYELORUSSIAN at index 4 comes before BULGARIAN at 5, so the list is not strictly
		// alphabetical by constant name. Position, not sort order, is what has to match the
		// sibling tables.
		languageTable[i++] = new LanguageItem( "Byelorussian 文", Language.BYELORUSSIAN );
		languageTable[i++] = new LanguageItem( "保加利亞文", Language.BULGARIAN );
		languageTable[i++] = new LanguageItem( "Catalan 文", Language.CATALAN );
		languageTable[i++] = new LanguageItem( "繁體中文", Language.CHINESE_TRADITIONAL );
		languageTable[i++] = new LanguageItem( "簡體中文", Language.CHINESE_SIMPLIFIED );
		languageTable[i++] = new LanguageItem( "克羅埃西亞文", Language.CROATIAN );
		languageTable[i++] = new LanguageItem( "捷克文", Language.CZECH );
		languageTable[i++] = new LanguageItem( "丹麥文", Language.DANISH );
		languageTable[i++] = new LanguageItem( "荷蘭文", Language.DUTCH );
		languageTable[i++] = new LanguageItem( "英文", Language.ENGLISH );
		languageTable[i++] = new LanguageItem( "澳洲英文", Language.ENGLISH_AUSTRALIA );
		languageTable[i++] = new LanguageItem( "加拿大英文", Language.ENGLISH_CANADA );
		languageTable[i++] = new LanguageItem( "英國英文", Language.ENGLISH_UK );
		languageTable[i++] = new LanguageItem( "美國英文", Language.ENGLISH_US );
		languageTable[i++] = new LanguageItem( "Faeroese 文", Language.FAEROESE );
		languageTable[i++] = new LanguageItem( "Farsi 文", Language.FARSI );
		languageTable[i++] = new LanguageItem( "芬蘭文", Language.FINNISH );
		languageTable[i++] = new LanguageItem( "法文", Language.FRENCH );
		languageTable[i++] = new LanguageItem( "比利時法文", Language.FRENCH_BELGIUM );
		languageTable[i++] = new LanguageItem( "加拿大法文", Language.FRENCH_CANADA );
		// FRENCH_NATIONAL keeps its own entry at index 24, apart from plain FRENCH at 21, so each
		// of the two constants gets a separate name.
		languageTable[i++] = new LanguageItem( "法國法文", Language.FRENCH_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士法文", Language.FRENCH_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "Galician文", Language.GALICIAN );
		languageTable[i++] = new LanguageItem( "德文", Language.GERMAN );
		languageTable[i++] = new LanguageItem( "奧地利德文", Language.GERMAN_AUSTRIA );
		languageTable[i++] = new LanguageItem( "德國德文", Language.GERMAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士德文", Language.GERMAN_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "希臘文", Language.GREEK );
		languageTable[i++] = new LanguageItem( "匈牙利文", Language.HUNGARIAN );
		languageTable[i++] = new LanguageItem( "冰島文", Language.ICELANDIC );
		languageTable[i++] = new LanguageItem( "印尼文", Language.INDONESIAN );
		languageTable[i++] = new LanguageItem( "義大利文", Language.ITALIAN );
		languageTable[i++] = new LanguageItem( "義大利義大利文", Language.ITALIAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞士義大利文", Language.ITALIAN_SWITZERLAND );
		// JAPANESE lands at index 38, counted from AFRIKAANS at 0. The string literals depend on
		// the source being read in its real encoding when compiled.
		languageTable[i++] = new LanguageItem( "日文", Language.JAPANESE );
		languageTable[i++] = new LanguageItem( "韓文", Language.KOREAN );
		languageTable[i++] = new LanguageItem( "挪威文", Language.NORWEGIAN );
		languageTable[i++] = new LanguageItem( "波蘭文", Language.POLISH );
		languageTable[i++] = new LanguageItem( "葡萄牙文", Language.PORTUGUESE );
		languageTable[i++] = new LanguageItem( "巴西葡萄牙文", Language.PORTUGUESE_BRAZIL );
		languageTable[i++] = new LanguageItem( "葡萄牙葡萄牙文", Language.PORTUGUESE_NATIONAL );
		languageTable[i++] = new LanguageItem( "羅馬尼亞文", Language.ROMANIAN );
		languageTable[i++] = new LanguageItem( "俄文", Language.RUSSIAN );
		languageTable[i++] = new LanguageItem( "斯洛伐克文", Language.SLOVAK );
		languageTable[i++] = new LanguageItem( "南斯拉夫文", Language.SLOVENIAN );
		languageTable[i++] = new LanguageItem( "西班牙文", Language.SPANISH );
		languageTable[i++] = new LanguageItem( "拉丁美洲西班牙文", Language.SPANISH_LATIN_AMERICA );
		languageTable[i++] = new LanguageItem( "西班牙西班牙文", Language.SPANISH_NATIONAL );
		languageTable[i++] = new LanguageItem( "瑞典文", Language.SWEDISH );
		languageTable[i++] = new LanguageItem( "土耳其文", Language.TURKISH );
		// The final write goes to index 54, leaving the cursor at 55. Insert any new language at
		// the matching position in all three tables.
		languageTable[i++] = new LanguageItem( "烏克蘭文", Language.UKRAINIAN );
	}
}
