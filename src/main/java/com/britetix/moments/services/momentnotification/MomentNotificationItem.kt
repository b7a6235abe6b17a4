/*
 * Holds ids for one notification moment slot; for example, index 2 yields action CHANGE_MOMENT_2.
 */
package com.britetix.moments.services.momentnotification

import androidx.annotation.IdRes

data class MomentNotificationItem(
    val index: Int,
    @IdRes val itemId: Int,
    @IdRes val iconId: Int,
    @IdRes val iconSelectedId: Int
) {
    val intentAction = "CHANGE_MOMENT_$index"
}
