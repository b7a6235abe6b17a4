/*
 * Fixes DeviceListenerAdapter's event type to IAmbienceModes.ChangeEvent and passes the device and
 * listener on unchanged; it adds no behavior.
 */
package unnamed;

import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.api.Listener;

class AmbienceModeListenerAdapter extends DeviceListenerAdapter<IAmbienceModes.ChangeEvent> {
    AmbienceModeListenerAdapter(AbstractBritetixDevice owner, Listener<IAmbienceModes.ChangeEvent> delegate) {
        super(owner, delegate);
    }
}
