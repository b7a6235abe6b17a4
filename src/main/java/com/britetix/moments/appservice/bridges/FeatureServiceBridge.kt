/*
 * Lets a feature take objects from the service binder and release them.
 */
package com.britetix.moments.appservice.bridges

import com.britetix.moments.appservice.AppServiceBinder

interface FeatureServiceBridge {
    fun onAppServiceConnected(binder: AppServiceBinder)
    fun onAppServiceDisconnected()
}
