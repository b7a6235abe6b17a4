// Stand-in for the GAIA client library (not served): hears device information values.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public interface DeviceInfoSubscriber extends Subscriber {
    @Override
    default Subscription getSubscription() {
        return CoreSubscription.DEVICE_INFORMATION;
    }

    void onInfo(DeviceInfo info, Object data);

    void onError(DeviceInfo key, Reason error);
}
