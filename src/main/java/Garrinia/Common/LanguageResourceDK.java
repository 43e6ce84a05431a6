/*
 * Fills the inherited languageTable with 55 LanguageItem entries, each pairing a Danish display
 * label with a Language constant. All the work happens in the constructor, which writes the slots
 * in a fixed order through one running index, so the slot a constant lands in depends only on its
 * position in this list. The constant order is the same as in LanguageResourceEN and
 * LanguageResourceES, so one slot number picks the same Language whichever of the three was built.
 */
package Garrinia.Common;

/**
 * Adds no fields or methods of its own; its only effect is the set of entries the constructor
 * leaves in the superclass's languageTable.
 */
public class LanguageResourceDK extends LanguageResource {

	/**
	 * Takes no arguments and reads no outside state, so every instance writes the same 55 entries
	 * into slots 0 through 54, each exactly once.
	 */
	public LanguageResourceDK() {
		// Running slot index: each assignment uses the current value and then increments it, so
		// the first entry goes to slot 0 and i is 55 after the last one.
		int i = 0;
		
		// Slot 0. Entries follow the order of the Language constants, not Danish alphabetical
		// order, which is why Kinesisk comes before Dansk.
		languageTable[i++] = new LanguageItem("Afrikaans",					Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albansk",						Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabisk",						Language.ARABIC);
		languageTable[i++] = new LanguageItem("Baskisk",						Language.BASQUE);
		languageTable[i++] = new LanguageItem("Belorussian",				Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgarsk",						Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Catalansk",					Language.CATALAN);
		// Slots 7 and 8 hold the two Chinese variants, traditional first and simplified second, in
		// the same order as the other resources.
		languageTable[i++] = new LanguageItem("Kinesisk - Traditionelt",	Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Kinesisk - Forenklet",		Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Kroatisk",						Language.CROATIAN);
		languageTable[i++] = new LanguageItem("Tjekkisk",						Language.CZECH);
		// Slot 11 holds DANISH: counting from slot 0 at Afrikaans reaches 11 here, and the EN and
		// ES tables put DANISH in slot 11 too.
		languageTable[i++] = new LanguageItem("Dansk",						Language.DANISH);
		languageTable[i++] = new LanguageItem("Hollandsk",					Language.DUTCH);
		languageTable[i++] = new LanguageItem("Engelsk",					Language.ENGLISH);
		languageTable[i++] = new LanguageItem("Engelsk - Australien",		Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Engelsk - Canada",			Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Engelsk - UK",				Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Engelsk - USA",				Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Færøsk",						Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Nypersisk",					Language.FARSI);
		languageTable[i++] = new LanguageItem("Finsk",						Language.FINNISH);
		languageTable[i++] = new LanguageItem("Fransk",						Language.FRENCH);
		languageTable[i++] = new LanguageItem("Fransk - Belgien",			Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Fransk - Canada",			Language.FRENCH_CANADA);
		// The FRENCH_NATIONAL label names the country (Frankrig), and the other NATIONAL constants
		// below also get country names: Tyskland, Italien, Portugal and Spanien.
		languageTable[i++] = new LanguageItem("Fransk - Frankrig",			Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("Fransk - Schweiz",			Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Gallisk",					Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Tysk",						Language.GERMAN);
		languageTable[i++] = new LanguageItem("Tysk - Østrig",				Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Tysk - Tyskland",			Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Tysk - Schweiz",				Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Græsk",						Language.GREEK);
		languageTable[i++] = new LanguageItem("Ungarsk",					Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Islandsk",					Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesisk",					Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italiensk",					Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italiensk - Italien",		Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italiensk - Schweiz",		Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japansk",					Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Koreansk",					Language.KOREAN);
		languageTable[i++] = new LanguageItem("Norsk",						Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polsk",						Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugisisk",				Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugisisk - Brasilien",	Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugisisk - Portugal",		Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Rumænsk",					Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Russisk",					Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovakisk",					Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Slovensk",					Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Spansk",						Language.SPANISH);
		languageTable[i++] = new LanguageItem("Spansk - Latinamerika",		Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Spansk - Spanien",			Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Svensk",						Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Tyrkisk",					Language.TURKISH);
		// Slot 54 is the last write. If the inherited array has fewer than 55 slots, one of these
		// assignments throws ArrayIndexOutOfBoundsException; any slots past 54 are not touched
		// here.
		languageTable[i++] = new LanguageItem("Ukrainsk",					Language.UKRAINIAN);
	}
}
