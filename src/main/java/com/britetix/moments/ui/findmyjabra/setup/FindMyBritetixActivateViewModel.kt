/*
 * Backs the Find My Britetix activation view. It picks a pin drawable by whether the last
 * connected device is a speakerphone, and it exposes whether the activate button shows. On click
 * it stores the feature as activated and enabled, then tells the listener.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

/**
 * applicationRepo and listener may be null; each call on them is skipped when it is.
 */
class FindMyBritetixActivateViewModel(
    showActivateButton: Boolean,
    private val applicationRepo: ApplicationRepo?,
    headsetRepo: HeadsetRepo,
    resourceProvider: ResourceProvider,
    private val listener: Listener? = null
) : BaseViewModel() {

    /**
     * Set once in init: a speakerphone gets the speaker pin and every other device gets the
     * headset pin.
     */
    var pinImage: ObservableField<Drawable>
    override val bindingLayoutRes: Int = R.layout.view_find_my_britetix_activate
    /**
     * Starts from the constructor flag; nothing in this class changes it later.
     */
    val buttonVisible = ObservableBoolean(showActivateButton)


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

    /**
     * Both flags are written before the listener runs, so the listener is called after the state
     * is stored. With a null repo nothing is stored, but the listener is still called.
     */
    fun onActivateClicked() {
        applicationRepo?.setFindMyBritetixActivated(true)
        applicationRepo?.setFindMyBritetixEnabled(true)
        listener?.onFindMyBritetixActivated()
    }

    interface Listener {
        fun onFindMyBritetixActivated()
    }
}
