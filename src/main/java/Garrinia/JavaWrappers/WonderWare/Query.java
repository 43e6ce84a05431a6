/*
 * A query string paired with a short weight, readable after it has been set.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface Query {
	public void setQuery(String query, short weight);

	public String getQuery();

	public short getWeight();

	public String toString();
}
