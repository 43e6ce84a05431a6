/*
 * Maps a result-language slot number to a Language value and to its display name, which it looks
 * up through the LanguageResource taken from the Options passed in.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.Language;
import Garrinia.Common.LanguageResource;

import java.awt.Panel;

class ResultLanguages extends Panel
{
  private Client client;
  private Options opts;
  private LanguageResource languageRes;

  /**
   * getLanguageCode returns the trailing null for its own slot, the same value it returns for an
   * out-of-range index.
   */
  Language resultLangs[] =
  {
    Language.DANISH, Language.DUTCH, Language.ENGLISH, Language.FINNISH,
    Language.FRENCH, Language.GERMAN, Language.GREEK, Language.INDONESIAN,
    Language.ITALIAN, Language.JAPANESE, Language.NORWEGIAN,
    Language.PORTUGUESE, Language.RUSSIAN, Language.SPANISH,
    Language.SWEDISH, Language.TURKISH, null
  };

  
  public ResultLanguages()
  {
    if (opts != null)
      languageRes = opts.getLanguageRes();
  }
  
  public ResultLanguages(Client client, Options opts)
  {
    this.client = client;
    this.opts = opts;
    if (this.opts != null)
      languageRes = this.opts.getLanguageRes();
  }
  
    /**
     * Returns null when index is outside 0 to Resource.MAX_RESULT_LANGUAGES - 1; the bound is that
     * constant, not the array length.
     */
    public String getLanguageName(int index)
    {
	String s = null;
	if( index >= 0 && index < Resource.MAX_RESULT_LANGUAGES )
	    {
		s = languageRes.getName( resultLangs[index] );
        }
	return s;
    }

    public Language getLanguageCode(int index)
    {
	Language l = null;
	if( index >= 0 && index < Resource.MAX_RESULT_LANGUAGES )
	    {
		l = resultLangs[index];
        }
	return l;
    }
}
