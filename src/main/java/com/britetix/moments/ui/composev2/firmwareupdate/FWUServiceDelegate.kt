/*
 * Starts the firmware-update foreground service from the application context at most once until
 * stopForeground clears the flag, using startForegroundService on Android O and later.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import android.content.Context
import android.content.Intent
import android.os.Build
import com.britetix.moments.ui.util.log
import java.util.concurrent.atomic.AtomicBoolean

class FWUServiceDelegate(context: Context) : FWUForegroundNotificationInterface {

    private val appContext: Context = context.applicationContext
    private val isStarted = AtomicBoolean(false)
    override fun startForeground() {
        // compareAndSet lets only the first caller since the last stop go on; repeated calls
        // return at once.
        if (!isStarted.compareAndSet(false, true)) return
        log("FWU FWUServiceDelegate startForeground")
        FWUForegroundService.getIntent(appContext).also { intent: Intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(intent)
            } else {
                appContext.startService(intent)
            }
        }
    }

    override fun stopForeground() {
        isStarted.set(false)
    }
}
