package Garrinia.Common;

/**
 * Liste der Sprachen erstellen
 */

public class LanguageResource
{
    static final int MAX_LANGUAGES = 55;
    static final String EMPTY_STRING = "";

    /**
     * This one static array is shared by every instance. Each subclass constructor writes its
     * entries into it and replaces whatever set was loaded before.
     */
    protected static LanguageItem [] languageTable = new LanguageItem[MAX_LANGUAGES];
    // ------------------------------------------------ ----------------------------------------
    /**
     * Konstruktor für abgeleitete Klassen.
     * Mit diesem Konstruktor die abgeleitete Klasse darf nicht den zugrunde liegenden Konstruktor.
     */

    LanguageResource()
    {
    } // _____________________________________________________

    // ---------------------------------------------- -------------------------------------------
    /**
     * Konstruktor
     * Lädt die Sprachliste der Klasse, deren Name aus diesem Klassennamen und dem Sprachcode besteht
     * @param: sprachcode
     */
    public LanguageResource(String lang) throws ClassNotFoundException,
                                                InstantiationException,
                                                IllegalAccessException

    {
        // A null or empty code falls back to English.
        if (lang == null || lang.equals(EMPTY_STRING))
        {
            lang = Language.LC_ENGLISH;
        }

        StringBuffer buffer = new StringBuffer();

        // The class name is the runtime class name plus the upper-cased code. For example,
        // LanguageResource with "br" loads Garrinia.Common.LanguageResourceBR. A code with no
        // matching class raises ClassNotFoundException to the caller.
        buffer.append(getClass().getName());
        buffer.append(lang.toUpperCase());

        Class lres = Class.forName(buffer.toString());

        // Creating the instance runs the subclass constructor, which fills the shared table. After
        // that, this assignment points to the same array.
        LanguageResource langList = (LanguageResource) lres.newInstance();
        languageTable = langList.languageTable;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
     * Fordert einen Sprachnamen für die gewählte Sprache an
     * @param n
     * @return string
     */
    public String getName(int n)
    {
        String langName = null;

        // An index outside 0..length-1 returns null instead of throwing.
        if ((n >= 0) && (n < languageTable.length))
        {
            langName = languageTable[n].name;
        }

        return langName;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
     * Fordert einen Sprachnamen für die gewählte Sprache an
     * @param l Sprache
     * @return string
     */
    public String getName(Language l)
    {
        if (l == null)
        {
            return null;
        }

        String langName = null;

        // The whole table is scanned, and the first matching entry wins.
        for (int i=0; i<languageTable.length; i++)
        {
            if (languageTable[i].language.equals(l))
            {
                langName = languageTable[i].name;
                break;
            }
        }

        return langName;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
     * Fordert ein Sprach-Objekt aus dem lokalisierten Namen der Sprache
     * @param langName
     * @return L Language
     */
    public Language getLanguage(String langName)
    {
        if (langName == null)
        {
            return null;
        }

        Language l = null;

        for (int i=0; i<languageTable.length; i++)
        {
            // Names are compared exactly and with case. The first entry with that name is
            // returned.
            if (languageTable[i].name.equals(langName))
            {
                l = languageTable[i].language;
                break;
            }
        }

        return l;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
     * Fordert ein Sprach-Objekt aus dem Tabellenindex
     * @param n
     * @return L Language
     */
    public Language getLanguage(int n)
    {
        Language l = null;

        if ((n >= 0) && (n < languageTable.length))
        {
            l = languageTable[n].language;
        }

        return l;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
     * Fordert die maximale Anzahl von Sprachen verfügbar
     * @param keine
     * @return int
     */
    public int getTableSize()
    {
        // This is the fixed array size, MAX_LANGUAGES, not a count of the entries that were
        // filled.
        return languageTable.length;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
} // _____________________________________________________
