/*
 * Contract for a named store over maps; transformEmpty applies transform to the map that lb7.i()
 * returns.
 */
package unnamed;

import java.util.Map;

public interface MapStore {

    abstract class DefaultImpls {
        public static Map transformEmpty(MapStore mapStore) {
            return mapStore.transform(lb7.i());
        }
    }

    String getName();

    Map getState();

    boolean accepts(Map where);

    Map transform(Map where);

    void reset();

    boolean isConsistent(Map where);
}
