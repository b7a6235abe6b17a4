/*
 * Mirrors the connected headset's spatial sound state for one context, media or calls, into
 * observable fields for a home-screen widget, and sends the user's switch changes to the headset.
 * State reaches updateUiState by three paths: a fetch at construction, a fetch on each onStart,
 * and each event from spatialSoundChangeEventLiveData. updateUiState sets the enabled flag and the
 * logo, and decides head-tracking visibility, which it also posts to headTrackingEnabledLiveData.
 * A user toggle is throttled, logged to analytics and applied, and the configuration that comes
 * back is rendered the same way.
 */
package com.britetix.moments.ui.home.momentspage.widgets.spatialsound

import android.view.View
import android.widget.CompoundButton

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundOrigin
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class SpatialSoundViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener?,
    private val deviceProvider: DeviceProvider,
    private val getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    private val updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    private val headTrackingEnabledLiveData: MutableLiveData<Boolean?>,
    private val spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    val headTrackingViewModel: SpatialSoundHeadTrackingViewModel,
    private val context: SpatialSoundHandler.Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val scope: CoroutineScope = CoroutineScope(dispatcher),
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    override val widgetViewModel: LifecycleViewModel? = null
    /**
     * Fixed at construction; it picks the header string and which head-tracking support check
     * runs.
     */
    private val isMediaContext = context == SpatialSoundHandler.Context.Media
    override val widget: Widget.SpatialSound = Widget.SpatialSound
    override val header: String = ""
    override val showHeader = ObservableBoolean(false)
    val isSpatialSoundEnabled = ObservableBoolean()
    val showHeadTrackingSelection = ObservableBoolean()
    val spatialSoundLogoSrc = ObservableInt()
    val showSpatialSoundLogo = ObservableBoolean()
    val spatialSoundContextText = if (isMediaContext) {
        R.string.spatial_sound_for_media_hdr
    } else {
        R.string.spatial_sound_for_calls_hdr
    }
    /**
     * Pressed toggles run through this throttler with a 250 ms window on the same dispatcher as
     * the scope.
     */
    private val spatialSoundThrottler = EventThrottler(250L, dispatcher)
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = null
    override val bindingLayoutRes: Int = R.layout.view_spatial_sound

    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any,
        ): Boolean {
            // Any two instances of this class count as the same item, and areContentsTheSame is
            // always false, so the list rebinds this row on each diff.
            return oldItem is SpatialSoundViewModel &&
                newItem is SpatialSoundViewModel
        }

        // Contents are always reported as changed
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any,
        ): Boolean = false
    }

    init {
        scope.launch {
            // Only this first fetch passes true; the onStart fetch and the analytics lookup use
            // the use case's default argument.
            val configuration = getSpatialSoundConfigurationUseCase(true)
            updateUiState(configuration)
        }

        // Each change event re-renders from the configuration it carries, so headset-side changes
        // reach the widget without a restart.
        observe(spatialSoundChangeEventLiveData) { configuration ->
            scope.launch {
                updateUiState(configuration)
            }
        }
    }

    fun onSpatialSoundCheckedChanged(
        button: CompoundButton,
        checked: Boolean,
    ) {
        // Set before the isPressed check, so the field follows the switch even for programmatic
        // changes; updateUiState may overwrite it afterwards.
        isSpatialSoundEnabled.set(checked)
        // Only user presses are sent to the headset, not programmatic changes
        if (button.isPressed) {
            spatialSoundThrottler.throttleEvent {
                spatialSoundToggledAnalytics(checked)
                val config = updateSpatialSoundUseCase(checked, context)
                // The headset's returned configuration wins. If it reports spatial sound still
                // off, or returns null, the switch goes back to unchecked.
                updateUiState(config)
            }
        }
    }

    private suspend fun spatialSoundToggledAnalytics(newState: Boolean) {
        // Runs before the update inside the throttled block, so the provider logged is the one
        // read before the change; a null configuration logs a null provider.
        val config = getSpatialSoundConfigurationUseCase()
        val provider = config?.getSpatialSoundInfo(context)?.provider
        Analytics.logSpatialSoundToggled(
            newState,
            context,
            provider,
            SpatialSoundOrigin.HOME_WIDGET,
        )
    }

    fun onSpatialSoundMoreClicked(view: View) {
        listener?.openSpatialSoundSelection()
    }

    override fun onStart() {
        super.onStart()
        scope.launch {
            val configuration = getSpatialSoundConfigurationUseCase()
            updateUiState(configuration)
        }
    }

    /**
     * A null config, or no info for this context, renders everything off. Example: enabled true,
     * head tracking true and a device that supports it gives a checked switch, a visible selection
     * and true posted.
     */
    suspend fun updateUiState(config: SpatialSoundConfiguration?) {
        val info = config?.getSpatialSoundInfo(context)
        val spatialSoundEnabled = info?.isSpatialSoundEnabled ?: false
        val isHeadTrackingEnabled = info?.isHeadTrackingEnabled ?: false
        isSpatialSoundEnabled.set(spatialSoundEnabled)

        updateLogo(info?.provider)
        updateHeadTrackingSelectionUiState(spatialSoundEnabled, isHeadTrackingEnabled)
    }

    private fun updateLogo(provider: SpatialSoundProvider?) {
        // The logo shows only for Dolby in the media context. The else branch hides it but leaves
        // spatialSoundLogoSrc unchanged.
        if (provider == SpatialSoundProvider.Dolby && context == SpatialSoundHandler.Context.Media) {
            spatialSoundLogoSrc.set(R.drawable.dlb_atmos_vertical)
            showSpatialSoundLogo.set(true)
        } else {
            showSpatialSoundLogo.set(false)
        }
    }

    // Head tracking is only offered when the connected device supports it for this context
    private suspend fun updateHeadTrackingSelectionUiState(
        isSpatialSoundOn: Boolean,
        isHeadTrackingOn: Boolean,
    ) {
        val device = deviceProvider.connectedDevice
        val featureSupport = device?.featureSupportHandler
        // With no connected device or no feature support handler, both values below come out false
        // whatever the inputs.
        if (featureSupport == null) {
            showHeadTrackingSelection.set(isSpatialSoundOn && false)
            // postValue hands the value to the main thread later, so observers of
            // headTrackingEnabledLiveData may see it after the observable fields change.
            headTrackingEnabledLiveData.postValue(isHeadTrackingOn && false)
        } else {
            val spatialMediaSupported = if (isMediaContext) {
                featureSupport.isSpatialSoundHeadTrackingForMediaSupported()
            } else {
                featureSupport.isSpatialSoundHeadTrackingForCommunicationSupported()
            }
            // A null result, or one that is not a success, counts as unsupported. Example: spatial
            // on, supported, head tracking off shows the selection and posts false.
            val isCurrentCallSupported = spatialMediaSupported?.successOrNull() ?: false
            showHeadTrackingSelection.set(isSpatialSoundOn && isCurrentCallSupported)
            headTrackingEnabledLiveData.postValue(isHeadTrackingOn && isCurrentCallSupported)
        }
    }

    /**
     * Optional; when the listener is null, onSpatialSoundMoreClicked does nothing.
     */
    interface Listener {
        fun openSpatialSoundSelection()
    }
}
