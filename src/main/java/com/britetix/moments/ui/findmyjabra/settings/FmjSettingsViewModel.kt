/*
 * Drives the Find My settings screen: fmjEnabled mirrors the stored flag for the bound switch,
 * switch clicks write it back through the data provider, and the other click handlers forward to
 * the listener.
 */
package com.britetix.moments.ui.findmyjabra.settings

import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class FmjSettingsViewModel(
    private val dataProvider: FmjSettingsDataProvider,
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_fmj_setttings

    val fmjEnabled = ObservableBoolean(dataProvider.getEnabled())

    /**
     * Ignores any view that isn't a SwitchCompat; otherwise copies its checked state into both the
     * observable and storage.
     */
    fun onSwitchClicked(view: View) {
        (view as? SwitchCompat)?.let {
            fmjEnabled.set(it.isChecked)
            dataProvider.setEnabled(it.isChecked)
        }
    }

    fun onHowItWorksClicked(view: View) {
        listener.openHowItWorksScreen()
    }

    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
        fun openHowItWorksScreen()
    }
}
