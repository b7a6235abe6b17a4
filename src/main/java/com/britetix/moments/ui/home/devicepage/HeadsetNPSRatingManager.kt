/*
 * A singleton that stores a flag in preferences for each product id once the product is rated, and
 * answers whether the flag exists.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences

object HeadsetNPSRatingManager : IHeadsetNPSRatingManager {
    private const val KEY_RATE_HEADSET_HAS_BEEN_RATED = "RATE_HEADSET:HAS_BEEN_RATED"
    private val prefs = getPreferences()

    /**
     * For example, product id X12 gives the key RATE_HEADSET:HAS_BEEN_RATED_X12.
     */
    private fun getHasBeenRatedPrefKey(headsetProductId: String): String =
        "$KEY_RATE_HEADSET_HAS_BEEN_RATED" + "_$headsetProductId"

    /**
     * Only the key's presence is checked. A stored value of false would still count as rated.
     */
    override fun headsetHasBeenRated(headsetProductId: String) =
        prefs.contains(getHasBeenRatedPrefKey(headsetProductId))

    override fun notifyHeadsetRated(headsetProductId: String) {
        prefs.editAndApply {
            putBoolean(getHasBeenRatedPrefKey(headsetProductId), true)
        }
    }
}
