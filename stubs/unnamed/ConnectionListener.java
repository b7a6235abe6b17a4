// Stand-in for the GAIA client library (not served): hears the headset link change state.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.ConnectionState;
import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public interface ConnectionListener extends Subscriber {
    @Override
    default Subscription getSubscription() {
        return CoreSubscription.CONNECTION;
    }

    void onConnectionStateChanged(Link link, ConnectionState state);

    void onConnectionError(Link link, Status status);
}
