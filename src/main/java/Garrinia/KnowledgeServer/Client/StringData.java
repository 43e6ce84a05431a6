/*
 * A hit index paired with its lowercased sort key, as SortString builds it.
 */
package Garrinia.KnowledgeServer.Client;

//Datatype to be sorted

public class StringData
{
  int index;
  String stringData;
  
  public
  StringData(int index, String string)
  {
    this.index = index;
    stringData = string;
  }
}
