/*
 * Plays notification indicators from SetIndicatorDirective. The first directive becomes current
 * and starts playback through the state handler, while later ones with a different asset URL wait
 * in a first-in, first-out queue. Player callbacks are turned into handler events. Each
 * notifyProcessed call takes the next queued directive and processes it. hasPendingNotifications
 * and visualIndicatorPersisted follow the latest directive received, and clearIndicator empties
 * the queue and resets the pending flag.
 */
package com.britetix.moments.alexalib.audio.processor

import android.content.Context
import com.britetix.moments.R
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.network.response.ClearIndicatorDirective
import com.britetix.moments.alexalib.network.response.SetIndicatorDirective
import java.util.LinkedList

class NotificationDirectiveProcessor(
    listener: DirectiveProcessor.Listener,
    mediaPlayerFactory: MediaPlayerFactory,
    context: Context
) : DirectiveProcessor<SetIndicatorDirective>(listener),
    NotificationDirectiveProcessorStateHandler.Processor,
    StatefulMediaPlayer.Listener {

    private val stateHandler: NotificationDirectiveProcessorStateHandler =
        NotificationDirectiveProcessorStateHandler(this)
    /**
     * This class registers itself as the player's listener in init.
     */
    private val statefulMediaPlayer: StatefulMediaPlayer = mediaPlayerFactory.getStatefulMediaPlayer(context)
    /**
     * New directives are added at the tail and taken from the head by notifyProcessed.
     */
    private val indicatorQueue: LinkedList<SetIndicatorDirective> = LinkedList()
    var hasPendingNotifications: Boolean = false
        private set
    var visualIndicatorPersisted = false
        private set

    init {
        statefulMediaPlayer.setListener(this)
    }

    override fun startPlayback() {
        // Nothing plays when playAudioIndicator is false. With an asset, playback uses its id and
        // url from offset 0, with the bundled notification sound passed as the last argument.
        // Without an asset, the bundled sound plays with loopCount and delayBetweenLoops set to 0.
        directive?.apply {
            if (playAudioIndicator) {
                if (asset != null) {
                    statefulMediaPlayer.startPlayback(
                        asset.assetId,
                        asset.url,
                        0L,
                        R.raw.med_alerts_notification_01
                    )
                } else {
                    statefulMediaPlayer.startPlayback(
                        res = R.raw.med_alerts_notification_01,
                        loopCount = 0,
                        delayBetweenLoops = 0
                    )
                }
            }
        }
    }

    override fun stopPlayback() {
        statefulMediaPlayer.stopPlayback()
    }

    override fun cancelPlayback() {
        statefulMediaPlayer.cancelPlayback()
    }

    override fun notifyProcessed() {
        // At most one queued directive is taken per call. process only starts it if no directive
        // is currently held; otherwise it is re-queued or dropped by the asset check.
        if (indicatorQueue.isNotEmpty()) {
            val indicatorDirective = indicatorQueue.poll()
            process(indicatorDirective)
        }
    }

    fun clearIndicator(directive: ClearIndicatorDirective) {
        // The queue is emptied so that no queued indicator plays after the clear.
        stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.CLEAR_INDICATOR_COMMAND)
        hasPendingNotifications = false
        indicatorQueue.clear()
    }

    override fun cancel() {
        stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.CANCEL)
    }

    override fun isProcessing(): Boolean {
        return stateHandler.isProcessing
    }

    override fun onDestroy() {
        // The handler is cancelled before the player is destroyed, so any playback calls made for
        // CANCEL reach a live player.
        stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.CANCEL)
        statefulMediaPlayer.onDestroy()
    }

    override fun onPlaybackFailed() {
        stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.ERROR)
    }

    override fun onPlaybackStateChanged(oldState: PlaybackInfo.State, newState: PlaybackInfo.State) {
        // Only a transition into FINISHED is forwarded; other state changes are ignored.
        if (newState == PlaybackInfo.State.FINISHED) {
            stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.PLAYER_FINISHED)
        }
    }

    override fun onPlaybackProgress(offsetMillis: Long) {
        // Do nothing
    }

    override fun process(directive: SetIndicatorDirective?) {
        // A null directive is ignored completely.
        directive?.apply {
            // These flags are updated even when the directive is queued or dropped.
            hasPendingNotifications = true
            visualIndicatorPersisted = directive.persistVisualIndicator
            if (this@NotificationDirectiveProcessor.directive == null) {
                super.process(directive)
                stateHandler.onEvent(NotificationDirectiveProcessorStateHandler.Event.START_NOTIFICATION_INDICATOR)
            } else {
                // Queue the indicator only if it plays a different asset than the current one
                val oldAsset = this@NotificationDirectiveProcessor.directive?.asset
                val newAsset = directive.asset
                // For example, a current asset url A and a new url B means the new directive is
                // queued. The same url, or a missing asset on either side, means it is dropped.
                if (oldAsset != null && newAsset != null && oldAsset.url != newAsset.url) {
                    indicatorQueue.add(directive)
                }
            }
        }
    }
}
