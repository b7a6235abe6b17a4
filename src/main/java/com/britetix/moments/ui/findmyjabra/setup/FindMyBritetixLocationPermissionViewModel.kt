/*
 * Backs the location-permission view. It shows a pin image chosen from the last connected device's
 * kind, and it hands the settings action to the listener, which does the actual opening of the
 * phone settings.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class FindMyBritetixLocationPermissionViewModel(
    headsetRepo: HeadsetRepo,
    resourceProvider: ResourceProvider,
    private val listener: Listener
) : BaseViewModel() {

    var pinImage: ObservableField<Drawable>
    override val bindingLayoutRes: Int = R.layout.view_fmj_location

    init {
        // A speakerphone gets the speaker pin and any other definition gets the headset pin. The
        // choice is made only once, here.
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


    /**
     * Holds no state; the whole action is the listener call.
     */
    fun openPhoneSettings() = listener.openPhoneSettings()

    interface Listener {
        fun openPhoneSettings()
    }
}
