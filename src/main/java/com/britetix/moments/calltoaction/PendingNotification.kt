/*
 * The kinds of pending notification, each backed by its own flag in CallToActionManager.
 */
package com.britetix.moments.calltoaction

enum class PendingNotification {
    LANGUAGE_UPDATE,
    FW_UPDATE
}
