/*
 * A single shared object keeps one observable flag per PendingNotification value, all starting
 * false, so any bound view reacts when addNotification sets a flag true or removeNotification sets
 * it false.
 */
package com.britetix.moments.calltoaction

import androidx.databinding.ObservableBoolean
import com.britetix.moments.ui.util.observables.SmartObservableBoolean

object CallToActionManager : ICallToActionManager {

    private val pendingNotifications: Map<PendingNotification, ObservableBoolean> = PendingNotification.values().associateWith { SmartObservableBoolean(false) }

    override fun observableNotification(pendingNotification: PendingNotification): ObservableBoolean {
        // getValue cannot fail here, since the map was built with an entry for every enum value.
        return pendingNotifications.getValue(pendingNotification)
    }

    override fun addNotification(notification: PendingNotification) {
        pendingNotifications[notification]?.let { observable ->
            observable.set(true)
        }
    }

    override fun removeNotification(notification: PendingNotification) {
        pendingNotifications[notification]?.let { observable ->
            observable.set(false)
        }
    }
}
