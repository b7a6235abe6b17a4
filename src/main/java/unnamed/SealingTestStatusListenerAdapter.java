/*
 * Wraps an app listener of sealing-test status for one device; all forwarding is inherited from
 * DeviceListenerAdapter.
 */
package unnamed;

import com.britetix.sdk.api.sealingtest.ISealingTest;
import com.britetix.sdk.api.Listener;

class SealingTestStatusListenerAdapter extends DeviceListenerAdapter<ISealingTest.Status> {
    SealingTestStatusListenerAdapter(AbstractBritetixDevice owner, Listener<ISealingTest.Status> delegate) {
        super(owner, delegate);
    }
}
