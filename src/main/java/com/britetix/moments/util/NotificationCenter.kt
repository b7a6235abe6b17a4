/*
 * Delivers a fixed set of error notifications to registered observers and keeps each one pending
 * until some observer acknowledges it. post records the type, then notifies every current
 * observer. addObserver replays all pending types to the new observer, so late registrants still
 * see errors posted earlier. Each delivery carries a callback that removes that type from the
 * pending set.
 */
package com.britetix.moments.util

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object NotificationCenter {

    enum class Type {
        BRITETIX_SERVICE_FAILED_TO_BIND,
        ASSETS_FAILED_NO_INTERNET,
        HEADSET_CONNECTION_ERROR,
        CONFIGURATION_ERROR
    }

    interface Observer {
        fun onNotificationReceived(notification: Type, onNotificationHandled: () -> Unit)
    }

    /**
     * Because this is a set, posting the same type twice leaves one pending entry, although each
     * post still notifies observers.
     */
    private val pendingNotifications: MutableSet<Type> = CopyOnWriteArraySet()
    /**
     * Copy-on-write collections let observers add or remove themselves during delivery without
     * breaking the iteration.
     */
    private val observers: MutableList<Observer> = CopyOnWriteArrayList()

    private fun report(notification: Type, vararg observers: Observer) {
        observers.forEach {
            it.onNotificationReceived(notification) {
                remove(notification)
            }
        }
    }

    private fun reportAllPending(observer: Observer) {
        pendingNotifications.forEach { report(it, observer) }
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
        reportAllPending(observer)
    }

    fun clearPendingNotifications() {
        pendingNotifications.clear()
    }

    fun post(notification: Type) {
        pendingNotifications.add(notification)
        report(notification, *observers.toTypedArray())
    }

    fun remove(notification: Type) {
        pendingNotifications.remove(notification)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }
}
