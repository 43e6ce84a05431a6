package Garrinia.Common;

/**
 * Liste der Sprachen erstellen
 * Hilfsklasse zum aufzubewahren Sprache und der lokalisierte Name der Sprache
 */

public class LanguageItem
{
    /**
     * These fields are package-private so that LanguageResource can read them directly.
     */
    String name;
    Language language;
    // ------------------------------------------------ ----------------------------------------
    /**
     * Konstruktor
     * @param n: Name der Sprache
     * @param l: Sprache Objekt
     */
    LanguageItem(String n, Language l)
    {
        name = n;
        language = l;
    } // _____________________________________________________
} // _____________________________________________________
