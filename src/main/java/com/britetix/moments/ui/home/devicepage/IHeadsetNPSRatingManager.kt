/*
 * Lets callers check and record, by product id, whether a headset has been rated.
 */
package com.britetix.moments.ui.home.devicepage

interface IHeadsetNPSRatingManager {
    fun headsetHasBeenRated(headsetProductId: String): Boolean
    fun notifyHeadsetRated(headsetProductId: String)
}
