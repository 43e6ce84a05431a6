/*
 * Fills the static language table shared by every LanguageResource with Brazilian Portuguese
 * display names, each paired with one of the predefined Language constants. LanguageResource
 * builds its class name from its own name plus the upper-cased code, so a resource created with
 * "br" loads this class by reflection. The order of entries fixes the indexes that getName(int)
 * and getLanguage(int) use.
 */
package Garrinia.Common;

/**
 * Liste der Sprachen erstellen
 */

public class LanguageResourceBR extends LanguageResource
{
    /**
     * Runs the package-private no-argument LanguageResource constructor first, which does nothing.
     * It then writes straight into the shared static table, replacing whatever names an earlier
     * resource stored there.
     */
    public LanguageResourceBR()
    {
        // The 55 entries fill indexes 0 to 54, exactly MAX_LANGUAGES. One more entry would throw
        // ArrayIndexOutOfBoundsException.
        int i = 0;

        // Index 0 is Afrikaans. Each following line takes the next index, so inserting a line
        // shifts every later index.
        languageTable[i++] = new LanguageItem("Africâner", Language.AFRIKAANS);
        languageTable[i++] = new LanguageItem("Albanês", Language.ALBANIA);
        languageTable[i++] = new LanguageItem("Arábe", Language.ARABIC);
        languageTable[i++] = new LanguageItem("Basco", Language.BASQUE);
        languageTable[i++] = new LanguageItem("Bielorrusso", Language.BYELORUSSIAN);
        languageTable[i++] = new LanguageItem("Búlgaro", Language.BULGARIAN);
        languageTable[i++] = new LanguageItem("Catalão", Language.CATALAN);
        // Traditional Chinese comes before Simplified here, the reverse of the order in which
        // Language declares them. Indexes in this table therefore do not follow the declaration
        // order in Language.
        languageTable[i++] = new LanguageItem("Chinês - Tradicional", Language.CHINESE_TRADITIONAL);
        languageTable[i++] = new LanguageItem("Chinês - Simplificado", Language.CHINESE_SIMPLIFIED);
        languageTable[i++] = new LanguageItem("Croata", Language.CROATIAN);
        languageTable[i++] = new LanguageItem("Tcheco", Language.CZECH);
        languageTable[i++] = new LanguageItem("Dinamarquês", Language.DANISH);
        languageTable[i++] = new LanguageItem("Holandês", Language.DUTCH);
        // The base language precedes its regional forms. getName(Language) matches all three
        // codes, so ENGLISH and ENGLISH_US each find only their own entry.
        languageTable[i++] = new LanguageItem("Inglês", Language.ENGLISH);
        languageTable[i++] = new LanguageItem("Inglês - Austrália", Language.ENGLISH_AUSTRALIA);
        languageTable[i++] = new LanguageItem("Inglês - Canadá", Language.ENGLISH_CANADA);
        languageTable[i++] = new LanguageItem("Inglês - Reino Unido", Language.ENGLISH_UK);
        languageTable[i++] = new LanguageItem("Inglês - Estados Unidos", Language.ENGLISH_US);
        languageTable[i++] = new LanguageItem("Faeroese", Language.FAEROESE);
        languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
        languageTable[i++] = new LanguageItem("Finlandês", Language.FINNISH);
        languageTable[i++] = new LanguageItem("Francês", Language.FRENCH);
        languageTable[i++] = new LanguageItem("Francês - Belga", Language.FRENCH_BELGIUM);
        languageTable[i++] = new LanguageItem("Frencês - Canadá", Language.FRENCH_CANADA);
        languageTable[i++] = new LanguageItem("Frencês - França", Language.FRENCH_NATIONAL);
        languageTable[i++] = new LanguageItem("Frencês - Suíça", Language.FRENCH_SWITZERLAND);
        languageTable[i++] = new LanguageItem("Galego", Language.GALICIAN);
        languageTable[i++] = new LanguageItem("Alemão", Language.GERMAN);
        languageTable[i++] = new LanguageItem("Alemão - Áustria", Language.GERMAN_AUSTRIA);
        languageTable[i++] = new LanguageItem("Alemão - Alemanha", Language.GERMAN_NATIONAL);
        languageTable[i++] = new LanguageItem("Alemão - Suíça", Language.GERMAN_SWITZERLAND);
        languageTable[i++] = new LanguageItem("Grego", Language.GREEK);
        languageTable[i++] = new LanguageItem("Húngaro", Language.HUNGARIAN);
        languageTable[i++] = new LanguageItem("Islandês", Language.ICELANDIC);
        languageTable[i++] = new LanguageItem("Indonês", Language.INDONESIAN);
        languageTable[i++] = new LanguageItem("Italiano", Language.ITALIAN);
        languageTable[i++] = new LanguageItem("Italiano - Itália", Language.ITALIAN_NATIONAL);
        languageTable[i++] = new LanguageItem("Italiano - Suíça", Language.ITALIAN_SWITZERLAND);
        languageTable[i++] = new LanguageItem("Japonês", Language.JAPANESE);
        languageTable[i++] = new LanguageItem("Coreano", Language.KOREAN);
        languageTable[i++] = new LanguageItem("Norueguês", Language.NORWEGIAN);
        languageTable[i++] = new LanguageItem("Polonês", Language.POLISH);
        languageTable[i++] = new LanguageItem("Português", Language.PORTUGUESE);
        // getLanguage(String) returns the first entry whose name matches exactly. If two entries
        // had the same name, the later one could never be found by name.
        languageTable[i++] = new LanguageItem("Português - Brasil", Language.PORTUGUESE_BRAZIL);
        languageTable[i++] = new LanguageItem("Português - Portugal", Language.PORTUGUESE_NATIONAL);
        languageTable[i++] = new LanguageItem("Romeno", Language.ROMANIAN);
        languageTable[i++] = new LanguageItem("Russo", Language.RUSSIAN);
        languageTable[i++] = new LanguageItem("Eslovaco", Language.SLOVAK);
        languageTable[i++] = new LanguageItem("Esloveno Slovenian", Language.SLOVENIAN);
        languageTable[i++] = new LanguageItem("Espanhol", Language.SPANISH);
        languageTable[i++] = new LanguageItem("Espanhol - América Latina", Language.SPANISH_LATIN_AMERICA);
        languageTable[i++] = new LanguageItem("Espanhol - Espanha", Language.SPANISH_NATIONAL);
        languageTable[i++] = new LanguageItem("Sueco", Language.SWEDISH);
        languageTable[i++] = new LanguageItem("Turco", Language.TURKISH);
        // This is the last write, at index 54. If fewer entries were written, the remaining slots
        // would stay null and the lookup loops would throw on them.
        languageTable[i++] = new LanguageItem("Ucraniano", Language.UKRAINIAN);
    } // ________________________________________________________
} //_________________________________________________________
