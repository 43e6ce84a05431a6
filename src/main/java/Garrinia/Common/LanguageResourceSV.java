/*
 * Supplies Swedish display names for the Language constants, filling the inherited languageTable
 * from the constructor with one LanguageItem per constant. The order and count match
 * LanguageResourceSU entry for entry, so a given index names the same language in both tables.
 */
package Garrinia.Common;

public class LanguageResourceSV extends LanguageResource
{

	/**
	 * The table is filled before the constructor returns: 55 items at indices 0 to 54. It relies
	 * on LanguageResource to have created an array with at least that many slots, otherwise the
	 * last writes would throw ArrayIndexOutOfBoundsException.
	 */
	public LanguageResourceSV()
	{
		// A single index counter is shared by every line below; each i++ stores at the current
		// value and then moves to the next slot.
		int i = 0;
		languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albanska", Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabiska", Language.ARABIC);
		languageTable[i++] = new LanguageItem("Baskiska", Language.BASQUE);
		languageTable[i++] = new LanguageItem("Vitryska", Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgariska", Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Katalanska", Language.CATALAN);
		languageTable[i++] = new LanguageItem("Kinesiska - Traditionell", Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Kinesiska - Förenklad", Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Kroatiska", Language.CROATIAN);
		languageTable[i++] = new LanguageItem("Tjeckiska", Language.CZECH);
		languageTable[i++] = new LanguageItem("Danska", Language.DANISH);
		// Entry order is by constant name, not by the Swedish text, which is why Nederländska sits
		// at index 12 among the D constants.
		languageTable[i++] = new LanguageItem("Nederländska", Language.DUTCH);
		languageTable[i++] = new LanguageItem("Engelska", Language.ENGLISH);
		languageTable[i++] = new LanguageItem("Engelska - Australien", Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Engelska - Kanada", Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Engelska - Storbritannien", Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Engelska - USA", Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Färöiska", Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Persiska", Language.FARSI);
		languageTable[i++] = new LanguageItem("Finska", Language.FINNISH);
		languageTable[i++] = new LanguageItem("Franska", Language.FRENCH);
		languageTable[i++] = new LanguageItem("Franska - Belgien", Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Franska - Kanada", Language.FRENCH_CANADA);
		// Standard is the label used for each NATIONAL variant, as here for French at index 24.
		languageTable[i++] = new LanguageItem("Franska - Standard", Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("Franska - Schweiz", Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Galiciska", Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Tyska", Language.GERMAN);
		languageTable[i++] = new LanguageItem("Tyska - Österrike", Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Tyska - Standard", Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Tyska - Schweiz", Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Grekiska", Language.GREEK);
		languageTable[i++] = new LanguageItem("Ungerska", Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Isländska", Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesiska", Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italienska", Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italienska - Standard", Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italienska - Schweiz", Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japanska", Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Koreanska", Language.KOREAN);
		// Worked example: Norska is written on the 41st call, at index 40, next to
		// Language.NORWEGIAN.
		languageTable[i++] = new LanguageItem("Norska", Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polska", Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugisiska", Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugisiska - Brasilien", Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugisiska - Standard", Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Rumänska", Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Ryska", Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovakiska", Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Slovenska", Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Spanska", Language.SPANISH);
		languageTable[i++] = new LanguageItem("Spanska - Latinamerika", Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Spanska - Standard", Language.SPANISH_NATIONAL);
		// Index 52 pairs Svenska with Language.SWEDISH; the Finnish table stores SWEDISH at the
		// same slot.
		languageTable[i++] = new LanguageItem("Svenska", Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turkiska", Language.TURKISH);
		// Final slot, index 54; a new language inserted in alphabetical order moves every later
		// entry up by one.
		languageTable[i++] = new LanguageItem("Ukrainska", Language.UKRAINIAN);
	}
}
