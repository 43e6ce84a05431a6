/*
 * Plain holder for a query string and its weight, assigned by the constructor or by setQuery.
 */
package Garrinia.JavaWrappers.WonderWare;

public class QueryImp implements Query {
	private static int counter = 0;
	public int ID;
	public String m_Query;
	public short m_Weight;

	public QueryImp() {
		ID = counter++;
	}

	public QueryImp(String s, short n) {
		ID = counter++;
		m_Query = s;
		m_Weight = n;
	}

	public void setQuery(String s, short n) {
		m_Query = s;
		m_Weight = n;
	}

        public String getQuery() {
		return m_Query;
	}

        public short getWeight() {
		return m_Weight;
	}

	public String toString() {
		// Two spaces separate the parts, so query "x" with weight 5 prints as "x  5"; a null query
		// prints as "null".
		return(new String(m_Query + "  " + m_Weight));
	}
}
