/*
 * Backs the view that switches Find My Britetix on. It picks a speaker or headset pin from the
 * last connected device. On click it stores enabled = true through the settings data provider,
 * then notifies the listener.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class FindMyBritetixEnableViewModel(
    private val findMyBritetixSettingsDataProvider: FindMyBritetixSettingsDataProvider,
    headsetRepo: HeadsetRepo,
    resourceProvider: ResourceProvider,
    private val listener: Listener
) : BaseViewModel() {

    /**
     * Chosen once at construction, so a later change of connected device does not update the
     * image.
     */
    var pinImage: ObservableField<Drawable>
    override val bindingLayoutRes: Int = R.layout.view_find_my_britetix_enable

    init {
        pinImage = if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
            ObservableField(
                resourceProvider.getDrawable(
                    R.drawable.ic_fmj_pin_location_speaker_icon
                )
            )
        } else {
            ObservableField(
                resourceProvider.getDrawable(
                    R.drawable.ic_fmj_pin_location_headset_icon
                )
            )
        }
    }

    fun enabledFmjClicked() {
        // This writes through to ApplicationRepo at once, so the flag is already saved when the
        // listener's findMyBritetixEnabled runs.
        findMyBritetixSettingsDataProvider.enabled = true
        listener.findMyBritetixEnabled()
    }


    interface Listener {
        fun findMyBritetixEnabled()
    }
}
