/*
 * Pairs an int index with an int value; the constructor sets both package-visible fields, which
 * carry no further logic.
 */
package Garrinia.KnowledgeServer.Client;

/////////////////////////////////////////////////////////////////////////////////////
//
//	IntegerData.java
//
//	data structure for the knowledge data
//
/////////////////////////////////////////////////////////////////////////////////////






public class IntegerData
{
	public IntegerData(int index, int data) {
		this.index= index;
		this.intData= data;
	}
	int index;
	int intData;
};
