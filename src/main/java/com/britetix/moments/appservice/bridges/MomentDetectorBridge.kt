/*
 * Stands in for the service's moment detector on the client side, so callers can register
 * listeners whether or not a connection exists. It keeps its own listener sets. While connected,
 * it subscribes private relay methods to the real detector, and each relay passes its event on to
 * the matching set. On disconnect it unsubscribes the relays and forgets the detector. Listeners
 * therefore survive reconnects, while calls that need the real detector do nothing until one is
 * connected.
 */
package com.britetix.moments.appservice.bridges

import com.britetix.moments.appservice.AppServiceBinder
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult

class MomentDetectorBridge :
    MomentDetector,
    FeatureServiceBridge {
    /**
     * Sets, so adding the same listener twice keeps one entry and it is called once per event.
     */
    private val stateListeners = mutableSetOf<(MomentDetector.State) -> Unit>()
    private val onSceneDetectedListeners = mutableSetOf<(List<MomentMapperResult>) -> Unit>()
    private val onMomentDetectedListeners = mutableSetOf<(String) -> Unit>()
    private val onErrorListeners = mutableSetOf<() -> Unit>()
    private var momentDetector: MomentDetector? = null

    /**
     * Dropped silently while no detector is connected.
     */
    override fun setActive(active: Boolean) {
        momentDetector?.setActive(active)
    }

    /**
     * Reports Unsupported while disconnected; writes are discarded.
     */
    override var state: MomentDetector.State
        get() =
            momentDetector?.state ?: MomentDetector.State.Unsupported
        set(value) = Unit

    override fun addOnErrorListener(listener: () -> Unit) {
        onErrorListeners.add(listener)
    }

    override fun addOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.add(listener)
    }

    override fun addOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.add(listener)
    }

    override fun addStateListener(listener: (MomentDetector.State) -> Unit) {
        stateListeners.add(listener)
        // When connected, a new listener gets the current state at once; when not, it hears
        // nothing until the state relay fires after a connect.
        momentDetector?.let { listener(it.state) }
    }

    override fun removeOnErrorListener(listener: () -> Unit) {
        onErrorListeners.remove(listener)
    }

    override fun removeOnMomentDetectedListener(listener: (String) -> Unit) {
        onMomentDetectedListeners.remove(listener)
    }

    override fun removeOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit) {
        onSceneDetectedListeners.remove(listener)
    }

    override fun removeStateListener(listener: (MomentDetector.State) -> Unit) {
        stateListeners.remove(listener)
    }

    private fun onErrorEvent() {
        onErrorListeners.forEach { it.invoke() }
    }

    private fun onMomentDetected(moment: String) {
        onMomentDetectedListeners.forEach { it.invoke(moment) }
    }

    private fun onSceneDetected(scenes: List<MomentMapperResult>) {
        onSceneDetectedListeners.forEach { it.invoke(scenes) }
    }

    private fun onStateChanged(state: MomentDetector.State) {
        stateListeners.forEach { it.invoke(state) }
    }

    override fun onAppServiceConnected(binder: AppServiceBinder) {
        momentDetector =
            binder.momentDetector
                .apply {
                    // Only the relays are registered on the real detector, so the fan-out stays in
                    // this bridge's own sets.
                    addStateListener(::onStateChanged)
                    addOnSceneDetectedListener(::onSceneDetected)
                    addOnMomentDetectedListener(::onMomentDetected)
                    addOnErrorListener(::onErrorEvent)
                }
    }

    override fun onAppServiceDisconnected() {
        // Each ::name builds a new reference object, so removal depends on bound references to the
        // same function and receiver comparing equal.
        momentDetector?.removeStateListener(::onStateChanged)
        momentDetector?.removeOnSceneDetectedListener(::onSceneDetected)
        momentDetector?.removeOnMomentDetectedListener(::onMomentDetected)
        momentDetector?.removeOnErrorListener(::onErrorEvent)
        momentDetector = null
    }
}
