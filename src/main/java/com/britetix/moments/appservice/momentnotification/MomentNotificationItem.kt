/*
 * Describes one moment entry in the notification: its item id, icon resource ids and an
 * index-derived intent action.
 */
package com.britetix.moments.appservice.momentnotification

data class MomentNotificationItem(
    val index: Int,
    val itemId: Int,
    val iconId: Int,
    val iconSelectedId: Int,
    val iconRelievedId: Int,
    val iconUnselectedId: Int,
) {
    val intentAction = "CHANGE_MOMENT_$index"
}
