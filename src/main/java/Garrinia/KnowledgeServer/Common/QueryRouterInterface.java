package Garrinia.KnowledgeServer.Common;

import Garrinia.Msg.MsgClient;

public interface QueryRouterInterface {
  /**
   * Hands the router its message client, the user-interface language and the debug flag, and
   * starts it.
   */
  public void init (MsgClient msgClient, String language, boolean debug);
}
