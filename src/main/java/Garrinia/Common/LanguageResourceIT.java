/*
 * Supplies Italian names for the inherited languageTable by writing fifty-five LanguageItem
 * entries in the constructor, each linking an Italian label to a Language constant. The
 * constructor calls super() before touching the table, then fills it by a running index from slot
 * 0 upward. Entries keep the same constant order as the French and Japanese resources, so
 * GERMAN_AUSTRIA, for example, lands in slot 28 in all three.
 */
package Garrinia.Common;

public class LanguageResourceIT extends LanguageResource {

	/**
	 * Holds no state of its own; its only effect is overwriting slots 0 to 54 of the inherited
	 * table, and any slot past 54 keeps whatever super() left there.
	 */
	public LanguageResourceIT() {
		
		super();
		
		// Starting at 0 and post-incrementing ties each line to one slot: the first line writes
		// slot 0, the second slot 1, and so on.
		int i = 0;
		languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albanese", Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabo", Language.ARABIC);
		languageTable[i++] = new LanguageItem("Basco", Language.BASQUE);
		languageTable[i++] = new LanguageItem("Belorusso", Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgaro", Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Catalano", Language.CATALAN);
		languageTable[i++] = new LanguageItem("Cinese - Tradizionale", Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Cinese - Semplificato", Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Croato", Language.CROATIAN);
		// Lingua ceca stands in the CZECH slot between Croato and Danese, since placement follows
		// the constant order, not Italian alphabetical order.
		languageTable[i++] = new LanguageItem("Lingua ceca", Language.CZECH);
		languageTable[i++] = new LanguageItem("Danese", Language.DANISH);
		languageTable[i++] = new LanguageItem("Olandese", Language.DUTCH);
		languageTable[i++] = new LanguageItem("Inglese", Language.ENGLISH);
		languageTable[i++] = new LanguageItem("Inglese - Australia", Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Inglese - Canada", Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Inglese - UK", Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Inglese - US", Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Faeroese", Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
		languageTable[i++] = new LanguageItem("Finlandese", Language.FINNISH);
		languageTable[i++] = new LanguageItem("Francese", Language.FRENCH);
		languageTable[i++] = new LanguageItem("Francese - Belgio", Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Francese - Canada", Language.FRENCH_CANADA);
		// This label names the country, Francia, where the French resource writes National; the
		// constant, not the text, decides the slot.
		languageTable[i++] = new LanguageItem("Francese - Francia", Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("Francese - Svizzera", Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Gallego", Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Tedesco", Language.GERMAN);
		languageTable[i++] = new LanguageItem("Tedesco - Austria", Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Tedesco - Germania", Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Tedesco - Svizzera", Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Greco", Language.GREEK);
		languageTable[i++] = new LanguageItem("Ungherese", Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Islandese", Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonesiano", Language.INDONESIAN);
		// ITALIAN is followed by its two regional constants, keeping the base-then-region grouping
		// used for English, French, German, Portuguese and Spanish.
		languageTable[i++] = new LanguageItem("Italiano", Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italiano - Italia", Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italiano - Svizzera", Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Giapponese", Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Coreano", Language.KOREAN);
		languageTable[i++] = new LanguageItem("Norvegese", Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polacco", Language.POLISH);
		languageTable[i++] = new LanguageItem("Portoghese", Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portoghese - Brasile", Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portoghese - Portogallo", Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Rumeno", Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Russo", Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovacco", Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Sloveno", Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Spagnolo", Language.SPANISH);
		languageTable[i++] = new LanguageItem("Spagnolo - America Latina", Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Spagnolo - Spagna", Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Svedese", Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turco", Language.TURKISH);
		// UKRAINIAN takes slot 54, the final one written; i ends at 55.
		languageTable[i++] = new LanguageItem("Ucraino", Language.UKRAINIAN);
	}
}
