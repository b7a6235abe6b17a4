/*
 * Shows firmware update status: between onStart and onStop it is subscribed to the data provider
 * for headset name, lock state and firmware info. The lock state picks the child view model; the
 * other two are forwarded to the current child.
 */
package com.britetix.moments.ui.fwucheck

import android.view.View

import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class FWUCheckViewModel(
    val dataProvider: FwuCheckDataProvider,
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_fwucheck

    /**
     * Null until the first lock callback, so earlier name or firmware updates are dropped; each
     * lock callback installs a fresh child without earlier values.
     */
    val fwuViewModel = ObservableField<FwuCheckedBaseViewModel>()

    override fun onStart() {
        super.onStart()
        dataProvider.subscribe(
            ::headsetNameProvided,
            ::fwuLockedProvided,
            ::firmwareInfoProvided
        )
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribe()
    }

    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    private fun headsetNameProvided(headsetName: String) {
        fwuViewModel.get()?.headsetName?.set(headsetName)
    }

    private fun firmwareInfoProvided(firmwareInfo: FirmwareInfo) {
        fwuViewModel.get()?.firmwareInfoAvailable(firmwareInfo)
    }

    private fun fwuLockedProvided(fwuLocked: Boolean) {
        if (fwuLocked) {
            fwuViewModel.set(FwuCheckedBaseViewModel.Locked())
        } else {
            fwuViewModel.set(FwuCheckedBaseViewModel.UpToDate())
        }
    }

    interface Listener {
        fun closeScreen()
    }
}
