/*
 * Reduces SDK device event params to the two audio profile events.
 */
package com.britetix.moments.jabralib.headset.audioprofile;

import com.britetix.sdk.api.mmi.DeviceEvent;

public enum AudioProfileEvent {
    SCO,
    A2DP;

    static public AudioProfileEvent from(DeviceEvent.Param p) {
        switch (p) {
            case AUDIO_SCO:
                return SCO;
            case AUDIO_A2DP:
                return A2DP;
        }

        // Any other param yields null, so callers must check the result.
        return null;
    }


}
