/*
 * Claims microphone quality indicator support and answers each read with a newly constructed
 * default MicrophoneQualityIndicator, so callers see that type's default values.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.speakerphone.microphonequalityindicator.MicrophoneQualityIndicatorHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedMicrophoneQualityIndicatorHandler : MicrophoneQualityIndicatorHandler {
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun getMicrophoneQualityIndicator(): Result<MicrophoneQualityIndicator> {
        return Result.Success(MicrophoneQualityIndicator())
    }
}
