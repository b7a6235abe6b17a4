/*
 * Pending notification kinds: LANGUAGE_UPDATE, FW_UPDATE and RATE_HEADSET, declared in that order.
 */
package com.britetix.moments.ui.moments.home

enum class PendingNotification {
    LANGUAGE_UPDATE,
    FW_UPDATE,
    RATE_HEADSET
}
