/*
 * Sends a wakeword state to the use case and hands the resulting state back through a mutable
 * holder.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import kotlin.jvm.internal.Ref

internal suspend fun VoiceAssistantViewModel.updateVoiceAssistantWakewordStatus(
    wakewordStatus: WakewordState,
    newWakewordStatus: Ref.ObjectRef<WakewordState?>,
) {
    // On failure the holder keeps whatever it held before, so callers must set an initial value.
    updateVoiceAssistantWakewordStatusUseCase(wakewordStatus).onSuccess { newState ->
        newWakewordStatus.element = newState
    }
}
