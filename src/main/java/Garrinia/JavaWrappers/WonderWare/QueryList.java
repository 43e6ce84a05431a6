/*
 * Fixed-size array of queries: create the array first, then fill its slots by index.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface QueryList {
	public void addQuery(int num, String query, short weight);

	public void createQueryArray(int N);

	public Query[] getQueryArray();
}
