/*
 * Backs the wind mode screen: creating it dismisses the wind mode discover card for the connected
 * device, logs entry analytics for the entry point taken from saved state, seeds the UI state from
 * the current wind mode value and marks the wind mode personalize item visited. After that, the UI
 * state changes in two ways: onWindModeChange sets it at once and asks the headset to change, and
 * the live data observer copies in whatever value the device reports. The observer is attached
 * only between onResume and onPause, which happen only when a lifecycle owner has registered this
 * ViewModel.
 */
package com.britetix.moments.ui.composev2.windmode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.WindMode
import com.britetix.moments.jabralib.livedata.features.WindModeLiveData
import com.britetix.moments.jabralib.usecases.UpdateWindModeUseCase
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.windmode.WindModeCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WindModeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences,
    private val preferencesCardRepository: PreferencesCardRepository,
    private val windModeLiveData: WindModeLiveData,
    private val updateWindModeUseCase: UpdateWindModeUseCase,
    private val personalizeItemRepository: PersonalizeItemRepository,
    @param:AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModelV2(
    savedStateHandle,
    deviceProvider,
), DefaultLifecycleObserver {
    private val _uiState = MutableStateFlow(WindModeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Declared above the init block on purpose, because property initializers and init blocks run
     * in order and the entry analytics in init read origin. If the key is absent, construction
     * fails with an IllegalStateException.
     */
    private val origin: WindModeActivity.Companion.WindModeUiEntryPoint =
        savedStateHandle["windModeUiEntryPoint"] ?: error("Required value was null.")

    private val windModeLiveDataObserver = Observer<WindMode?> {
        updateState(it)
    }

    init {
        setCardDismissedForever()
        windModeEnteredAnalytics()
        // The observer is not attached until onResume, so the current value is copied here so the
        // first frame already shows the device state.
        updateState(windModeLiveData.value)
        setPersonalizeItemVisited()
    }

    private fun setCardDismissedForever() = preferencesCardRepository.setCardDismissedForever(
        WindModeCard,
        deviceProvider.connectedDevice,
    )

    private fun setPersonalizeItemVisited() = viewModelScope.launch {
        withContext(mainDispatcher) {
            personalizeItemRepository.setPersonalizeItemVisited(
                headsetPreferences.lastConnectedHeadsetId,
                PersonalizeItem.WIND_MODE.id,
            )
        }
    }

    /**
     * A null WindMode, or a null enabled flag, is shown as disabled.
     */
    private fun updateState(state: WindMode?) {
        _uiState.update {
            it.copy(isWindModeEnabled = state?.enabled ?: false)
        }
    }

    private fun windModeEnteredAnalytics() {
        Analytics.logWindModeEntered(origin)
    }

    private fun windModeToggledAnalytics(toggledValue: Boolean) {
        Analytics.logWindModeToggled(toggledValue, origin)
    }

    /**
     * Updates the switch before the device confirms. A later live data emission from the headset
     * overwrites this value, so the UI ends up matching what the device reports.
     */
    fun onWindModeChange(toggledValue: Boolean) {
        windModeToggledAnalytics(toggledValue)
        _uiState.update {
            it.copy(isWindModeEnabled = toggledValue)
        }

        // Runs in a new scope rather than viewModelScope, so clearing the ViewModel does not
        // cancel a pending update.
        CoroutineScope(mainDispatcher).launch {
            updateWindModeUseCase.invoke(toggledValue)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pairs with onResume so only one subscription is active at a time and none is left while
        // the screen is paused.
        windModeLiveData.removeObserver(windModeLiveDataObserver)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        windModeLiveData.observe(owner, windModeLiveDataObserver)
    }
}
