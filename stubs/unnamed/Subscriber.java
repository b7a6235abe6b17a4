// Stand-in for the GAIA client library (not served): something that listens to one Subscription.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public interface Subscriber {
    Subscription getSubscription();
}
