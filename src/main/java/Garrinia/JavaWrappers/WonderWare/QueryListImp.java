/*
 * Holds queries in an array that createQueryArray allocates and addQuery fills.
 */
package Garrinia.JavaWrappers.WonderWare;

public class QueryListImp implements QueryList {
	private static int counter = 0;
	public int ID;
        public Query[] m_QueryArray;

	public QueryListImp() {
		ID = counter++;
        }

	public void addQuery(int num, String query, short weight) {
		// createQueryArray must run first, or the null array throws; num must be within the
		// array's length.
		m_QueryArray[num] = new QueryImp(query, weight);
        }

	public void createQueryArray(int n) {
		m_QueryArray = new QueryImp[n];
        }

        public Query[] getQueryArray() {
		return m_QueryArray;
        }
}
