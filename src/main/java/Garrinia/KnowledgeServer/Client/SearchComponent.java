/*
 * A search tab bound to a SearchClient at initialize, handling incoming Msg objects and exposing
 * its tab name, subquery, prefix and AWT component.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Msg.Msg;

import java.awt.Component;

public 
interface SearchComponent
{
  void initialize( SearchClient client );

  void doProcessMessage(Msg msg);

  String getTabName();

  String getSubQuery();

  String getMsgPrefix();

  Component getComponent();
}
