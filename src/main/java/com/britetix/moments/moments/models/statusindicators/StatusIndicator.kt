/*
 * Base for indicators whose supported flag is worked out from a headset's feature list.
 * requirements names feature classes, isSupported checks them, and defineFunctionalityWith stores
 * the result and returns the same instance for chaining.
 */
package com.britetix.moments.moments.models.statusindicators

import com.britetix.moments.jabralib.headset.features.Feature
import kotlin.reflect.KClass

abstract class StatusIndicator {

    companion object {
        fun all() = listOf<StatusIndicator>(AmbienceStatusIndicator())
    }

    abstract var supported: Boolean

    abstract fun requirements(): List<KClass<out Feature>>

    // Supported only if every required feature is present and supported
    open fun isSupported(features: List<Feature>): Boolean {
        requirements().let {
            if (it.isEmpty()) {
                return true
            }
            it.forEach { requiredFeature ->
                if (features.firstOrNull { feature -> requiredFeature == feature::class }?.supported != true) {
                    return false
                }
            }
        }
        return true
    }

    fun defineFunctionalityWith(features: List<Feature>): StatusIndicator {
        supported = isSupported(features)
        return this
    }
}
