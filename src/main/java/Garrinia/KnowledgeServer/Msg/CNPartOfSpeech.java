/*
 * Groups a part-of-speech name with its CNDef definitions. It has no serialization methods.
 */
package Garrinia.KnowledgeServer.Msg;

public class CNPartOfSpeech {
	public String partOfSpeech;
	public CNDef[] definitions;
}
