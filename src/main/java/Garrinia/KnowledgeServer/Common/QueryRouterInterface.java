package Garrinia.KnowledgeServer.Common;

import Garrinia.Msg.MsgClient;

public interface QueryRouterInterface {
  /**
   * Hands the router its message client and service name; autoStart selects whether it starts at
   * once.
   */
  public void init (MsgClient msgClient, String SERVICE_NAME, boolean autoStart);
}
