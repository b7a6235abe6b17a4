/*
 * Creates a ConcurrentHashMap with the given initial capacity and returns it as a plain Map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMaps {

    public static final Map newConcurrentMap(int i) {
        return new ConcurrentHashMap(i);
    }
}
