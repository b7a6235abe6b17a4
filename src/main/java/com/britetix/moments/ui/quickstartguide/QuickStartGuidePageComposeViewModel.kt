/*
 * Drives one quick start guide page whose body is a Compose view inside a data-binding layout. It
 * exposes observable flags for the close and back buttons and a title resolved from the page, for
 * the layout to bind. Once the view exists, onViewCreated installs QsgBottomPageView with the
 * page, the headset name and the asset and image sources. Button and action clicks are forwarded
 * to the Listener, which the hosting activity implements. FAQ clicks resolve a URL string from the
 * connected device's definition first.
 */
package com.britetix.moments.ui.quickstartguide

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.faqMSLinkRes
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.quickstartguide.compose.QsgBottomPageView
import com.britetix.moments.ui.util.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickStartGuidePageComposeViewModel(
    val lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    val uiMode: QuickStartGuideViewModel.UiMode,
    val qsgPage: QsgPage,
    val deviceConnectionStateLiveData:
        DeviceConnectionStateLiveData,
    val deviceProvider: DeviceProvider,
    headsetRepo: HeadsetRepo,
    val imageManager: ImageManager,
    private val headsetName: String,
    internal val listener: Listener,
    private val dataProvider: QuickStartGuideDataProvider,
    private val resourceProvider: ResourceProvider
) : QuickStartGuideBaseMenuViewModel(lifecycleOwner, baseMenuComponent, false, listener) {

    val assetProvider = AssetProvider(headsetRepo = headsetRepo)
    /**
     * The close button shows only in ONBOARDING mode; the back button is always shown.
     */
    val showCloseButton = ObservableBoolean(uiMode == QuickStartGuideViewModel.UiMode.ONBOARDING)
    val showBackButton = ObservableBoolean(true)
    /**
     * The title is resolved once, at construction, from the page's titleKey, and does not follow
     * later changes.
     */
    val qsgPageTitle = ObservableField<String>(resourceProvider.getString(qsgPage.titleKey))

    interface Listener : BaseMenuViewModel.Listener {
        fun closeAllScreens()
        fun openMyControls()
        fun openFaq(url: String)
    }

    override val bindingLayoutRes: Int = R.layout.view_quick_start_guide_page_compose

    /**
     * Handed to the binding layout. Its My Controls button goes to the same listener call as the
     * MY_CONTROLS action.
     */
    val onButtonClickListener: QsgBindings.OnButtonClickListener =
        object : QsgBindings.OnButtonClickListener {
            override fun onOpenMyControlsButtonClicked() {
                listener.openMyControls()
            }
        }

    fun onCloseButton() {
        listener.closeAllScreens()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The layout must contain a ComposeView with this id, or the !! throws.
        view.findViewById<ComposeView>(R.id.composeView)!!.setContent {
            BritetixMomentsTheme {
                QsgBottomPageView(
                    page = qsgPage,
                    headsetName = headsetName,
                    assetProvider = assetProvider,
                    buttonImageCreator = imageManager,
                    onAction = ::onClickAction
                )
            }
        }
    }

    /**
     * Each click starts a new coroutine on Dispatchers.IO, so the listener calls it makes run on
     * an IO thread. The returned Job is not kept.
     */
    internal fun onClickAction(actionType: QsgActionType) =
        CoroutineScope(Dispatchers.IO).launch {
            when (actionType) {
                QsgActionType.FAQ -> openMicrosoftFaq()
                QsgActionType.MY_CONTROLS -> listener.openMyControls()
            }
        }

    internal fun openMicrosoftFaq() {
        // The URL is looked up from the connected device's definition. If there is no device or
        // definition, the resource id is null. openFaq is called only when a string comes back,
        // and otherwise nothing happens.
        resourceProvider.getString(deviceProvider.connectedDevice?.definition?.faqMSLinkRes)?.let { url ->
            listener.openFaq(url)
        }
    }

    fun closeScreen() {
        listener.closeScreen()
    }
}
