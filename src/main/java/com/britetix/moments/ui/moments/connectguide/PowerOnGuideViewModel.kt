/*
 * Prepares the power-on step of a pairing guide from one Supported guide, resolving both
 * descriptions once at construction, and passes the close and next actions to its Listener.
 */
package com.britetix.moments.ui.moments.connectguide

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider

class PowerOnGuideViewModel(
    guide: PairingGuide.Supported,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_power_on_guide
    val headsetName = guide.headsetNameRes
    val powerOnImage = guide.powerOnImageRes
    val title = guide.powerOnTitle
    val description1 = resourceProvider.getString(guide.powerOnTextRes1)
    /**
     * A null second line becomes an empty string; otherwise the resolved headset name fills the
     * text's format argument.
     */
    val description2 = guide.powerOnTextRes2
        ?.let { resourceProvider.getString(it, resourceProvider.getString(guide.headsetNameRes)) }
        ?: ""

    fun closeScreen(view: View?) {
        listener.closeScreen()
    }

    fun onNextClicked(view: View?) {
        listener.showGoToSettingsScreenButton()
    }

    interface Listener {
        fun closeScreen()
        fun showGoToSettingsScreenButton()
    }
}
