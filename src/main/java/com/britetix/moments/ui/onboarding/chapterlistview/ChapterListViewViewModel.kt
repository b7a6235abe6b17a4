/*
 * Drives the onboarding chapter list screen by turning the onboarding manager's available chapters
 * into list item view models on each resume and sending item clicks to a Listener for navigation.
 * LiveData observers set up in init keep the shared fields (device, inCall, isLeAudioDevice,
 * singleVoiceAssistantSupported) current, and the click handler reads them later. Exactly one
 * available chapter gets a single-chapter layout; any other count gets the multi-chapter list. A
 * disconnection, skip, close or home action marks every chapter as tapped before handing control
 * to the Listener.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.databinding.ViewOnboardingChapterBinding
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.Timer
import java.util.TimerTask

/**
 * The view model holds no navigation itself; every destination is reached through the Listener,
 * and the coroutine work runs on the injected dispatcher, Main by default.
 */
@Suppress("LongParameterList")
class ChapterListViewViewModel(
    lifecycleOwner: LifecycleOwner,
    val uiEntryPoint: UiEntryPoint,
    private val listener: Listener,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    inCallLiveData: InCallLiveData,
    private val resourceProvider: ResourceProvider,
    private val onboardingManager: OnboardingManager,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    internal val getSupportedVoiceAssistantApplicationUseCase: GetSupportedVoiceAssistantApplicationsUseCase
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Written only by updateInCallState and read when the FFANC chapter is clicked.
     */
    private var inCall = false
    /**
     * Refreshed on every connection-state change and combined with singleVoiceAssistantSupported
     * in the voice assistant branch.
     */
    private var isLeAudioDevice = false
    internal var device: Device? = null
    /**
     * Written inside a coroutine launched from onDeviceConnectionStateChanged, so a click right
     * after a connection change can still see the previous value.
     */
    internal var singleVoiceAssistantSupported: Boolean = false

    private fun updateInCallState(inCallState: Boolean?) {
        // A null state from the LiveData counts as not in a call.
        inCall = inCallState == true
    }

    /**
     * The layout is chosen per item at bind time, so the same list can hold either item type.
     */
    val itemBinding: ItemBinding<ChapterListItemViewModel> = ItemBinding.of<ChapterListItemViewModel> { itemBinding, position, item -> bindChapterItemLayout(itemBinding, position, item) }

    val items = ObservableArrayList<ChapterListItemViewModel>()
    val adapter: ResourcableAdapter<ChapterListItemViewModel> = ResourcableAdapter()
    val showSkipButton = ObservableBoolean(true)

    /**
     * Starts false and is recomputed in onResume from the visited flags.
     */
    var showDoneButton = ObservableBoolean()
    var showDoneVPButton = ObservableBoolean(false)
    var showExploreVPButton = ObservableBoolean(false)

    val deviceImage = ObservableField<String>()

    interface Listener {
        fun openNextScreen()

        fun openHomeScreen()

        fun closeScreen()

        fun openQuickStartGuide(isSingleChapter: Boolean)

        fun openSmartButton(isSingleChapter: Boolean)

        fun showFFAncInCallError()

        fun openFFANC(isSingleChapter: Boolean)

        fun openSealTest(isSingleChapter: Boolean)

        fun openRenameHeadset(isSingleChapter: Boolean)

        fun openMySound(isSingleChapter: Boolean)

        fun openSoundModeCarousel(isSingleChapter: Boolean)

        fun openSpotifyTap(isSingleChapter: Boolean)

        fun openMyControls(isSingleChapter: Boolean)

        fun openLeAudioFaqScreen()

        fun openConnectionMode(isSingleChapter: Boolean)

        fun openVoiceAssistant(isSingleChapter: Boolean, singleVoiceAssistantSupported: Boolean)

        fun showLeAudioDialog()

        fun openMicrophoneQualityIndicator(isSingleChapter: Boolean)

        fun openSpatialSound(isSingleChapter: Boolean)
    }

    val entryPoint = ObservableField(uiEntryPoint)
    val title = ObservableField<String>()
    override val bindingLayoutRes = R.layout.view_onboarding_chapter

    /**
     * The observers are registered before the title is set, and the title depends only on the
     * constructor's entry point.
     */
    init {
        observe(connectionStateLiveData, ::onDeviceConnectionStateChanged)
        observe(inCallLiveData, ::updateInCallState)
        // Only the value pack entry point gets its own heading; every other entry point shares the
        // default one.
        when (uiEntryPoint) {
            UiEntryPoint.ONBOARDING_VALUE_PACK -> {
                title.set(resourceProvider.getString(R.string.setup_welcome_vp_hdr))
            }
            else -> {
                title.set(resourceProvider.getString(R.string.setup_welcome_hdr))
            }
        }
    }

    private fun bindChapterItemLayout(
        itemBinding: ItemBinding<*>,
        position: Int,
        item: ChapterListItemViewModel
    ) {
        // 4 is the data binding variable id the item layouts are bound to
        when (item) {
            is ChapterItemViewModel -> {
                itemBinding.set(4, R.layout.item_chapter)
            }

            is SingleChapterItemViewModel -> {
                itemBinding.set(4, R.layout.item_chapter_single_chapter)
            }
        }
    }

    private fun onDeviceConnectionStateChanged(state: DeviceConnectionState?) {
        // Replaced on each emission and becomes null when the state or its device is null.
        device = state?.device
        onboardingManager.setChapterBeenViewed(state?.device?.productId?.asString())

        // A missing device or LE Audio handler yields false rather than throwing.
        isLeAudioDevice = (device?.leAudioHandler?.isLeAudioConnected()) ?: false

        // A new scope is created for each state change and the job is not awaited, so the
        // disconnect check below runs before this result is known.
        CoroutineScope(dispatcher).launch {
            // Voice assistant apps are queried only for devices that support Spotify tap, and the
            // flag becomes true only when the query succeeds with exactly one app. A null result,
            // a failure, or two or more apps all give false.
            if (device?.definition.isSpotifyTapSupported()) {
                val voiceAssistantApps = getSupportedVoiceAssistantApplicationUseCase.invoke()
                singleVoiceAssistantSupported =
                    voiceAssistantApps?.successOrNull()?.size == 1
            } else {
                singleVoiceAssistantSupported = false
            }
        }

        // Leaving the screen on disconnect also marks all chapters tapped, so the list does not
        // reappear as unfinished.
        if (state is DeviceConnectionState.Disconnected) {
            onboardingManager.setAllChapterTapped()
            listener.closeScreen()
        }
    }

    /**
     * Handles clicks from both item types. isSingleChapter() is passed so that the destination
     * knows whether it was opened from the one-chapter layout.
     */
    private fun onSingleChapterItemClicked(item: ChapterItems) {
        when (item) {
            ChapterItems.QUICK_START_GUIDE -> {
                listener.openQuickStartGuide(isSingleChapter())
            }
            ChapterItems.RENAMING -> {
                listener.openRenameHeadset(isSingleChapter())
            }
            ChapterItems.FFANC -> {
                // FFANC is not opened while a call is active; the listener shows an error instead.
                if (inCall) {
                    listener.showFFAncInCallError()
                } else {
                    listener.openFFANC(isSingleChapter())
                }
            }
            ChapterItems.SMART_BUTTON -> {
                listener.openSmartButton(isSingleChapter())
            }
            ChapterItems.MY_SOUND -> {
                listener.openMySound(isSingleChapter())
            }
            ChapterItems.MY_CONTROLS -> {
                listener.openMyControls(isSingleChapter())
            }
            ChapterItems.SOUND_MODE_OFF -> {
                listener.openSoundModeCarousel(isSingleChapter())
            }
            ChapterItems.SEAL_TEST -> {
                listener.openSealTest(isSingleChapter())
            }
            ChapterItems.BLUETOOTH_CONNECTIONS -> {
                listener.openConnectionMode(isSingleChapter())
            }
            ChapterItems.SPOTIFY -> {
                listener.openSpotifyTap(isSingleChapter())
            }
            ChapterItems.VOICE_ASSISTANT -> {
                // An LE Audio connection with exactly one supported assistant shows a dialog
                // instead of opening the voice assistant screen.
                if (isLeAudioDevice && singleVoiceAssistantSupported) {
                    listener.showLeAudioDialog()
                } else {
                    listener.openVoiceAssistant(isSingleChapter(), singleVoiceAssistantSupported)
                }
            }
            ChapterItems.MICROPHONE_QUALITY_INDICATOR -> {
                listener.openMicrophoneQualityIndicator(isSingleChapter())
            }
            ChapterItems.SPATIAL_SOUND -> {
                listener.openSpatialSound(isSingleChapter())
            }
        }
        // Runs after every branch, including the FFANC in-call error and the LE Audio dialog, so
        // the chapter counts as tapped even when its screen was not opened.
        onboardingManager.setTappedForChapter(item)
    }

    // Delayed so the list has been laid out before scrolling
    private fun scrollToBottom() {
        // The TimerTask runs on the timer's own non-daemon thread after 500 ms, so the scroll is
        // posted back to the dispatcher before the view is touched. Each call creates a new Timer,
        // and the cast makes the scroll a no-op when the binding is of another type.
        Timer("scrollToBottom", false).schedule(
            object : TimerTask() {
                override fun run() {
                    CoroutineScope(dispatcher).launch {
                        (binding as? ViewOnboardingChapterBinding)?.scrollView?.fullScroll(
                            View.FOCUS_DOWN
                        )
                    }
                }
            },
            500
        )
    }

    fun closeScreen() {
        onboardingManager.setAllChapterTapped()
        listener.closeScreen()
    }

    /**
     * True only for exactly one item; an empty list gives false.
     */
    fun isSingleChapter(): Boolean {
        return items.size == 1
    }

    fun onButtonClicked() {
        // Requires the single-chapter layout to be showing, with a SingleChapterItemViewModel at
        // index 0.
        val singleChapterItemViewModel = items.get(0) as SingleChapterItemViewModel
        onSingleChapterItemClicked(singleChapterItemViewModel.chapterType)
    }

    override fun onResume() {
        super.onResume()

        // The list is rebuilt on every resume so that visited and enabled flags changed on other
        // screens are picked up.
        CoroutineScope(dispatcher).launch {
            val list = onboardingManager.getListOfAvailableChapter(uiEntryPoint).toList()
            // Clearing first keeps repeated resumes from appending duplicate items.
            items.clear()
            // For example, one available chapter takes the first branch, while zero or three
            // chapters take the else branch.
            when (list.size) {
                1 -> {
                    // The single-chapter layout swaps the done button for the explore value pack
                    // button.
                    showExploreVPButton.set(true)
                    showDoneButton.set(false)
                    items.addAll(
                        list.map {
                            SingleChapterItemViewModel(
                                title = it.item.title.get(resourceProvider),
                                subTitle = it.item.subTitle.get(resourceProvider),
                                resourceId = it.item.resourceId,
                                icon = resourceProvider.getDrawable(it.item.singleChapterIconResId),
                                onItemClicked = {
                                    onSingleChapterItemClicked(it.item)
                                },
                                chapterType = it.item
                            )
                        }
                    )

                    scrollToBottom()
                }

                else -> {
                    // Both single-chapter buttons are cleared here so that a previous one-chapter
                    // resume does not leave them showing.
                    showExploreVPButton.set(false)
                    items.addAll(
                        list.map {
                            ChapterItemViewModel(
                                title = it.item.title.get(resourceProvider),
                                subTitle = it.item.subTitle.get(resourceProvider),
                                resourceId = it.item.resourceId,
                                icon = resourceProvider.getDrawable(it.item.onboardingIconResId),
                                onItemClicked = {
                                    onSingleChapterItemClicked(it.item)
                                },
                                iconTaped = it.visited,
                                enabled = it.enabled
                            )
                        }
                    )
                    // With visited flags true, true, false this is false and no scroll happens. An
                    // empty list makes all() true, but the emptiness check below then opens the
                    // home screen.
                    showDoneButton.set(list.all { it.visited })

                    if (showDoneButton.get()) {
                        scrollToBottom()
                    }
                }
            }

            // Having no chapters left to show means onboarding has nothing to offer, so the home
            // screen opens instead.
            if (items.isEmpty()) {
                listener.openHomeScreen()
            }

            // The image is requested only once the connection observer has stored a device; before
            // that, deviceImage keeps its previous value.
            device?.let {
                deviceImage.set(imageManager.request(ProductImageType.BASIC, it))
            }
        }
    }

    /**
     * Marking every chapter tapped before moving on keeps the skipped chapters from being offered
     * again as unvisited.
     */
    fun onSkipClicked() {
        onboardingManager.setAllChapterTapped()
        listener.openNextScreen()
    }

    /**
     * Like onSkipClicked, but it goes to the home screen instead of the next onboarding screen.
     */
    fun openHomeScreen() {
        onboardingManager.setAllChapterTapped()
        listener.openHomeScreen()
    }
}
