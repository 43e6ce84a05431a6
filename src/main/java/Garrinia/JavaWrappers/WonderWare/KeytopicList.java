/*
 * Accepts keytopic strings one at a time, for use by topic merging.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface KeytopicList {
	public void addKeytopic(String keytopic);
}
