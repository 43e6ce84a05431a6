package Garrinia.KnowledgeServer.Client;

/////////////////////////////////////////////////////////////////////////////////////
//
//	FindConceptData.java
//
//	data structure for sorting the find concept dialog data
//
/////////////////////////////////////////////////////////////////////////////////////






class FindConceptData
{
	/**
	 * Index fields locate one row of the find concept dialog for sorting.
	 */
	int queryWordIDX;
	int keyIDX;
	int posIDX;
	int defIDX;
	int wordIDX;
	long conceptID;
	int POS;
}
