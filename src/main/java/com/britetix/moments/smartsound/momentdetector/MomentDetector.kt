/*
 * Declares a moment detector: a mutable state plus add/remove pairs of listeners for state
 * changes, detected moment ids, errors and scene results. setActive turns detection on or off, and
 * implementers decide when each listener fires.
 */
package com.britetix.moments.smartsound.momentdetector

import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult

interface MomentDetector {
    sealed class State {
        object Unsupported : State()

        object Inactive : State()

        object Detecting : State()

        data class Detected(val momentId: String) : State()

        /**
         * True only for Detecting and Detected.
         */
        val isActive: Boolean get() = this != Unsupported && this != Inactive

        val isSupported: Boolean get() = this != Unsupported

        /**
         * Prints just the class name, so Detected leaves out its momentId.
         */
        override fun toString(): String = javaClass.simpleName
    }

    var state: State

    fun setActive(active: Boolean)

    fun addStateListener(listener: (State) -> Unit)

    fun removeStateListener(listener: (State) -> Unit)

    fun addOnMomentDetectedListener(listener: (String) -> Unit)

    fun removeOnMomentDetectedListener(listener: (String) -> Unit)

    fun addOnErrorListener(listener: () -> Unit)

    fun removeOnErrorListener(listener: () -> Unit)

    fun addOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit)

    fun removeOnSceneDetectedListener(listener: (List<MomentMapperResult>) -> Unit)
}
