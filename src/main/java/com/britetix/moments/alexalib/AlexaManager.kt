/*
 * Coordinates one Alexa session by building the alert store, network handler, audio manager and
 * down channel, and routing events between them. Directives arrive at handleAlexaResponse:
 * SetEndpoint saves the new endpoint and restarts the down channel, and anything else goes to the
 * audio manager. Network status changes are forwarded to the down channel. onConnectedToDevice
 * opens the channel and, once it connects, sends state-sync and settings events. Errors play a
 * sound, tell the audio manager the connection was lost, and are reported as not handled.
 */
package com.britetix.moments.alexalib

import android.content.Context
import com.britetix.moments.alexalib.audio.AlexaAudioManager
import com.britetix.moments.alexalib.audio.SoundPoolManager
import com.britetix.moments.alexalib.audio.playback.alert.AlertFileStore
import com.britetix.moments.alexalib.audio.playback.alert.AlertReceiver
import com.britetix.moments.alexalib.audio.playback.alert.AlertStore
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioRecordManager
import com.britetix.moments.alexalib.network.AlexaNetworkHandler
import com.britetix.moments.alexalib.network.AlexaResponseHandler
import com.britetix.moments.alexalib.network.HttpConnection
import com.britetix.moments.alexalib.network.downchannel.AlexaDownChannel
import com.britetix.moments.alexalib.network.downchannel.NetworkStatusListener
import com.britetix.moments.alexalib.network.request.error.ErrorHandler
import com.britetix.moments.alexalib.network.request.error.PropagateUpErrorHandler
import com.britetix.moments.alexalib.network.request.settings_events.SettingsUpdatedEvent
import com.britetix.moments.alexalib.network.request.system_events.SynchronizeStateEvent
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.SetEndpointDirective
import com.britetix.moments.alexalib.network.util.AlexaLanguage
import com.britetix.moments.alexalib.util.PhoneLocaleProvider
import com.britetix.moments.alexalib.util.loge

class AlexaManager(
    audioRecordManager: AudioRecordManager,
    audioFocusManager: AudioFocusManager,
    private val appContext: Context) : ErrorHandler, NetworkStatusListener, AlexaResponseHandler, AlertReceiver.Listener {

    companion object {

        /**
         * Closes the down channel first, then the shared HTTP client that Alexa.init set up.
         */
        fun releaseConnections(alexaManager: AlexaManager) {
            alexaManager.downChannel.onDestroy()
            HttpConnection.closeClient()
        }
    }

    private val alertStore: AlertStore = AlertFileStore(appContext)
    private val alexaNetworkHandler: AlexaNetworkHandler = AlexaNetworkHandler(this, this)
    private val audioManager =
        AlexaAudioManager(audioRecordManager, audioFocusManager, alexaNetworkHandler, alertStore, appContext)
    private val downChannel: AlexaDownChannel = AlexaDownChannel(this, appContext)

    fun onStart() {
        audioManager.onInteractionStart()
    }

    fun onCancel() {
        audioManager.onInteractionEnd()
    }

    fun changeLanguage(language: AlexaLanguage) {
        // Sends the new locale together with the audio manager's current context, and errors go to
        // a PropagateUpErrorHandler.
        alexaNetworkHandler.handleRequest(SettingsUpdatedEvent(language.locale, audioManager.alexaContext), PropagateUpErrorHandler())
    }

    override fun onNetworkAvailable() {
        downChannel.networkAvailable()
    }

    override fun onNetworkUnavailable() {
        downChannel.networkUnavailable()
    }

    override fun handleAlexaResponse(response: AlexaDirective?) {
        // A null response fails this check and goes to the audio manager. The cast requires every
        // directive named SetEndpoint to be a SetEndpointDirective, or it throws
        // ClassCastException.
        if (response?.name == "SetEndpoint") {
            handleSetEndpointResponse(response as SetEndpointDirective)
        } else {
            audioManager.handleAlexaResponse(response)
        }
    }

    private fun handleSetEndpointResponse(response: SetEndpointDirective) {
        // A null endpoint leaves both the stored endpoint and the channel unchanged.
        response.endpoint
            ?.let {
                // saving endpoint
                AlexaSettings.setEndpoint(it)
                // now restart downchannel with the endpoint
                downChannel.restart()
            }
    }

    fun onDestroy() {
        audioManager.onDestroy()
        // The release runs on a new thread, so onDestroy returns without waiting for the
        // connections to close.
        Thread { releaseConnections(this) }
            .apply {
                start()
            }
    }

    fun onConnectedToDevice() {
        downChannel.open(object : AlexaDownChannel.DownchannelConnectionListener {
            override fun onConnected() {
                // Runs only after the down channel reports a connection: it syncs state first,
                // then sends the phone's current language locale.
                alexaNetworkHandler.handleRequest(
                    SynchronizeStateEvent(audioManager.alexaContext),
                    PropagateUpErrorHandler()
                )
                alexaNetworkHandler.handleRequest(
                    SettingsUpdatedEvent(PhoneLocaleProvider.getCurrentLanguageLocale(), audioManager.alexaContext),
                    PropagateUpErrorHandler()
                )
            }
        })
    }

    override fun onAlert(token: String?) {
        // A null token, or a token with no stored alert, is ignored. A stored alert is replayed
        // through handleAlexaResponse as if it had come from the network.
        token?.let {
            alertStore.getAlert(it)
                ?.let {
                    handleAlexaResponse(it)
                }
        }
    }

    /**
     * Always returns false, after logging, playing the error sound and telling the audio manager
     * the connection was lost.
     */
    override fun handleError(error: Throwable) = false.also {
        loge(this, "Handling error: $error")
        SoundPoolManager.playConnectionErrorSound()
        audioManager.onConnectionLost()
    }
}
