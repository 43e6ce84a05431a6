/*
 * Fills the inherited languageTable with fifty-five LanguageItem entries, each pairing a French
 * display name with a Language constant. All work happens in the constructor: super() runs first,
 * then a running index writes the entries from slot 0 to slot 54. The slot order follows the
 * Language constants rather than the French alphabet, and it matches the Italian and Japanese
 * resources, so one slot holds the same constant in each.
 */
package Garrinia.Common;

public class LanguageResourceFR extends LanguageResource {

	/**
	 * The array is never allocated here, so it must already hold at least 55 slots; a shorter one
	 * makes the write past its end throw ArrayIndexOutOfBoundsException.
	 */
	public LanguageResourceFR() {
		super();
		
		// Each line writes slot i and then advances it, so inserting or removing a line shifts
		// every later entry by one slot.
		int i = 0;
		languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("Albanie", Language.ALBANIA);
		languageTable[i++] = new LanguageItem("Arabe", Language.ARABIC);
		languageTable[i++] = new LanguageItem("Basque", Language.BASQUE);
		// Accented literals such as this one need the compiler to read the file with the encoding
		// it was saved in, or the shown text comes out garbled.
		languageTable[i++] = new LanguageItem("Biélorusse", Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("Bulgare", Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("Catalan", Language.CATALAN);
		languageTable[i++] = new LanguageItem("Chinois - Traditionnel", Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("Chinois - Simplifié", Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("Croate", Language.CROATIAN);
		// Tchèque falls between Croate and Danois because its place follows the CZECH constant,
		// not French alphabetical order.
		languageTable[i++] = new LanguageItem("Tchèque", Language.CZECH);
		languageTable[i++] = new LanguageItem("Danois", Language.DANISH);
		languageTable[i++] = new LanguageItem("Néerlandais", Language.DUTCH);
		// The base ENGLISH entry precedes its regional variants; French, German, Italian,
		// Portuguese and Spanish follow the same base-then-region pattern.
		languageTable[i++] = new LanguageItem("Anglais", Language.ENGLISH);
		languageTable[i++] = new LanguageItem("Anglais - Australie", Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("Anglais - Canada", Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("Anglais - Royaume-Uni", Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("Anglais - USA", Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Féroïen", Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
		languageTable[i++] = new LanguageItem("Finlandais", Language.FINNISH);
		languageTable[i++] = new LanguageItem("Français", Language.FRENCH);
		languageTable[i++] = new LanguageItem("Français - Belgique", Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("Français - Canada", Language.FRENCH_CANADA);
		languageTable[i++] = new LanguageItem("Français - National", Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("Français - Suisse", Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Galicien", Language.GALICIAN);
		languageTable[i++] = new LanguageItem("Allemand", Language.GERMAN);
		languageTable[i++] = new LanguageItem("Allemand - Autriche", Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("Allemand - National", Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Allemand - Suissse", Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Grec", Language.GREEK);
		languageTable[i++] = new LanguageItem("Hongrois", Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("Islandais", Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("Indonésien", Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("Italien", Language.ITALIAN);
		languageTable[i++] = new LanguageItem("Italien - National", Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("Italien - Switzerland", Language.ITALIAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("Japonais", Language.JAPANESE);
		languageTable[i++] = new LanguageItem("Coréen", Language.KOREAN);
		languageTable[i++] = new LanguageItem("Norvégien", Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("Polonais", Language.POLISH);
		languageTable[i++] = new LanguageItem("Portugais", Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("Portugais - Brésil", Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("Portugais - National", Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("Roumain", Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("Russe", Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("Slovaque", Language.SLOVAK);
		languageTable[i++] = new LanguageItem("Slovène", Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("Espagnol", Language.SPANISH);
		languageTable[i++] = new LanguageItem("Espagnol - Amériques", Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("Espagnol - National", Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("Suédois", Language.SWEDISH);
		languageTable[i++] = new LanguageItem("Turque", Language.TURKISH);
		// This last write fills slot 54 and leaves i at 55.
		languageTable[i++] = new LanguageItem("Ukrainien", Language.UKRAINIAN);

	}
}
