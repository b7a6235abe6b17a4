/*
 * Holds the fixed, non-edited definition of one moment: its id, name, resource keys and features.
 */
package com.britetix.moments.moments.storage.config

data class ProvidedMomentConfig(
    val id: String,
    val name: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleKey: String,
    val descriptionKey: String,
    val promptKey: String,
    val features: FeaturesConfig
)
