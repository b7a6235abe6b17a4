/*
 * Binds a Boolean listener to its owning device through DeviceListenerAdapter, adding nothing.
 */
package unnamed;


import com.britetix.sdk.api.Listener;

class PlayToneModeListenerAdapter extends DeviceListenerAdapter<Boolean> {
    PlayToneModeListenerAdapter(AbstractBritetixDevice owner, Listener<Boolean> delegate) {
        super(owner, delegate);
    }
}
