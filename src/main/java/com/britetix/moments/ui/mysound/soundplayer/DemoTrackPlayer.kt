/*
 * Contract for playing and stopping a demo track and reporting playback state.
 */
package com.britetix.moments.ui.mysound.soundplayer

interface DemoTrackPlayer {
    fun playDemoTrack()

    fun stopDemoTrack()

    val playing: Boolean
}
