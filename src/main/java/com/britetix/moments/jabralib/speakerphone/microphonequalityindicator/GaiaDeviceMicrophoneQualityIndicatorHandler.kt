/*
 * Gaia-device variant of the microphone quality indicator handler. It reports the feature as
 * unsupported, and getMicrophoneQualityIndicator returns an UnsupportedException error without
 * reading any settings.
 */
package com.britetix.moments.jabralib.speakerphone.microphonequalityindicator

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.util.Result

class GaiaDeviceMicrophoneQualityIndicatorHandler : MicrophoneQualityIndicatorHandler {
    override suspend fun isSupported(): Boolean {
        return false
    }

    override suspend fun getMicrophoneQualityIndicator(): Result<MicrophoneQualityIndicator> {
        return Result.Error(UnsupportedException())
    }
}
