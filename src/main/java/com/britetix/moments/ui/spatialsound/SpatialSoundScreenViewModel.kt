/*
 * Backs a spatial sound settings screen that has a media section and a communication section, and
 * exposes one state flow for the UI to read. When the view model is created, it reads the
 * connected device's feature support flags and name once, then loads the configuration straight
 * from the device. On resume it loads the configuration again and starts observing change events.
 * Toggle handlers first update the state optimistically, then log analytics, send the change
 * through a use case, and rebuild the whole state from the configuration that comes back.
 */
package com.britetix.moments.ui.spatialsound

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundOrigin
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.deviceNameStringValue
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Also acts as a DefaultLifecycleObserver, so the owner it is attached to drives the resume and
 * pause behaviour; the create, start, stop and destroy overrides only call super.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class SpatialSoundScreenViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    private val getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    private val updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    private val updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    @AppModule.IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    /**
     * Support flags are cached here so that every state rebuild can reuse them without asking the
     * device again; until fetchInitData fills them, rebuilds see the defaults.
     */
    private var isSpatialSoundForMediaSupported = false
    /**
     * Unlike its siblings this is nullable: it stays null if no device was connected during
     * fetchInitData, and that null is passed unchanged into the media section state.
     */
    private var isHeadTrackingForMediaSupported: Boolean? = null

    private var isSpatialSoundForCommunicationSupported = false
    private var isHeadTrackingForCommunicationSupported = false

    /**
     * A single source of truth for the screen; the optimistic toggles and the full rebuilds both
     * write to it.
     */
    private val _uiState = MutableStateFlow(SpatialSoundUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Empty until fetchInitData runs, so any rebuild before then shows an empty name.
     */
    private var deviceName = ""

    init {

        // Runs the device queries on the injected IO dispatcher instead of the main thread.
        viewModelScope.launch {
            withContext(dispatcher) {
                fetchInitData()
            }
        }
    }

    /**
     * Flips only one flag in one section and keeps the rest of the state, so the switch moves at
     * once while the device call is still pending.
     */
    private fun changeHeadTrackingState(enabled: Boolean, context: SpatialSoundHandler.Context) {
        when (context) {
            SpatialSoundHandler.Context.Media -> _uiState.update { oldUiState ->
                oldUiState.copy(
                    media = oldUiState.media.copy(
                        isHeadTrackingEnabled = enabled,
                    ),
                )
            }
            SpatialSoundHandler.Context.Communication -> _uiState.update { oldUiState ->
                oldUiState.copy(
                    communication = oldUiState.communication.copy(
                        isHeadTrackingEnabled = enabled,
                    ),
                )
            }
        }
    }

    private fun changeSpatialSoundState(enabled: Boolean, context: SpatialSoundHandler.Context) {
        when (context) {
            SpatialSoundHandler.Context.Media -> _uiState.update { oldUiState ->
                oldUiState.copy(
                    media = oldUiState.media.copy(
                        isSpatialSoundEnabled = enabled,
                    ),
                )
            }
            SpatialSoundHandler.Context.Communication -> _uiState.update { oldUiState ->
                oldUiState.copy(
                    communication = oldUiState.communication.copy(
                        isSpatialSoundEnabled = enabled,
                    ),
                )
            }
        }
    }

    /**
     * forcedFromDevice is passed through to the use case; init passes true, while resume uses the
     * default false.
     */
    private suspend fun fetchConfigurationData(forcedFromDevice: Boolean = false) {
        val config = getSpatialSoundConfigurationUseCase(forcedFromDevice)
        updateSpatialSoundUiState(config)
    }

    private suspend fun fetchInitData() {
        // With no connected device, every support flag keeps its default.
        deviceProvider.connectedDevice?.let { device ->
            device.featureSupportHandler.let {
                // A failed support query counts as unsupported.
                isSpatialSoundForMediaSupported = it.isSpatialSoundForMediaSupported().successOrNull() ?: false
                isHeadTrackingForMediaSupported =
                    it.isSpatialSoundHeadTrackingForMediaSupported().successOrNull() ?: false

                isSpatialSoundForCommunicationSupported =
                    it.isSpatialSoundForCommunicationSupported().successOrNull() ?: false
                isHeadTrackingForCommunicationSupported =
                    it.isSpatialSoundHeadTrackingForCommunicationSupported().successOrNull() ?: false
            }
        }

        deviceName = deviceProvider.connectedDevice?.definition?.deviceNameStringValue ?: ""
        // Runs last, so the rebuild it triggers already sees the support flags and device name set
        // above.
        fetchConfigurationData(true)
    }

    /**
     * Reads the current configuration without forcing to find the provider for the toggled
     * context; the provider is null when the configuration or its info is missing. It runs before
     * the update use case, so it logs the provider as it was before the change.
     */
    private suspend fun spatialSoundHeadTrackingToggledAnalytics(
        toggledValue: Boolean,
        context: SpatialSoundHandler.Context,
    ) {
        val spatialSoundConfiguration = getSpatialSoundConfigurationUseCase()

        val spatialSoundProvider = when (context) {
            SpatialSoundHandler.Context.Media -> spatialSoundConfiguration
                ?.getSpatialSoundInfo(SpatialSoundHandler.Context.Media)
            SpatialSoundHandler.Context.Communication -> spatialSoundConfiguration
                ?.getSpatialSoundInfo(SpatialSoundHandler.Context.Communication)
        }?.provider

        Analytics.logSpatialSoundHeadTrackingToggled(
            toggledValue,
            context,
            spatialSoundProvider,
            SpatialSoundOrigin.FEATURE_PAGE,
        )
    }

    private suspend fun spatialSoundToggledAnalytics(toggledValue: Boolean, context: SpatialSoundHandler.Context) {
        val spatialSoundConfiguration = getSpatialSoundConfigurationUseCase()

        val spatialSoundProvider = when (context) {
            SpatialSoundHandler.Context.Media -> spatialSoundConfiguration
                ?.getSpatialSoundInfo(SpatialSoundHandler.Context.Media)
            SpatialSoundHandler.Context.Communication -> spatialSoundConfiguration
                ?.getSpatialSoundInfo(SpatialSoundHandler.Context.Communication)
        }?.provider

        Analytics.logSpatialSoundToggled(
            toggledValue,
            context,
            spatialSoundProvider,
            SpatialSoundOrigin.FEATURE_PAGE,
        )
    }

    /**
     * Applies the change locally first, then confirms it with the device.
     */
    private fun updateHeadTrackingConfiguration(
        enabled: Boolean,
        context: SpatialSoundHandler.Context,
    ) {
        changeHeadTrackingState(enabled, context)

        // Launched on viewModelScope without switching to the IO dispatcher, unlike init and
        // resume.
        viewModelScope.launch {
            spatialSoundHeadTrackingToggledAnalytics(enabled, context)
            val spatialSoundStatus = updateSpatialSoundHeadTrackingUseCase(enabled, context)
            // The returned configuration replaces the optimistic value, so whatever the device
            // reports wins; a null result turns every enabled flag off.
            updateSpatialSoundUiState(spatialSoundStatus)
        }
    }

    /**
     * Combines the cached support flags with the configuration's enabled states. For example, a
     * null configuration with media spatial sound supported gives a media section with support
     * true but spatial sound, Dolby and head tracking all false.
     */
    private fun updateSpatialSoundUiState(spatialSoundConfiguration: SpatialSoundConfiguration?) {
        val spatialStateMedia = SpatialSoundContextUiState(
            isSpatialSoundForMediaSupported,
            isHeadTrackingForMediaSupported,
            spatialSoundConfiguration?.mediaInfo?.isSpatialSoundEnabled ?: false,
            spatialSoundConfiguration?.mediaInfo?.provider == SpatialSoundProvider.Dolby,
            spatialSoundConfiguration?.mediaInfo?.isHeadTrackingEnabled ?: false,
            SpatialSoundHandler.Context.Media,
        )

        val spatialStateCommunication = SpatialSoundContextUiState(
            isSpatialSoundForCommunicationSupported,
            isHeadTrackingForCommunicationSupported,
            spatialSoundConfiguration?.communicationInfo?.isSpatialSoundEnabled ?: false,
            spatialSoundConfiguration?.mediaInfo?.provider == SpatialSoundProvider.Dolby,
            spatialSoundConfiguration?.communicationInfo?.isHeadTrackingEnabled ?: false,
            SpatialSoundHandler.Context.Communication,
        )

        // Assigns a whole new state instead of calling update, so any optimistic change made in
        // the meantime is overwritten.
        _uiState.value = SpatialSoundUiState(
            deviceName,
            media = spatialStateMedia,
            communication = spatialStateCommunication,
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Public entry point for the head tracking switch in either section.
     */
    fun onHeadTrackingChange(checked: Boolean, context: SpatialSoundHandler.Context) {
        updateHeadTrackingConfiguration(checked, context)
    }

    /**
     * Removes the observer added in onResume, so repeated resume cycles do not stack observers for
     * the same owner.
     */
    override fun onPause(owner: LifecycleOwner) {
        spatialSoundChangeEventLiveData.removeObservers(owner)
    }

    /**
     * Reloads the configuration in case it changed while the screen was hidden; the reload goes to
     * the use case without forcing a device read.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            withContext(dispatcher) {
                fetchConfigurationData()
            }
        }
        // Each change event rebuilds the full state from the configuration it carries, including
        // null.
        spatialSoundChangeEventLiveData.observe(owner) { updateSpatialSoundUiState(it) }
    }

    /**
     * Public entry point for the spatial sound switch; it follows the same optimistic update,
     * analytics, device update and rebuild order as head tracking.
     */
    fun onSpatialSoundChange(checked: Boolean, context: SpatialSoundHandler.Context) {
        changeSpatialSoundState(checked, context)

        viewModelScope.launch {
            spatialSoundToggledAnalytics(checked, context)
            val spatialSoundStatus = updateSpatialSoundUseCase(checked, context)
            updateSpatialSoundUiState(spatialSoundStatus)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
