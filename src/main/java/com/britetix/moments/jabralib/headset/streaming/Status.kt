/*
 * Two-value streaming connection status; from() maps each SDK status constant to the local
 * constant of the same name.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.sdk.api.audio.IAudioStreaming

enum class Status {
    CONNECTED,
    DISCONNECTED;

    companion object {

        fun from(status: IAudioStreaming.Status): Status {
            return when (status) {
                IAudioStreaming.Status.CONNECTED -> CONNECTED
                IAudioStreaming.Status.DISCONNECTED -> DISCONNECTED
            }
        }
    }
}
