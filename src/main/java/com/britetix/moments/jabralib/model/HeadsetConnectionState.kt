package com.britetix.moments.jabralib.model

/**
 * Sealed, so a when over it needs no else branch; None means nothing reported yet, unlike
 * Disconnected.
 */
sealed class HeadsetConnectionState {
    /** No connection state has been reported yet. */
    object None : HeadsetConnectionState()

    /** The headset is connected. */
    data class Connected(val headset: Headset) : HeadsetConnectionState()

    /** This headset is unsupported. */
    data class Unsupported(val pid: Int) : HeadsetConnectionState()

    /** The headset is disconnected. */
    object Disconnected : HeadsetConnectionState()

    /** An error occurred; the exception may be absent. */
    data class Error(val exception: Exception? = null) : HeadsetConnectionState()
}
