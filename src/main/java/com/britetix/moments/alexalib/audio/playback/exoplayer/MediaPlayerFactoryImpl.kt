/*
 * Default factory that builds a new player on every call, with ExoStatefulMediaPlayer backing the
 * stateful player and BackgroundAlertPlayerImpl the alert player.
 */
package com.britetix.moments.alexalib.audio.playback.exoplayer

import android.content.Context
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.alert.BackgroundAlertPlayer
import com.britetix.moments.alexalib.audio.playback.alert.BackgroundAlertPlayerImpl

class MediaPlayerFactoryImpl : MediaPlayerFactory {
    override fun getBackgroundAlertPlayer(appContext: Context): BackgroundAlertPlayer = BackgroundAlertPlayerImpl(appContext)
    override fun getStatefulMediaPlayer(appContext: Context): StatefulMediaPlayer = ExoStatefulMediaPlayer(appContext)
}
