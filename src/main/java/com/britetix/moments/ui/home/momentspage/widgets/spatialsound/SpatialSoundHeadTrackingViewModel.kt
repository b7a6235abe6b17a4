/*
 * Backs the head-tracking on/off widget. On creation it reads the spatial sound configuration on
 * the dispatcher and posts its head-tracking flag into the shared LiveData. An observer copies
 * that value into the ObservableBoolean bound to the layout. Clicks set the observable at once,
 * then log analytics, apply the change in the background and post the resulting flag back.
 */
package com.britetix.moments.ui.home.momentspage.widgets.spatialsound

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundOrigin
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SpatialSoundHeadTrackingViewModel(
    lifecycleOwner: LifecycleOwner,
    private val getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    private val updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    private val headTrackingEnabledLiveData: MutableLiveData<Boolean?>,
    private val context: SpatialSoundHandler.Context,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Written both by click handlers, for instant feedback, and by the LiveData observer, which
     * has the final say.
     */
    val isHeadTrackingEnabled = ObservableBoolean()

    override val bindingLayoutRes = R.layout.view_spatial_sound_head_tracking

    init {
        CoroutineScope(dispatcher).launch {
            // Runs on the dispatcher, which is why updateUiState posts rather than sets.
            updateUiState(getSpatialSoundConfigurationUseCase(true))
        }

        // A null flag, from a missing configuration or missing info, shows as disabled.
        observe(headTrackingEnabledLiveData) { isHeadTrackingEnabled.set(it ?: false) }
    }

    /**
     * Reads the configuration again to find the provider, which is logged as null if that read
     * yields nothing.
     */
    private suspend fun spatialSoundHeadTrackingToggledAnalytics(toggledValue: Boolean) {
        Analytics.logSpatialSoundHeadTrackingToggled(
            toggleValue = toggledValue,
            context = context,
            provider = getSpatialSoundConfigurationUseCase()?.getSpatialSoundInfo(context = context)?.provider,
            origin = SpatialSoundOrigin.HOME_WIDGET,
        )
    }

    private fun updateUiState(configuration: SpatialSoundConfiguration?) {
        // A null configuration posts null, which the observer turns into false.
        headTrackingEnabledLiveData.postValue(
            configuration?.getSpatialSoundInfo(
                context = context,
            )?.isHeadTrackingEnabled,
        )
    }

    fun onDisableHeadTrackingClicked(view: View) {
        isHeadTrackingEnabled.set(false)
        // Analytics comes before the update, so the requested value is logged whatever the update
        // returns. The update's configuration then replaces the value set above.
        CoroutineScope(dispatcher).launch {
            spatialSoundHeadTrackingToggledAnalytics(false)
            updateUiState(
                updateSpatialSoundHeadTrackingUseCase(false, context),
            )
        }
    }

    fun onEnableHeadTrackingClicked(view: View) {
        isHeadTrackingEnabled.set(true)
        CoroutineScope(dispatcher).launch {
            spatialSoundHeadTrackingToggledAnalytics(true)
            updateUiState(updateSpatialSoundHeadTrackingUseCase(true, context))
        }
    }
}
