/*
 * Pairs one supported headset with the moment configurations provided for it.
 */
package com.britetix.moments.ui.moments.models

import com.britetix.moments.ui.moments.test.storage.config.ProvidedMomentConfig

data class HeadsetConfiguration(
    val supportedHeadset: SupportedHeadset,
    val moments: List<ProvidedMomentConfig>
)
