// Stand-in for the GAIA client library (not served): hears earbud information values.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public interface EarbudInfoSubscriber extends Subscriber {
    @Override
    default Subscription getSubscription() {
        return CoreSubscription.EARBUD;
    }

    void onInfo(EarbudInfo info, Object data, boolean mustRefreshData);

    void onError(EarbudInfo key, Reason error);
}
