/*
 * Hilt view model for a screen with four tiles, one per smart button option: it writes the chosen
 * setting to the headset and publishes everything the screen draws through one StateFlow of
 * SmartButtonUiState. On construction it starts a speed dial number fetch, builds the tiles, marks
 * the personalize item visited and dismisses the smart button card for good. A tile click sends a
 * setting string to UpdateSmartButtonUseCase; on success the selected tile moves and analytics are
 * logged, and on error the error dialog flag is raised. The screen must register it as a lifecycle
 * observer, because only between onResume and onPause does it follow the headset's smart button
 * LiveData and the saved-state speed dial number. tileCellDataList is the backing list shared by
 * all tile updates.
 */
package com.britetix.moments.ui.composev2.smartbutton

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.SmartButton
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase
import com.britetix.moments.jabralib.usecases.UpdateSmartButtonUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.customviews.TileCellData
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.smartbutton.SmartButtonCard
import com.britetix.moments.ui.util.copy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@dagger.hilt.android.lifecycle.HiltViewModel
class SmartButtonViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences,
    private val personalizeItemRepository: PersonalizeItemRepository,
    private val smartButtonLiveData: SmartButtonLiveData,
    private val updateSmartButtonUseCase: UpdateSmartButtonUseCase,
    private val getSpeedDialNumberUseCase: GetSpeedDialNumberUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val preferencesCardRepository: PreferencesCardRepository,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    /**
     * Only this class writes the state; the screen reads the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(SmartButtonUiState())
    val uiState: StateFlow<SmartButtonUiState> = _uiState.asStateFlow()

    /**
     * Still null while init builds the tiles, so no tile starts selected until the smart button
     * LiveData delivers a value.
     */
    private var selectedButtonControlOption: ButtonControlOption? = null

    /**
     * Tied to the "speedDialNumber" key of this SavedStateHandle, so a value stored under that key
     * reaches speedDialNumberLiveDataObserver while it is registered.
     */
    private val speedDialNumberLiveData: MutableLiveData<String> =
        savedStateHandle.getLiveData("speedDialNumber")

    /**
     * A Compose snapshot list whose single instance is placed into uiState each time; its content
     * is replaced in place rather than swapped for a new list.
     */
    private val tileCellDataList = mutableStateListOf<TileCellData>()

    /**
     * Held in fields so onPause can remove the same instances that onResume added.
     */
    val smartButtonLiveDataObserver: Observer<SmartButton?>

    val speedDialNumberLiveDataObserver: Observer<String>

    init {

        // The fetch runs in a coroutine, so the tiles built next may still use the speed dial
        // number held in state before the result arrives.
        fetchSpeedDialNumberAndUpdateUIState()

        createSmartButtonTilesAndUpdateUIState()

        setPersonalizeItemVisited()
        setCardDismissedForever()

        // Each value from the headset is mapped to an option and re-marks the selected tile; a
        // null or unrecognised setting selects NO_FUNCTION.
        smartButtonLiveDataObserver = Observer { smartButton ->
            selectedButtonControlOption = mapSmartButtonSettingToButtonControlOption(smartButton)
            updateTileCellDataListUIState(updateSelectedAndClickedState(selectedButtonControlOption))
        }

        speedDialNumberLiveDataObserver = Observer { speedDialNumber ->
            updateSpeedDialNumberUIState(speedDialNumber)
        }
    }

    private fun createSmartButtonTilesAndUpdateUIState() {
        // An empty speed dial number falls back to the butConfigSpeedDialNotSet text, e.g. ""
        // gives the not-set subtitle and "123" gives "123".
        updateTileCellDataListUIState(
            SmartButtonTileHelper.createTileCellDataList(
                smartButtonResources = uiState.value.smartButtonResources,
                selectedButtonControlOption = selectedButtonControlOption,
                speedDialNumber = _uiState.value.speedDialNumber.takeIf { it.isNotEmpty() } ?: uiState.value.smartButtonResources.butConfigSpeedDialNotSet,
                { onNoFunctionTileClicked() },
                { onPlayPauseTileClicked() },
                { onVoiceAssistantTileClicked() },
                { onSpeedDialNumberTileClicked() },
            ),
        )
    }

    /**
     * Turns the headset's setting string into an option, e.g. "speedDial" gives SPEED_DIAL, while
     * any other unlisted string gives NO_FUNCTION.
     */
    private fun mapSmartButtonSettingToButtonControlOption(smartButton: SmartButton?): ButtonControlOption {
        return smartButton?.setting?.let {
            when (it) {
                "noFunction" -> {
                    ButtonControlOption.NO_FUNCTION
                }

                "playPause" -> {
                    ButtonControlOption.PLAY_PAUSE
                }

                "voiceAssistant" -> {
                    ButtonControlOption.VOICE_ASSISTANT
                }

                "speedDial" -> {
                    ButtonControlOption.SPEED_DIAL
                }

                else -> {
                    ButtonControlOption.NO_FUNCTION
                }
            }
        } ?: run {
            // Reached when either the SmartButton or its setting is null.
            return ButtonControlOption.NO_FUNCTION
        }
    }

    /**
     * Inverse of the mapping above; this when has no else branch, so it must name every
     * ButtonControlOption, and a new option needs a string here and a branch there.
     */
    private fun mapButtonControlOptionToString(buttonControlOption: ButtonControlOption): String {
        return when (buttonControlOption) {
            ButtonControlOption.NO_FUNCTION -> {
                "noFunction"
            }

            ButtonControlOption.PLAY_PAUSE -> {
                "playPause"
            }

            ButtonControlOption.VOICE_ASSISTANT -> {
                "voiceAssistant"
            }

            ButtonControlOption.SPEED_DIAL -> {
                "speedDial"
            }
        }
    }

    private fun setCardDismissedForever() {
        // The device comes from HeadsetManager.deviceProvider, not from the deviceProvider passed
        // to this constructor.
        preferencesCardRepository.setCardDismissedForever(
            SmartButtonCard,
            HeadsetManager.deviceProvider.connectedDevice,
        )
    }

    private fun setPersonalizeItemVisited() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                personalizeItemRepository.setPersonalizeItemVisited(
                    headsetPreferences.lastConnectedHeadsetId,
                    PersonalizeItem.SMART_BUTTON.id,
                )
            }
        }
    }

    /**
     * Marks only the tile whose id matches the option's id and clears every other one; a null
     * option leaves no tile selected.
     */
    internal fun updateSelectedAndClickedState(buttonControlOption: ButtonControlOption?): List<TileCellData> {
        val updatedTileCellDataList = tileCellDataList.copy()

        updatedTileCellDataList.forEach { tileCellData ->
            tileCellData.selected = buttonControlOption?.id == tileCellData.id
        }

        return updatedTileCellDataList
    }

    /**
     * The UI changes only after the use case succeeds, so the selection follows the headset; on
     * error the old selection stays and the error dialog flag is set.
     */
    private fun updateSmartButton(buttonControlOption: ButtonControlOption) {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                val result = updateSmartButtonUseCase.invoke(mapButtonControlOptionToString(buttonControlOption)).onSuccess {
                    updateTileCellDataListUIState(updateSelectedAndClickedState(buttonControlOption))
                    Analytics.logFeatureUsed(
                        SmartButton(true, mapButtonControlOptionToString(buttonControlOption)),
                    )
                }
                // Success is already handled in onSuccess above; this when only routes the error
                // case.
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowErrorDialogUIState(true)
                }
            }
        }
    }

    /**
     * Same flow as updateSmartButton, but the navigation flag is raised only after the speed dial
     * setting is written, so a failed write never opens the number screen.
     */
    private fun updateSmartButtonAndNavigateToSpeedDialNumber() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                val result = updateSmartButtonUseCase.invoke(mapButtonControlOptionToString(ButtonControlOption.SPEED_DIAL)).onSuccess {
                    updateTileCellDataListUIState(updateSelectedAndClickedState(ButtonControlOption.SPEED_DIAL))
                    Analytics.logFeatureUsed(
                        SmartButton(true, mapButtonControlOptionToString(ButtonControlOption.SPEED_DIAL)),
                    )
                    updateNavigateToSpeedDialNumberUIState(true)
                }
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowErrorDialogUIState(true)
                }
            }
        }
    }

    /**
     * Changes only the SPEED_DIAL tile's subtitle, using the not-set text when the number is
     * empty.
     */
    private fun updateSpeedDialNumberSubtitle(speedDialNumber: String): List<TileCellData> {
        val updatedTileCellDataList = tileCellDataList.copy()

        updatedTileCellDataList.forEach { tileCellData ->
            if (ButtonControlOption.SPEED_DIAL.id == tileCellData.id) {
                tileCellData.subTitle =
                    speedDialNumber.takeIf { it.isNotEmpty() } ?: uiState.value.smartButtonResources.butConfigSpeedDialNotSet
            }
        }

        return updatedTileCellDataList
    }

    /**
     * Every change to tileCellDataList passes through here: the list is cleared and refilled, then
     * placed in uiState.
     */
    internal fun updateTileCellDataListUIState(updatedTileCellDataList: List<TileCellData>) {
        tileCellDataList.clear()
        tileCellDataList.addAll(updatedTileCellDataList)
        _uiState.update {
            it.copy(
                tileCellDataList = tileCellDataList,
            )
        }
    }

    fun updateSpeedDialNumberUIState(speedDialNumber: String) {
        _uiState.update {
            it.copy(
                speedDialNumber = speedDialNumber,
            )
        }
    }

    /**
     * Refreshes only the tile subtitle; uiState.speedDialNumber is set separately through
     * updateSpeedDialNumberUIState.
     */
    fun updateSpeedDialNumber(speedDialNumber: String) {
        updateTileCellDataListUIState(updateSpeedDialNumberSubtitle(speedDialNumber))
    }

    /**
     * Set to true only after a successful speed dial write.
     */
    fun updateNavigateToSpeedDialNumberUIState(navigateToSpeedDialNumber: Boolean) {
        _uiState.update {
            it.copy(
                navigateToSpeedDialNumber = navigateToSpeedDialNumber,
            )
        }
    }

    /**
     * On success the number goes into uiState; on error the error dialog flag is raised instead.
     */
    fun fetchSpeedDialNumberAndUpdateUIState() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                val result = getSpeedDialNumberUseCase.invoke().onSuccess {
                    updateSpeedDialNumberUIState(it)
                }
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowErrorDialogUIState(true)
                }
            }
        }
    }

    fun updateShowErrorDialogUIState(showErrorDialog: Boolean) {
        _uiState.update {
            it.copy(
                showErrorDialog = showErrorDialog,
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Observing from onResume means LiveData hands over any current value at once, so the selected
     * tile and number refresh on each resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        smartButtonLiveData.observe(owner, smartButtonLiveDataObserver)
        speedDialNumberLiveData.observe(owner, speedDialNumberLiveDataObserver)
    }

    /**
     * Paired with onResume so the observers are removed while paused and never registered twice.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        smartButtonLiveData.removeObserver(smartButtonLiveDataObserver)
        speedDialNumberLiveData.removeObserver(speedDialNumberLiveDataObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * The first three tile handlers only write the setting through updateSmartButton.
     */
    fun onNoFunctionTileClicked() {
        updateSmartButton(ButtonControlOption.NO_FUNCTION)
    }

    fun onPlayPauseTileClicked() {
        updateSmartButton(ButtonControlOption.PLAY_PAUSE)
    }

    fun onVoiceAssistantTileClicked() {
        updateSmartButton(ButtonControlOption.VOICE_ASSISTANT)
    }

    /**
     * The speed dial tile also requests navigation once the setting is written.
     */
    fun onSpeedDialNumberTileClicked() {
        updateSmartButtonAndNavigateToSpeedDialNumber()
    }
}
