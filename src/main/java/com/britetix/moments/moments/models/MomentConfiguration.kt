/*
 * Pairs a SupportedHeadset with the provided moment configs offered for it.
 */
package com.britetix.moments.moments.models

import com.britetix.moments.moments.storage.config.ProvidedMomentConfig

data class MomentConfiguration(
    val supportedHeadset: SupportedHeadset,
    val moments: List<ProvidedMomentConfig>
)
