/*
 * Backs the My Sound music switch. On construction it reads the connected device's My Sound state
 * once and copies it into observable fields for data binding. Each toggle then writes the new
 * enabled value back to that device. Both the read and the writes run in coroutines on the
 * injected dispatcher.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.mysound

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MySoundMusicSettingViewModel(
    lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    @StringRes
    override val title: Int = R.string.settings_audio_ms_music_switch
    override val featureSupported = ObservableBoolean(false)
    override val checked = ObservableBoolean(false)
    override val description = ObservableField(SingleStringWrapper(R.string.settings_audio_ms_music_txt))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val tapDescriptionText = ObservableField<SingleStringWrapper>()
    /**
     * Starts false and becomes true only after the initial state read completes. If no device is
     * connected at construction, it never becomes true.
     */
    override val switchEnabled = ObservableBoolean(false)
    @LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    init {
        deviceProvider.connectedDevice?.let { connectedDevice ->
            CoroutineScope(dispatcher).launch {
                val mySoundSate = connectedDevice.mySoundHandler.getMySoundState()
                // The state's configured flag drives featureSupported, and its enabled flag drives
                // checked.
                featureSupported.set(mySoundSate.configured)
                checked.set(mySoundSate.enabled)
                switchEnabled.set(true)
            }
        }
    }

    override fun infoButtonClicked() {
        // no-op
    }

    /**
     * With no connected device the change is dropped. The checked field is not updated here, and
     * the write is only launched, so this returns before the device has been changed.
     */
    override fun onCheckedChanged(checked: Boolean) {
        deviceProvider.connectedDevice?.let { connectedDevice ->
            CoroutineScope(dispatcher).launch {
                connectedDevice.mySoundHandler.setMySoundEnabled(checked)
            }
        }
    }
}
