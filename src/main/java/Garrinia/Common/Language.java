/*
 * Represents a language as an upper-cased language code, country code and variant code, and offers
 * fixed instances and string constants for the codes it knows. An instance is built either from a
 * language and country pair or by parsing an underscore-separated "language_country_variant"
 * string. Both constructors upper-case their input and store empty strings instead of null, so
 * equals and hashCode compare exact upper-case text across all three codes. toString writes the
 * codes back in the same underscore form that the parsing constructor reads. A default instance,
 * shared across threads, is created lazily from system properties by getDefault and can be
 * replaced with setDefault. Both methods are synchronized on the class.
 */
package Garrinia.Common;

import java.util.StringTokenizer;

/**
 * Verwalten einer Sprache.
 * Ein rudimentärer Locale-Ersatz mit Sprach-, Länder- und Variantencode.
 */

public class Language
{
    // Die Sprachen
    public static final Language AFRIKAANS = new Language("AF", "");
    /**
     * Each predefined language is created once when the class loads. A constant with an empty
     * country is a separate value from its regional forms, so ENGLISH does not equal ENGLISH_US
     * under equals.
     */
    public static final Language ALBANIA = new Language("AL", "");
    public static final Language ARABIC = new Language("AR", "");
    public static final Language BASQUE = new Language("BA", "");
    public static final Language BYELORUSSIAN = new Language("BY", "");
    public static final Language BULGARIAN = new Language("BU", "");
    public static final Language CATALAN = new Language("CA", "");
    public static final Language CHINESE_SIMPLIFIED = new Language("CS", "");
    public static final Language CHINESE_TRADITIONAL = new Language
            ("CT", "");
    public static final Language CROATIAN = new Language("HR", "");
    public static final Language CZECH = new Language("CZ", "");
    public static final Language DANISH = new Language("DK", "");
    public static final Language DUTCH = new Language("NL", "");
    public static final Language ENGLISH = new Language("EN", "");
    /**
     * Regional forms share the language code and differ only in the country code. Because equality
     * checks every code, a regional constant matches only values with that same country.
     */
    public static final Language ENGLISH_AUSTRALIA = new Language("EN", "OZ");
    public static final Language ENGLISH_CANADA = new Language("EN", "CE");
    public static final Language ENGLISH_UK = new Language("EN", "UK");
    public static final Language ENGLISH_US = new Language("EN", "US");
    public static final Language FAEROESE = new Language("FA", "");
    public static final Language FARSI = new Language("FS", "");
    public static final Language FINNISH = new Language("SU", "");
    public static final Language FRENCH = new Language("FR", "");
    public static final Language FRENCH_BELGIUM = new Language("FR", "BE");
    public static final Language FRENCH_CANADA = new Language("FR", "CF");
    public static final Language FRENCH_NATIONAL = new Language("FR", "FR");
    public static final Language FRENCH_SWITZERLAND =
            new Language("FR", "CH");
    public static final Language GALICIAN = new Language("GA", "");
    public static final Language GERMAN = new Language("DE", "");
    public static final Language GERMAN_AUSTRIA = new Language("DE", "AT");
    public static final Language GERMAN_NATIONAL = new Language("DE", "DE");
    public static final Language GERMAN_SWITZERLAND =
            new Language("DE", "SD");
    public static final Language GREEK = new Language("GR", "");
    public static final Language HUNGARIAN = new Language("MA", "");
    public static final Language ICELANDIC = new Language("IS", "");
    public static final Language INDONESIAN = new Language("IN", "");
    public static final Language ITALIAN = new Language("IT", "");
    public static final Language ITALIAN_NATIONAL = new Language("IT", "IT");
    public static final Language ITALIAN_SWITZERLAND =
            new Language("IT", "CH");
    public static final Language JAPANESE = new Language("JA", "");
    public static final Language KOREAN = new Language("KO", "");
    public static final Language NORWEGIAN = new Language("NO", "");
    public static final Language POLISH = new Language("PL", "");
    public static final Language PORTUGUESE = new Language("PO", "");
    public static final Language PORTUGUESE_BRAZIL = new Language("PO",
            "BR");
    public static final Language PORTUGUESE_NATIONAL = new Language("PO",
            "PO");
    public static final Language ROMANIAN = new Language("RO", "");
    public static final Language RUSSIAN = new Language("RU", "");
    public static final Language SLOVAK = new Language("SK", "");
    public static final Language SLOVENIAN = new Language("SL", "");
    public static final Language SPANISH = new Language("ES", "");
    public static final Language SPANISH_LATIN_AMERICA = new Language("ES",
            "EA");
    public static final Language SPANISH_NATIONAL = new Language("ES", "ES");
    public static final Language SWEDISH = new Language("SV", "");
    public static final Language TURKISH = new Language("TR", "");
    /**
     * UKRAINIAN uses "UK" as its language code, while ENGLISH_UK uses "UK" as its country code.
     * They never compare equal because equals checks each field in its own position.
     */
    public static final Language UKRAINIAN = new Language("UK", "");

    // reservierten für das System
    public static final Language ALL_LANGUAGES = new Language("XX", "XX");

    // Die sprachcodes
    public static final String LC_AFRIKAANS = "AF";
    /**
     * These strings repeat the language codes used by the constants above. LanguageResource falls
     * back to LC_ENGLISH for a null or empty code, and getDefault uses it when user.language is
     * unset.
     */
    public static final String LC_ALBANIA = "AL";
    public static final String LC_ARABIC = "AR";
    public static final String LC_BASQUE = "BA";
    public static final String LC_BYELORUSSIAN = "BY";
    public static final String LC_BULGARIAN = "BU";
    public static final String LC_CATALAN = "CA";
    public static final String LC_CHINESE_SIMPLIFIED = "CS";
    public static final String LC_CHINESE_TRADITIONAL = "CT";
    public static final String LC_CROATIAN = "HR";
    public static final String LC_CZECH = "CZ";
    public static final String LC_DANISH = "DK";
    public static final String LC_DUTCH = "NL";
    public static final String LC_ENGLISH = "EN";
    public static final String LC_FAEROESE = "FA";
    public static final String LC_FARSI = "FS";
    public static final String LC_FINNISH = "SU";
    public static final String LC_FRENCH = "FR";
    public static final String LC_GALICIAN = "GA";
    public static final String LC_GERMAN = "DE";
    public static final String LC_GREEK = "GR";
    public static final String LC_HUNGARIAN = "MA";
    public static final String LC_ICELANDIC = "IS";
    public static final String LC_INDONESIAN = "IN";
    public static final String LC_ITALIAN = "IT";
    public static final String LC_JAPANESE = "JA";
    public static final String LC_KOREAN = "KO";
    public static final String LC_NORWEGIAN = "NO";
    public static final String LC_POLISH = "PL";
    public static final String LC_PORTUGUESE = "PO";
    public static final String LC_ROMANIAN = "RO";
    public static final String LC_RUSSIAN = "RU";
    public static final String LC_SLOVAK = "SK";
    public static final String LC_SLOVENIAN = "SL";
    public static final String LC_SPANISH = "ES";
    public static final String LC_SWEDISH = "SV";
    public static final String LC_TURKISH = "TR";
    public static final String LC_UKRAINIAN = "UK";
    public static final String LC_ALL = "";

    // Die regionen codes
    public static final String DC_NONE = "";
    /**
     * Country codes are not unique across languages: DC_FRENCH_SWISS and DC_ITALIAN_SWISS are both
     * "CH". A country code therefore identifies a region only together with its language code.
     */
    public static final String DC_ENGLISH_AUSTRALIA = "OZ";
    public static final String DC_ENGLISH_CANADA = "CE";
    public static final String DC_ENGLISH_UK = "UK";
    public static final String DC_ENGLISH_US = "US";
    public static final String DC_FRENCH_NATIONAL = "FR";
    public static final String DC_FRENCH_BELGIUM = "BE";
    public static final String DC_FRENCH_CANADA = "CF";
    public static final String DC_FRENCH_SWISS = "CH";
    public static final String DC_GERMAN_NATIONAL = "DE";
    public static final String DC_GERMAN_AUSTRIA = "AT";
    public static final String DC_GERMAN_SWITZERLAND = "SD";
    public static final String DC_ITALIAN_ITALY = "IT";
    public static final String DC_ITALIAN_SWISS = "CH";
    public static final String DC_JAPANESE = "JA";
    public static final String DC_KOREAN = "KO";
    public static final String DC_NORWEGIAN_NYNORSK = "NO";
    public static final String DC_PORTUGUESE_NATIONAL = "PO";
    public static final String DC_PORTUGUESE_BRAZIL = "BR";
    public static final String DC_SPANISH_NATIONAL = "ES";
    public static final String DC_SPANISH_LATIN_AMERICA = "EA";

    // Sprach-, Länder- und Variantencode dieses Objekts; die Standardsprache der Anwendung
    private String language = "";
    /**
     * Each code stays empty unless a constructor sets it. Only the string-parsing constructor ever
     * sets variant, so the two-code constructor always leaves it empty.
     */
    private String country = "";
    private String variant = "";
    /**
     * Holds the shared default and is read and written only inside the synchronized static
     * methods. Null means it has not been computed yet.
     */
    private static Language defaultLanguage = null;

    // -----------------------------------------------------------------------------------------------------------
    /**
     * Konstruktor
     * Konstruiert eine neue Sprache Objekt mit dem angegebenen sprache
     * @param lang (Sprachcode)
     * @param countryCode (Ländercode)
     */
    public Language(String lang, String countryCode)
    {
        // A null code is stored as empty rather than null, so equals and hashCode can call methods
        // on the field without a check.
        if (lang == null)
        {
            language = "";
        }
        else
        {
            // Upper-casing here makes codes compare case-insensitively: new Language("de", "at")
            // equals GERMAN_AUSTRIA.
            language = lang.toUpperCase();
        }

        if (countryCode == null)
        {
            country = "";
        }
        else
        {
            country = countryCode.toUpperCase();
        }
    } // _____________________________________________________

    // -----------------------------------------------------------------------------------------------------------
    /**
     * Konstruktor
     * Konstruiert eine neue Sprache Objekt aus "Sprache_Land_Variante";
     * bei null entsteht ALL_LANGUAGES
     * @param loc (Sprachcode)
     */
    public Language(String loc)
    {
        // Null input takes the language and country of ALL_LANGUAGES and leaves the variant empty,
        // so the result equals ALL_LANGUAGES. An empty string instead produces no tokens and
        // leaves all three codes empty.
        if (loc == null)
        {
            this.language = ALL_LANGUAGES.language;
            this.country = ALL_LANGUAGES.country;

            // Returning here keeps the null argument away from StringTokenizer.
            return;
        }

        // With delimiters not returned, runs of separators are skipped. For example, "de__x" gives
        // language DE and country X, not an empty country. A leading separator is skipped too, so
        // "_us" sets the language to US.
        StringTokenizer st = new StringTokenizer(loc, SEPARATOR, false);

        if (st.hasMoreTokens() == true)
        {
            // Each part is filled only if the one before it was: "fr_ch" yields FR, CH and an
            // empty variant. Tokens after the third, as in "a_b_c_d", are ignored.
            language = st.nextToken().toUpperCase();

            if (st.hasMoreTokens() == true)
            {
                country = st.nextToken().toUpperCase();

                if (st.hasMoreTokens() == true)
                {
                    variant = st.nextToken().toUpperCase();
                }
            }
        }
    } // _____________________________________________________

    // ----------------------------------------------- -----------------------------------------
    /**
     * Holen Sie sich die aktuelle Standard Sprache
     * @param keine
     * @return Standardsprache
     */
    public static synchronized Language getDefault()
    {
        // The default is computed on the first call and then cached. After setDefault(null), the
        // next call computes it again from the system properties.
        if(defaultLanguage == null)
        {
           // System-Eigenschaft
           String lang = System.getProperty("user.language", LC_ENGLISH);
           // The region falls back to empty, so without it the default has no country. For
           // example, user.language "de" with no user.region gives DE with an empty country, which
           // equals GERMAN.
           String reg = System.getProperty("user.region", DC_NONE);

           // Going through the two-code constructor upper-cases the property values and leaves the
           // variant empty.
           defaultLanguage = new Language(lang, reg);
        }

        // Returns the shared instance itself, so every caller sees the same object until
        // setDefault replaces it.
        return defaultLanguage;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Set Default die Sprache
      * @param lang Language
      * @return keine
      */
    public static synchronized void setDefault (Language lang)
    {
        // The argument is stored without a check. Null makes the next getDefault rebuild from the
        // system properties; any other value is returned as-is by later getDefault calls.
        defaultLanguage = lang;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Rückgabe der sprachcode
      * @param keine
      * @return string
      */
    public String getLanguageCode()
    {
        return language;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Rückgabe des Ländercodes
      * @param keine
      * @return string
      */
    public String getCountryCode()
    {
        return country;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Rückgabe des Variantencodes
      * @param keine
      * @return string
      */
    public String getVariantCode()
    {
        return variant;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Rückgabe der Sprache Formen
      * @param keine
      * @return string
      */
    public final String toString()
    {
        // Builds the underscore form that the parsing constructor reads back. For example, EN with
        // US gives "EN_US", and EN alone gives "EN".
        StringBuffer s = new StringBuffer();

        if (language != null && language.length() != 0)
        {
            s.append(language);
        }

        // An empty language with a country yields a leading separator, as in "_US". Parsing that
        // string back skips the separator and puts US into the language, so such a value does not
        // come back unchanged.
        if (country != null && country.length() != 0)
        {
            s.append(SEPARATOR);
            s.append(country);

            // The variant is printed only when a country is present, matching the parser, which
            // assigns a variant only after a country token.
            if (variant != null && variant.length() != 0)
            {
                s.append(SEPARATOR);
                s.append(variant);
            }
        }

        return s.toString();
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Vergleichen sprache
      * @param langObj
      * @return boolean
      */
    public final boolean equals(Object langObj)
    {
        boolean equals = false;

        // Any argument that is not a Language, including null, yields false, since instanceof is
        // false for null.
        if (langObj instanceof Language)
        {
            Language lang = (Language)langObj;

            // Comparison is exact on the stored upper-cased strings, and all three must match, so
            // EN_US and EN differ.
            equals = (
                      language.equals(lang.language) &&
                      country.equals(lang.country) &&
                      variant.equals(lang.variant)
                     );
        }

        return equals;
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    /**
      * Hashcode passend zu equals
      * @param keine
      * @return int
      */
    public final int hashCode()
    {
        // Mixes exactly the three fields that equals compares, using multiplier 31, so equal
        // objects get equal hash codes. Int overflow simply wraps around.
        return (language.hashCode() * 31 + country.hashCode()) * 31 + variant.hashCode();
    } // _____________________________________________________

    // ------------------------------------------------ ----------------------------------------
    private static final String SEPARATOR = "_";
} // _____________________________________________________
