/*
 * Loads the inherited languageTable with 55 LanguageItem entries whose labels are Spanish names,
 * each tied to a Language constant. Only the constructor does anything: it assigns entries one
 * after another through a single incrementing index, so the list order fixes every slot. The
 * constant order matches the Danish and English resources entry for entry, so code that indexes
 * languageTable by position sees the same Language at each slot in all three.
 */
package Garrinia.Common;

/**
 * Contributes nothing but the table contents; all other behaviour comes from the superclass.
 */
public class LanguageResourceES extends LanguageResource {

	/**
	 * Writes each of slots 0 through 54 once, with no conditions, so the result is the same on
	 * every construction.
	 */
	public LanguageResourceES() {
		// Index into languageTable; the post-increment in each line moves it to the next free
		// slot, ending at 55.
		int i = 0;
		
		// Slot 0. Entries follow the Language constant order, so the Spanish labels are not
		// alphabetical; for example, Holandés comes before Inglés.
		languageTable[i++] = new LanguageItem("Afrikaans",					Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albanés",					Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Árabe",						Language.ARABIC);
		languageTable[i++] = new LanguageItem("Basco",						Language.BASQUE);
		languageTable[i++] = new LanguageItem("Bielorruso",					Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Búlgaro",					Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Catalán",					Language.CATALAN);
		languageTable[i++] = new LanguageItem("Chino - Tradicional",		Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Chino - Simplificado",		Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Croata",						Language.CROATIAN);
		languageTable[i++] = new LanguageItem("Checo",						Language.CZECH);
		languageTable[i++] = new LanguageItem("Danés",						Language.DANISH);
		languageTable[i++] = new LanguageItem("Holandés",					Language.DUTCH);
		// Slot 13 is plain ENGLISH, followed by the Australia, Canada, UK and US variants in slots
		// 14 to 17.
		languageTable[i++] = new LanguageItem("Inglés",						Language.ENGLISH);
		languageTable[i++] = new LanguageItem("Inglés - Australia",			Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Inglés - Canadá",			Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Inglés - RU",				Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Inglés - USA",				Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Foringio",					Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi",						Language.FARSI);
		languageTable[i++] = new LanguageItem("Finlandés",					Language.FINNISH);
		languageTable[i++] = new LanguageItem("Francés",					Language.FRENCH);
		languageTable[i++] = new LanguageItem("Francés - Bélgica",			Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Francés - Canadá",			Language.FRENCH_CANADA);
		languageTable[i++] = new LanguageItem("Francés - Francia",			Language.FRENCH_NATIONAL);
		// FRENCH_SWITZERLAND closes the French group at slot 25, after FRENCH at 21, BELGIUM at
		// 22, CANADA at 23 and NATIONAL at 24.
		languageTable[i++] = new LanguageItem("Francés- Suiza",				Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Gallego",					Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Alemán",						Language.GERMAN);
		languageTable[i++] = new LanguageItem("Alemán - Austria",			Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Alemán - Alemania",			Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Alemán - Suiza",				Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Griego",						Language.GREEK);
		languageTable[i++] = new LanguageItem("Húngaro",					Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Islandés",					Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesio",					Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italiano",					Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italiano - Italia",			Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italiano - Suiza",			Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japonés",					Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Coreano",					Language.KOREAN);
		languageTable[i++] = new LanguageItem("Noruego",					Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polaco",						Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugués",					Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugués - Brasil",			Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugués - Portugal",		Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Rumano",						Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Ruso",						Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Eslovaco",					Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Esloveno",					Language.SLOVENIAN);
		// Slots 49 to 51 hold SPANISH, SPANISH_LATIN_AMERICA and SPANISH_NATIONAL, the last
		// labelled with the country as in the Danish table.
		languageTable[i++] = new LanguageItem("Español",					Language.SPANISH);
		languageTable[i++] = new LanguageItem("Español - Latinoamericano",	Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Español - España",			Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Sueco",						Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turco",						Language.TURKISH);
		// Slot 54, the last write. If the inherited array holds fewer than 55 slots, one of these
		// assignments throws ArrayIndexOutOfBoundsException.
		languageTable[i++] = new LanguageItem("Ucraniano",					Language.UKRAINIAN);
	}
}
