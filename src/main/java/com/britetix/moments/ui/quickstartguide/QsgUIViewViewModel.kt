/*
 * Holds what the quick start guide view binds to: the display mode, the page, headset data sources
 * and an asset provider built from the headset repository. Presses of the open-my-controls button
 * reach the listener passed to the constructor, which the click object captures rather than
 * storing it as a property.
 */
package com.britetix.moments.ui.quickstartguide

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class QsgUIViewViewModel(
    val lifecycleOwner: LifecycleOwner,
    val uiMode: QuickStartGuideViewModel.UiMode,
    val qsgPage: QsgPage,
    val headsetRepo: HeadsetRepo,
    val imageManager: ImageManager,
    val deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    listener: Listener,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_qsg_ui_view

    interface Listener {

        fun openMyControls()
    }

    val assetProvider = AssetProvider(headsetRepo)

    val onButtonClickListener = object : QsgBindings.OnButtonClickListener {

        override fun onOpenMyControlsButtonClicked() {
            listener.openMyControls()
        }
    }
}
