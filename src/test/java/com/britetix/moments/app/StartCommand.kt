package com.britetix.moments.app

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.bondStandInHeadset
import com.britetix.moments.jabralib.runStepCounterService
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeTagged
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): opens the app as Android does for a new user, from the launcher intent of
 * the manifest, with the stand-in headset bonded and connected, and follows the screens it opens, saving
 * what each one shows as target/start/NN-Activity.png. Where a screen waits for the user, it answers as a
 * new user would (allows data collection, grants the nearby-devices permission, waits on the first-connection
 * screen until the headset has connected and taps "continue"), then leaves the setup checklist (back) and saves HOME
 * again. The phone's Bluetooth is on, and the maker's servers are the local ones on stubs/server-data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun opensTheLauncherAndSavesEachScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        startManifestProviders(app)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        bondStandInHeadset()
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = launcher
        var screen = 0
        val reached = mutableListOf<String>()
        val screens = mutableListOf<ActivityController<Activity>>()
        while (intent != null && screen < MAX_SCREENS) {
            // an intent without a component leaves the app (system settings, another app): the run ends there
            val name = intent.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            // the screen the new one opens over stops, as on Android
            screens.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
            screens += Robolectric.buildActivity(type, intent).setup()
            val activity = screens.last().get()
            idle()
            screen++
            reached += type.simpleName
            save(activity, File(out, "%02d-%s.png".format(screen, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity ?: answerAsANewUser(activity)
        }
        assertTrue("reached $reached", "HomeActivity" in reached)
        // The user leaves the setup checklist (back): it closes, and HOME comes back with the connected headset.
        val home = screens.getOrNull(screens.size - 2)?.takeIf { it.get().javaClass.simpleName == "HomeActivity" } ?: return
        @Suppress("DEPRECATION") screens.last().get().onBackPressed()
        screens.last().pause().stop().destroy()
        home.restart().resume()
        waitFor(HOME_WAIT_MILLIS) { false } // the clock moves on while the product image comes from the local server
        save(home.get(), File(out, "%02d-%s.png".format(screen + 1, "HomeActivity")))
    }

    /** What a new user does on the screens that wait for them; the next screen this opens, if any. */
    private fun answerAsANewUser(activity: Activity): Intent? {
        when (activity.javaClass.simpleName) {
            "ConsentActivity" -> activity.nodeTagged("datacollection_allow_all_btn")?.click()
            "NearbyDevicesPermissionActivity" -> {
                activity.findViewById<View>(R.id.turnOnLocationButton)!!.performClick()
                shadowOf(activity).nextStartedActivity // the OS permission dialog, answered here
                val request = shadowOf(activity).lastRequestedPermission ?: return null
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(
                    request.requestCode,
                    request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
                )
            }
            // The first-connection screen shows "Continue" once the headset has connected; until then it waits
            // (and plays its intro): the clock moves on in half-second steps, as the user would wait.
            "OnboardingActivity" -> {
                val proceed = activity.findViewById<View>(R.id.connectionProgressText)!!
                waitFor(HEADSET_WAIT_MILLIS) { proceed.isClickable }
                runStepCounterService(activity.application)
                proceed.performClick()
            }
            else -> return null
        }
        // the next screen can come from a coroutine (the onboarding's first chapter): the user waits for it
        var next: Intent? = null
        waitFor(HEADSET_WAIT_MILLIS) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(millis: Long, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(10) // the headset's answers come from other threads
            waited += STEP_MILLIS
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartCommand: ${file.path}")
    }

    private companion object {
        const val MAX_SCREENS = 8
        const val HEADSET_WAIT_MILLIS = 30_000L
        const val STEP_MILLIS = 500L
        const val HOME_WAIT_MILLIS = 3_000L
    }
}
