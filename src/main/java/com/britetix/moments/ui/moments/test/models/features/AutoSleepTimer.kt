/*
 * Tracks a sleep-timer choice and its options, taking support and options from the first
 * AutoSleepTimer in a list and merging only a non-null sleepTimer on update.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoSleepTimer(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,

    @Expose(deserialize = false, serialize = false)
    var sleepTimerOptions: List<Int> = mutableListOf(),
    var sleepTimer: Int? = null

) : Feature(), Parcelable {
    override fun defineFunctionalityWith(features: List<Feature>): Feature {
        val autoSleepTimer = features.firstOrNull { it is AutoSleepTimer } as? AutoSleepTimer
        supported = autoSleepTimer?.supported ?: false
        // Own 30 with list 15 stays 30, own null with list 15 gives 15, and list null clears it.
        sleepTimer = if (autoSleepTimer?.sleepTimer != null) sleepTimer ?: autoSleepTimer.sleepTimer else null
        // Options are replaced whenever a match exists, even by an empty list.
        autoSleepTimer?.sleepTimerOptions?.let { sleepTimerOptions = it }
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): Feature {
        if (feature !is AutoSleepTimer) return this
        sleepTimer = feature.sleepTimer ?: sleepTimer
        return this
    }
}
