package Garrinia.KnowledgeServer.Client;

  /**

    Interface for comparing two objects.
 
  **/
  public interface Comparor {
    /**
     * Follows the usual sign rule: negative, zero or positive as a orders before, with or after b.
     */
    int compare(Object a, Object b);
  }
