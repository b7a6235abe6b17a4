/*
 * A contract for reading and toggling one observable pending-notification flag per
 * PendingNotification value.
 */
package com.britetix.moments.calltoaction

import androidx.databinding.ObservableBoolean

interface ICallToActionManager {

    fun observableNotification(pendingNotification: PendingNotification): ObservableBoolean

    fun addNotification(notification: PendingNotification)

    fun removeNotification(notification: PendingNotification)
}
