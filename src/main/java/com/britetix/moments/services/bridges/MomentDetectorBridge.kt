/*
 * Gives callers a MomentDetector that they can use whether or not the background service is bound.
 * Listeners and the audio provider are kept here. On connect, the bridge hands the provider to the
 * service's detector and subscribes to its state, scene and moment events, and it passes each
 * event to the local listeners. On disconnect, it unsubscribes, and the state falls back to
 * Unsupported.
 */
package com.britetix.moments.services.bridges

import com.britetix.moments.services.AppBackgroundServiceBinder
import com.britetix.moments.smartsound.MomentMapperResult
import com.britetix.moments.smartsound.audioprovider.AudioProvider
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class MomentDetectorBridge : MomentDetector, FeatureServiceBridge {
    /**
     * Sets ignore duplicate registrations, so a listener added twice is called once per event and
     * is removed by a single call.
     */
    private val stateListeners: MutableSet<(State) -> Unit> = mutableSetOf()
    private val onSceneDetectedListeners: MutableSet<(List<MomentMapperResult>) -> Unit> =
        mutableSetOf()
    private val onMomentDetectedListeners: MutableSet<(String) -> Unit> = mutableSetOf()

    private var momentDetector: MomentDetector? = null
    private var audioProvider: AudioProvider? = null

    // The state belongs to the bound detector; writes through the bridge are ignored.
    override var state: State
        get() = momentDetector?.state ?: State.Unsupported
        set(value) {}

    /**
     * Only stored here: a detector that is already bound does not receive it until the next
     * connection.
     */
    override fun setAudioProvider(audioProvider: AudioProvider) {
        this.audioProvider = audioProvider
    }

    /**
     * Has no effect while no detector is bound, and the value is not kept for later.
     */
    override fun setActive(active: Boolean) {
        momentDetector?.setActive(active)
    }

    override fun addStateListener(listener: (State) -> Unit) {
        stateListeners.add(listener)
        // Replays the current state to the new listener, but only while a detector is bound.
        momentDetector?.state?.let {
            listener.invoke(it)
        }
    }

    override fun removeStateListener(listener: (State) -> Unit) {
        stateListeners.remove(listener)
    }

    override fun addOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.add(listener)
    }

    override fun removeOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.remove(listener)
    }

    override fun addOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.add(listener)
    }

    override fun removeOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.remove(listener)
    }

    override fun onAppBackgroundServiceConnected(binder: AppBackgroundServiceBinder) {
        val momentDetector = binder.momentDetector
        audioProvider?.let { momentDetector.setAudioProvider(it) }
        // Bound references to the same method on this object compare equal, so the new references
        // made at disconnect remove these listeners.
        momentDetector.addStateListener(::onStateChanged)
        momentDetector.addOnSceneDetectedListener(::onSceneDetected)
        momentDetector.addOnMomentDetectedListener(::onMomentDetected)
        this.momentDetector = momentDetector
    }

    override fun onAppBackgroundServiceDisconnected() {
        momentDetector?.removeStateListener(::onStateChanged)
        momentDetector?.removeOnSceneDetectedListener(::onSceneDetected)
        momentDetector?.removeOnMomentDetectedListener(::onMomentDetected)
        momentDetector = null
    }

    private fun onStateChanged(state: State) {
        stateListeners.forEach { it.invoke(state) }
    }

    private fun onMomentDetected(momentId: String) {
        onMomentDetectedListeners.forEach { it.invoke(momentId) }
    }

    private fun onSceneDetected(detectedScenes: List<MomentMapperResult>) {
        onSceneDetectedListeners.forEach { it.invoke(detectedScenes) }
    }
}
