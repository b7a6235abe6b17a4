/*
 * Enumerates four push notification states: show, save, delete and unknown.
 */
package com.britetix.moments.ui.pushnotification

enum class PushNotificationSaveState {
    SHOW,
    SAVE,
    DELETE,
    UNKNOWN,
}
