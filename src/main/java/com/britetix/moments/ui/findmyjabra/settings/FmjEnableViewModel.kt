/*
 * Backs a screen offering to turn the feature on: a click stores the enabled flag through the data
 * provider, then notifies the listener.
 */
package com.britetix.moments.ui.findmyjabra.settings

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class FmjEnableViewModel(
    private val fmjSettingsDataProvider: FmjSettingsDataProvider,
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_fmj_enable

    fun enabledFmjClicked(view: View) {
        fmjSettingsDataProvider.setEnabled(true)
        listener.fmjEnabled()
    }

    interface Listener {
        fun fmjEnabled()
    }
}
