/*
 * Supplies Finnish display names for the Language constants by filling the inherited languageTable
 * in the constructor, one LanguageItem per constant, each pairing a visible name with its
 * constant. Entries follow the alphabetical order of the constant names, and LanguageResourceSV
 * uses the same slot for each constant, so only the visible text differs between the two tables.
 */
package Garrinia.Common;

public class LanguageResourceSU extends LanguageResource
{

	/**
	 * All work happens here, and the table is complete when construction returns: 55 items go into
	 * indices 0 through 54. LanguageResource must already provide an array with at least 55 slots,
	 * or the later writes throw ArrayIndexOutOfBoundsException.
	 */
	public LanguageResourceSU()
	{
		// Post-increment stores each item at the current index and then advances, so the first
		// entry lands at 0 and the counter ends at 55.
		int i = 0;
		languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albania", Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabia", Language.ARABIC);
		languageTable[i++] = new LanguageItem("Baski", Language.BASQUE);
		languageTable[i++] = new LanguageItem("Valko-venäjä", Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgaria", Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Katalaani", Language.CATALAN);
		languageTable[i++] = new LanguageItem("Kiina - perinteinen", Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Kiina - yksinkertaistettu", Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Kroaatti", Language.CROATIAN);
		languageTable[i++] = new LanguageItem("Tsekki", Language.CZECH);
		languageTable[i++] = new LanguageItem("Tanska", Language.DANISH);
		languageTable[i++] = new LanguageItem("Hollanti", Language.DUTCH);
		languageTable[i++] = new LanguageItem("Englanti", Language.ENGLISH);
		// Regional variants follow their base language: index 13 holds plain English and indices
		// 14 to 17 hold its four regional forms.
		languageTable[i++] = new LanguageItem("Englanti - Australia", Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Englanti - Kanada", Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Englanti - Yhdistynyt kuningaskunta", Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Englanti - Yhdysvallat", Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Färsaarten kieli", Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
		// Worked example: this is the 21st call, so i is 20 and slot 20 holds Suomi with
		// Language.FINNISH, the same slot the Swedish table uses for FINNISH.
		languageTable[i++] = new LanguageItem("Suomi", Language.FINNISH);
		languageTable[i++] = new LanguageItem("Ranska", Language.FRENCH);
		languageTable[i++] = new LanguageItem("Ranska - Belgia", Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Ranska - Kanada", Language.FRENCH_CANADA);
		// NATIONAL constants get their own rows next to the base language, so French appears in
		// five forms at indices 21 to 25.
		languageTable[i++] = new LanguageItem("Ranska - kansallinen", Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("Ranska - Sveitsi", Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Galitsia", Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Saksa", Language.GERMAN);
		languageTable[i++] = new LanguageItem("Saksa - Itävalta", Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Saksa - kansallinen", Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Saksa - Sveitsi", Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Kreikka", Language.GREEK);
		languageTable[i++] = new LanguageItem("Unkari", Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Islanti", Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesia", Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italia", Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italia - kansallinen", Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italia - Sveitsi", Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japani", Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Korea", Language.KOREAN);
		languageTable[i++] = new LanguageItem("Norja", Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Puola", Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugali", Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugali - Brasilia", Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugali - kansallinen", Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Romania", Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Vanäjä", Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovakki", Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Sloveeni", Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Espanja", Language.SPANISH);
		languageTable[i++] = new LanguageItem("Espanja - Latinalainen Amerikka ", Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Espanja - kansallinen", Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Ruotsi", Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turkki", Language.TURKISH);
		// Last slot, index 54; inserting a language at its alphabetical place shifts every later
		// index by one.
		languageTable[i++] = new LanguageItem("Ukraina", Language.UKRAINIAN);
	}
}
