/*
 * Adds linear searches over the Vector's own storage, matching either by equals or by comparing
 * each element's toString text with a string; the finders return the first match or null.
 */
package Garrinia.Common;

import java.util.Vector;

public class VectorEx extends Vector
{
/**
 * The key's equals is called, so e must not be null unless the vector is empty.
 */
public final boolean hasEqualElement (Object e) {
   for (int i = 0; i < elementCount; i++) {
      if (e.equals(elementData[i])) {
         return true;
         }
      }
   return false;
   }

public final Object findEqualElement (Object e) {
   for (int i = 0; i < elementCount; i++) {
      if (e.equals(elementData[i])) {
         return elementData[i];
         }
      }
   return null;
   }
   
public final boolean hasElementWithString (String s) {
   for (int i = 0; i < elementCount; i++) {
      if (s.equals(elementData[i].toString())) {
         return true;
         }
      }
   return false;
   }

public final Object findElementWithString (String s) {
   for (int i = 0; i < elementCount; i++) {
      if (s.equals(elementData[i].toString())) {
         return elementData[i];
         }
      }
   return null;
   }
}
