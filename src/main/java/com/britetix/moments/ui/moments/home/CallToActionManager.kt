/*
 * Keeps one observable flag per pending-notification kind and derives one about-page flag from
 * them. Each add or remove call sets one flag and then recomputes that summary, ignoring firmware
 * updates.
 */
package com.britetix.moments.ui.moments.home

import androidx.databinding.ObservableBoolean
import com.britetix.moments.ui.moments.home.PendingNotification.FW_UPDATE
import com.britetix.moments.ui.moments.utils.observables.SmartObservableBoolean

object CallToActionManager {

    val hasNotificationForAboutPage: ObservableBoolean = ObservableBoolean()

    /**
     * Built once from every PendingNotification value, so each key has an entry and the lookups
     * below find one. All flags start false.
     */
    private var pendingNotifications: Map<PendingNotification, ObservableBoolean> = PendingNotification.values().associateWith {
        SmartObservableBoolean(false)
    }

    fun addNotification(notification: PendingNotification) {
        pendingNotifications[notification]?.set(true)
        validateHasNotification()
    }

    fun removeNotification(notification: PendingNotification) {
        pendingNotifications[notification]?.set(false)
        validateHasNotification()
    }

    /**
     * True when any flag except FW_UPDATE is set, so with only FW_UPDATE raised the about-page
     * flag is false.
     */
    private fun validateHasNotification() {
        // FW update does not need to update the about-page-icon-notification
        val hasAboutNotification = pendingNotifications
            .filterKeys { it != FW_UPDATE }
            .let { map ->
                if (map.isEmpty()) false
                else map.values.any { it.get() }
            }
        hasNotificationForAboutPage.set(hasAboutNotification)
    }

    fun isPending(pendingNotification: PendingNotification): Boolean = pendingNotifications[pendingNotification]?.get() ?: false

    fun observableNotification(pendingNotification: PendingNotification) = pendingNotifications[pendingNotification]!!
}
