package com.britetix.moments.appservice.momentnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.appservice.AppService
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.waitForValue
import com.cylarex.jabraservice.BritetixService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * S1's moment notification: with the app in the background, AppService's notification shows the connected headset's
 * moments; a tap on a moment's item selects it: its equalizer goes on the headset and the notification shows it
 * selected.
 */
@RunWith(RobolectricTestRunner::class)
class MomentNotificationTest {
    private val appService by lazy { Robolectric.buildService(AppService::class.java, AppService.getIntent(MomentsApp.app)) }

    @After
    fun end() {
        appService.destroy()
        endHeadsetProcess()
    }

    @Test
    fun tappingAMomentInTheNotificationSelectsItAndPutsItsEqualizerOnTheHeadset() {
        val app = MomentsApp.app
        val device = connectStandInHeadset()
        // AppService keeps the headset service alive by binding it, as Android would answer.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, BritetixService::class.java), ComponentName(app, BritetixService::class.java),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        // No screen of the app is open: the app is in the background.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        appService.create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown(): View? = notifications.getNotification(MomentsServiceNotificationHelper.NOTIFICATION_ID)?.contentView
            ?.apply(app, FrameLayout(app))?.takeIf { it.findViewById<View>(R.id.moment2)?.visibility == View.VISIBLE }
        val notification = waitForValue { shown() }
        assertEquals(View.GONE, notification.findViewById<View>(R.id.momentIcon2_selected).visibility)
        // the item's tap sends the PendingIntent that the notification put on it (RemoteViews keeps it on the view)
        val tap = notification.findViewById<View>(R.id.momentIcon2).getTag(Resources.getSystem().getIdentifier("pending_intent_tag", "id", "android"))
        (tap as PendingIntent).send()
        // Moments/9383_titan.json: the third moment is focus, -25 0 25 0 -25 % of the stand-in's 6 dB bands
        val view = waitForValue {
            val gains = awaitMain(300) { device.equalizerHandler.getEqualizerState() }.bands.map { it.currentGain }
            shown()?.takeIf { gains == listOf(-1.5f, 0f, 1.5f, 0f, -1.5f) && it.findViewById<View>(R.id.momentIcon2_selected).visibility == View.VISIBLE }
        }
        assertEquals("Moment: Focus", view.findViewById<TextView>(R.id.moment_description).text.toString())
    }
}
