// Stand-in for the GAIA client library (not served): subscriptions of the library's own features.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Subscription;

public enum CoreSubscription implements Subscription {
    CONNECTION,
    DEVICE_INFORMATION,
    EARBUD,
    QTIL_FEATURES,
    VOICE_UI,
    MUSIC_PROCESSING,
    EARBUD_FIT,
    UPGRADE
}
