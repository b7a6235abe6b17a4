/*
 * Drives a quick start guide page built only from a data-binding layout, with no Compose content.
 * It exposes observable flags for the close and back buttons and a click listener for the layout
 * to bind. Every user request goes to a Listener that the host implements.
 */
package com.britetix.moments.ui.quickstartguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

class QuickStartGuidePageViewModel(
    val lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    val uiMode: QuickStartGuideViewModel.UiMode,
    val qsgPage: QsgPage,
    val deviceConnectionStateLiveData:
        DeviceConnectionStateLiveData,
    val headsetRepo: HeadsetRepo,
    val imageManager: ImageManager,
    private val listener: Listener
) : QuickStartGuideBaseMenuViewModel(lifecycleOwner, baseMenuComponent, false, listener) {

    val assetProvider = AssetProvider(headsetRepo = headsetRepo)
    /**
     * The close button shows only in ONBOARDING mode, while the back button always starts visible.
     */
    val showCloseButton = ObservableBoolean(uiMode == QuickStartGuideViewModel.UiMode.ONBOARDING)
    val showBackButton = ObservableBoolean(true)

    interface Listener : BaseMenuViewModel.Listener {
        fun closeAllScreens()
        fun openMyControls()
    }

    override val bindingLayoutRes: Int = R.layout.view_quick_start_guide_page

    /**
     * Bound into the layout; its My Controls button forwards straight to the listener.
     */
    val onButtonClickListener: QsgBindings.OnButtonClickListener =
        object : QsgBindings.OnButtonClickListener {
            override fun onOpenMyControlsButtonClicked() {
                listener.openMyControls()
            }
        }

    /**
     * Only delegates to the base inflation, so behaviour is unchanged.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        super.inflateView(inflater, parent, attachToParent)

    /**
     * Closing asks the listener to close every guide screen, not only this page.
     */
    fun onCloseButton() {
        listener.closeAllScreens()
    }

    fun closeScreen() {
        listener.closeScreen()
    }
}
