/*
 * Keeps a per-product flag in shared preferences for whether a headset was rated. The check only
 * tests whether the key exists, so any stored value counts: product "X1" uses key
 * "RATE_HEADSET:HAS_BEEN_RATED_X1".
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getPreferences

object HeadsetNPSRatingManager {
    private val prefs = getPreferences()

    fun notifyHeadsetRated(headsetProductId: String) =
        prefs.editAndApply { putBoolean(getHasBeenRatedPrefKey(headsetProductId), true) }

    fun headsetHasBeenRated(headsetProductId: String): Boolean =
        prefs.contains(getHasBeenRatedPrefKey(headsetProductId))

    private const val KEY_RATE_HEADSET_HAS_BEEN_RATED = "RATE_HEADSET:HAS_BEEN_RATED"
    private fun getHasBeenRatedPrefKey(productId: String) = "${KEY_RATE_HEADSET_HAS_BEEN_RATED}_$productId"
}
