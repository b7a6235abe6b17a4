/*
 * Keyed store of ajd view models in insertion order. Replacing a model or clearing the store calls
 * clear$lifecycle_viewmodel on each model that leaves.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ViewModelStore {

    private final Map viewModels = new LinkedHashMap();

    public final void clear() {
        Iterator iterator = viewModels.values().iterator();
        while (iterator.hasNext()) {
            ((ajd) iterator.next()).clear$lifecycle_viewmodel();
        }
        // Models are cleared before the map is emptied, so each one is cleared by this call
        // exactly once.
        viewModels.clear();
    }

    public final ajd get(String key) {
        return (ajd) viewModels.get(key);
    }

    public final Set keys() {
        // Returns a copy, so later puts do not change a set already handed out.
        return new HashSet(viewModels.keySet());
    }

    public final void put(String key, ajd viewModel) {
        ajd previous = (ajd) viewModels.put(key, viewModel);
        // Putting the same instance again under its key still clears it, because previous is that
        // same instance.
        if (previous != null) {
            previous.clear$lifecycle_viewmodel();
        }
    }
}
