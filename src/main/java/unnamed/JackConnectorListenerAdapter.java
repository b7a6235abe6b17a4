/*
 * Binds a Boolean listener to its owning device through DeviceListenerAdapter, adding nothing.
 */
package unnamed;


import com.britetix.sdk.api.Listener;

class JackConnectorListenerAdapter extends DeviceListenerAdapter<Boolean> {
    JackConnectorListenerAdapter(AbstractBritetixDevice owner, Listener<Boolean> delegate) {
        super(owner, delegate);
    }
}
