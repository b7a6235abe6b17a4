/*
 * Runs the Find My service, which keeps a DeviceListener listening for headset events with a
 * chosen location provider and keeps its notification in step with the location settings. The
 * companion object starts the service once per run: as a plain service when the app is in the
 * foreground, otherwise as a foreground service. It binds to the service only while the app is in
 * the background. Binding hands the companion a reference to the instance, and a location-settings
 * check then switches the notification between its active and error layouts. stop() removes the
 * lifecycle observer, drops the binding and clears the running flag, so start() can run again.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.moments.widgets.soundscape.ForegroundService
import com.britetix.moments.services.ServiceStarterImpl
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.util.RunLaterThingy

class FindMyBritetixInfoCollectorService : ForegroundService(), DisposableService {

    private var deviceListener: DeviceListener? = null
    /**
     * Selects the layout in createServiceNotification. It starts as ACTIVE, so only a change of
     * state posts a new notification.
     */
    private var notificationState: State = State.ACTIVE

    override fun showStandardNotification() = postNotification(State.ACTIVE)

    override fun showErrorNotification() = postNotification(State.ERROR)

    private fun postNotification(state: State) {
        // A request for the current state returns early. For example, after an error, two
        // successful settings checks in a row post only once.
        if (this.notificationState == state) return
        this.notificationState = state
        postNotification(getNotificationId(), createServiceNotification())
    }

    /**
     * Returned by getServiceBinder. serviceConnection casts the IBinder it receives back to this
     * class to reach the running instance.
     */
    inner class ServiceBinder : Binder() {
        val service: FindMyBritetixInfoCollectorService
            get() = this@FindMyBritetixInfoCollectorService
    }

    /**
     * True only while the app is in the background, the same case in which start() calls
     * startForegroundService.
     */
    override fun requiresForeground(): Boolean = MomentsAppLifecycle.isInForeground().not()

    override fun getNotificationId(): Int = NotificationValues.FIND_MY_BRITETIX_ID

    override fun createServiceNotification(): Notification {
        val intent = HomeActivity.getFmjIntent(this)
        // Request code 0 with FLAG_IMMUTABLE. Tapping the notification opens HomeActivity with the
        // intent that getFmjIntent builds.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // ACTIVE uses the normal layout. ERROR, the only other state this class sets, uses the
        // error layout.
        val id = when (notificationState) {
            State.ACTIVE -> R.layout.notification_foreground_fmj
            else -> R.layout.notification_foreground_fmj_error
        }
        val contentView = RemoteViews(this.packageName, id)
        return NotificationCompat.Builder(this, NotificationValues.DEFAULT_CHANNEL)
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        val applicationPrefs = PreferencesApplicationRepo(this, SharedPrefsAppRepo())
        // The stored preference chooses between the LocationManager-based provider and the fused
        // provider. Both get the same requirement checker and a NoOpResolver.
        val locationProvider: BaseLocationProvider = if (applicationPrefs.useDeviceLocationServices()) {
            LocationManagerLocationProvider(
                LocationRequirementChecker,
                DeviceListener.NoOpResolver(),
            )
        } else {
            FusedLocationProvider(
                MomentsApp.context,
                LocationRequirementChecker,
                DeviceListener.NoOpResolver()
            )
        }
        deviceListener = DeviceListener(
            this,
            HeadsetManager,
            TrueWirelessHandlerFactoryImpl(),
            LocationRequirementChecker,
            LocationRepository(GsonAndSharedPrefDatabase()),
            locationProvider,
            applicationPrefs,
            RunLaterThingy()
        )
        // Listening starts when the instance is created, whether or not anything has bound to it
        // yet.
        deviceListener?.startListening()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener's registrations end with this instance; a recreated service makes its own.
        deviceListener?.stopListening()
        deviceListener = null
    }

    override fun stop() {
        MomentsAppLifecycle.removeObserver(Companion::onAppLifecycleChange)
        Companion.doUnbind()
        stopSelf()
        // Cleared last, so a later start() gets past its running guard.
        running = false
    }

    override fun getServiceBinder(): IBinder {
        return ServiceBinder()
    }

    companion object : FMJServiceStarter {
        /**
         * bound keeps doBind and doUnbind from acting twice in a row. running makes start() return
         * at once until stop() clears it.
         */
        private var bound: Boolean = false
        private var running: Boolean = false

        private fun findMyBritetixEnabled(): Boolean {
            return PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getFindMyBritetixEnabled()
        }

        private val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
                val binder = serviceBinder as ServiceBinder
                fmjInfoCollectorService = binder.service
                // The check runs on every connection, so each re-bind after the app goes to the
                // background refreshes the notification.
                checkLocationSettingsAndPostNotification()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Callbacks from a settings check that is still pending then find null and do
                // nothing.
                fmjInfoCollectorService = null
            }
        }

        private fun checkLocationSettingsAndPostNotification() {
            LocationRequirementChecker.checkLocationSettingsAvailability(
                onSuccess = {
                    fmjInfoCollectorService?.let {
                        it.showStandardNotification()
                    }
                },
                onError = {
                    fmjInfoCollectorService?.let {
                        it.showErrorNotification()
                    }
                }
            )
        }

        private var fmjInfoCollectorService: FindMyBritetixInfoCollectorService? = null

        private fun findMyBritetixActivated(): Boolean {
            return PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getFindMyBritetixActivated()
        }

        override fun start() {
            // When the feature is disabled, nothing starts, no observer is added and running stays
            // false.
            if (findMyBritetixEnabled().not()) return
            if (running) return
            running = true
            if (MomentsAppLifecycle.isInForeground()) {
                log("is in foreground startService called")
                ServiceStarterImpl.startService(FindMyBritetixInfoCollectorService::class.java)
            } else {
                log("not in foreground startForegroundService called")
                ServiceStarterImpl.startForegroundService(FindMyBritetixInfoCollectorService::class.java)
            }
            // From here on, each move to the foreground unbinds and each move to the background
            // binds.
            MomentsAppLifecycle.addObserver(::onAppLifecycleChange)

            // In the foreground, binding is skipped here. onAppLifecycleChange binds later, when
            // the app moves to the background.
            if (MomentsAppLifecycle.isInForeground().not()) {
                log("not in foreground binding")
                doBind()
            } else {
                log("in foreground not binding binding")
            }
        }

        private fun onAppLifecycleChange(state: MomentsAppLifecycle.State) {
            when (state) {
                MomentsAppLifecycle.State.FOREGROUND -> doUnbind()
                MomentsAppLifecycle.State.BACKGROUND -> doBind()
                else -> {}
            }
        }

        fun doBind() {
            if (bound) return
            log("dobind called")
            ServiceStarterImpl.startServiceAndBindToIt(FindMyBritetixInfoCollectorService::class.java, serviceConnection)
            // bound is set as soon as the request is made, before onServiceConnected has run.
            bound = true
        }

        fun doUnbind() {
            if (bound) {
                log("dounbind called")
                ServiceStarterImpl.unbindFromService(serviceConnection)
                bound = false
            }
        }
    }
}
