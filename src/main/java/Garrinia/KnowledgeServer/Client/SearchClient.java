/*
 * Host services a search component needs: sending a Msg, the UI, input and output languages,
 * collections, applet, vendor and a locality flag.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;

import java.applet.Applet;

public
interface SearchClient
{
  void doSendMessage( Msg msgt );
  
  Language getUILanguage();

  Language getInLanguage();

  Language[] getOutLanguages();

  String[] getCollections();

  Applet getApplet();

  String getVendor();

  boolean isLocal();
}
