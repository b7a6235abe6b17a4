/*
 * Resolves audio from raw bytes, raw app resources or URLs into ExoPlayer media sources. For
 * remote URLs, getMediaSourceFromUriAsync first fetches the resource over OkHttp and reads the
 * response's Content-Type and body. guessMediaSourceTypeFromHttpResponse then picks HLS,
 * CONCATENATING or EXTRACTOR, and getMediaSource builds the matching source. The result or the
 * failure is delivered through Listener. The object keeps no mutable state, so its functions can
 * be called from any thread.
 */
package com.britetix.moments.alexalib.audio.playback.exoplayer.mediasource

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.britetix.moments.alexalib.network.HttpConnection
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import okhttp3.Call
import okhttp3.Callback
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * MediaSourceProvider is responsible for providing [MediaSource] objects that can be passed into
 * an [ExoPlayer] implementation.
 */
@SuppressWarnings("MagicNumber")
object MediaSourceProvider {

    /**
     * Receives the outcome of getMediaSourceFromUriAsync: exactly one of the two methods is called
     * per request, on OkHttp's callback thread rather than the caller's.
     */
    interface Listener {
        fun onMediaSourceProvided(mediaSource: MediaSource)
        fun onError()
    }

    private const val CONTENT_TYPE_HEADER_NAME = "Content-Type"
    private const val USER_AGENT = "com.britetix.moments"
    /**
     * Compared by substring against the lowercased Content-Type, so parameters such as ";
     * charset=utf-8" still match; entries must stay lowercase to match at all.
     */
    private val TYPE_PLAYLIST = arrayOf(
        "application/vnd.apple.mpegurl",
        "application/x-mpegurl",
        "audio/x-mpegurl"
    )

    enum class MediaSourceType { HLS, CONCATENATING, EXTRACTOR }

    fun getDefaultUriDataSource(context: Context, uri: String): MediaSource =
        ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(context, USER_AGENT)
        ).createMediaSource(MediaItem.fromUri(Uri.parse(uri)))

    /**
     * The factory lambda makes a fresh ByteArrayDataSource over the same array each time ExoPlayer
     * asks for one; Uri.EMPTY is only a placeholder key because the bytes never come from a URI.
     */
    fun getMediaSourceFromBinary(audioBytes: ByteArray): MediaSource {
        return ProgressiveMediaSource.Factory(
            { createByteArrayDataSource(audioBytes) },
            DefaultExtractorsFactory()
        ).createMediaSource(MediaItem.fromUri(Uri.EMPTY))
    }

    /**
     * Returns null when the resource cannot be opened, so callers can tell a missing resource
     * apart before playback starts.
     */
    fun getMediaSourceFromRawResource(context: Context, res: Int): MediaSource? {
        val dataSpec = RawResourceDataSource.buildRawResourceUri(res)
        val dataSource = RawResourceDataSource(context)
        try {
            // Opening eagerly is the existence check; the factory lambda below then hands back
            // this same already-created instance every time instead of a new one.
            dataSource.open(DataSpec(dataSpec))
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
            return null
        }
        return ProgressiveMediaSource.Factory(
            { wrapRawResourceDataSource(dataSource) },
            DefaultExtractorsFactory()
        ).createMediaSource(MediaItem.fromUri(dataSpec))
    }

    fun getMediaSourceFromUriAsync(context: Context, uri: String, listener: Listener) {
        val httpRequest: Request = Request.Builder()
            .url(uri)
            .build()
        val call = HttpConnection.getClient().newCall(httpRequest)
        // Enqueued asynchronously; failures at the network level go to onFailure, while any HTTP
        // status, including errors, goes to onResponse.
        FirebasePerfOkHttpClient.enqueue(
            call,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener.onError()
                }

                override fun onResponse(call: Call, response: Response) {
                    listener.onMediaSourceProvided(
                        getMediaSource(
                            context,
                            uri,
                            guessMediaSourceTypeFromHttpResponse(response),
                            response
                        )
                    )
                    // Closed only after getMediaSource returns, because both the HLS check and the
                    // playlist parsing read from the response body.
                    response.close()
                }
            }
        )
    }

    /**
     * HLS and EXTRACTOR re-request the URL through ExoPlayer's own data source; only CONCATENATING
     * uses the already-downloaded body. It creates one progressive child per media line, and a
     * playlist with no matching lines yields a concatenation with no children.
     */
    internal fun getMediaSource(
        context: Context,
        url: String,
        type: MediaSourceType,
        response: Response
    ): MediaSource {
        return when (type) {
            MediaSourceType.HLS -> HlsMediaSource.Factory(
                DefaultDataSourceFactory(context, USER_AGENT)
            ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            MediaSourceType.CONCATENATING -> {
                val playlistUrls = PlaylistParser.tryParsePlaylistFromResponse(response)
                ConcatenatingMediaSource(
                    *playlistUrls.map { playlistUrl ->
                        ProgressiveMediaSource.Factory(
                            DefaultDataSourceFactory(context, USER_AGENT)
                        ).createMediaSource(MediaItem.fromUri(Uri.parse(playlistUrl)))
                    }.toTypedArray()
                )
            }
            else -> ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, USER_AGENT)
            ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        }
    }

    /**
     * Example: header "Audio/X-MpegURL" lowercases to a playlist type; if the body contains
     * "#EXTM3U" the result is HLS, otherwise CONCATENATING. A missing header becomes "", which
     * matches nothing and yields EXTRACTOR.
     */
    fun guessMediaSourceTypeFromHttpResponse(response: Response): MediaSourceType {
        val contentType = response.header(CONTENT_TYPE_HEADER_NAME) ?: ""
        return when {
            contentTypeMatch(contentType, TYPE_PLAYLIST) ->
                if (PlaylistParser.isHlsPlayablePlaylist(response)) {
                    MediaSourceType.HLS
                } else {
                    MediaSourceType.CONCATENATING
                }
            else -> MediaSourceType.EXTRACTOR
        }
    }

    fun createByteArrayDataSource(bs: ByteArray): DataSource {
        return ByteArrayDataSource(bs)
    }

    fun wrapRawResourceDataSource(source: RawResourceDataSource): DataSource {
        return source
    }

    private fun contentTypeMatch(contentType: String?, knownContentTypes: Array<String>): Boolean {
        knownContentTypes.forEach { knownContentType ->
            if (contentType?.lowercase()?.contains(knownContentType) == true) {
                return true
            }
        }
        return false
    }
}
