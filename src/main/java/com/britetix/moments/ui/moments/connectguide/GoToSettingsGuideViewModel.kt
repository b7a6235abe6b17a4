/*
 * Supplies the texts and image for the go-to-settings step of a pairing guide and forwards its two
 * button clicks to the Listener. The description texts are resolved once, at construction, from
 * the guide's resources.
 */
package com.britetix.moments.ui.moments.connectguide

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider

class GoToSettingsGuideViewModel(
    guide: PairingGuide.Supported,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener
) : BaseViewModel() {
    interface Listener {
        fun openBluetoothSettingsScreen()
        fun closeScreen()
    }

    private val headsetName = guide.headsetNameRes
    private val headsetNameAsString = resourceProvider.getString(headsetName)
    val goToSettingsImage = guide.goToSettingsImageRes
    val title = guide.goToSettingsTitle
    /**
     * The resolved headset name fills both format arguments of the first text.
     */
    val description1 =
        resourceProvider.getString(guide.goToSettingsTextRes1, headsetNameAsString, headsetNameAsString)
    val description2 =
        guide.goToSettingsTextRes2?.let { resourceProvider.getString(it, resourceProvider.getString(guide.headsetNameRes)) }
            ?: ""

    fun getHeadsetName() = headsetName

    override val bindingLayoutRes = R.layout.view_go_to_settings_guide

    @Suppress("UNUSED_PARAMETER")
    fun closeScreen(view: View?) {
        listener.closeScreen()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onGoToSettingsClicked(view: View?) {
        listener.openBluetoothSettingsScreen()
    }
}
