/*
 * Fills the shared language table with Norwegian display names when a LanguageResourceNO is
 * constructed, pairing each label with one Language constant in a LanguageItem. The constructor
 * writes straight into the static array inherited from LanguageResource, so it replaces whatever
 * another resource class stored in the same slots. Callers that want Norwegian labels must
 * construct this object before reading the table. Constructing a different resource afterwards
 * overwrites these entries again. The slot order matches the Russian resource, so a given index
 * names the same Language in either table.
 */
package Garrinia.Common;

/**
 * Holds no state of its own; its only effect is what the constructor writes into
 * LanguageResource.languageTable.
 */
public class LanguageResourceNO extends LanguageResource {
    /**
     * Runs after the implicit no-argument super() call, so any setup done by the base constructor
     * happens first, and the assignments below then overwrite slots 0 through 54.
     */
    public LanguageResourceNO() {
        // Write cursor into the table: each i++ stores at the current index and then advances, so
        // the first item lands in slot 0. After the last assignment i is 55, and that value is
        // never read.
        int i = 0;
       // Slot order follows a fixed sequence of Language constants that the Russian resource
       // shares, not the order of the Norwegian labels. Inserting, removing or swapping a line
       // here shifts every later slot and breaks that shared mapping.
       LanguageResource.languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);
       LanguageResource.languageTable[i++] = new LanguageItem("Albania", Language.ALBANIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Arabisk", Language.ARABIC);
       LanguageResource.languageTable[i++] = new LanguageItem("Baskisk", Language.BASQUE);
       LanguageResource.languageTable[i++] = new LanguageItem("Hviterussisk", Language.BYELORUSSIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Bulgarisk", Language.BULGARIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Katalansk", Language.CATALAN);
       // Traditional and simplified Chinese are separate Language constants, so each takes its own
       // slot with its own label.
       LanguageResource.languageTable[i++] = new LanguageItem("Kinesisk - tradisjonell", Language.CHINESE_TRADITIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Kinesisk - forenklet", Language.CHINESE_SIMPLIFIED);
       LanguageResource.languageTable[i++] = new LanguageItem("Kroatisk", Language.CROATIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Tsjekkisk", Language.CZECH);
       LanguageResource.languageTable[i++] = new LanguageItem("Dansk", Language.DANISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Nederlandsk", Language.DUTCH);
       // Worked index: the first line is slot 0, so plain ENGLISH lands in slot 13 and the four
       // regional variants follow in 14 to 17, with ENGLISH_US at 17.
       LanguageResource.languageTable[i++] = new LanguageItem("Engelsk", Language.ENGLISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Engelsk - Australia", Language.ENGLISH_AUSTRALIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Engelsk - Canada", Language.ENGLISH_CANADA);
       LanguageResource.languageTable[i++] = new LanguageItem("Engelsk - Storbritannia", Language.ENGLISH_UK);
       LanguageResource.languageTable[i++] = new LanguageItem("Engelsk - USA", Language.ENGLISH_US);
       LanguageResource.languageTable[i++] = new LanguageItem("Færøysk", Language.FAEROESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
       LanguageResource.languageTable[i++] = new LanguageItem("Finsk", Language.FINNISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Fransk", Language.FRENCH);
       LanguageResource.languageTable[i++] = new LanguageItem("Fransk - Belgisk", Language.FRENCH_BELGIUM);
       LanguageResource.languageTable[i++] = new LanguageItem("Fransk - Canada", Language.FRENCH_CANADA);
       LanguageResource.languageTable[i++] = new LanguageItem("Fransk - standard", Language.FRENCH_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Fransk - Sveits", Language.FRENCH_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Galisk", Language.GALICIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Tysk", Language.GERMAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Tysk - Østerrike", Language.GERMAN_AUSTRIA);
       LanguageResource.languageTable[i++] = new LanguageItem("Tysk - standard", Language.GERMAN_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Tysk - Sveits", Language.GERMAN_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Gresk", Language.GREEK);
       LanguageResource.languageTable[i++] = new LanguageItem("Ungarsk", Language.HUNGARIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Islandsk", Language.ICELANDIC);
       LanguageResource.languageTable[i++] = new LanguageItem("Indonesisk", Language.INDONESIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Italiensk", Language.ITALIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Italiensk - standard", Language.ITALIAN_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Italiensk - Sveits", Language.ITALIAN_SWITZERLAND);
       LanguageResource.languageTable[i++] = new LanguageItem("Japansk", Language.JAPANESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Koreansk", Language.KOREAN);
       // Norwegian's own entry lands in slot 40 by the same counting, sitting in the fixed
       // sequence with no special treatment.
       LanguageResource.languageTable[i++] = new LanguageItem("Norsk", Language.NORWEGIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Polsk", Language.POLISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Portugisisk", Language.PORTUGUESE);
       LanguageResource.languageTable[i++] = new LanguageItem("Portugisisk - Brasil", Language.PORTUGUESE_BRAZIL);
       LanguageResource.languageTable[i++] = new LanguageItem("Portugisisk - standard", Language.PORTUGUESE_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Romansk", Language.ROMANIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Russisk", Language.RUSSIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Slovakisk", Language.SLOVAK);
       LanguageResource.languageTable[i++] = new LanguageItem("Slovensk", Language.SLOVENIAN);
       LanguageResource.languageTable[i++] = new LanguageItem("Spansk", Language.SPANISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Spansk - Latin-amerikansk", Language.SPANISH_LATIN_AMERICA);
       LanguageResource.languageTable[i++] = new LanguageItem("Spansk - standard", Language.SPANISH_NATIONAL);
       LanguageResource.languageTable[i++] = new LanguageItem("Svensk", Language.SWEDISH);
       LanguageResource.languageTable[i++] = new LanguageItem("Tyrkisk", Language.TURKISH);
       // The last write goes to slot 54, so languageTable needs at least 55 elements or this line
       // throws ArrayIndexOutOfBoundsException. Any slots past 54 keep whatever they already held.
       LanguageResource.languageTable[i++] = new LanguageItem("Ukrainsk", Language.UKRAINIAN);
   }
}
