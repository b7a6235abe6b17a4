/*
 * Holds the icon resources and position for one spatial sound choice in a notification.
 */
package com.britetix.moments.appservice.momentnotification

import androidx.annotation.DrawableRes

data class SpatialSoundNotificationItem(
    val index: Int,
    val itemId: Int,
    @DrawableRes val iconId: Int,
    @DrawableRes val iconSelectedId: Int,
    @DrawableRes val iconUnselectedId: Int
) {
    /**
     * Derived from index; for example, index 2 gives CHANGE_SPATIAL_SOUND_2, and a data-class copy
     * with a new index recomputes it.
     */
    val intentAction: String = "CHANGE_SPATIAL_SOUND_$index"
}
