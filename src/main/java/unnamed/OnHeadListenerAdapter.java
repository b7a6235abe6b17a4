/*
 * Binds a listener of a pair of Boolean values to its owning device through DeviceListenerAdapter.
 */
package unnamed;

import android.util.Pair;
import com.britetix.sdk.api.Listener;

class OnHeadListenerAdapter extends DeviceListenerAdapter<Pair<Boolean, Boolean>> {
    OnHeadListenerAdapter(AbstractBritetixDevice owner, Listener<Pair<Boolean, Boolean>> delegate) {
        super(owner, delegate);
    }
}
