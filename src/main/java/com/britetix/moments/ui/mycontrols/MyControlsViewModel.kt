/*
 * Drives the My Controls screen for one context: it turns the headset's button configuration into
 * list rows, opens a bottom sheet to pick or explain an action, and writes picks back to the
 * device. Startup runs in a coroutine on the dispatcher. It marks the card and item as seen, reads
 * the Bisto and Spotify flags, then observes configuration live data, and each non-null value
 * rebuilds the rows in onConfigChanged. A timer flags loading as failed if no rebuild finishes
 * within LOADING_TIMEOUT, and retry restarts it. LockedBottomSheetListener defers a locked
 * button's action until the sheet callback sees the sheet collapsed.
 */
package com.britetix.moments.ui.mycontrols

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.ResetMyControlsToDefaultsUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.compose.screens.PromptErrorScreen
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.mycontrols.MyControls
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonFunctionItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressFunctionItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonSpotifyItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsHeadsetHighlightsItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsStringItemViewModel
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationLiveData
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModelMapper
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.toastAndLog
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * Keeps the view's own left and right padding and replaces top and bottom with the system bar
 * insets, plus extra space at the bottom. Example: top inset 24, bottom inset 48 and extra 8 give
 * top padding 24 and bottom padding 56.
 */
fun applySystemBarsPadding(
    view: View,
    insets: WindowInsetsCompat,
    additionalBottomSpace: Int,
) {
    val systemBarsInsets =
        insets.getInsets(
            WindowInsetsCompat.Type.systemBars(),
        )
    view.setPadding(
        view.paddingLeft,
        systemBarsInsets.top,
        view.paddingRight,
        systemBarsInsets.bottom + additionalBottomSpace,
    )
}

@Suppress("LongParameterList")
class MyControlsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    showSkip: Boolean,
    private val showBack: Boolean,
    showDone: Boolean,
    private val ffANCContext: Boolean,
    private val resourceProvider: ResourceProvider,
    private val headsetRepo: HeadsetRepo,
    cardRepository: CardRepository,
    personalizeItemRepository: PersonalizeItemRepository,
    private val preferencesVoiceAssistantRepository: PreferencesVoiceAssistantRepository,
    private val myControlsContext: MyControlsHandler.Context,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    private val updateActionUseCase: UpdateMyControlsActionUseCase,
    private val resetMyControlsToDefaultsUseCase: ResetMyControlsToDefaultsUseCase,
    private val listener: Listener,
    private val analytics: Analytics,
    private val imageManger: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Set in the init coroutine from the device's default voice assistant and forced back to false
     * when Spotify one-touch is active. Read by onConfigChanged and by the sheet setup.
     */
    private var isGoogleBistoSelected: Boolean = false
    private var isSpotifySelected: Boolean = false
    /**
     * Maps an edited button model into the configuration sent by the update use case in
     * onActionSelected. This is a separate instance from the mapper the live data gets.
     */
    private var myControlsConfigurationModelMapper: MyControlsConfigurationModelMapper =
        MyControlsConfigurationModelMapper()

    /**
     * Passed to the locked sheet view model as its listener and consulted by the sheet callback,
     * so a click in the locked sheet is acted on only after collapse.
     */
    private val lockedBottomSheetListener =
        LockedBottomSheetListener(this, resourceProvider, listener)

    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> =
        BottomSheetBehavior<ConstraintLayout>()
            .apply {
                addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        // Any state other than collapsed counts as visible. The stored action runs
                        // only when a locked-sheet button was clicked and the sheet reaches
                        // collapsed, and reset follows so a later collapse does not repeat it.
                        override fun onStateChanged(view: View, state: Int) {
                            sheetVisible.set(state != BottomSheetBehavior.STATE_COLLAPSED)
                            if (lockedBottomSheetListener.wasClicked() && state == BottomSheetBehavior.STATE_COLLAPSED) {
                                lockedBottomSheetListener.performAction()
                                lockedBottomSheetListener.reset()
                            }
                        }

                        override fun onSlide(view: View, slideOffset: Float) = Unit
                    }
                )
            }
    /**
     * Ambience modes in the device's sound-mode loop. Empty until a sound-mode row is built, then
     * passed to every later row and sheet.
     */
    private var currentSoundMode = listOf<AmbienceMode.Settings>()
    private val sheetViewModel = MyControlsBottomSheetViewModel(lifecycleOwner, resourceProvider)
    private val sheetLockedViewModel =
        MyControlsLockedBottomSheetViewModel(
            lifecycleOwner = lifecycleOwner,
            listener = lockedBottomSheetListener,
            resourceProvider = resourceProvider
        )
    private val showLockedBottomSheet = ObservableBoolean(false)
    private val sheetVisible = ObservableBoolean(false)
    private var showBackButton = ObservableBoolean(showBack)
    private val showDoneVisible = ObservableBoolean(showDone)
    private val showSkipVisible = ObservableBoolean(showSkip)
    private val loading = ObservableBoolean(true)
    private val loadingFailed = ObservableBoolean(false)
    /**
     * Resolved from myControlsContext when the property initializes; the context is fixed, so the
     * title never changes.
     */
    private val title = SingleStringWrapper(getHeaderTitle())

    /**
     * Diffed with the callback from MyControlsButtonFunctionItemViewModel, so update() in
     * onConfigChanged compares old and new rows through it.
     */
    private var items = DiffObservableList(MyControlsButtonFunctionItemViewModel)
    /**
     * Chooses a layout per row type at bind time through bindItemLayout.
     */
    private val itemBinding = ItemBinding.of<Any>(::bindItemLayout)
    override val bindingLayoutRes = R.layout.view_mycontrols

    /**
     * Holds weak references to loading and loadingFailed. A java.util.TimerTask can be scheduled
     * only once, so retry replaces it with a fresh task.
     */
    private var timerTask = MyControlsTimerTask(WeakReference(loading), WeakReference(loadingFailed))
    /**
     * A single timer serves the view model's whole life. After clearTimerTask cancels it,
     * java.util.Timer accepts no new tasks.
     */
    private val loadingTimer = Timer()

    /**
     * Emits the configuration for myControlsContext. It is observed only inside the init
     * coroutine, after the Bisto and Spotify flags are read, so the first rebuild already sees
     * them.
     */
    private var myControlsConfigurationLiveData: MyControlsConfigurationLiveData =
        MyControlsConfigurationLiveData(
            mapper = MyControlsConfigurationModelMapper(),
            myControlsContext = myControlsContext,
            deviceProvider = deviceProvider
        )

    init {
        // The timeout starts before any device work, so a configuration that never arrives leads
        // to the error view after LOADING_TIMEOUT.
        setTimer()
        observe(connectionStateLiveData) { onConnectionStateChanged(it) }
        // With no connected device none of this block runs. No configuration is observed, and the
        // timer later marks loading as failed.
        CoroutineScope(dispatcher).launch {
            deviceProvider.connectedDevice?.let { device ->
                cardRepository.setCardDismissedForever(
                    MyControls,
                    device
                )
                // When ffANCContext is true, the personalize item is not marked visited; the
                // discover card is dismissed either way.
                if (!ffANCContext) {
                    personalizeItemRepository.setPersonalizeItemVisited(
                        headsetRepo.lastConnectedHeadsetId,
                        PersonalizeItem.MY_CONTROLS.id
                    )
                }

                // successOrNull turns a failed read into null, so an error leaves the flag false.
                isGoogleBistoSelected = device.voiceAssistantHandler
                    .getDefaultVoiceAssistantApplication()
                    .successOrNull() == VoiceAssistantApplication.GOOGLE_BISTO
                isSpotifySelected = device.buttonControlsHandler
                    .getButtonControlState()
                    .successOrNull() == ButtonControl.SPOTIFY_ONE_TOUCH

                // Spotify button lock should not show google lock text
                if (isSpotifySelected) {
                    isGoogleBistoSelected = false
                }
                // Each non-null configuration starts its own coroutine, so rebuilds from quick
                // successive emissions can interleave at their suspension points.
                observe(myControlsConfigurationLiveData) {
                    it?.let { config ->
                        CoroutineScope(dispatcher).launch {
                            onConfigChanged(config)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the weak references first, so a task that fires anyway finds no booleans to change,
     * then cancels both the task and the timer.
     */
    private fun clearTimerTask() {
        timerTask.clear()
        timerTask.cancel()
        loadingTimer.cancel()
        loadingTimer.purge()
    }

    /**
     * Picks the row type by the first matching rule: hold gesture, then the sound-modes action id,
     * then Spotify tap lock, otherwise a plain function row. Example: a hold gesture whose action
     * is MEDIA_CONTEXT_SOUND_MODES still becomes a long-press row.
     */
    private suspend fun createItemViewModel(
        buttonConfiguration: MyControlsButtonModel,
        device: Device
    ) = when {
        buttonConfiguration.gesture == MyControlsGesture.HOLD_BUTTON -> MyControlsButtonLongPressFunctionItemViewModel(
            resourceProvider = resourceProvider,
            buttonConfiguration = buttonConfiguration,
            onItemClicked = {
                showLockedSheetForButton(buttonConfiguration)
            }
        )
        buttonConfiguration.selectedAction.id == "MEDIA_CONTEXT_SOUND_MODES" -> {
            createSoundModeButtonFunctionItem(device, buttonConfiguration)
        }
        buttonConfiguration.lockType == MyControlsLockType.SPOTIFY_TAP -> MyControlsButtonSpotifyItemViewModel {
            showSpotifyLockedSheet(
                buttonConfiguration
            )
        }
        else -> {
            MyControlsButtonFunctionItemViewModel(
                resourceProvider = resourceProvider,
                buttonConfiguration = buttonConfiguration,
                currentSoundMode = currentSoundMode,
                voiceAssistantApplication = preferencesVoiceAssistantRepository.getPreferredVoiceAssistant(),
                onItemClicked = ::handleButtonFunctionSelection
            )
        }
    }

    /**
     * The reset row is hidden while the device reports the default configuration for this context.
     * Tapping it only asks the listener for the restore dialog; restoreDefaults does the reset.
     */
    private suspend fun createResetButtonModel(device: Device): MyControlsResetButtonItemViewModel {
        val myControlsHandler = device.myControlsHandler
        val isDefaultConfig = myControlsHandler.isDefaultConfiguration(myControlsContext)
        return MyControlsResetButtonItemViewModel(
            R.string.but_config_revert_to_default_btn,
            onItemClicked = {
                listener.showRestoreDialog()
            }
        ).apply { hideView(isDefaultConfig) }
    }

    /**
     * Overwrites currentSoundMode with the device's loop before choosing the hint. Rows built
     * after it in the same rebuild receive the new loop.
     */
    private suspend fun createSoundModeButtonFunctionItem(
        device: Device,
        buttonConfiguration: MyControlsButtonModel
    ): Any {
        val ambienceCarouselHandler = device.ambienceCarouselHandler
        currentSoundMode = ambienceCarouselHandler.getAmbienceModeLoop()
        val soundModeCarouselHintRes = soundModeCarouselHintRes(device)
        return MyControlsButtonFunctionItemViewModel(
            resourceProvider = resourceProvider,
            buttonConfiguration = buttonConfiguration,
            description = resourceProvider.getString(soundModeCarouselHintRes),
            currentSoundMode = currentSoundMode,
            voiceAssistantApplication = preferencesVoiceAssistantRepository.getPreferredVoiceAssistant(),
            onItemClicked = { button, isLocked ->
                handleSoundModeSelection(
                    buttonConfiguration,
                    button,
                    isLocked
                )
            }
        )
    }

    /**
     * buttonConfiguration is the row's own model and supplies the lock type. button is the model
     * the row reports, and it is what the chooser sheet edits.
     */
    private fun handleSoundModeSelection(
        buttonConfiguration: MyControlsButtonModel,
        button: MyControlsButtonModel,
        isLocked: Boolean
    ) {
        // Locked rows open the explanatory locked sheet; unlocked rows load the chooser sheet and
        // open it in its unlocked form.
        if (isLocked) {
            sheetLockedViewModel.setType(buttonConfiguration.lockType)
            showBottomSheet(true)
        } else {
            sheetViewModel.setButtonConfiguration(
                buttonConfiguration = button,
                currentSoundLoop = currentSoundMode,
                isGoogleBistoSelected,
                isSpotifySelected
            ) { myControlsButtonModel, action ->
                onActionSelected(myControlsButtonModel, action)
            }
            showBottomSheet(false)
        }
    }

    /**
     * Same locked-sheet path that handleSoundModeSelection takes when isLocked is true.
     */
    private fun showSpotifyLockedSheet(buttonConfiguration: MyControlsButtonModel) {
        sheetLockedViewModel.setType(buttonConfiguration.lockType)
        showBottomSheet(true)
    }

    /**
     * As an expression, this when must cover every context, so a new context needs a title here.
     */
    private fun getHeaderTitle() = when (myControlsContext) {
        MyControlsHandler.Context.Media -> R.string.mc_media_controls_hdr
        MyControlsHandler.Context.IncomingCalls -> R.string.mc_inc_calls_hdr
        MyControlsHandler.Context.OngoingCalls -> R.string.mc_ong_calls_hdr
    }

    /**
     * Header rows for the right and left bud, with product images fetched through the image
     * manager, which may suspend.
     */
    private suspend fun getHighlightsModel(
        button: MyControlsButton,
        device: Device
    ) = when (button) {
        MyControlsButton.RIGHT -> {
            MyControlsHeadsetHighlightsItemViewModel(
                image = imageManger.request(ProductImageType.BUTTON_RIGHT, device),
                header = R.string.but_config_right_bud
            )
        }
        MyControlsButton.LEFT -> {
            MyControlsHeadsetHighlightsItemViewModel(
                image = imageManger.request(ProductImageType.BUTTON_LEFT, device),
                header = R.string.but_config_left_bud
            )
        }
    }

    /**
     * Goes through closeScreen rather than the listener directly, so the loading timer is stopped
     * as well.
     */
    private fun onConnectionStateChanged(state: DeviceConnectionState) {
        if (state is DeviceConnectionState.Disconnected) {
            closeScreen()
        }
    }

    @Composable
    private fun composeLoadingErrorContent() {
        BritetixMomentsTheme {
            // Keyed on this view model, remember keeps one retry lambda across recompositions.
            val onTryAgain = remember(this) { { onLoadingRetry() } }
            PromptErrorScreen(
                getString(R.string.common_error_hdr),
                R.drawable.error_earbud_illustration,
                getString(R.string.common_error_txt),
                null,
                getString(R.string.try_again_btn),
                onTryAgain
            )
        }
    }

    /**
     * After a timeout loading is false, so the toggle sets it back to true. The fresh task then
     * gives the load another LOADING_TIMEOUT.
     */
    private fun onLoadingRetry() {
        loading.set(!loading.get())
        loadingFailed.set(false)
        timerTask.cancel()
        timerTask = MyControlsTimerTask(WeakReference(loading), WeakReference(loadingFailed))
        setTimer()
    }

    /**
     * Default click handler for plain function rows, with the same locked and unlocked split as
     * handleSoundModeSelection.
     */
    private fun handleButtonFunctionSelection(
        button: MyControlsButtonModel,
        isLocked: Boolean
    ) {
        if (isLocked) {
            sheetLockedViewModel.setType(button.lockType)
            showBottomSheet(true)
        } else {
            sheetViewModel.setButtonConfiguration(
                buttonConfiguration = button,
                currentSoundLoop = currentSoundMode,
                isGoogleBistoSelected,
                isSpotifySelected
            ) { myControlsButtonModel, action ->
                onActionSelected(myControlsButtonModel, action)
            }
            showBottomSheet(false)
        }
    }

    private fun showLockedSheetForButton(buttonConfiguration: MyControlsButtonModel) {
        sheetLockedViewModel.setType(buttonConfiguration.lockType)
        showBottomSheet(true)
    }

    /**
     * Rebuilds every row from scratch in a fixed order: right header, right buttons, left header,
     * left buttons, optional Bisto note, optional media note, reset row. Example: media context,
     * two buttons per side and Bisto active give 1+2+1+2+1+1+1 = 9 rows. With no connected device
     * nothing changes and loading stays set.
     */
    suspend fun onConfigChanged(configuration: MyControlsConfigurationModel) {
        deviceProvider.connectedDevice?.let { device ->
            val newItems = mutableListOf<Any>()
            newItems.add(getHighlightsModel(MyControlsButton.RIGHT, device))
            configuration.right.forEach {
                newItems.add(createItemViewModel(it, device))
            }
            newItems.add(getHighlightsModel(MyControlsButton.LEFT, device))
            configuration.left.forEach {
                newItems.add(createItemViewModel(it, device))
            }
            if (isGoogleBistoSelected) {
                newItems.add(
                    MyControlsStringItemViewModel(
                        R.string.mc_bisto_left_va_lock_expl
                    )
                )
            }
            if (myControlsContext == MyControlsHandler.Context.Media) {
                newItems.add(
                    MyControlsStringItemViewModel(
                        R.string.mc_music_usage_comment
                    )
                )
            }
            newItems.add(createResetButtonModel(device))
            // update diffs against the current rows. Loading is cleared only after a full rebuild,
            // which also makes a pending timer task do nothing.
            items.update(newItems)
            loading.set(false)
        }
    }

    /**
     * purge drops cancelled tasks from the timer's queue, then timerTask runs once after
     * LOADING_TIMEOUT milliseconds.
     */
    private fun setTimer() {
        loadingTimer.purge()
        loadingTimer.schedule(timerTask, LOADING_TIMEOUT)
    }

    /**
     * VOSTOK always gets the ANC and hear-through hint. Otherwise the first match wins: all of
     * ANC, HEARTHROUGH and OFF; then HEARTHROUGH with OFF; then exactly ANC and HEARTHROUGH.
     * Example: [ANC, HEARTHROUGH] gives sm_ht_anc_txt, while [ANC, OFF] falls through to
     * sm_ht_off_txt.
     */
    private fun soundModeCarouselHintRes(device: Device) = if (device.infoHandler.productId == DeviceProductId.VOSTOK) {
        R.string.sm_ht_anc_txt
    } else {
        when {
            currentSoundMode.contains(AmbienceMode.Settings.ANC) &&
                currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                currentSoundMode.contains(AmbienceMode.Settings.OFF) -> {
                device.productId.isTitan
                R.string.sm_ht_anc_off_txt
            }
            currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                currentSoundMode.contains(AmbienceMode.Settings.OFF) -> R.string.sm_ht_off_txt
            currentSoundMode.contains(AmbienceMode.Settings.ANC) &&
                currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                currentSoundMode.size == 2 -> R.string.sm_ht_anc_txt
            else -> R.string.sm_ht_off_txt
        }
    }

    /**
     * Stops the loading timeout before the listener closes the screen, so a late timeout cannot
     * flip the booleans.
     */
    fun closeScreen() {
        clearTimerTask()
        listener.closeScreen()
    }


    /**
     * The same behavior instance whose callback keeps sheetVisible in step with the sheet state.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<ConstraintLayout> =
        bottomSheetBehavior

    fun getItemBinding(): ItemBinding<*> = itemBinding

    fun getItems(): DiffObservableList<Any> = items

    fun getLoading() = loading

    fun getLoadingFailed() = loadingFailed

    fun getSheetLockedViewModel() = sheetLockedViewModel

    fun getSheetViewModel() = sheetViewModel

    fun getSheetVisible() = sheetVisible

    fun getShowBackButton() = showBackButton

    fun getShowDoneVisible() = showDoneVisible

    fun getShowLockedBottomSheet() = showLockedBottomSheet

    fun getShowSkipVisible() = showSkipVisible

    fun getTitle() = title

    /**
     * Adds the small default margin below the bottom system bar inset.
     */
    override fun handleWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ) {
        applySystemBarsPadding(
            view,
            windowInsets,
            view.resources.getDimensionPixelSize(R.dimen.default_margin_small)
        )
    }

    /**
     * Also sets sheetVisible directly, rather than relying only on the state callback.
     */
    fun hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        sheetVisible.set(false)
    }

    /**
     * Shows per-action loading, maps the button with the chosen action into a configuration and
     * sends it to the device. On success the sheet closes, and analytics logs the change only when
     * the action differs from the one already selected, so re-picking the current action is not
     * counted. On error a toast shows the message and the sheet stays open. The rows are not
     * rebuilt here; they change only through onConfigChanged.
     */
    fun onActionSelected(myControlsButtonModel: MyControlsButtonModel, action: MyControlsActionWrapper) {
        log("Updating button ${myControlsButtonModel.button} ${myControlsButtonModel.gesture} to ${action.action}")
        action.loading.set(true)
        CoroutineScope(dispatcher).launch {
            val config = myControlsConfigurationModelMapper.mapTo(
                myControlsButtonModel.copy(selectedAction = action.action)
            )
            when (val result = updateActionUseCase.invoke(myControlsContext, config)) {
                is Result.Success -> {
                    action.loading.set(false)
                    hideBottomSheet()
                    if (myControlsButtonModel.selectedAction != action.action) {
                        analytics.logMyControlsButtonChanged(
                            myControlsContext,
                            config.button,
                            config.gesture,
                            config.selectedAction
                        )
                    }
                }
                is Result.Error -> {
                    action.loading.set(false)
                    toastAndLog("Couldn't update button config: ${result.exception.message}")
                }
            }
        }
    }

    fun onBackClicked() {
        closeScreen()
    }

    /**
     * Returning true consumes the press. Without a back button every press is consumed. With one,
     * the timer is cleared, an open sheet is closed first, and only a press with no sheet open
     * reaches the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (showBack) {
            clearTimerTask()
            if (sheetVisible.get()) {
                hideBottomSheet()
                return true
            }
            return super.onBackPressed()
        } else {
            return true
        }
    }

    fun onDone() {
        listener.onDone()
    }

    fun onSkip() {
        listener.onSkip()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Requires the layout to contain loadingErrorComposeView; otherwise !! throws here.
        view.findViewById<ComposeView>(R.id.loadingErrorComposeView)!!.apply {
            setContent {
                composeLoadingErrorContent()
            }
        }
    }

    /**
     * Only resets the device and logs the event; the rows change only through onConfigChanged.
     */
    fun restoreDefaults() {
        CoroutineScope(dispatcher).launch {
            resetMyControlsToDefaultsUseCase.invoke(myControlsContext)
            analytics.logMyControlsRevertToDefualt(myControlsContext)
        }
    }

    /**
     * Replaces the list that getItems returns and that onConfigChanged updates.
     */
    fun setItems(items: DiffObservableList<Any>) {
        this.items = items
    }

    fun setShowBackButton(showBackButton: ObservableBoolean) {
        this.showBackButton = showBackButton
    }

    /**
     * Sets the locked flag first so the bound sheet shows the matching content, asks the root view
     * to lay out again, then expands the sheet.
     */
    fun showBottomSheet(isLocked: Boolean) {
        showLockedBottomSheet.set(isLocked)
        binding?.root?.requestLayout()
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetVisible.set(true)
    }

    /**
     * Implemented by the host screen; every navigation and dialog request leaves the view model
     * through these callbacks.
     */
    interface Listener {
        fun closeScreen()

        fun onSkip()

        fun onDone()

        fun openLink(link: String)

        fun openVoiceAssistant()

        fun showRestoreDialog()
    }

    /**
     * Remembers the locked button that was clicked and performs its action
     * once the bottom sheet has been collapsed.
     */
    class LockedBottomSheetListener(
        private val myControlsViewModel: MyControlsViewModel,
        private val resourceProvider: ResourceProvider,
        private val listener: Listener,
        private var lockedButton: MyControlsLockType = MyControlsLockType.NONE
    ) : MyControlsLockedBottomSheetViewModel.Listener {
        /**
         * Stores the lock type and collapses the sheet; the bottomSheetBehavior callback runs the
         * action once it sees STATE_COLLAPSED.
         */
        override fun onBottomSheetButtonClicked(lockedButton: MyControlsLockType) {
            this.lockedButton = lockedButton
            myControlsViewModel.hideBottomSheet()
        }

        /**
         * The Teams lock opens the FAQ link from resources; every other lock type opens the voice
         * assistant.
         */
        fun performAction() {
            when (lockedButton) {
                MyControlsLockType.MICROSOFT_TEAMS_MS -> listener.openLink(
                    resourceProvider.getString(R.string.mc_ms_hazel_ms_faq_link)
                )
                else -> listener.openVoiceAssistant()
            }
        }

        fun reset() {
            lockedButton = MyControlsLockType.NONE
        }

        /**
         * NONE is the idle marker, so only NONE means nothing is pending.
         */
        fun wasClicked(): Boolean = lockedButton != MyControlsLockType.NONE
    }

    /**
     * run executes on the Timer's own thread and acts only if loading is still true, so a
     * configuration that arrived in time leaves loadingFailed false. The weak references let
     * clear() detach the task from both booleans.
     */
    inner class MyControlsTimerTask(
        private val loading: WeakReference<ObservableBoolean>,
        private val loadingFailed: WeakReference<ObservableBoolean>
    ) : TimerTask() {
        override fun run() {
            if (loading.get()?.get() == true) {
                loading.get()?.set(false)
                loadingFailed.get()?.set(true)
            }
        }

        fun clear() {
            loading.clear()
            loadingFailed.clear()
        }
    }

    companion object {

        // 4 is the data binding variable id of the item view model
        private fun bindItemLayout(itemBinding: ItemBinding<Any>, position: Int, item: Any?) {
            // Any other item type leaves the binding untouched.
            when (item) {
                is MyControlsHeadsetHighlightsItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_headset_highlights
                    )
                is MyControlsButtonFunctionItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_button_function
                    )
                is MyControlsButtonSpotifyItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_button_spotify
                    )
                is MyControlsResetButtonItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_reset_button
                    )
                is MyControlsStringItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_description
                    )
                is MyControlsButtonLongPressFunctionItemViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_button_long_press_function
                    )
                is MyControlsButtonLongPressVoiceAssistantViewModel ->
                    itemBinding.set(
                        4,
                        R.layout.item_mycontrols_voice_assistant_press_function
                    )
            }
        }

        /**
         * Ten seconds, in the milliseconds that Timer.schedule expects.
         */
        private const val LOADING_TIMEOUT: Long = 10000
    }
}
