/*
 * Sealed base for feature models that merge with their peers through these methods.
 */
package com.britetix.moments.ui.moments.test.models.features

sealed class Feature {
    abstract fun updateWithValidContentsOf(feature: Feature?) : Feature
    abstract fun defineFunctionalityWith(features: List<Feature>) : Feature
    abstract var supported: Boolean
}
