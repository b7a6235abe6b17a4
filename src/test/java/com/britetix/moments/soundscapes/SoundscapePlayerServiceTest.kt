package com.britetix.moments.soundscapes

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.soundscapes.livedata.SoundscapeServiceStatus
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The soundscape player: asked to play with the headset connected, it takes the audio focus, plays the selected
 * soundscape behind its media notification (1003), and stops when the headset goes away.
 */
@RunWith(RobolectricTestRunner::class)
class SoundscapePlayerServiceTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun playsWhileTheHeadsetIsConnectedAndStopsOnDisconnect() {
        connectStandInHeadset()
        // The phone's media decoder, as the host stands in for it: each soundscape asset is one second long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val service = Robolectric.buildService(SoundscapePlayerService::class.java).create().startCommand(0, 1).get()
        assertEquals(1003, shadowOf(service).lastForegroundNotificationId)
        val status = service.soundscapePlayerController.serviceStatusLiveData

        service.soundscapePlayerController.playSoundscape(SoundscapeWidgetUsedEvent.StartedFrom.WIDGET)
        awaitMain(1000) { while (status.value != SoundscapeServiceStatus.Playing) delay(10) }

        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
        MomentsApp.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        awaitMain(1000) { while (status.value != SoundscapeServiceStatus.Inactive) delay(10) }
    }
}
