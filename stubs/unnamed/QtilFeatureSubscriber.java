// Stand-in for the GAIA client library (not served): hears which QTIL features the headset has.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public interface QtilFeatureSubscriber extends Subscriber {
    @Override
    default Subscription getSubscription() {
        return CoreSubscription.QTIL_FEATURES;
    }

    void onFeatureSupported(QtilFeature feature, int version);

    void onFeatureNotSupported(QtilFeature feature, Reason reason);

    void onError(Reason reason);
}
