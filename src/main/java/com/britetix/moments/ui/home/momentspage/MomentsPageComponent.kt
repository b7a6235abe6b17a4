/*
 * Collects the objects the moments page needs and hands them out. Two yes/no questions are
 * answered straight from the headset repository, and a smart-sound data provider is built from the
 * detection-related objects passed in. The header provider is exposed unchanged.
 */
package com.britetix.moments.ui.home.momentspage

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.livedata.DetectedMomentIdLiveData
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundDataProvider

class MomentsPageComponent(
    private val deviceProvider: DeviceProvider,
    val headerDataProvider: HeaderDataProvider,
    private val momentDetector: MomentDetector,
    private val momentSelectedStateLiveData: MomentSelectedStateLiveData,
    private val detectedMomentIdLiveData: DetectedMomentIdLiveData,
    private val detectionStateLiveData: DetectionStateLiveData,
    private val momentDetectorStateRepository: SmartSoundMomentDetector.StateRepository,
    private val headsetRepo: HeadsetRepo
) {
    /**
     * The answer comes only from what the headset repository has recorded; no live device query is
     * made here.
     */
    fun hasLastConnectedDevice(): Boolean {
        return headsetRepo.wasHeadsetConnected()
    }

    /**
     * Onboarding counts as done once the chapter list has been viewed for that product id.
     */
    fun isUserOnboarded(productId: String): Boolean {
        return headsetRepo.getChapterListBeenViewedForProductId(productId)
    }

    /**
     * Each call builds a new provider, but every provider gets the same detector, live data and
     * state repository instances, so they all share that state.
     */
    fun getSmartSoundDataProvider(): SmartSoundDataProvider {
        return SmartSoundDataProvider(
            deviceProvider,
            momentDetector,
            momentSelectedStateLiveData,
            detectedMomentIdLiveData,
            detectionStateLiveData,
            momentDetectorStateRepository
        )
    }
}
