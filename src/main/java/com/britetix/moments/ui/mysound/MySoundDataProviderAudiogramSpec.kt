/*
 * Combines the connected device's product id and both ears' audiogram values into an AudiogramSpec
 * through AudiogramSpecFactory.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.jabralib.devices.Device
import unnamed.AudiogramSpec
import unnamed.AudiogramSpecFactory
import unnamed.EarAudiograms

internal suspend fun buildAudiogramSpec(
    device: Device?,
    capturedFlowState: MySoundFlowState
): AudiogramSpec {
    // Falls back to 0 when there is no device or it has no product id.
    val productId: Int = device?.productId?.pid ?: 0
    // Left ear values first, then right ear values
    val audiogramData = EarAudiograms(
        (capturedFlowState as MySoundFlowState.LeftEarTest).leftHearingTest.getAudiogram().values.map {
            it.value
        },
        capturedFlowState.rightHearingTest.getAudiogram().values.map {
            it.value
        }
    )
    return AudiogramSpecFactory.create(productId, audiogramData)
}
