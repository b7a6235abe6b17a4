/*
 * Decides which onboarding chapters to offer for the connected headset and which chapter the
 * onboarding flow should open with. Construction immediately starts updateList on the injected
 * dispatcher. That build queries the device's feature handlers and appends one ChapterListItem per
 * supported feature, seeding each item's visited and single-chapter flags from headsetRepo under
 * the device's product id. The public readers that use chapterListItems join launchJob first, so
 * the first build is finished before they read. Tapped, viewed and single-chapter flags are
 * written back to headsetRepo per product id, and later rebuilds read them again.
 */
package com.britetix.moments.ui.onboarding

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isMyControlsInOnboardingSupported
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.quickstartguide.QsgGuideRepository
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.mysound.MySoundChapter
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItems
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterListItem
import com.britetix.moments.ui.onboarding.connection.AvailableChapter
import com.britetix.moments.ui.onboarding.connection.ConnectionChapter
import com.britetix.moments.ui.onboarding.connectionmode.ConnectionModeChapter
import com.britetix.moments.ui.onboarding.ffanc.FFANCChapter
import com.britetix.moments.ui.onboarding.microphonequalityindicator.MicrophoneQualityIndicatorChapter
import com.britetix.moments.ui.onboarding.mycontrol.MyControlsChapter
import com.britetix.moments.ui.onboarding.renamingheadset.RenamingHeadsetChapter
import com.britetix.moments.ui.onboarding.sealtest.SealTestChapter
import com.britetix.moments.ui.onboarding.smartbutton.SmartButtonChapter
import com.britetix.moments.ui.onboarding.soundmodeoff.SoundModeOffChapter
import com.britetix.moments.ui.onboarding.spatialsound.SpatialSoundChapter
import com.britetix.moments.ui.onboarding.spotify.SpotifyChapter
import com.britetix.moments.ui.onboarding.voiceassistant.VoiceAssistantChapter
import com.britetix.moments.ui.quickstartguide.QuickStartGuideChapter
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * The defaults take voice assistant data from preferences, run work on Dispatchers.IO and take the
 * device from HeadsetManager's provider; callers may inject others.
 */
class OnboardingManager(
    private val headsetRepo: HeadsetRepo,
    private val qsgGuideRepository: QsgGuideRepository,
    private val voiceAssistantRepository: VoiceAssistantRepository = PreferencesVoiceAssistantRepository(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val deviceProvider: DeviceProvider = HeadsetManager.deviceProvider,
) {
    /**
     * Set only once updateList finds a connected device; every helper that reads it throws
     * UninitializedPropertyAccessException if no device was connected when the list was built.
     */
    private lateinit var productId: String
    /**
     * Chapter order follows the order of the feature checks in updateList. Declared before
     * launchJob because property initializers run top to bottom, and the launched coroutine clears
     * and fills this list, possibly before the constructor returns.
     */
    private val chapterListItems: MutableList<ChapterListItem> = mutableListOf()
    /**
     * Initial build, started at construction; getNextChapter, getListOfAvailableChapter and
     * isSingleChapter join it before reading the list.
     */
    private val launchJob: Job = updateList()

    /**
     * Each call launches a fresh build in a new scope on the dispatcher and returns its Job. The
     * list is cleared first, so with no connected device it stays empty and productId stays unset.
     */
    private fun updateList(): Job =
        CoroutineScope(dispatcher).launch {
            chapterListItems.clear()
            val device = deviceProvider.connectedDevice ?: return@launch
            // Connecting any device counts as being onboarded, so once this runs getNextChapter no
            // longer returns ConnectionChapter.
            setUserOnboarded()
            productId = device.productId.asString()
            // Computed once up front and used only to pick the FFANC subtitle below.
            val isFFANCPersonalizationComplete = GetFFANCPersonalizationCompleteUseCase(device, headsetRepo).invoke()

            // Comparing successOrNull() with true treats a failed result the same as unsupported;
            // seal test, My Controls and sound-mode-off use the same pattern.
            if (device.renamingHandler.isSupported().successOrNull() == true) {
                ChapterListItem(ChapterItems.RENAMING, RenamingHeadsetChapter()).apply {
                    if (DeviceTypeUtil.isSpeakerphone(device)) {
                        item.title = SingleStringWrapper(R.string.personalize_speak_device_name_hdr)
                        item.subTitle = SingleStringWrapper(R.string.personalize_speak_device_name_txt)
                    } else {
                        item.title = SingleStringWrapper(R.string.setup_rename_hdr)
                        item.subTitle = SingleStringWrapper(R.string.setup_rename_txt)
                    }
                    // Both flags are read from headsetRepo under this productId, so they carry
                    // over from one build to the next.
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    visited = getTappedForChapter(this)
                    chapterListItems.add(this)
                }
            }

            if (isFFANCSupported(device)) {
                // Only Gaia devices expose a limit that has to be present
                if (device !is GaiaAbstractDevice || device.ffancHandler.getLimit() != null) {
                    // This writes the subtitle onto ChapterItems.FFANC itself before wrapping it,
                    // so the text shown depends on whether FFANC personalization is already
                    // complete.
                    ChapterItems.FFANC.apply {
                        subTitle =
                            if (isFFANCPersonalizationComplete) {
                                SingleStringWrapper(R.string.setup_personal_anc_txt)
                            } else {
                                SingleStringWrapper(R.string.setup_mysound_ffanc_txt)
                            }
                    }.let { ChapterListItem(it, FFANCChapter()) }.apply {
                        isSingleChapter = getChapterIsSingleChapter(productId, this)
                        visited = getTappedForChapter(this)
                        chapterListItems.add(this)
                    }
                }
            }

            if (device.spatialSoundHandler.isAnySpatialSoundSupported()) {
                ChapterListItem(ChapterItems.SPATIAL_SOUND, SpatialSoundChapter()).apply {
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    visited = getTappedForChapter(this)
                    chapterListItems.add(this)
                }
            }

            if (device.featureSupportHandler.isSealTestSupported().successOrNull() == true) {
                ChapterListItem(ChapterItems.SEAL_TEST, SealTestChapter()).apply {
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    visited = getTappedForChapter(this)
                    chapterListItems.add(this)
                }
            }

            if (device.mySoundHandler.getMySoundState().supported) {
                ChapterListItem(ChapterItems.MY_SOUND, MySoundChapter()).apply {
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    visited = getTappedForChapter(this)
                    chapterListItems.add(this)
                }
            }

            // Two gates: the device definition must allow My Controls in onboarding, and the
            // handler must also report support.
            if (device.definition.isMyControlsInOnboardingSupported()) {
                if (device.myControlsHandler.isSupported().successOrNull() == true) {
                    ChapterListItem(ChapterItems.MY_CONTROLS, MyControlsChapter()).apply {
                        isSingleChapter = getChapterIsSingleChapter(productId, this)
                        visited = getTappedForChapter(this)
                        chapterListItems.add(this)
                    }
                }
            }

            if (qsgGuideRepository.isQsgSupportedForDevice(device)) {
                ChapterListItem(ChapterItems.QUICK_START_GUIDE, QuickStartGuideChapter()).apply {
                    if (DeviceTypeUtil.isSpeakerphone(device)) {
                        item.subTitle = SingleStringWrapper(R.string.main_menu_speak_qsg_txt)
                    } else {
                        item.subTitle = SingleStringWrapper(R.string.headset_list_qsg_expl)
                    }
                    visited = getTappedForChapter(this)
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    chapterListItems.add(this)
                }
            }

            // The voice assistant and Spotify chapters are left out when the application
            // repository reports fromChina; a new PreferencesApplicationRepo is built for each of
            // the two checks.
            if (areVoiceAssistantsSupported(device) && !PreferencesApplicationRepo(
                    MomentsApp.context,
                    SharedPrefsAppRepo(),
                ).fromChina()
            ) {
                ChapterListItem(ChapterItems.VOICE_ASSISTANT, VoiceAssistantChapter()).apply {
                    visited = getTappedForChapter(this)
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    // Over LE Audio the chapter stays listed but is disabled when exactly one
                    // assistant is supported; with several, or a failed lookup giving a null size,
                    // enabled is set true. Without LE Audio, enabled is not touched here.
                    if (device.leAudioHandler.isLeAudioConnected()) {
                        enabled =
                            device.voiceAssistantHandler.getSupportedVoiceAssistant()
                                .successOrNull()?.size != 1
                    }
                    chapterListItems.add(this)
                }
            }

            if (device.definition.isSpotifyTapSupported() && !PreferencesApplicationRepo(
                    MomentsApp.context,
                    SharedPrefsAppRepo(),
                ).fromChina()
            ) {
                ChapterListItem(ChapterItems.SPOTIFY, SpotifyChapter()).apply {
                    visited = getTappedForChapter(this)
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    chapterListItems.add(this)
                }
            }

            if (device.smartButtonHandler.isSupported()) {
                ChapterListItem(ChapterItems.SMART_BUTTON, SmartButtonChapter()).apply {
                    visited = getTappedForChapter(this)
                    isSingleChapter = getChapterIsSingleChapter(productId, this)
                    chapterListItems.add(this)
                }
            }

            if (device.microphoneQualityIndicatorHandler.isSupported()) {
                ChapterListItem(ChapterItems.MICROPHONE_QUALITY_INDICATOR, MicrophoneQualityIndicatorChapter())
                    .apply {
                        visited = getTappedForChapter(this)
                        isSingleChapter = getChapterIsSingleChapter(productId, this)
                        chapterListItems.add(this)
                    }
            }

            if (device.connectionModeHandler.isSupported()) {
                ChapterListItem(ChapterItems.BLUETOOTH_CONNECTIONS, ConnectionModeChapter())
                    .apply {
                        // The subtitle text is formatted with the device's product name.
                        item.subTitle = SingleStringWrapper(R.string.setup_bt_connection_mode_txt, device.infoHandler.productName)
                        visited = getTappedForChapter(this)
                        isSingleChapter = getChapterIsSingleChapter(productId, this)
                        chapterListItems.add(this)
                    }
            }

            // Offered only for the VOSTOK product id, and only when the ambience mode loop check
            // succeeds with true.
            if (device.featureSupportHandler.isAmbienceModeLoopSupported()
                    .successOrNull() == true && device.productId == DeviceProductId.VOSTOK
            ) {
                ChapterListItem(ChapterItems.SOUND_MODE_OFF, SoundModeOffChapter())
                    .apply {
                        visited = getTappedForChapter(this)
                        isSingleChapter = getChapterIsSingleChapter(productId, this)
                        chapterListItems.add(this)
                    }
            }
        }

    /**
     * Returns false without asking the repository when no assistants are supported, or when
     * exactly one is and Spotify tap is not. For example, a size of 2 or more, or a size of 1 with
     * Spotify tap, defers to voiceAssistantRepository. A failed lookup gives a null size, which
     * matches neither case and also defers.
     */
    private suspend fun areVoiceAssistantsSupported(device: Device): Boolean {
        val voiceAssistantSize = device.voiceAssistantHandler.getSupportedVoiceAssistant()
            .successOrNull()?.size
        val noVoiceAssistants = voiceAssistantSize == 0
        val oneVoiceAssistantButSpotifyTapNotSupported =
            voiceAssistantSize == 1 && !device.spotifyTapFeatureHandler.getIsSupported()

        return if (noVoiceAssistants || oneVoiceAssistantButSpotifyTapNotSupported) {
            false
        } else {
            voiceAssistantRepository.isVoiceAssistantSupportedForDevice(device)
        }
    }

    /**
     * Picks the entry chapter after the initial build. A user never onboarded gets
     * ConnectionChapter. An onboarded user gets AvailableChapter, unless the list holds exactly
     * one chapter and has already been viewed, which gives null. The size check runs first, so
     * productId is read only when a device was found.
     */
    suspend fun getNextChapter(): Result.Success<Chapter?> =
        withContext(dispatcher) {
            launchJob.join()
            if (hasUserBeenOnboarded()) {
                if (chapterListItems.size == 1 && hasChapterListBeenViewed()) {
                    Result.Success(null)
                } else {
                    Result.Success(AvailableChapter())
                }
            } else {
                Result.Success(ConnectionChapter())
            }
        }

    /**
     * Unwraps getNextChapter, so the caller sees null in the single, already-viewed chapter case.
     */
    suspend fun getFirstChapter(): Chapter? {
        return getNextChapter().value
    }

    /**
     * Persists under the stored productId, so it needs a build that found a device; the item's
     * in-memory isSingleChapter is not changed here.
     */
    private fun setChapterIsSingleChapter(
        chapterListItem: ChapterListItem,
        isSingleChapter: Boolean,
    ) {
        headsetRepo.setChapterIsSingleChapterForProductId(
            productId,
            chapterListItem.item,
            isSingleChapter,
        )
    }

    private fun getChapterIsSingleChapter(
        productId: String,
        chapterListItems: ChapterListItem,
    ): Boolean = headsetRepo.getChapterIsSingleChapterForProductId(productId, chapterListItems.item)

    private fun getTappedForChapter(chapter: ChapterListItem): Boolean {
        return headsetRepo.getChapterBeenTappedForProductId(productId, chapter.item)
    }

    private fun hasChapterListBeenViewed(): Boolean {
        return headsetRepo.getChapterListBeenViewedForProductId(productId)
    }

    private fun hasUserBeenOnboarded(): Boolean = headsetRepo.isUserOnboarded

    /**
     * Any result other than Result.Success, such as an error, counts as unsupported.
     */
    private suspend fun isFFANCSupported(device: Device): Boolean {
        return when (val result = device.ffancHandler.isSupported()) {
            is Result.Success -> result.value
            else -> false
        }
    }

    fun setUserOnboarded() {
        headsetRepo.setUserOnboarded(true)
    }

    /**
     * Rebuilds the list so that flags written since the last build are read again, then filters
     * it. Items already flagged single win: if B is flagged, only [B] is returned whatever the
     * entry point. Otherwise the value pack entry point returns only unvisited items and persists
     * each as single. With A visited and B not, it returns [B], and later calls return B through
     * the first branch until setAllChapterTapped clears the flag. Other entry points get the full
     * list.
     */
    suspend fun getListOfAvailableChapter(uiEntryPoint: UiEntryPoint): List<ChapterListItem> {
        launchJob.join()
        // Joining the first job beforehand keeps the initial build and this rebuild from clearing
        // and appending to the list at the same time.
        updateList().join()
        return if (chapterListItems.any { it.isSingleChapter }) {
            chapterListItems.filter { it.isSingleChapter }
        } else if (uiEntryPoint == UiEntryPoint.ONBOARDING_VALUE_PACK) {
            chapterListItems.filter { !it.visited }.onEach {
                it.isSingleChapter = true
                setChapterIsSingleChapter(it, true)
            }
        } else {
            chapterListItems
        }
    }

    /**
     * Checks the viewed flag with the product id passed in, not the stored one. Returns true only
     * when the list was viewed and at least one chapter is still unvisited. The visited flags come
     * from the last build, so taps recorded since then are not seen here.
     */
    suspend fun isSingleChapter(device: DeviceProductId): Boolean {
        launchJob.join()
        return if (headsetRepo.getChapterListBeenViewedForProductId(device.asString())) {
            chapterListItems.isNotEmpty() && chapterListItems.any { !it.visited }
        } else {
            false
        }
    }

    /**
     * A null id is ignored and nothing is stored.
     */
    fun setChapterBeenViewed(productId: String?) {
        if (productId != null) {
            headsetRepo.setChapterListBeenViewedForProductId(productId, true)
        }
    }

    /**
     * Writes only to headsetRepo; the item's in-memory visited flag is updated at the next
     * updateList.
     */
    fun setTappedForChapter(chapter: ChapterItems) {
        headsetRepo.setChapterBeenTappedForProductId(productId, chapter)
    }

    /**
     * Marks every listed chapter tapped and persists single-chapter false for each one, so after
     * its next rebuild getListOfAvailableChapter no longer takes its first, single-only branch for
     * these items.
     */
    fun setAllChapterTapped() {
        chapterListItems.forEach {
            setTappedForChapter(it.item)
            setChapterIsSingleChapter(it, false)
        }
    }
}
