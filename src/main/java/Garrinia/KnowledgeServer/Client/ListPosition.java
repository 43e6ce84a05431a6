package Garrinia.KnowledgeServer.Client;

/////////////////////////////////////////////////////////////////////////////////////
//
//	ListPosition.java
//
//	holds a position in a list
//
/////////////////////////////////////////////////////////////////////////////////////




class ListPosition
{
	/**
	 * A mutable index, so a position can be passed and updated by reference.
	 */
	ListPosition(int index)
	{
		this.index= index;
	}
	int index;
}
