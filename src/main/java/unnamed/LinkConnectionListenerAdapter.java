/*
 * Binds a LinkConnectionEvent listener to its owning device through DeviceListenerAdapter, adding
 * nothing of its own.
 */
package unnamed;

import com.britetix.sdk.api.basic.LinkConnectionEvent;
import com.britetix.sdk.api.Listener;

class LinkConnectionListenerAdapter extends DeviceListenerAdapter<LinkConnectionEvent> {
    LinkConnectionListenerAdapter(AbstractBritetixDevice owner, Listener<LinkConnectionEvent> delegate) {
        super(owner, delegate);
    }
}
