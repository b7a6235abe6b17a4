/*
 * Contract for checking and reading a device's microphone quality indicator, returning failures as
 * Result values.
 */
package com.britetix.moments.jabralib.speakerphone.microphonequalityindicator

import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.util.Result

interface MicrophoneQualityIndicatorHandler {
    suspend fun isSupported(): Boolean

    suspend fun getMicrophoneQualityIndicator(): Result<MicrophoneQualityIndicator>
}
