/*
 * Backs the view_fmj_location layout through bindingLayoutRes and passes its phone-settings
 * request on to the Listener given at construction, which opens the settings.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class FmjLocationViewModel(
    private val listener: Listener
) : BaseViewModel() {
    override val bindingLayoutRes: Int = R.layout.view_fmj_location

    fun openPhoneSettings(@Suppress("UNUSED_PARAMETER") view: View?) = listener.openPhoneSettings()

    interface Listener {
        fun openPhoneSettings()
    }
}
