/*
 * Base for indicators whose supported flag comes from a device feature list:
 * defineFunctionalityWith stores the result of isSupported on the instance and returns it, and
 * all() supplies the indicators to evaluate.
 */
package com.britetix.moments.ui.moments.test.models.statusindicators

import com.britetix.moments.ui.moments.test.models.features.Feature
import kotlin.reflect.KClass

abstract class StatusIndicator {
    abstract var supported: Boolean

    /**
     * Returns the same instance, so results of all() can be mapped through it directly.
     */
    fun defineFunctionalityWith(features: List<Feature>): StatusIndicator {
        this.supported = isSupported(features)
        return this
    }

    /**
     * Matching uses the exact runtime class, so subclasses never match, and the first duplicate
     * wins; empty requirements give true.
     */
    open fun isSupported(features: List<Feature>): Boolean = this.requirements().all { kclass ->
        val feature = features.toList().firstOrNull { kclass == it::class }
        feature != null && feature.supported
    }

    abstract fun requirements(): List<KClass<out Feature>>

    companion object {
        // Builds fresh instances each call, so one caller's defined flags never reach another's.
        fun all(): List<StatusIndicator> {
            return listOf(
                AmbienceStatusIndicator(),

            )
        }
    }
}
