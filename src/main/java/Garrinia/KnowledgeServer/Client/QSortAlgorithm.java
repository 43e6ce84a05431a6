/*
 * Sorts an Object array in place with quicksort, ordered by a Comparor. sort covers slots 0 to
 * n-1, and QuickSort partitions around the middle value before recursing into each side.
 */
package Garrinia.KnowledgeServer.Client;

/////////////////////////////////////////////////////////////////////////////////////
//
//	QSortAlgorithm
//
//	quick sort algorithm
//
/////////////////////////////////////////////////////////////////////////////////////



public class QSortAlgorithm
{
	void QuickSort(Object[] a , int p , int r , Comparor com)
	{
		int x = p;
		int y = r;
		Object v;
		if ( y > x )
		{
			v = a[ (x + y) / 2];
			while( x <= y )
			{
				while ( x < r && com.compare(a[x ] , v ) < 0 ) ++x;
				while ( y > p && com.compare(a[y ] , v ) > 0 ) --y;
				if( x <= y ) { swap ( a , x , y ); ++x ; --y; }
			}
			if ( p < y ) QuickSort ( a , p , y , com );
			if ( x < r ) QuickSort ( a , x , r , com);
		}

	}

	private void swap(Object a[] , int i , int j)
	{
	Object T;
	T = a[i];
	a[i] = a[j];
	a[j] = T;
	}

	public void sort(Object a[] , int n , Comparor com)
	{
	// With n of 0 or 1, r is at most p, so nothing happens.
	QuickSort( a , 0 , n - 1 , com );
	}
}
