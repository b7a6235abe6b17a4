package com.britetix.moments.ui.compose

import com.britetix.moments.jabralib.model.HeadsetConnectionState

/**
 * Single source of truth for global app state
 */
data class AppState(
    val broadcastState: BroadcastState? = null,
    val headsetConnectionState: HeadsetConnectionState? = null,
    val phoneBtState: BtState? = null
) {
    /**
     * Type of phoneBtState, which stays null until a value is set.
     */
    enum class BtState { ON, OFF }
}
