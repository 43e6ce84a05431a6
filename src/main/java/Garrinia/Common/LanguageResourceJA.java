/*
 * Provides Japanese display names for the inherited languageTable: the constructor calls super(),
 * then stores fifty-five LanguageItem entries by a running index, each binding a Japanese label to
 * a Language constant. The constant sequence is the same as in the French and Italian resources,
 * so slot 0 is AFRIKAANS and slot 54 is UKRAINIAN in every one. Most labels combine kanji with
 * half-width katakana.
 */
package Garrinia.Common;

public class LanguageResourceJA extends LanguageResource {

	/**
	 * The table must already exist with room for 55 entries when super() returns; nothing here
	 * resizes it or checks its length.
	 */
	public LanguageResourceJA() {
		super();

		// Because i advances after every write, the position of a line in this list is the slot it
		// fills.
		int i = 0;
		// Half-width katakana and kanji literals depend on the compiler reading this file in the
		// encoding it was saved in; a mismatch misreads the labels at compile time.
		languageTable[i++] = new LanguageItem("ｱﾌﾘｶ言語", Language.AFRIKAANS);
		languageTable[i++] = new LanguageItem("ｱﾙﾊﾞﾆｱ語", Language.ALBANIA);
		languageTable[i++] = new LanguageItem("ｱﾗﾋﾞｱ語", Language.ARABIC);
		languageTable[i++] = new LanguageItem("ﾊﾞｽｸ語", Language.BASQUE);
		languageTable[i++] = new LanguageItem("ﾍﾞﾛﾙｼｱﾝ語", Language.BYELORUSSIAN);
		languageTable[i++] = new LanguageItem("ﾌﾞﾙｶﾞﾘｱ語", Language.BULGARIAN);
		languageTable[i++] = new LanguageItem("ｶﾀﾛﾆｱ語", Language.CATALAN);
		// The two Chinese entries keep the TRADITIONAL-then-SIMPLIFIED order of the other
		// resources, at slots 7 and 8.
		languageTable[i++] = new LanguageItem("中国語 - 台湾", Language.CHINESE_TRADITIONAL);
		languageTable[i++] = new LanguageItem("中国語 - 簡略", Language.CHINESE_SIMPLIFIED);
		languageTable[i++] = new LanguageItem("ｸﾛｱﾁｱ語", Language.CROATIAN);
		languageTable[i++] = new LanguageItem("ﾁｪｺ語", Language.CZECH);
		languageTable[i++] = new LanguageItem("ﾃﾞﾝﾏｰｸ語", Language.DANISH);
		languageTable[i++] = new LanguageItem("ｵﾗﾝﾀﾞ語", Language.DUTCH);
		// ENGLISH at slot 13 heads its four regional variants at slots 14 to 17, the
		// base-then-region pattern the other grouped languages share.
		languageTable[i++] = new LanguageItem("英語", Language.ENGLISH);
		languageTable[i++] = new LanguageItem("英語 - ｵｰｽﾄﾗﾘｱ", Language.ENGLISH_AUSTRALIA);
		languageTable[i++] = new LanguageItem("英語 - ｶﾅﾀﾞ", Language.ENGLISH_CANADA);
		languageTable[i++] = new LanguageItem("英語 - UK", Language.ENGLISH_UK);
		languageTable[i++] = new LanguageItem("英語 - US", Language.ENGLISH_US);
		languageTable[i++] = new LanguageItem("Faeroese", Language.FAEROESE);
		languageTable[i++] = new LanguageItem("Farsi", Language.FARSI);
		languageTable[i++] = new LanguageItem("ﾌｨﾝ語", Language.FINNISH);
		languageTable[i++] = new LanguageItem("ﾌﾗﾝｽ語", Language.FRENCH);
		languageTable[i++] = new LanguageItem("ﾌﾗﾝｽ語 - ﾍﾞﾙｷﾞｰ", Language.FRENCH_BELGIUM);
		languageTable[i++] = new LanguageItem("ﾌﾗﾝｽ語 - ｶﾅﾀﾞ", Language.FRENCH_CANADA);
		languageTable[i++] = new LanguageItem("ﾌﾗﾝｽ語 - ﾌﾗﾝｽ", Language.FRENCH_NATIONAL);
		languageTable[i++] = new LanguageItem("ﾌﾗﾝｽ語 - ｽｲｽ", Language.FRENCH_SWITZERLAND);
		languageTable[i++] = new LanguageItem("ｶﾞﾗﾃｱ語", Language.GALICIAN);
		languageTable[i++] = new LanguageItem("ﾄﾞｲﾂ語", Language.GERMAN);
		languageTable[i++] = new LanguageItem("ﾄﾞｲﾂ語 - ｵｰｽﾄﾘｱ", Language.GERMAN_AUSTRIA);
		languageTable[i++] = new LanguageItem("ﾄﾞｲﾂ語 - ﾄﾞｲﾂ", Language.GERMAN_NATIONAL);
		languageTable[i++] = new LanguageItem("ﾄﾞｲﾂ語 - ｽｲｽ", Language.GERMAN_SWITZERLAND);
		languageTable[i++] = new LanguageItem("ｷﾞﾘｼｬ語", Language.GREEK);
		languageTable[i++] = new LanguageItem("ﾊﾝｶﾞﾘｱ語", Language.HUNGARIAN);
		languageTable[i++] = new LanguageItem("ｱｲｽﾗﾝﾄﾞ語", Language.ICELANDIC);
		languageTable[i++] = new LanguageItem("ｲﾝﾄﾞﾈｼｱ語", Language.INDONESIAN);
		languageTable[i++] = new LanguageItem("ｲﾀﾘｱ語", Language.ITALIAN);
		languageTable[i++] = new LanguageItem("ｲﾀﾘｱ語 - ｲﾀﾘｱ", Language.ITALIAN_NATIONAL);
		languageTable[i++] = new LanguageItem("ｲﾀﾘｱ語 - ｽｲｽ", Language.ITALIAN_SWITZERLAND);
		// JAPANESE sits at slot 38 in this table as in the others, following constant order rather
		// than Japanese reading order.
		languageTable[i++] = new LanguageItem("日本語", Language.JAPANESE);
		languageTable[i++] = new LanguageItem("韓国語", Language.KOREAN);
		languageTable[i++] = new LanguageItem("ﾉﾙｳｪｰ語", Language.NORWEGIAN);
		languageTable[i++] = new LanguageItem("ﾎﾟｰﾗﾝﾄﾞ語", Language.POLISH);
		languageTable[i++] = new LanguageItem("ﾎﾟﾙﾄｶﾞﾙ語", Language.PORTUGUESE);
		languageTable[i++] = new LanguageItem("ﾎﾟﾙﾄｶﾞﾙ語 - ﾌﾞﾗｼﾞﾙ", Language.PORTUGUESE_BRAZIL);
		languageTable[i++] = new LanguageItem("ﾎﾟﾙﾄｶﾞﾙ語 - ﾎﾟﾙﾄｶﾞﾙ", Language.PORTUGUESE_NATIONAL);
		languageTable[i++] = new LanguageItem("ﾙｰﾏﾆｱ語", Language.ROMANIAN);
		languageTable[i++] = new LanguageItem("ﾛｼｱ語", Language.RUSSIAN);
		languageTable[i++] = new LanguageItem("ｽﾛﾊﾞｷｱ語", Language.SLOVAK);
		languageTable[i++] = new LanguageItem("ｽﾛﾍﾞﾆｱ語", Language.SLOVENIAN);
		languageTable[i++] = new LanguageItem("ｽﾍﾟｲﾝ語", Language.SPANISH);
		languageTable[i++] = new LanguageItem("ｽﾍﾟｲﾝ語 - 中南米", Language.SPANISH_LATIN_AMERICA);
		languageTable[i++] = new LanguageItem("ｽﾍﾟｲﾝ語 - ｽﾍﾟｲﾝ", Language.SPANISH_NATIONAL);
		languageTable[i++] = new LanguageItem("ｽｩｴｰﾃﾞﾝ語", Language.SWEDISH);
		languageTable[i++] = new LanguageItem("ﾄﾙｺ語", Language.TURKISH);
		// Final write, slot 54; afterwards i is 55 and is not used again.
		languageTable[i++] = new LanguageItem("ｳｸﾗｲﾅ語", Language.UKRAINIAN);

	}

}
