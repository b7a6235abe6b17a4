/*
 * Callback that applies a style through a MapboxStyleManager.
 */
package unnamed;

import com.mapbox.maps.MapboxStyleManager;

public interface StyleApplier {
    void applyStyle(MapboxStyleManager mapboxStyleManager);
}
