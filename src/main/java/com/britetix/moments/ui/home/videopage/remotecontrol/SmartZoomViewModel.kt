/*
 * Holds whether smart zoom is on as an observable flag for the smart zoom layout. It starts
 * enabled until viewSelected sets it.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class SmartZoomViewModel : BaseViewModel() {

    var smartZoomEnabled = ObservableBoolean(true)

    fun viewSelected(zoomActive: Boolean) {
        smartZoomEnabled.set(zoomActive == true)
    }

    override val bindingLayoutRes: Int = R.layout.view_smart_zoom
}
