/*
 * Backs the how-it-works view: it picks the pin drawable once at construction, a speaker icon when
 * the last connected device is a speakerphone and a headset icon otherwise, and exposes it to data
 * binding. It also forwards close requests to the same listener it passes to the base menu view
 * model.
 */
package com.britetix.moments.ui.findmyjabra.howitworks

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.ResourceProvider

class FindMyBritetixHowItWorksViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    headsetRepo: HeadsetRepo,
    resourceProvider: ResourceProvider,
    popOnDisconnect: Boolean,
    private val listener: BaseMenuViewModel.Listener
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    override val bindingLayoutRes: Int = R.layout.view_how_it_works
    var pinImage: ObservableField<Drawable>

    init {
        // Chosen only in init, so a later change of the last connected device does not update the
        // pin unless pinImage is reassigned.
        pinImage =
            if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                ObservableField(resourceProvider.getDrawable(R.drawable.ic_fmj_pin_location_speaker_icon))
            } else {
                ObservableField(resourceProvider.getDrawable(R.drawable.ic_fmj_pin_location_headset_icon))
            }
    }


    /**
     * In the activity, this listener is the activity itself.
     */
    fun closeScreen() {
        listener.closeScreen()
    }
}
