package com.britetix.moments.alexalib.audio.playback.exoplayer.mediasource

import com.britetix.moments.alexalib.util.loge
import okio.ByteString.Companion.encodeUtf8
import unnamed.PlaylistPatterns
import okhttp3.Response
import java.io.IOException

/**
 * A collection of functions that help parse and analyze playable playlists that have been
 * downloaded via [Response].
 */
@SuppressWarnings("MagicNumber")
object PlaylistParser {

    private const val TAG = "PlaylistParser"
    // Every legal playlist file must begin with '#EXTM3U'
    private const val PLAYLIST_HEADER = "#EXTM3U"

    /**
     * A missing body and a read failure both leave matchingIndex at -1, so either case reports the
     * response as not HLS instead of throwing.
     */
    fun isHlsPlayablePlaylist(response: Response): Boolean {
        if (response.body == null) {
            return false
        }
        var matchingIndex: Long = -1
        try {
            matchingIndex =
                response.body?.source()?.indexOf(PLAYLIST_HEADER.encodeUtf8()) ?: -1
        } catch (e: IOException) {
            loge(TAG, "Failed to determine playlist type", e)
        }
        return matchingIndex > -1
    }

    /**
     * Reads line by line until the source gives null at the end of the body. Lines rejected by
     * mediaLine are dropped. After an IOException, the lines gathered so far are still returned. A
     * null body gives an empty list.
     */
    fun tryParsePlaylistFromResponse(response: Response): List<String> {
        // For now, we only support parsing a playlist if it contains a list of media files
        // - we ignore anything else
        val playableStreams = mutableListOf<String>()
        if (response.body != null) {
            try {
                while (true) {
                    val line = response.body?.source()?.readUtf8Line() ?: break
                    // Consider line a "valid" playable media line if the media line check
                    // accepts it
                    if (PlaylistPatterns.mediaLine.match(line) != null) {
                        playableStreams.add(line)
                    }
                }
            } catch (e: IOException) {
                loge(TAG, "Failed to parse playlist", e)
            }
        }
        return playableStreams
    }
}
