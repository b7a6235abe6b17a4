/*
 * Keeps the Video card in step with the headset's video tab preference, but only while the video
 * feature toggle is on. subscribe registers a preference listener and applies the current state at
 * once. Later changes to the VIDEO_TAB_ENABLED key apply it again. unsubscribe removes both the
 * card and the listener.
 */
package com.britetix.moments.ui.home.discoverpage.video

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber

class VideoCardDataProvider(var headsetRepo: HeadsetRepo) : CardPublisher() {

    /**
     * The card is present only while the video tab is disabled. When the feature toggle is off,
     * this adds and removes nothing.
     */
    private fun addOrRemoveVideoDiscoverCard() {
        if (FeatureToggles.UiFeatures.isVideoEnabled) {
            if (headsetRepo.getVideoTabEnabled()) {
                subscriber?.removeDiscoverCard(Video)
            } else {
                subscriber?.addDiscoverCard(Video)
            }
        }
    }

    private val dataChangedListener: HeadsetPreferences.DataChangedListener =
        object : HeadsetPreferences.DataChangedListener {
            override fun dataChanged(key: String) {
                if (key == "VIDEO_TAB_ENABLED") {
                    addOrRemoveVideoDiscoverCard()
                }
            }
        }

    override fun subscribe(whoIsListening: DiscoverItemSubscriber) {
        super.subscribe(whoIsListening)
        headsetRepo.addDataChangedListener(dataChangedListener)
        addOrRemoveVideoDiscoverCard()
    }

    override fun unsubscribe() {
        super.unsubscribe()
        subscriber?.removeDiscoverCard(Video)
        headsetRepo.removeDataChangedListener(dataChangedListener)
    }
}
