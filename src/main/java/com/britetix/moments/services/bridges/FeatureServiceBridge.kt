/*
 * Receives the background service's binder when it connects, and is told when the connection is
 * lost.
 */
package com.britetix.moments.services.bridges

import com.britetix.moments.services.AppBackgroundServiceBinder

interface FeatureServiceBridge {
    fun onAppBackgroundServiceConnected(binder: AppBackgroundServiceBinder)
    fun onAppBackgroundServiceDisconnected()
}
