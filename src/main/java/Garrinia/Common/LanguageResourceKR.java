/*
 * Fills the languageTable array inherited from LanguageResource with Korean display names, pairing
 * each label with the Language constant it stands for in a LanguageItem. All of the work happens
 * in the constructor, and because Java runs the superclass constructor first, the array has to be
 * allocated there with room for at least 55 items before any of these assignments run. The entries
 * are written in the same sequence as in the other two LanguageResource subclasses shown, so a
 * given Language occupies the same slot whichever resource is built; Korean itself, for instance,
 * lands at index 39 in all three.
 */
package Garrinia.Common;

/**
 * Carries no fields or methods of its own; only the label text differs from its siblings. Regional
 * variants are written as the base language name, a spaced hyphen and the region or form in
 * Korean, so every English variant begins with the same label as plain English.
 */
public class LanguageResourceKR extends LanguageResource
{
	/**
	 * Takes no arguments and writes exactly 55 slots, indexes 0 through 54, one per assignment;
	 * any slots past 54 keep whatever the superclass constructor left in them. A null table throws
	 * NullPointerException at the first assignment, and one shorter than 55 throws
	 * ArrayIndexOutOfBoundsException at the first index past its end, either way aborting
	 * construction.
	 */
	public LanguageResourceKR()
	{
	  // Write cursor: each assignment below stores into languageTable[i] and then advances i by
	  // one, so Afrikaans goes to index 0, Albanian to 1, and Ukrainian, the last, to 54, leaving
	  // i at 55. Inserting, removing or reordering a line shifts every later index by one, so a
	  // new entry has to be added at the same position in every sibling resource to keep the slot
	  // for each Language aligned across them.
	  int i=0;
    //Afrikaans
    this.languageTable[i++] = new LanguageItem("남아공 공용어", Language.AFRIKAANS);

    //Albanian
    this.languageTable[i++] = new LanguageItem("알바니아어", Language.ALBANIA);

    //Arabic
    this.languageTable[i++] = new LanguageItem("아라비아어", Language.ARABIC);

    //Basque
    this.languageTable[i++] = new LanguageItem("바스크어", Language.BASQUE);

    //Byelorussian
    this.languageTable[i++] = new LanguageItem("벨로루시어", Language.BYELORUSSIAN);

    //Bulgarian
    this.languageTable[i++] = new LanguageItem("불가리아어", Language.BULGARIAN);

    //Catalan
    this.languageTable[i++] = new LanguageItem("카날로니아어", Language.CATALAN);

    //Chinese (traditional)
    this.languageTable[i++] = new LanguageItem("중국어 - 전통", Language.CHINESE_TRADITIONAL);

    //Chinese (simplified)
    this.languageTable[i++] = new LanguageItem("중국어 - 약식", Language.CHINESE_SIMPLIFIED);

    //Croatian
    this.languageTable[i++] = new LanguageItem("크로아티아어", Language.CROATIAN);

    //Czech
    this.languageTable[i++] = new LanguageItem("체코어", Language.CZECH);

    //Danish
    this.languageTable[i++] = new LanguageItem("덴마크어", Language.DANISH);

    //Dutch (Belgium/Holland)
    this.languageTable[i++] = new LanguageItem("네덜란드어", Language.DUTCH);

    //English
    this.languageTable[i++] = new LanguageItem("영어", Language.ENGLISH);

    //English (Australia)
    this.languageTable[i++] = new LanguageItem("영어 - 호주", Language.ENGLISH_AUSTRALIA);

    //English (Canada)
    this.languageTable[i++] = new LanguageItem("영어 - 캐나다", Language.ENGLISH_CANADA);

    //English (United Kingdom)
    this.languageTable[i++] = new LanguageItem("영어 - 영국", Language.ENGLISH_UK);

    //English (United States)
    this.languageTable[i++] = new LanguageItem("영어 - 미국", Language.ENGLISH_US);

    //Faeroese
    this.languageTable[i++] = new LanguageItem("페로스제도어", Language.FAEROESE);

    //Farsi
    this.languageTable[i++] = new LanguageItem("페르시아어", Language.FARSI);

    //Finnish
    this.languageTable[i++] = new LanguageItem("핀란드어", Language.FINNISH);

    //French
    this.languageTable[i++] = new LanguageItem("프랑스어", Language.FRENCH);

    //French (Belgium)
    this.languageTable[i++] = new LanguageItem("프랑스어 - 벨기에", Language.FRENCH_BELGIUM);

    //French (Canada)
    this.languageTable[i++] = new LanguageItem("프랑스어 - 캐나다", Language.FRENCH_CANADA);

    //French (standard)
    this.languageTable[i++] = new LanguageItem("프랑스어 - 표준National", Language.FRENCH_NATIONAL);

    //French (Switzerland)
    this.languageTable[i++] = new LanguageItem("프랑스어 - 스위스", Language.FRENCH_SWITZERLAND);

    //Galicia
    this.languageTable[i++] = new LanguageItem("갈리시아어", Language.GALICIAN);

    //German
    this.languageTable[i++] = new LanguageItem("독일어", Language.GERMAN);

    //German (Austria)
    this.languageTable[i++] = new LanguageItem("독일어 - 오스트리아", Language.GERMAN_AUSTRIA);

    //German (standard)
    this.languageTable[i++] = new LanguageItem("독일어 - 표준", Language.GERMAN_NATIONAL);

    //German (Switzerland)
    this.languageTable[i++] = new LanguageItem("독일어 - 스위스", Language.GERMAN_SWITZERLAND);

    //Greek
    this.languageTable[i++] = new LanguageItem("그리스어", Language.GREEK);

    //Hungarian
    this.languageTable[i++] = new LanguageItem("헝가리어", Language.HUNGARIAN);

    //Icelandic
    this.languageTable[i++] = new LanguageItem("아이슬란드어", Language.ICELANDIC);

    //Indonesian
    this.languageTable[i++] = new LanguageItem("인도네시아어", Language.INDONESIAN);

    //Italian
    this.languageTable[i++] = new LanguageItem("이탈리아어", Language.ITALIAN);

    //Italian (standard)
    this.languageTable[i++] = new LanguageItem("이탈리아어 - 표준", Language.ITALIAN_NATIONAL);
    //Italian (Switzerland)
    this.languageTable[i++] = new LanguageItem("이탈리아어 - 스위스", Language.ITALIAN_SWITZERLAND);

    //Japanese
    this.languageTable[i++] = new LanguageItem("일본어", Language.JAPANESE);

    //Korean
    this.languageTable[i++] = new LanguageItem("한국어", Language.KOREAN);

    //Norwegian (Bokmal & Nynorsk)
    this.languageTable[i++] = new LanguageItem("노르웨이어", Language.NORWEGIAN);

    //Polish
    this.languageTable[i++] = new LanguageItem("폴란드어", Language.POLISH);

    //Portuguese
    this.languageTable[i++] = new LanguageItem("포르투갈어", Language.PORTUGUESE);

    //Portuguese (Brazil)
    this.languageTable[i++] = new LanguageItem("포르투갈어 - 브라질", Language.PORTUGUESE_BRAZIL);

    //Portuguese (standard)
    this.languageTable[i++] = new LanguageItem("포르투갈어 - 표준", Language.PORTUGUESE_NATIONAL);

    //Romanian
    this.languageTable[i++] = new LanguageItem("루마니아어", Language.ROMANIAN);

    //Russian
    this.languageTable[i++] = new LanguageItem("러시아어", Language.RUSSIAN);

    //Slovak
    this.languageTable[i++] = new LanguageItem("슬로바키아어", Language.SLOVAK);

    //Slovenian
    this.languageTable[i++] = new LanguageItem("슬로베니아어", Language.SLOVENIAN);

    //Spanish
    this.languageTable[i++] = new LanguageItem("스페인어", Language.SPANISH);

    //Spanish (Latin America, non-spanish spacific)
    this.languageTable[i++] = new LanguageItem("스페인어 - 남미", Language.SPANISH_LATIN_AMERICA);

    //Spanish (standard)
    this.languageTable[i++] = new LanguageItem("스페인어 - 표준", Language.SPANISH_NATIONAL);

    //Swedish
    this.languageTable[i++] = new LanguageItem("스웨덴어", Language.SWEDISH);

    //Turkish
    this.languageTable[i++] = new LanguageItem("터키어", Language.TURKISH);

    //Ukrainian
    this.languageTable[i++] = new LanguageItem("우크라이나어", Language.UKRAINIAN);
	}
}
