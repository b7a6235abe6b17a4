/*
 * Brings Bluetooth SCO up or down through AudioManager and tells a ScoConnectionListener when the
 * link is ready or lost. SCO state arrives through a broadcast receiver registered via
 * ConnectionProvider, and each intent is posted to the main looper and parsed as connected,
 * disconnected or ignored. With the true-SCO-ready toggle on, readiness needs both the phone
 * broadcast and an SCO profile report from AudioProfileChangeProvider, tracked in two flags that
 * checkScoReady clears after notifying. Once a connection is reported or SCO drops, the receiver
 * and the profile listener are unregistered.
 */
package com.britetix.moments.alexalib.audio.recording

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.britetix.moments.alexalib.FeatureToggles
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge

class AlexaScoConnectionManager(
    private val audioManager: AudioManager,
    private val connectionProvider: ConnectionProvider,
    private val audioProfileChangeManager: AudioProfileChangeProvider
) : ScoConnectionManager, ScoConnectionListener {

    /**
     * Set by a connected broadcast or by onScoConnected, while trueScoReady is set by an SCO
     * profile report; checkScoReady clears both after reporting.
     */
    private var phoneScoReady = false
    private var trueScoReady = false
    /**
     * Holds the last definite state from a broadcast, so that a disconnect is reported only after
     * a connection was seen.
     */
    private var isInSco = false
    private var listener: ScoConnectionListener? = null
    private var scoConnectionReceiver: ScoConnectionReceiver? = null
    private var audioProfileListener: AudioProfileListener? = null

    inner class AudioProfileListener : AudioProfileManager {
        override fun onAudioProfileChange(profile: AudioProfileManager.Profile) {
            // Only the SCO profile counts; an A2DP report leaves the flags alone.
            if (profile == AudioProfileManager.Profile.SCO) {
                trueScoReady = true
                checkScoReady()
            }
        }

        override fun onError(error: String) {
            loge(this, "Sdk reported error $error")
        }
    }

    private fun checkScoReady() {
        // Because && binds tighter than ||, this reads as (phone && toggle && true) || !toggle, so
        // with the toggle off any call notifies at once.
        if (phoneScoReady && FeatureToggles.Alexa.isTrueScoReadyEnabled() && trueScoReady ||
            !FeatureToggles.Alexa.isTrueScoReadyEnabled()
        ) {
            listener?.onScoConnected()
            // Unregistering stops further broadcasts and profile reports from notifying again
            // until the next connectSco or disconnectSco.
            unregisterReceiver()
            phoneScoReady = false
            trueScoReady = false
        }
    }

    /**
     * Sets the listener that should be notified about SCO connection changes.
     */
    override fun setScoConnectionListener(listener: ScoConnectionListener) {
        this.listener = listener
    }

    override fun connectSco() {
        if (FeatureToggles.Alexa.isTrueScoReadyEnabled()) {
            // With the toggle on, the receiver, the mode change and the SCO start wait until the
            // profile listener is registered; if registration fails, SCO is never started and the
            // listener gets a disconnect.
            registerForScoTrueReady(object : AudioProfileCallback {
                override fun onListenerAdded() {
                    registerReceiverAndHandleCurrentStatus()
                    // The communication mode is set before SCO is started, and the start is
                    // skipped when SCO is already on.
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    if (!audioManager.isBluetoothScoOn) {
                        audioManager.startBluetoothSco()
                    }
                }

                override fun onError(error: String) {
                    loge(this@AlexaScoConnectionManager, "Failed to register audio profile listener: $error")
                    audioProfileListener = null
                    listener?.onScoDisconnected()
                }
            })
        } else {
            registerReceiverAndHandleCurrentStatus()
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            if (!audioManager.isBluetoothScoOn) {
                audioManager.startBluetoothSco()
            }
        }
    }

    override fun disconnectSco() {
        // The receiver is registered here too, so the disconnected broadcast still reaches
        // handleScoStatus and the listener.
        registerReceiverAndHandleCurrentStatus()
        audioManager.mode = AudioManager.MODE_NORMAL
        if (audioManager.isBluetoothScoOn) {
            audioManager.stopBluetoothSco()
        }
    }

    override fun onScoConnected() {
        phoneScoReady = true
        checkScoReady()
    }

    override fun onScoDisconnected() {
        listener?.onScoDisconnected()
        unregisterReceiver()
    }

    /**
     * Removes only the broadcast receiver; the profile listener is left registered.
     */
    fun onDestroy() {
        scoConnectionReceiver?.let {
            connectionProvider.unregisterReceiver(it)
        }
        scoConnectionReceiver = null
    }

    /**
     * Updates the SCO state from the given ACTION_SCO_AUDIO_STATE_UPDATED intent.
     *
     * Transient states are ignored. On connection the listener is notified (or, with true SCO
     * readiness enabled, the phone side is marked ready); a disconnection is only reported if
     * SCO was connected before.
     *
     * @param intent
     * the intent sent by the system notifying the ACTION_SCO_AUDIO_STATE_UPDATED
     * intent.
     */
    private fun handleScoStatus(intent: Intent) {
        // A null result means a transient or unknown state, which leaves isInSco unchanged; when
        // no listener is set, only isInSco is updated.
        isScoConnected(intent)?.let { connected ->
            listener?.let {
                when {
                    connected -> {
                        if (FeatureToggles.Alexa.isTrueScoReadyEnabled()) {
                            phoneScoReady = true
                            checkScoReady()
                        } else {
                            it.onScoConnected()
                        }
                    }

                    // Repeated disconnect broadcasts are silent, because isInSco is already false
                    // after the first one.
                    !connected && isInSco -> {
                        it.onScoDisconnected()
                    }

                    else -> {
                        // do nothing when the state has not changed
                    }
                }
            }
            isInSco = connected
        }
    }

    /**
     * Returns true if SCO is connected, false if it's disconnected, and null for any other state.
     */
    private fun isScoConnected(intent: Intent): Boolean? {
        var connected: Boolean? = null

        val name = intent.action
        if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED == name) {
            // A missing extra defaults to the error state, which yields null.
            val soc = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
            when (soc) {
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> connected = true

                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> connected = false

                AudioManager.SCO_AUDIO_STATE_ERROR, AudioManager.SCO_AUDIO_STATE_CONNECTING ->
                    // leave connected to null here
                    return null

                else -> return null
            }
        }
        // An intent with any other action also yields null.
        return connected
    }

    private fun registerForScoTrueReady(callback: AudioProfileCallback) {
        // Only one profile listener is kept; when one already exists, the callback runs right away
        // instead of registering again.
        if (audioProfileListener == null) {
            audioProfileListener = AudioProfileListener()
            audioProfileListener?.let {
                audioProfileChangeManager.registerForAudioProfileChange(it, callback)
            }
        } else {
            callback.onListenerAdded()
        }
    }

    private fun registerReceiverAndHandleCurrentStatus() {
        // Registration happens once per receiver, so the Intent returned by registration, if any,
        // is handled at once as the current status only the first time.
        if (scoConnectionReceiver == null) {
            scoConnectionReceiver = ScoConnectionReceiver()
            connectionProvider.registerReceiver(
                scoConnectionReceiver,
                IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            )?.let {
                handleScoStatus(it)
            }
        }
    }

    private fun unregisterReceiver() {
        audioProfileListener?.let {
            audioProfileChangeManager.unregisterFromAudioProfileChange(it)
            audioProfileListener = null
        }
        scoConnectionReceiver?.let {
            connectionProvider.unregisterReceiver(it)
            scoConnectionReceiver = null
        }
    }

    inner class ScoConnectionReceiver : BroadcastReceiver() {

        /**
         * Posting to the main looper means handleScoStatus and the flag updates always run on the
         * main thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun onReceive(context: Context, intent: Intent) {
            // The parsed value is used for logging only; handleScoStatus parses the intent again
            // after the post.
            val connected = isScoConnected(intent) ?: "Unknown"
            log(this, "Received Sco intent, connected = $connected")
            handler.post { dispatchScoStatus(this@AlexaScoConnectionManager, intent) }
        }

        private fun dispatchScoStatus(acousticConnection: AlexaScoConnectionManager, scoIntent: Intent) {
            acousticConnection.handleScoStatus(scoIntent)
        }
    }

    interface AudioProfileChangeProvider {
        fun registerForAudioProfileChange(listener: AudioProfileListener, callback: AudioProfileCallback)

        fun unregisterFromAudioProfileChange(listener: AudioProfileListener)
    }

    interface AudioProfileManager {

        enum class Profile {
            A2DP,
            SCO
        }

        fun onAudioProfileChange(profile: Profile)

        fun onError(error: String)
    }

    interface AudioProfileCallback {

        fun onListenerAdded()

        fun onError(error: String)
    }

    interface ConnectionProvider {
        fun registerReceiver(broadcastReceiver: BroadcastReceiver?, intentFilter: IntentFilter?): Intent?

        fun unregisterReceiver(broadcastReceiver: BroadcastReceiver?)
    }
}
