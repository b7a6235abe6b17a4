/*
 * Map lookup that throws NoSuchElementException for an absent key but returns null for a key
 * present with a null value.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

abstract class MapLookups {
   public static final Object getOrThrow(Map map, Object key) {
      Object value = map.get(key);
      if (value == null && !map.containsKey(key)) {
         throw new NoSuchElementException("Key " + key + " is missing in the map.");
      } else {
         return value;
      }
   }
}
