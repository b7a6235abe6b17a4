/*
 * Holds the firmware text shown by the view_firmware_status layout; setFirmwareText writes a new
 * string into the observable field so that bound views can pick it up.
 */
package com.britetix.moments.ui.moments.home.momentspage.firmwarestatus

import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class FirmwareStatusViewModel : BaseViewModel() {
    override val bindingLayoutRes: Int = R.layout.view_firmware_status
    val firmwareText: ObservableField<String> = SmartObservableField<String>()

    fun setFirmwareText(firmwareText: String) {
        this.firmwareText.set(firmwareText)
    }
}
