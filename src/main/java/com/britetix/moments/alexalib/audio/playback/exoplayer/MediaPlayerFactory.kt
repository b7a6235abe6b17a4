/*
 * Declares how callers obtain the two player kinds, a background alert player and a stateful media
 * player, each from a Context.
 */
package com.britetix.moments.alexalib.audio.playback.exoplayer

import android.content.Context
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.alert.BackgroundAlertPlayer

interface MediaPlayerFactory {

    fun getBackgroundAlertPlayer(appContext: Context): BackgroundAlertPlayer
    fun getStatefulMediaPlayer(appContext: Context): StatefulMediaPlayer
}
