/*
 * Builds a table of 55 entries that gives each Language constant a German display name. The
 * constructor runs only after the LanguageResource superclass has been built. It then places one
 * new LanguageItem per language into the inherited languageTable array, stepping a counter from
 * slot 0 upward. Entries follow the same sequence of constants as the Chinese-language resources
 * in this package, so code that reads a slot by position finds the same language here, with only
 * the displayed text changed.
 */
package Garrinia.Common;

public class LanguageResourceDE extends LanguageResource
{
	/**
	 * Assigns indices 0 to 54 and never reads the array. A shorter inherited array makes
	 * construction fail with ArrayIndexOutOfBoundsException. A longer one keeps its extra slots
	 * untouched.
	 */
	public LanguageResourceDE()
	{
		// Holds the slot for the next entry. Post-increment stores first and advances after, so
		// after the 55 assignments it equals 55.
		int i = 0;
		languageTable[i++] = new LanguageItem( "Afrikaans", Language.AFRIKAANS );
		languageTable[i++] = new LanguageItem( "Albanisch", Language.ALBANIA );
		languageTable[i++] = new LanguageItem( "Arabisch", Language.ARABIC );
		languageTable[i++] = new LanguageItem( "Baskisch", Language.BASQUE );
		// Literals with ß, umlauts or Ö must be compiled with the file's actual encoding, such as
		// javac -encoding UTF-8, or the displayed names will be wrong. BYELORUSSIAN takes index 4
		// and BULGARIAN index 5, the same as in the other tables.
		languageTable[i++] = new LanguageItem( "Weißrusssisch", Language.BYELORUSSIAN );
		languageTable[i++] = new LanguageItem( "Bulgarisch", Language.BULGARIAN );
		languageTable[i++] = new LanguageItem( "Katalanisch", Language.CATALAN );
		// Traditional precedes simplified, at indices 7 and 8. Swapping the two would mismatch
		// every table that keeps the shared order.
		languageTable[i++] = new LanguageItem( "Chinesisch - Traditionell", Language.CHINESE_TRADITIONAL );
		languageTable[i++] = new LanguageItem( "Chinesisch - Vereinfacht", Language.CHINESE_SIMPLIFIED );
		languageTable[i++] = new LanguageItem( "Kroatisch", Language.CROATIAN );
		languageTable[i++] = new LanguageItem( "Tschechisch", Language.CZECH );
		languageTable[i++] = new LanguageItem( "Dänisch", Language.DANISH );
		languageTable[i++] = new LanguageItem( "Niederländisch", Language.DUTCH );
		languageTable[i++] = new LanguageItem( "Englisch", Language.ENGLISH );
		languageTable[i++] = new LanguageItem( "Englisch - Australien", Language.ENGLISH_AUSTRALIA );
		languageTable[i++] = new LanguageItem( "Englisch - Kanada", Language.ENGLISH_CANADA );
		languageTable[i++] = new LanguageItem( "Englisch - Großbritannien", Language.ENGLISH_UK );
		languageTable[i++] = new LanguageItem( "Englisch - US", Language.ENGLISH_US );
		languageTable[i++] = new LanguageItem( "Färöisch", Language.FAEROESE );
		languageTable[i++] = new LanguageItem( "Farsi", Language.FARSI );
		languageTable[i++] = new LanguageItem( "Finnisch", Language.FINNISH );
		languageTable[i++] = new LanguageItem( "Französisch", Language.FRENCH );
		languageTable[i++] = new LanguageItem( "Französisch - Belgien", Language.FRENCH_BELGIUM );
		languageTable[i++] = new LanguageItem( "Französisch - Kanada", Language.FRENCH_CANADA );
		languageTable[i++] = new LanguageItem( "Französisch - Frankreich", Language.FRENCH_NATIONAL );
		languageTable[i++] = new LanguageItem( "Französisch - Schweizer", Language.FRENCH_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "Galizisch", Language.GALICIAN );
		languageTable[i++] = new LanguageItem( "Deutsch", Language.GERMAN );
		languageTable[i++] = new LanguageItem( "Deutsch - Österreich", Language.GERMAN_AUSTRIA );
		// GERMAN_NATIONAL sits at index 29, separate from plain GERMAN at 27 and GERMAN_AUSTRIA at
		// 28, so each constant has its own label.
		languageTable[i++] = new LanguageItem( "Deutsch - Deutschland", Language.GERMAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "Deutsch - Schweiz", Language.GERMAN_SWITZERLAND );
		languageTable[i++] = new LanguageItem( "Griechisch", Language.GREEK );
		languageTable[i++] = new LanguageItem( "Ungarisch", Language.HUNGARIAN );
		languageTable[i++] = new LanguageItem( "Isländisch", Language.ICELANDIC );
		languageTable[i++] = new LanguageItem( "Indonesisch", Language.INDONESIAN );
		languageTable[i++] = new LanguageItem( "Italienisch", Language.ITALIAN );
		languageTable[i++] = new LanguageItem( "Italienisch - Italien", Language.ITALIAN_NATIONAL );
		languageTable[i++] = new LanguageItem( "Italienisch - Schweiz", Language.ITALIAN_SWITZERLAND );

		// The blank lines do not affect the count: JAPANESE takes index 38, right after
		// ITALIAN_SWITZERLAND at 37, and KOREAN follows at 39.
		languageTable[i++] = new LanguageItem( "Japanisch", Language.JAPANESE );

		languageTable[i++] = new LanguageItem( "Koreanisch", Language.KOREAN );
		languageTable[i++] = new LanguageItem( "Norwegisch", Language.NORWEGIAN );
		languageTable[i++] = new LanguageItem( "Polnisch", Language.POLISH );
		languageTable[i++] = new LanguageItem( "Portugiesisch", Language.PORTUGUESE );
		languageTable[i++] = new LanguageItem( "Portugiesisch - Brasilien", Language.PORTUGUESE_BRAZIL );
		languageTable[i++] = new LanguageItem( "Portugiesisch - Portugal", Language.PORTUGUESE_NATIONAL );
		languageTable[i++] = new LanguageItem( "Rumänisch", Language.ROMANIAN );
		languageTable[i++] = new LanguageItem( "Russisch", Language.RUSSIAN );
		languageTable[i++] = new LanguageItem( "Slowakisch", Language.SLOVAK );
		languageTable[i++] = new LanguageItem( "Slowenisch", Language.SLOVENIAN );
		languageTable[i++] = new LanguageItem( "Spanisch", Language.SPANISH );
		languageTable[i++] = new LanguageItem( "Spanisch - Lateinamerika", Language.SPANISH_LATIN_AMERICA );
		languageTable[i++] = new LanguageItem( "Spanisch - Spanien", Language.SPANISH_NATIONAL );
		languageTable[i++] = new LanguageItem( "Schwedisch", Language.SWEDISH );
		languageTable[i++] = new LanguageItem( "Türkisch", Language.TURKISH );
		// The last entry, at index 54. Add any new language at the same place in every sibling
		// table so positions keep naming the same constant.
		languageTable[i++] = new LanguageItem( "Ukrainisch", Language.UKRAINIAN );
	}
}
