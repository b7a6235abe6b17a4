package com.britetix.moments.app

import android.app.Activity
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import java.io.File

/**
 * The start command (README): opens the app as Android does for a new user, from the launcher intent of
 * the manifest, with the stand-in headset bonded and connected, and follows the screens it starts by
 * itself, saving what each one shows as target/start/NN-Activity.png. Skipped while the manifest
 * names no launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @Test
    fun opensTheLauncherAndSavesEachScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assumeTrue("the manifest names no launcher yet", launcher != null)
        startManifestProviders(app)
        connectStandInHeadset()
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = launcher
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            screen++
            save(activity, File(out, "%02d-%s.png".format(screen, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun connectStandInHeadset() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val headset = adapter.getRemoteDevice(HeadsetStandIn.ADDRESS)
        shadowOf(adapter).setBondedDevices(setOf(headset))
        val hfp = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) }
        val a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java).also { shadowOf(it).addDevice(headset, BluetoothProfile.STATE_CONNECTED) }
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, hfp)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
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
    }
}
