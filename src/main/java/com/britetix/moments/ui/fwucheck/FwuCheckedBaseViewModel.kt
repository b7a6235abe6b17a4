/*
 * Observable headset and firmware fields for data binding. The sealed class permits only the two
 * nested variants, Locked and UpToDate, and each one binds its own layout.
 */
package com.britetix.moments.ui.fwucheck

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

sealed class FwuCheckedBaseViewModel : BaseViewModel() {

    val headsetName = ObservableField<String>()
    val firmwareVersion = ObservableField<String>()
    val firmwareLanguage = ObservableField<String>()
    val firmwareLanguageCode = ObservableField<String>()

    /**
     * Copies the three FirmwareInfo values into bound fields; headsetName is not set here.
     */
    fun firmwareInfoAvailable(firmwareInfo: FirmwareInfo) {
        firmwareVersion.set(firmwareInfo.firmwareVersion)
        firmwareLanguage.set(firmwareInfo.languageName)
        firmwareLanguageCode.set(firmwareInfo.languageCode)
    }

    class Locked : FwuCheckedBaseViewModel() {
        override val bindingLayoutRes = R.layout.view_fwu_locked
    }

    class UpToDate : FwuCheckedBaseViewModel() {
        override val bindingLayoutRes = R.layout.view_firmware_up_to_date
    }
}
