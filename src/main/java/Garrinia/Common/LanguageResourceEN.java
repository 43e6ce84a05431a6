/*
 * Populates the inherited languageTable with 55 LanguageItem entries, each pairing an English
 * display label with a Language constant. The constructor is the only code, and it walks one index
 * from 0 upward, so list position alone decides each slot. Because the Danish and Spanish
 * resources list the constants in this same order, a slot index found here refers to the same
 * Language in those tables as well.
 */
package Garrinia.Common;

/**
 * Holds no state beyond what the superclass provides; constructing it is the whole job.
 */
public class LanguageResourceEN extends LanguageResource {

	/**
	 * Runs the 55 assignments in order with no branching, so every instance ends with identical
	 * contents in slots 0 to 54.
	 */
	public LanguageResourceEN() {
		// Post-incremented on every line, so entry n of the list is stored at index n, and i ends
		// at 55.
		int i = 0;
		
		// Slot 0. Insertion order follows the Language constants; the labels are not sorted
		// separately.
		languageTable[i++] = new LanguageItem("Afrikaans",					Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albania",					Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabic",						Language.ARABIC);
		languageTable[i++] = new LanguageItem("Basque",						Language.BASQUE);
		languageTable[i++] = new LanguageItem("Byelorussian",				Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgarian",					Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Catalan",					Language.CATALAN);
		languageTable[i++] = new LanguageItem("Chinese - Traditional",		Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Chinese - Simplified",		Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Croatia",					Language.CROATIAN);
		languageTable[i++] = new LanguageItem("Czech",						Language.CZECH);
		languageTable[i++] = new LanguageItem("Danish",						Language.DANISH);
		languageTable[i++] = new LanguageItem("Dutch",						Language.DUTCH);
		// Slots 13 to 17 form the English group: the plain ENGLISH entry first, then the
		// Australia, Canada, UK and US variants, the same layout as in the other two tables.
		languageTable[i++] = new LanguageItem("English",					Language.ENGLISH);
		languageTable[i++] = new LanguageItem("English - Australia",		Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("English - Canada",			Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("English - UK",				Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("English - US",				Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Faeroese",					Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi",						Language.FARSI);
		languageTable[i++] = new LanguageItem("Finnish",					Language.FINNISH);
		languageTable[i++] = new LanguageItem("French",						Language.FRENCH);
		languageTable[i++] = new LanguageItem("French - Belgium",			Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("French - Canada",			Language.FRENCH_CANADA);
		// Here NATIONAL variants are labelled with the word National, whereas the Danish and
		// Spanish tables name the country. The slot, 24, is the same in all three.
		languageTable[i++] = new LanguageItem("French - National",			Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("French - Switzerland",		Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Galician",					Language.GALICIAN);
		languageTable[i++] = new LanguageItem("German",						Language.GERMAN);
		languageTable[i++] = new LanguageItem("German - Austria",			Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("German - National",			Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("German - Switzerland",		Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Greek",						Language.GREEK);
		languageTable[i++] = new LanguageItem("Hungarian",					Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Icelandic",					Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesian",					Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italian",					Language.ITALIAN);
		// ITALIAN_NATIONAL sits at slot 36, between plain ITALIAN at 35 and ITALIAN_SWITZERLAND at
		// 37.
		languageTable[i++] = new LanguageItem("Italian - National",			Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italian - Switzerland",		Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japanese",					Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Korean",						Language.KOREAN);
		languageTable[i++] = new LanguageItem("Norwegian",					Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polish",						Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugese",					Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugese - Brazil",			Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugese - National",		Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Romanian",					Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Russian",					Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovak",						Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Slovenian",					Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Spanish",					Language.SPANISH);
		languageTable[i++] = new LanguageItem("Spanish - Latin America",	Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Spanish - National",			Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Swedish",					Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turkish",					Language.TURKISH);
		// Final assignment, slot 54. A languageTable shorter than 55 would make an earlier or this
		// assignment throw ArrayIndexOutOfBoundsException, and slots above 54 stay as the
		// superclass left them.
		languageTable[i++] = new LanguageItem("Ukrainian",					Language.UKRAINIAN);
	}
}
