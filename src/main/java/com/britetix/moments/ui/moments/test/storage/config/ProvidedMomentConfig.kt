/*
 * Holds one predefined moment's id, name, resource keys for its icon, background, title,
 * description and prompt, plus its widget and feature settings.
 */
package com.britetix.moments.ui.moments.test.storage.config

data class ProvidedMomentConfig(
    val id: String,
    val name: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleKey: String,
    val descriptionKey: String,
    val promptKey: String,
    val widgets: WidgetConfig,
    val features: FeaturesConfig
)
