/*
 * Marker type for a single keytopic, with no methods of its own.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface Keytopic {
}
