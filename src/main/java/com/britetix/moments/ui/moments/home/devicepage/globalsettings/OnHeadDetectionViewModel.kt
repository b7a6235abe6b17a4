/*
 * Drives the on-ear detection toggle in global settings by mirroring the repo's
 * OnHeadDetectionState into observable fields that the view_on_head_detection layout binds to. The
 * observer registered in init feeds ear sensor readings into a cached value. That value only
 * changes the illustration while the setting is enabled. onStart re-reads the repo each time the
 * view starts. onCheckedChanged updates the UI at once and writes the new state on a coroutine
 * launched on dispatcher, which is the main dispatcher unless a test passes another.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.earsensor.EarSensorState
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo.OnHeadDetectionState.Available
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo.OnHeadDetectionState.Unavailable
import com.britetix.moments.ui.moments.utils.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnHeadDetectionViewModel(
    lifecycleOwner: LifecycleOwner,
    dataProvider: OnHeadDetectionDataProvider,
    private val globalSettingsRepo: GlobalSettingsRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    @LayoutRes
    override val bindingLayoutRes = R.layout.view_on_head_detection
    val title = R.string.on_ear_detection_setting
    val description = R.string.on_ear_detection_expl

    val featureSupported = ObservableBoolean()
    val checked = ObservableBoolean()
    val showDescription = ObservableBoolean(true)
    /**
     * Bound alongside image: true only for the disabled fallback picture, false for every
     * sensor-state picture.
     */
    var shouldSetAlpha = ObservableBoolean(false)
    val image = ObservableInt(R.drawable.on_ear_detection_none_ok)
    /**
     * Null until the first sensor emission; while null, enabling the toggle leaves the current
     * picture in place.
     */
    var lastReceivedEarSensorState: EarSensorState? = null

    init {
        dataProvider.earSensorState.observe {
            earSensorStateReceived(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The repo is queried again for each field, so the three values come from separate reads.
        featureSupported.set(isFeatureSupported())
        checked.set(isFeatureEnabled())
        updateImage(isFeatureEnabled())
    }

    /**
     * Any state other than Unavailable counts as supported, including Available(false).
     */
    fun isFeatureSupported() = when (globalSettingsRepo.getOnHeadDetectionState()) {
        is Unavailable -> false
        else -> true
    }

    /**
     * Available carries the user's choice, and Unavailable always reads as off.
     */
    fun isFeatureEnabled() = when (val onHeadDetectionState = globalSettingsRepo.getOnHeadDetectionState()) {
        is Available -> onHeadDetectionState.enabled
        is Unavailable -> false
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // UI fields change before the repo write, so the switch responds even if the write is
        // slow.
        this.checked.set(checked)
        updateImage(checked)

        // GlobalScope means the write is not cancelled when this view model's lifecycle ends.
        GlobalScope.launch(dispatcher) {
            globalSettingsRepo.setOnHeadDetectionState(Available(checked))
        }
    }

    /**
     * Disabled shows the none_ok picture with the alpha flag set; enabled shows the cached sensor
     * state, or keeps the current picture if nothing was received.
     */
    private fun updateImage(settingEnabled: Boolean) {
        if (!settingEnabled) {
            setImageAndImageAlpha(R.drawable.on_ear_detection_none_ok, true)
        } else {
            lastReceivedEarSensorState?.let { updateImage(it) }
        }
    }

    private fun earSensorStateReceived(earSensorState: EarSensorState?) {
        lastReceivedEarSensorState = earSensorState

        // The reading is already cached at this point, so turning the setting on later can show it
        // immediately.
        if (!isFeatureEnabled()) {
            return
        }

        lastReceivedEarSensorState?.let {
            updateImage(it)
        }
    }

    /**
     * For example, a cached LEFT_OK gives on_ear_detection_left_ok with the alpha flag false;
     * states not listed leave image and flag unchanged.
     */
    private fun updateImage(earSensorState: EarSensorState) {
        when (earSensorState) {
            EarSensorState.BOTH_OK -> {
                setImageAndImageAlpha(R.drawable.on_ear_detection_both_ok, false)
            }
            EarSensorState.NONE_OK -> {
                setImageAndImageAlpha(R.drawable.on_ear_detection_none_ok, false)
            }
            EarSensorState.RIGHT_OK -> {
                setImageAndImageAlpha(R.drawable.on_ear_detection_right_ok, false)
            }
            EarSensorState.LEFT_OK -> {
                setImageAndImageAlpha(R.drawable.on_ear_detection_left_ok, false)
            }
            else -> {
            }
        }
    }
    private fun setImageAndImageAlpha(
        @DrawableRes drawable: Int,
        shouldSetAlpha: Boolean
    ) {
        image.set(drawable)
        this.shouldSetAlpha.set(shouldSetAlpha)
    }
}
