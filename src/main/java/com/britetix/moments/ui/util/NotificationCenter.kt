/*
 * Keeps process-wide pending notifications and observers. post records a type and reports it to
 * the current observers. addObserver replays every pending type to the new observer. A type stays
 * pending until an observer runs its callback, remove is called, or clearPendingNotifications
 * runs.
 */
package com.britetix.moments.ui.util

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object NotificationCenter {

    enum class Type {
        BRITETIX_SERVICE_FAILED_TO_BIND, ASSETS_FAILED_NO_INTERNET, HEADSET_CONNECTION_ERROR
    }

    interface Observer {
        fun onNotificationReceived(notification: Type, onNotificationHandled: () -> Unit)
    }

    /**
     * This is a set, so posting the same type twice keeps only one pending entry.
     */
    private val pendingNotifications = CopyOnWriteArraySet<Type>()
    private val observers = CopyOnWriteArrayList<Observer>()

    fun post(notification: Type) {
        pendingNotifications.add(notification)
        // Only observers registered at the time of posting receive it.
        report(notification, *observers.toTypedArray())
    }

    fun remove(notification: Type) {
        pendingNotifications.remove(notification)
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
        reportAllPending(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    private fun reportAllPending(observer: Observer) {
        pendingNotifications.forEach { report(it, observer) }
    }

    private fun report(notification: Type, vararg observers: Observer) {
        observers.forEach {
            // Running this callback drops the type for every observer, so later observers won't
            // get it replayed.
            it.onNotificationReceived(notification) { remove(notification) }
        }
    }

    fun clearPendingNotifications() {
        pendingNotifications.clear()
    }
}
