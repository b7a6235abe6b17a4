/*
 * Watches the package-removed broadcast and calls a stored callback only when the removed package
 * id equals the one held for BritetixApps.BRITETIX_SERVICE. listen stores the callback and
 * registers the receiver; stopListening swaps in a no-op callback and unregisters, so the two
 * calls should be paired on the same context.
 */
package com.britetix.moments.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.britetix.moments.app.meta.BritetixApps
import com.britetix.moments.jabralib.util.log
import androidx.core.content.ContextCompat

class ServiceUninstallListener {

    private var onServiceUninstalled: () -> Unit = {}

    private val packageChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (!isIntentFromBritetixService(intent)) return
            if (!isPackageUninstalledIntent(intent)) return
            onServiceUninstalled()
        }
    }

    private fun isPackageUninstalledIntent(intent: Intent): Boolean {
        return intent.action == Intent.ACTION_PACKAGE_REMOVED
    }

    fun isIntentFromBritetixService(intent: Intent): Boolean {
        val data = intent.data ?: return false
        // A package broadcast carries a package:<id> data URI, so the scheme-specific part is the
        // bare application id.
        return data.schemeSpecificPart == BritetixApps.BRITETIX_SERVICE.applicationId
    }

    fun listen(context: Context, onServiceUninstalled: () -> Unit) {
        this.onServiceUninstalled = onServiceUninstalled
        IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
            this@ServiceUninstallListener.log("Registering package removed broadcast receiver.")
            ContextCompat.registerReceiver(context, packageChangedReceiver, this, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun stopListening(context: Context) {
        onServiceUninstalled = {}
        log("Unregistering package removed broadcast receiver")
        // Android throws if this receiver is not registered with the context, so call this only
        // after listen.
        context.unregisterReceiver(packageChangedReceiver)
    }
}
