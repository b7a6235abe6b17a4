/*
 * Wraps the voice assistant control of the connected headset as a reserve, start, end and release
 * sequence with Boolean callbacks. reserve registers vaStateListener and, on success, stores the
 * returned session and the caller's listener. startSession, endSession and release then act on
 * that stored session, so reserve must succeed first or they do nothing. The control object is
 * fetched from the connected device again on every call rather than kept. Each SDK callback is
 * reduced to a Boolean, and an error of NO_ERROR counts as success.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

import android.os.Bundle
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.BritetixSdkVoiceAssistantManager.VoiceAssistantControlListener
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.va.IVoiceAssistantControl
import com.britetix.sdk.api.va.IVoiceAssistantControlSession
import com.britetix.sdk.api.va.IVoiceAssistantStateListener
import com.britetix.sdk.api.va.VoiceAssistantEvent
import com.britetix.sdk.extension.IBritetixDeviceExtensible
import com.britetix.sdk.impl.VoiceAssistantProvider

class VoiceAssistantControlManager(private val deviceProvider: DeviceProvider) {
    /**
     * Set only by a successful reserve. While it is null, startSession, endSession and release
     * return without invoking their callback.
     */
    private var voiceAssistantControlSession: IVoiceAssistantControlSession? = null
    /**
     * vaStateListener forwards events to this field, so START, RELEASE or CANCEL events that
     * arrive before reserve succeeds are dropped by the safe calls.
     */
    private var voiceAssistantControlListener: VoiceAssistantControlListener? = null
    private var voiceAssistantProvider = VoiceAssistantProvider()

    private val vaStateListener = object : IVoiceAssistantStateListener {
        override fun onEvent(event: VoiceAssistantEvent?) {
            event?.let {
                // Each of the three SDK events maps to the listener method of the same meaning; a
                // null event is ignored.
                when (event) {
                    VoiceAssistantEvent.START -> voiceAssistantControlListener?.onStart()
                    VoiceAssistantEvent.RELEASE -> voiceAssistantControlListener?.onRelease()
                    VoiceAssistantEvent.CANCEL -> voiceAssistantControlListener?.onCancel()
                }
            }
        }
    }

    /**
     * If no device is connected, this returns without invoking callback. voiceAssistant.id selects
     * the assistant the session is reserved for.
     */
    fun reserve(voiceAssistant: VoiceAssistantApplication, callback: (Boolean) -> Unit, voiceAssistantControlListener: VoiceAssistantControlListener) {
        voiceAssistantControl()?.let { voiceAssistantControl ->
            voiceAssistantControl.reserve(
                vaStateListener,
                object : Callback<IVoiceAssistantControlSession> {
                    override fun onProvided(session: IVoiceAssistantControlSession?) {
                        voiceAssistantControlSession = session
                        // The caller's listener is stored only here, after the SDK hands back a
                        // session, so a failed reservation leaves any earlier listener in place.
                        this@VoiceAssistantControlManager.voiceAssistantControlListener = voiceAssistantControlListener
                        callback(true)
                    }

                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        // NO_ERROR arriving through onError still reports true, but on this path
                        // no session or listener is stored.
                        if (error == BritetixError.NO_ERROR) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                },
                voiceAssistant.id
            )
        }
    }

    fun release(callback: (Boolean) -> Unit) {
        // Needs both a connected device and a stored session; if either is missing, callback never
        // runs.
        voiceAssistantControl()?.let {
            voiceAssistantControlSession?.release(
                object : Callback<Boolean> {
                    override fun onProvided(provided: Boolean) {
                        callback(provided)
                    }

                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        if (error == BritetixError.NO_ERROR) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
            )
        }
    }

    fun startSession(callback: (Boolean) -> Unit) {
        // Unlike reserve and release, this does not look up the connected device; it only needs a
        // stored session.
        voiceAssistantControlSession?.let { voiceAssistantControlSession ->
            voiceAssistantControlSession.start(
                object : Callback<Boolean> {
                    override fun onProvided(provided: Boolean) {
                        callback(provided)
                    }

                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        if (error == BritetixError.NO_ERROR) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
            )
        }
    }

    fun endSession(callback: (Boolean) -> Unit) {
        voiceAssistantControlSession?.let { voiceAssistantControlSession ->
            voiceAssistantControlSession.end(
                object : Callback<Boolean> {
                    override fun onProvided(provided: Boolean) {
                        callback(provided)
                    }

                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        if (error == BritetixError.NO_ERROR) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns null when no device is connected. The cast throws if the device is not an
     * IBritetixDeviceExtensible.
     */
    private fun voiceAssistantControl(): IVoiceAssistantControl? {
        deviceProvider.getConnectedDevice()?.let {
            return voiceAssistantProvider.getVoiceAssistanceControl(it.britetixDevice as IBritetixDeviceExtensible)
        }

        return null
    }
}
