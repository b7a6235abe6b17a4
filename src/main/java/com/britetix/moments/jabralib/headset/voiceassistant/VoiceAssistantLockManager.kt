/*
 * Reads and sets which voice assistant the connected headset is locked to. lock first calls read
 * to get the current lock and issues a lock request only when that value differs, reporting the
 * outcome as a Boolean. read passes on either the raw byte or the error text. Each call fetches
 * the control object from the connected device again.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

import android.os.Bundle
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.va.IVoiceAssistantControlInternal
import com.britetix.sdk.extension.IBritetixDeviceExtensible
import com.britetix.sdk.impl.VoiceAssistantProvider

class VoiceAssistantLockManager(private val deviceProvider: DeviceProvider) {
    private var voiceAssistantProvider = VoiceAssistantProvider()

    fun lock(voiceAssistant: VoiceAssistantApplication, callback: (Boolean) -> Unit) {
        // Only send a lock request when the headset is locked to a different assistant
        read({
            // For example, if the headset reports 3 and voiceAssistant.id is 3, callback(true)
            // runs and nothing is sent. If it reports 1, a lock to 3 is requested.
            if (it != voiceAssistant.id) {
                // The device is looked up again here, so if it disconnected after the read,
                // callback never runs.
                voiceAssistantControl()?.let { voiceAssistantControl ->
                    voiceAssistantControl.lock(
                        voiceAssistant.id,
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
            } else {
                callback(true)
            }
        }, {
            // A failed read is reported as false, and the error text is dropped.
            callback(false)
        })
    }

    fun read(onReadProvided: (Byte) -> Unit, onReadError: (String) -> Unit) {
        // With no connected device, neither onReadProvided nor onReadError is invoked.
        voiceAssistantControl()?.let { voiceAssistantControl ->
            voiceAssistantControl.getLock(
                object : Callback<Byte> {
                    override fun onProvided(va: Byte) {
                        onReadProvided(va)
                    }

                    override fun onError(error: BritetixError, bundle: Bundle?) {
                        onReadError.invoke(error.toString())
                    }
                }
            )
        }
    }

    private fun voiceAssistantControl(): IVoiceAssistantControlInternal? {
        deviceProvider.getConnectedDevice()?.let {
            // As in the control manager, a connected device whose britetixDevice is not an
            // IBritetixDeviceExtensible makes this cast throw.
            return voiceAssistantProvider.getVoiceAssistanceControl(it.britetixDevice as IBritetixDeviceExtensible)
        }

        return null
    }
}
