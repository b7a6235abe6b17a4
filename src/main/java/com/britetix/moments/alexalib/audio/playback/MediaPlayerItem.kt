/*
 * Describes one playable item, given either as a URL or as raw audio bytes with a start offset.
 * Equality compares only the id, so two items with the same id are equal even when their sources
 * differ.
 */
package com.britetix.moments.alexalib.audio.playback

internal class MediaPlayerItem(
    val id: String,
    private val startOffset: Long,
    private val url: String?,
    private val audioBytes: ByteArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other === this) {
            return true
        } else if (other !is MediaPlayerItem) {
            return false
        } else {
            return this.id == other.id
        }
    }
}
