/*
 * Contract for headset features: a support flag and an in-place merge.
 */
package com.britetix.moments.jabralib.headset.features

interface Feature {
    var supported: Boolean
    fun updateWithValidContentsOf(feature: Feature): Feature
}
