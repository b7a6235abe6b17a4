/*
 * Builds the discover page's card providers and passes lifecycle and headset events on to them,
 * and it also downloads the quick start guide. Providers are held as plain objects. Subscribe and
 * unsubscribe calls reach only those that are CardPublisher, and headset connect and disconnect
 * calls reach only those that are HeadsetConnectionListener. The connected device is kept so a
 * swiped card is dismissed for that device. The guide download first asks the offline assets
 * repository for a URL and then runs a FileDownloadTask. A busy flag and a request counter stop
 * overlapping downloads and let a cancel void a URL answer that arrives late.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepository
import com.britetix.moments.jabralib.HeadDetectionProblemListener
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.ui.moments.home.discoverpage.alexa.AlexaCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.baidu.BaiduCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImageDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.deviceregistration.RegisterDeviceCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.findmyjabra.FmjCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.firmware.FwuCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.headdetection.OnHeadDetectionCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.quickstartguide.QuickStartGuideCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.rateapp.RateAppCardDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.ratedevice.RateDeviceCardDataProvider
import com.britetix.moments.ui.moments.models.AppRepo
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.util.pdf.FileDownloadTask
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.BaiduApkChecker
import com.britetix.moments.voiceassistant.baidu.DeviceLanguageChecker
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.LocalDateTime
import java.io.File

@Suppress("EmptyFunctionBlock", "LongParameterList")
class DiscoverPageDataProvider(
    cardRepository: CardRepository,
    private val deviceProvider: DeviceProvider,
    voiceAssistantManager: VoiceAssistantManager,
    voiceAssistantRepository: VoiceAssistantRepository,
    private val offlineAssetsRepository: OfflineAssetsRepository,
    applicationRepo: ApplicationRepo,
    appRepo: AppRepo,
    locationRequirementChecker: LocationRequirementChecker,
    headDetectionProblemListener: HeadDetectionProblemListener
) {
    /**
     * Null while no headset is connected, so card dismissals then carry a null device.
     */
    private var device: Device? = null
    /**
     * Blocks a second download while one is running; every outcome and a cancel set it back to
     * false.
     */
    private var fetchingQuickStartGuide = false
    private var quickStartGuideDownloadTask: FileDownloadTask? = null
    /**
     * Raised by each new request and by each cancel; a URL callback compares it with the id it
     * captured to spot a stale request.
     */
    private var quickStartGuideRequestId = 0

    /**
     * Typed as Any because each provider may implement CardPublisher, HeadsetConnectionListener,
     * both or neither; the safe casts below skip any that lack the interface, and list order sets
     * the order of dispatch.
     */
    private val cardDataProviders: List<Any> =
        listOf(
            AlexaCardDataProvider(voiceAssistantManager, cardRepository, voiceAssistantRepository),
            FwuCardDataProvider(),
            DeviceImageDataProvider(),
            OnboardingCardDataProvider(cardRepository),
            RegisterDeviceCardDataProvider(cardRepository),
            QuickStartGuideCardDataProvider(cardRepository),
            FmjCardDataProvider(cardRepository, applicationRepo, locationRequirementChecker),
            BaiduCardDataProvider(
                voiceAssistantManager,
                voiceAssistantRepository,
                cardRepository,
                Dispatchers.Main,
                BaiduApkChecker(),
                DeviceLanguageChecker()
            ),
            RateAppCardDataProvider(cardRepository, appRepo),
            RateDeviceCardDataProvider(cardRepository, appRepo),
            OnHeadDetectionCardDataProvider(cardRepository, headDetectionProblemListener)

        )

    /**
     * Records the dismissal with whatever device is connected at the moment of the swipe and with
     * the current local time.
     */
    val onCardSwiped = { discoverCard: DiscoverCard ->
        cardRepository.setCardDismissed(discoverCard, device, LocalDateTime.now())
    }

    fun subscribe(subscriber: DiscoverItemSubscriber) {
        cardDataProviders.forEach { (it as? CardPublisher)?.subscribe(subscriber) }
        // The same member references are passed again in unsubscribe to remove these listeners.
        deviceProvider.addHeadsetConnectionListener(::headsetConnected, null, ::headsetDisconnected)
    }

    fun unsubscribe() {
        cardDataProviders.forEach { (it as? CardPublisher)?.unsubscribe() }
        deviceProvider.removeHeadsetConnectionListener(::headsetConnected, null, ::headsetDisconnected)
    }

    private fun headsetDisconnected() {
        device = null

        cardDataProviders.forEach { (it as? HeadsetConnectionListener)?.headsetDisconnected() }
    }

    private fun headsetConnected(device: Device) {
        this.device = device

        cardDataProviders.forEach { (it as? HeadsetConnectionListener)?.headsetConnected(device) }
    }

    /**
     * The callback gets the file and a failure flag: (file, false) on success, (null, false) when
     * canceled or superseded, and (null, true) on error. A call made while busy returns at once
     * with no callback.
     */
    fun downloadQuickStartGuide(onProgressUpdate: (File?, Boolean) -> Unit) {
        if (fetchingQuickStartGuide)
            return
        fetchingQuickStartGuide = true
        // Example: the first call takes id 1, a cancel raises the counter to 2, and the late URL
        // callback then sees 1 ≠ 2 and downloads nothing.
        val requestId = ++quickStartGuideRequestId
        offlineAssetsRepository.getQuickStartGuideUrl(object : Callback<String> {
            override fun onProvided(value: String) {
                // The busy flag is left alone here because cancel has already cleared it, and a
                // newer request may now own it.
                if (requestId != quickStartGuideRequestId) {
                    onProgressUpdate(null, false)
                    return
                }
                quickStartGuideDownloadTask =
                    FileDownloadTask(
                        object : FileDownloadTask.FileDownloadListener {
                            override fun fileDownloaded(file: File?) {
                                fetchingQuickStartGuide = false
                                onProgressUpdate(file, false)
                            }

                            override fun fileDownloadCanceled() {
                                fetchingQuickStartGuide = false
                                onProgressUpdate(null, false)
                            }

                            override fun fileDownloadFailed() {
                                fetchingQuickStartGuide = false
                                onProgressUpdate(null, true)
                            }
                        },
                        value
                    )

                quickStartGuideDownloadTask?.execute()
            }

            // A URL lookup failure is reported the same way as a failed download.
            override fun onError(error: String) {
                fetchingQuickStartGuide = false
                onProgressUpdate(null, true)
            }
        })
    }

    /**
     * The id is raised first so that a URL still pending is ignored. The flag is cleared right
     * away so a new download can begin before the task's cancel callback runs.
     */
    fun cancelQuickStartGuideDownload() {
        quickStartGuideRequestId++
        quickStartGuideDownloadTask?.cancel(true)
        fetchingQuickStartGuide = false
    }
}
