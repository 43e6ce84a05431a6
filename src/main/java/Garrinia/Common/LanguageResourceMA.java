/*
 * Populates the inherited languageTable with Hungarian language names, building one LanguageItem
 * per Language constant that pairs the label with the constant. The constructor is the only code;
 * the superclass constructor runs before it and must already have created the array with at least
 * 55 slots. Entries follow the same order as the other LanguageResource subclasses shown, so the
 * slot for any Language matches across them; English, for example, is index 13 and English (United
 * States) index 17.
 */
package Garrinia.Common;

/**
 * Differs from its siblings only in label text. Regional forms here are a base name, a spaced
 * hyphen and a lower-case adjective, for instance the Swiss entry for German; the labels contain
 * accented letters, so the source has to be compiled with the matching file encoding for them to
 * come out as written.
 */
public class LanguageResourceMA extends LanguageResource
{
  /**
   * Several assignments below are split across two lines; that is layout only, and each still
   * stores one item and advances the index once. Exactly 55 slots, 0 through 54, are written, and
   * any later slots are left untouched.
   */
  public LanguageResourceMA()
  {
    // Index of the next free slot: languageTable[i++] stores at the current value and then adds
    // one. Tracing the start, Afrikaans goes to 0, Albanian to 1, Arabic to 2; after the Ukrainian
    // entry at 54 the value is 55 and is dropped when the constructor returns, so nothing records
    // how many slots were filled. Removing or inserting a line moves every later Language down or
    // up by one index, breaking the match with the sibling tables unless they change the same way.
    int i = 0;
    //Afrikaans
    this.languageTable[i++] = new LanguageItem("Afrikans", Language.AFRIKAANS);


    //Albanian
    this.languageTable[i++] = new LanguageItem("Albán", Language.ALBANIA);


    //Arabic
    this.languageTable[i++] = new LanguageItem("Arab", Language.ARABIC);


    //Basque
    this.languageTable[i++] = new LanguageItem("Baszk", Language.BASQUE);


    //Byelorussian
    this.languageTable[i++] = new LanguageItem("Belorusz", Language.BYELORUSSIAN);


    //Bulgarian
    this.languageTable[i++] = new LanguageItem("Bolgár", Language.BULGARIAN);


    //Catalan
    this.languageTable[i++] = new LanguageItem("Katalán", Language.CATALAN);


    //Chinese (traditional)
    this.languageTable[i++] = new LanguageItem("Kínai - hagyományos", Language.CHINESE_TRADITIONAL);

    //Chinese (simplified)
    this.languageTable[i++] = new LanguageItem("Kínai - egyszerûsített", Language.CHINESE_SIMPLIFIED);


    //Croatian
    this.languageTable[i++] = new LanguageItem("Horvát", Language.CROATIAN);


    //Czech
    this.languageTable[i++] = new LanguageItem("Cseh", Language.CZECH);


    //Danish
    this.languageTable[i++] = new LanguageItem("Dán", Language.DANISH);


    //Dutch (Belgium/Holland)
    this.languageTable[i++] = new LanguageItem("Holland", Language.DUTCH);


    //English
    this.languageTable[i++] = new LanguageItem("Angol", Language.ENGLISH);


    //English (Australia)
    this.languageTable[i++] = new LanguageItem("Angol - ausztrál", Language.ENGLISH_AUSTRALIA);


    //English (Canada)
    this.languageTable[i++] = new LanguageItem("Angol - kanadai", Language.ENGLISH_CANADA);


    //English (United Kingdom)
    this.languageTable[i++] = new LanguageItem("Angol - angliai", Language.ENGLISH_UK);


    //English (United States)
    this.languageTable[i++] = new LanguageItem("Angol - amerikai", Language.ENGLISH_US);


    //Faeroese
    this.languageTable[i++] = new LanguageItem("Faeroese-i", Language.FAEROESE);


    //Farsi
    this.languageTable[i++] = new LanguageItem("Újperzsa", Language.FARSI);


    //Finnish
    this.languageTable[i++] = new LanguageItem("Finn", Language.FINNISH);


    //French
    this.languageTable[i++] = new LanguageItem("Francia", Language.FRENCH);


    //French (Belgium)
    this.languageTable[i++] = new LanguageItem("Francia - belga", Language.FRENCH_BELGIUM);


    //French (Canada)
    this.languageTable[i++] = new LanguageItem("Francia - kanadai", Language.FRENCH_CANADA);


    //French (standard)
    this.languageTable[i++] = new LanguageItem("Francia - nemzeti", Language.FRENCH_NATIONAL);


    //French (Switzerland)
    this.languageTable[i++] =
      new LanguageItem("Francia - svájci", Language.FRENCH_SWITZERLAND);


    //Galicia
    this.languageTable[i++] = new LanguageItem("Gall", Language.GALICIAN);


    //German
    this.languageTable[i++] = new LanguageItem("Német", Language.GERMAN);


    //German (Austria)
    this.languageTable[i++] = new LanguageItem("Német - ausztriai", Language.GERMAN_AUSTRIA);


    //German (standard)
    this.languageTable[i++] = new LanguageItem("Német - nemzeti", Language.GERMAN_NATIONAL);


    //German (Switzerland)
    this.languageTable[i++] =
      new LanguageItem("Német - svájci", Language.GERMAN_SWITZERLAND);


    //Greek
    this.languageTable[i++] = new LanguageItem("Görög", Language.GREEK);


    //Hungarian
    this.languageTable[i++] = new LanguageItem("Magyar", Language.HUNGARIAN);


    //Icelandic
    this.languageTable[i++] = new LanguageItem("Izlandi", Language.ICELANDIC);


    //Indonesian
    this.languageTable[i++] = new LanguageItem("Indonéz", Language.INDONESIAN);


    //Italian
    this.languageTable[i++] = new LanguageItem("Olasz", Language.ITALIAN);


    //Italian (standard)
    this.languageTable[i++] = new LanguageItem("Olasz - nemzeti", Language.ITALIAN_NATIONAL);

    //Italian (Switzerland)
    this.languageTable[i++] = new LanguageItem("Olasz - svájci", Language.ITALIAN_SWITZERLAND);

    //Japanese
    this.languageTable[i++] = new LanguageItem("Japán", Language.JAPANESE);


    //Korean
    this.languageTable[i++] = new LanguageItem("Koreai", Language.KOREAN);


    //Norwegian (Bokmal & Nynorsk)
    this.languageTable[i++] = new LanguageItem("Norvég", Language.NORWEGIAN);


    //Polish
    this.languageTable[i++] = new LanguageItem("Lengyel", Language.POLISH);


    //Portuguese
    this.languageTable[i++] = new LanguageItem("Portugál", Language.PORTUGUESE);


    //Portuguese (Brazil)
    this.languageTable[i++] =
      new LanguageItem("Portugál - brazíliai", Language.PORTUGUESE_BRAZIL);


    //Portuguese (standard)
    this.languageTable[i++] = new LanguageItem("Portugál - nemzeti", Language.PORTUGUESE_NATIONAL);


    //Romanian
    this.languageTable[i++] = new LanguageItem("Román", Language.ROMANIAN);


    //Russian
    this.languageTable[i++] = new LanguageItem("Orosz", Language.RUSSIAN);


    //Slovak
    this.languageTable[i++] = new LanguageItem("Szlovák", Language.SLOVAK);


    //Slovenian
    this.languageTable[i++] = new LanguageItem("Szlovén", Language.SLOVENIAN);


    //Spanish
    this.languageTable[i++] = new LanguageItem("Spanyol", Language.SPANISH);


    //Spanish (Latin America, non-spanish spacific)
    this.languageTable[i++] =
      new LanguageItem("Spanyol - latin-amerikai", Language.SPANISH_LATIN_AMERICA);


    //Spanish (standard)
    this.languageTable[i++] = new LanguageItem("Spanyol - nemzeti", Language.SPANISH_NATIONAL);


    //Swedish
    this.languageTable[i++] = new LanguageItem("Svéd", Language.SWEDISH);


    //Turkish
    this.languageTable[i++] = new LanguageItem("Török", Language.TURKISH);


    //Ukrainian
    this.languageTable[i++] = new LanguageItem("Ukrán", Language.UKRAINIAN);
  }
}
