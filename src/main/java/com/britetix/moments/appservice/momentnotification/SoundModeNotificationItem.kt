/*
 * Describes one sound-mode entry in the notification: its ids, icons and index-based intent
 * action.
 */
package com.britetix.moments.appservice.momentnotification

data class SoundModeNotificationItem(
    val index: Int,
    val itemId: Int,
    val iconId: Int,
    val iconSelectedId: Int,
    val iconUnselectedId: Int,
) {
    val intentAction = "CHANGE_SOUND_MODE_$index"
}
