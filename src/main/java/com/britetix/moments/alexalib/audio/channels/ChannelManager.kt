/*
 * Callback that BaseChannel uses once its queue is empty and processing has stopped.
 */
package com.britetix.moments.alexalib.audio.channels

interface ChannelManager {
    fun onChannelFinished(sender: Channel)
}
