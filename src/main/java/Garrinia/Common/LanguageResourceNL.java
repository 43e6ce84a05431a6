/*
 * Fills the languageTable inherited from LanguageResource with Dutch names for the program's
 * languages, storing each as a LanguageItem that couples the text with its Language constant.
 * Construction is the only behaviour: Java runs the superclass constructor first, which has to
 * leave an array of at least 55 elements, and this body then writes indexes 0 to 54 in order. The
 * order matches the other two LanguageResource subclasses shown, so swapping one resource for
 * another changes only the labels at each index, not which Language is found there; Japanese, for
 * example, is at index 38 in all three.
 */
package Garrinia.Common;

/**
 * Regional variants are written as the base name followed by the region or form in parentheses,
 * for example the Canadian entry for French, unlike the hyphenated style of the sibling resources.
 */
public class LanguageResourceNL extends LanguageResource
{
  /**
   * Each statement writes one slot; the ones wrapped across two lines behave the same. The
   * Italian, Italian (standard) and Italian (Switzerland) entries sit at indexes 35, 36 and 37,
   * and a null or undersized table makes the first assignment that cannot be stored throw and
   * abort construction.
   */
  public LanguageResourceNL()
  {
    // Running slot counter, starting at the first index: the post-increment stores at i and then
    // moves on, so the first two entries land at 0 and 1 and the last, Ukrainian, at 54, leaving i
    // at 55 when the constructor ends. The final value is not kept anywhere. Adding a language
    // means adding a line at the same position here and in every sibling resource, and the
    // superclass array must have room for the new total, or ArrayIndexOutOfBoundsException is
    // thrown.
    int i = 0;
    //Afrikaans
    this.languageTable[i++] = new LanguageItem("Afrikaans", Language.AFRIKAANS);

    //Albanian
    this.languageTable[i++] = new LanguageItem("Albanees", Language.ALBANIA);

    //Arabic
    this.languageTable[i++] = new LanguageItem("Arabisch", Language.ARABIC);

    //Basque
    this.languageTable[i++] = new LanguageItem("Baskisch", Language.BASQUE);

    //Byelorussian
    this.languageTable[i++] = new LanguageItem("Witrussisch", Language.BYELORUSSIAN);

    //Bulgarian
    this.languageTable[i++] = new LanguageItem("Bulgaars", Language.BULGARIAN);

    //Catalan
    this.languageTable[i++] = new LanguageItem("Catalaans", Language.CATALAN);

    //Chinese (traditional)
    this.languageTable[i++] = new LanguageItem("Chinees (traditioneel)", Language.CHINESE_TRADITIONAL);

    //Chinese (simplified)
    this.languageTable[i++] = new LanguageItem("Chinees (vereenvoudigd)", Language.CHINESE_SIMPLIFIED);

    //Croatian
    this.languageTable[i++] = new LanguageItem("Kroatisch", Language.CROATIAN);

    //Czech
    this.languageTable[i++] = new LanguageItem("Tsjechisch", Language.CZECH);

    //Danish
    this.languageTable[i++] = new LanguageItem("Deens", Language.DANISH);

    //Dutch (Belgium/Holland)
    this.languageTable[i++] = new LanguageItem("Nederlands", Language.DUTCH);

    //English
    this.languageTable[i++] = new LanguageItem("Engels", Language.ENGLISH);

    //English (Australia)
    this.languageTable[i++] = new LanguageItem("Engels (Australië)", Language.ENGLISH_AUSTRALIA);

    //English (Canada)
    this.languageTable[i++] = new LanguageItem("Engels (Canada)", Language.ENGLISH_CANADA);

    //English (United Kingdom)
    this.languageTable[i++] = new LanguageItem("Engels (Groot-Brittannië)", Language.ENGLISH_UK);

    //English (United States)
    this.languageTable[i++] =
      new LanguageItem("Engels (Verenigde Staten)", Language.ENGLISH_US);

    //Faeroese
    this.languageTable[i++] = new LanguageItem("Faeroers", Language.FAEROESE);

    //Farsi
    this.languageTable[i++] = new LanguageItem("Iraans (Farsi)", Language.FARSI);

    //Finnish
    this.languageTable[i++] = new LanguageItem("Fins", Language.FINNISH);

    //French
    this.languageTable[i++] = new LanguageItem("Frans", Language.FRENCH);

    //French (Belgium)
    this.languageTable[i++] = new LanguageItem("Frans (België)", Language.FRENCH_BELGIUM);

    //French (Canada)
    this.languageTable[i++] = new LanguageItem("Frans (Canada)", Language.FRENCH_CANADA);

    //French (standard)
    this.languageTable[i++] = new LanguageItem("Frans (standaard)", Language.FRENCH_NATIONAL);

    //French (Switzerland)
    this.languageTable[i++] =
      new LanguageItem("Frans (Zwitserland)", Language.FRENCH_SWITZERLAND);

    //Galicia
    this.languageTable[i++] = new LanguageItem("Gallisch", Language.GALICIAN);

    //German
    this.languageTable[i++] = new LanguageItem("Duits", Language.GERMAN);

    //German (Austria)
    this.languageTable[i++] = new LanguageItem("Duits (Oostenrijk)", Language.GERMAN_AUSTRIA);

    //German (standard)
    this.languageTable[i++] = new LanguageItem("Duits (standaard)", Language.GERMAN_NATIONAL);

    //German (Switzerland)
    this.languageTable[i++] =
      new LanguageItem("Duits (Zwitserland)", Language.GERMAN_SWITZERLAND);

    //Greek
    this.languageTable[i++] = new LanguageItem("Grieks", Language.GREEK);

    //Hungarian
    this.languageTable[i++] = new LanguageItem("Hongaars", Language.HUNGARIAN);

    //Icelandic
    this.languageTable[i++] = new LanguageItem("IJslands", Language.ICELANDIC);

    //Indonesian
    this.languageTable[i++] = new LanguageItem("Indonesisch", Language.INDONESIAN);

    //Italian
    this.languageTable[i++] = new LanguageItem("Italiaans", Language.ITALIAN);
    //Italian (standard)
    this.languageTable[i++] = new LanguageItem("Italiaans (standaard)", Language.ITALIAN_NATIONAL);

    //Italian (Switzerland)
    this.languageTable[i++] = new LanguageItem("Italiaans (Zwitserland)", Language.ITALIAN_SWITZERLAND);

    //Japanese
    this.languageTable[i++] =
      new LanguageItem("Japans", Language.JAPANESE);

    //Korean
    this.languageTable[i++] = new LanguageItem("Koreaans", Language.KOREAN);

    //Norwegian (Bokmal & Nynorsk)
    this.languageTable[i++] = new LanguageItem("Noors", Language.NORWEGIAN);

    //Polish
    this.languageTable[i++] = new LanguageItem("Pools", Language.POLISH);

    //Portuguese
    this.languageTable[i++] = new LanguageItem("Portugees", Language.PORTUGUESE);

    //Portuguese (Brazil)
    this.languageTable[i++] =
      new LanguageItem("Portugees (Brazilië)", Language.PORTUGUESE_BRAZIL);

    //Portuguese (standard)
    this.languageTable[i++] = new LanguageItem("Portugees (standaard)", Language.PORTUGUESE_NATIONAL);

    //Romanian
    this.languageTable[i++] = new LanguageItem("Roemeens", Language.ROMANIAN);

    //Russian
    this.languageTable[i++] = new LanguageItem("Russisch", Language.RUSSIAN);

    //Slovak
    this.languageTable[i++] = new LanguageItem("Slowaaks", Language.SLOVAK);

    //Slovenian
    this.languageTable[i++] = new LanguageItem("Sloveens", Language.SLOVENIAN);

    //Spanish
    this.languageTable[i++] = new LanguageItem("Spaans", Language.SPANISH);

    //Spanish (Latin America, non-spanish spacific)
    this.languageTable[i++] =
      new LanguageItem("Spaans (Latijns-Amerika)", Language.SPANISH_LATIN_AMERICA);

    //Spanish (standard)
    this.languageTable[i++] = new LanguageItem("Spaans (standaard)", Language.SPANISH_NATIONAL);

    //Swedish
    this.languageTable[i++] = new LanguageItem("Zweeds", Language.SWEDISH);

    //Turkish
    this.languageTable[i++] = new LanguageItem("Turks", Language.TURKISH);

    //Ukrainian
    this.languageTable[i++] = new LanguageItem("Oekraïens", Language.UKRAINIAN);
  }
}
