/*
 * Binds another Boolean listener to its owning device through DeviceListenerAdapter, adding
 * nothing.
 */
package unnamed;


import com.britetix.sdk.api.Listener;

class PlayToneStatusListenerAdapter extends DeviceListenerAdapter<Boolean> {
    PlayToneStatusListenerAdapter(AbstractBritetixDevice owner, Listener<Boolean> delegate) {
        super(owner, delegate);
    }
}
