/*
 * Shows an icon and a description for the headset's current sound mode. Two sources write to the
 * same two observable fields: sound mode state updates cover hear-through and ANC, and ambience
 * mode change events re-read the mode from the connected headset. onStart checks on a background
 * coroutine whether ambience mode is supported. When it is supported, the state path stops writing
 * the off state and leaves that case to the ambience path. Whichever path writes last decides what
 * is shown.
 */
package com.britetix.moments.ui.home.momentspage.widgets

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.soundmode.SoundModeState
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

class SoundModeStatusIndicatorViewModel(
    lifecycleOwner: LifecycleOwner,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    soundModeStateLiveData: SoundModeStateLiveData
) : LifecycleViewModel(lifecycleOwner), DiffableItem {
    /**
     * Stays false until the check in onStart finishes, so until then updateStatus can still show
     * the off state.
     */
    private var isAmbienceModeSupported = false

    val icon = ObservableField<Drawable?>()

    val description = ObservableField<String?>()
    /**
     * Any two instances count as the same item, and their contents never count as equal, so a
     * replacement instance is rebound in place instead of being removed and inserted.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is SoundModeStatusIndicatorViewModel && newItem is SoundModeStatusIndicatorViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = false
    }

    override val bindingLayoutRes: Int = R.layout.view_sound_mode_status_indicator

    init {
        observe(ambienceModeChangeEventLiveData, this::onAmbienceModeChanged)
        observe(soundModeStateLiveData, this::updateStatus)
    }

    private fun updateStatus(state: SoundModeState?) {
        state ?: return
        // Hear-through is checked first, so if both modes report enabled the hear-through icon
        // wins. A null hear-through flag counts as off.
        if (true == state.hearThrough.enabled) {
            icon.set(getDrawable(R.drawable.ic_ht_basic_icon))
            description.set(getString(R.string.hearthrough_general_info))
        } else if (state.activeNoiseCancellation.enabled) {
            icon.set(getDrawable(R.drawable.ic_anc_basic_icon))
            description.set(getString(R.string.anc_on_explanation))
        } else if (!isAmbienceModeSupported) {
            icon.set(getDrawable(R.drawable.ic_off_basic_icon))
            description.set(getString(R.string.hearthrough_off_expl))
        }
    }

    private fun onAmbienceModeChanged(event: AmbienceMode.ChangeEvent?) {
        // Only MODE events trigger a re-read; other event kinds are ignored. With no connected
        // device the chain yields null, which leaves the widget unchanged.
        if (event == AmbienceMode.ChangeEvent.MODE) {
            CoroutineScope(Dispatchers.Main).launch {
                setAmbienceModeStatusWidget(
                    HeadsetManager.deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
                )
            }
        }
    }

    private fun setAmbienceModeStatusWidget(ambienceMode: AmbienceMode.Settings?) {
        // Null or any other setting falls into else and keeps the current icon and description.
        when (ambienceMode) {
            AmbienceMode.Settings.OFF -> {
                icon.set(getDrawable(R.drawable.ic_off_basic_icon))
                description.set(getString(R.string.hearthrough_off_expl))
            }

            AmbienceMode.Settings.HEARTHROUGH -> {
                icon.set(getDrawable(R.drawable.ic_ht_basic_icon))
                description.set(getString(R.string.hearthrough_general_info))
            }

            AmbienceMode.Settings.ANC -> {
                icon.set(getDrawable(R.drawable.ic_anc_basic_icon))
                description.set(getString(R.string.anc_on_explanation))
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on the IO dispatcher, so setAmbienceModeStatusWidget is called from that thread
        // here.
        CoroutineScope(Dispatchers.IO).launch {
            // Only an explicit successful true counts: with no device or a failed query the chain
            // gives null, and null == true is false.
            isAmbienceModeSupported = HeadsetManager
                .deviceProvider
                .connectedDevice
                ?.featureSupportHandler
                ?.isAmbienceModeSupported()
                ?.successOrNull() == true
            // Only supported devices get an initial ambience read; others rely on updateStatus
            // alone.
            if (isAmbienceModeSupported) {
                val ambienceMode =
                    HeadsetManager.deviceProvider
                        .connectedDevice
                        ?.ambienceModeFeatureHandler
                        ?.getAmbienceModeTypeFromHeadset()
                setAmbienceModeStatusWidget(ambienceMode)
            }
        }
    }
}
