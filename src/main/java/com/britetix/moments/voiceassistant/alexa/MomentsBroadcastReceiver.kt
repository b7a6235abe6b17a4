/*
 * Waits for a headset connection that is signalled by a state-change broadcast, then starts three
 * app services. onReceive filters on the broadcast action and its event extra. If no headset is
 * connected yet, it calls goAsync, keeps the PendingResult in result, registers headsetConnected
 * as a listener and hands connectionTimeOutTask to connectionTimeOutHandler. Whichever of
 * headsetConnected or the timeout task runs first removes the listener and finishes result.
 * headsetConnected also cancels the pending timeout.
 */
package com.britetix.moments.voiceassistant.alexa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.services.AppBackgroundService
import com.britetix.moments.ui.findmyjabra.location.FindMyBritetixInfoCollectorService
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.util.RunLaterThingy
import com.britetix.moments.voiceassistant.VoiceAssistantService

class MomentsBroadcastReceiver : BroadcastReceiver() {
    companion object {
        private const val DEVICE_CONNECTION_TIMEOUT_MILLIS = 15000L
    }

    private var result: PendingResult? = null
    private val connectionTimeOutHandler = RunLaterThingy(DEVICE_CONNECTION_TIMEOUT_MILLIS)
    private val connectionTimeOutTask = {
        HeadsetManager.removeHeadsetConnectionListener(this::headsetConnected)
        result?.finish()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // listen to headset connected event
        if (isBritetixConnectionEvent(intent) && isHeadsetConnectedEvent(intent)) {
            log("Connected event received")
            // If a headset is already connected, nothing is registered and no service is started
            // here.
            if (!HeadsetManager.isHeadsetConnected()) {
                // goAsync keeps the broadcast alive after onReceive returns, until finish is
                // called on the result.
                result = goAsync()
                HeadsetManager.addHeadsetConnectionListener(this::headsetConnected)
                connectionTimeOutHandler.runLater(connectionTimeOutTask)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun headsetConnected(device: Device) {
        HeadsetManager.removeHeadsetConnectionListener(this::headsetConnected)
        startVoiceAssistantService()
        startFmjService()
        startMomentsService()
        connectionTimeOutHandler.cancelTask()
        result?.let {
            it.finish()
        }
    }

    private fun startMomentsService() {
        AppBackgroundService.start()
    }

    private fun startFmjService() {
        FindMyBritetixInfoCollectorService.start()
    }

    private fun startVoiceAssistantService() {
        VoiceAssistantService.start(1)
    }

    private fun isBritetixConnectionEvent(intent: Intent): Boolean =
        intent.action?.let {
            // A null action falls through the elvis operator to false.
            it == "com.cylarex.jabraservice.action.STATE_CHANGED"
        } ?: false

    private fun isHeadsetConnectedEvent(intent: Intent): Boolean =
        intent.getIntExtra("com.cylarex.jabraservice.event", -1).let { event ->
            when (event) {
                // A missing extra reads as -1 and is therefore rejected.
                2, 3, 10 -> true
                else -> false
            }
        }
}
