/*
 * Plain holder for a definition with its rank, concept ID and access key.
 */
package Garrinia.KnowledgeServer.Msg;

public class CNDef {
	public String definition;
	public int rank;
	public int ConceptId;
	public String accessKey;
}
