/*
 * Marks the ambience indicator as supported when at least one of hear-through or active noise
 * cancellation is in the feature list and itself supported, replacing the base class's all-of
 * check; Parcelize carries the computed flag across Android components.
 */
package com.britetix.moments.ui.moments.test.models.statusindicators

import android.os.Parcelable
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import kotlinx.android.parcel.Parcelize
import kotlin.reflect.KClass

@Parcelize
class AmbienceStatusIndicator(override var supported: Boolean = false) : StatusIndicator(), Parcelable {
    /**
     * Order only affects which class is checked first, since any stops at the first match.
     */
    override fun requirements(): List<KClass<out Feature>> = mutableListOf(HearThrough::class, ActiveNoiseCancellation::class)

    // Supported as soon as any one of the requirements is present and supported
    override fun isSupported(features: List<Feature>): Boolean = this.requirements().any { kclass ->
        val feature = features.firstOrNull { kclass == it::class }
        // A feature that is present but unsupported does not count, so HearThrough unsupported
        // plus ActiveNoiseCancellation supported still gives true.
        feature != null && feature.supported
    }
}
