/*
 * Base service that, while started, holds a bound connection to BritetixService and keeps the
 * Messenger it receives. onStartCommand binds at most once and skips binding on an emulator. The
 * ServiceConnection callbacks set or clear the Messenger, and onDestroy unbinds. mIsBound stops
 * repeated start commands from binding again.
 */
package com.britetix.moments.jabralib

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import com.cylarex.jabraservice.BritetixService
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.impl.util.Logg
import androidx.lifecycle.LifecycleService

/**
 * While started, keeps a binding to BritetixService. It binds in onStartCommand and unbinds in
 * onDestroy.
 */
abstract class KeepAliveService :
    LifecycleService(),
    ServiceConnection {
    /**
     * Set when the bound service connects and cleared if it disconnects; onDestroy unbinds only
     * while this is non-null.
     */
    private var mService: Messenger? = null
    /**
     * True from a successful bindService until onDestroy unbinds; while it is set, later start
     * commands skip binding.
     */
    private var mIsBound = false

    private fun onStartCommandResultOverride(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int = super.onStartCommand(intent, flags, startId)

    override fun onDestroy() {
        super.onDestroy()
        if (mService != null && mIsBound) {
            Logg.d("BritetixServiceKeepAliveService", "unBinding")
            applicationContext.unbindService(this)
            mIsBound = false
        }
    }

    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder,
    ) {
        mService = Messenger(service)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Only the Messenger is cleared here, while mIsBound stays true, so a later start command
        // does not bind again.
        mService = null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        if (!mIsBound && !AppInfo.isRunningOnEmulator()) {
            val serviceIntent = Intent(applicationContext, BritetixService::class.java)
            // BIND_AUTO_CREATE creates BritetixService if it is not running. A false result leaves
            // mIsBound false, so the next start tries again.
            mIsBound = applicationContext.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
            if (!mIsBound) {
                this.log("bindService failed")
            }
        } else {
            this.log("already bound to BritetixService")
        }
        return onStartCommandResultOverride(intent, flags, startId)
    }
}
