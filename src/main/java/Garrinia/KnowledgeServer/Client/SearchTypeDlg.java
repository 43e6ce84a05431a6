/*
 * Yes/no/cancel dialog whose yes and no answers go to the client's search object as
 * verifySearchDone(true) or verifySearchDone(false).
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.YesNoDlg;

import java.awt.Frame;

public class SearchTypeDlg extends YesNoDlg
{
  Client client;

  public
  SearchTypeDlg(Frame f, String text, String yesLabel, String noLabel,
		String cancelLabel, Client lclient)
  {
    super(f, null, true, text, yesLabel, noLabel, cancelLabel);
    client = lclient;
  }

  public void yes()
  {
    client.clientSearch.verifySearchDone(true);
  }

  public void no()
  {
    client.clientSearch.verifySearchDone(false);
  }
}
