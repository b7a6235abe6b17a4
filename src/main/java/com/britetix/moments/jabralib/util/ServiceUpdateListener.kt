package com.britetix.moments.jabralib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.BritetixHelper

class ServiceUpdateListener(val applicationContext: Context) {

    companion object {
        private const val JS_PACKAGE_NAME = "com.cylarex.jabraservice"
    }

    private var onServiceUpdated = {}

    /**
     * Start listening for a package change of the service. If the service is updated this listener will be invoked.
     *
     * @param onServiceUpdated is called when the service has been updated to the latest version.
     */
    fun listen(onServiceUpdated: () -> Unit) {
        this.onServiceUpdated = onServiceUpdated
        log("Service not installed/obsolete, registering package change broadcast receiver.")
        val packageChangedFilter = IntentFilter()
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, so without this scheme the filter matches none
        // of them.
        packageChangedFilter.addDataScheme("package")
        applicationContext.registerReceiver(packageChangedReceiver, packageChangedFilter)
    }

    /**
     * Stop listening for service package changes.
     */
    fun stopListening() {
        onServiceUpdated = {}
        log("Unregistering package change broadcast receiver")
        // Call only after listen; unregistering a receiver that is not registered throws.
        applicationContext.unregisterReceiver(packageChangedReceiver)
    }

    private val packageChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.data?.let {
                // For a package: URI the scheme-specific part is the package name, so broadcasts
                // about other packages are ignored.
                if (it.schemeSpecificPart == JS_PACKAGE_NAME) {
                    // A replaced package may still fail the prerequisites, so the callback fires
                    // only when the check passes.
                    if (BritetixHelper.checkPrerequisites(applicationContext) == BritetixError.NO_ERROR) {
                        log("Service updated to latest version.")
                        onServiceUpdated()
                    } else {
                        log("Service updated to old version.")
                    }
                }
            }
        }
    }
}
