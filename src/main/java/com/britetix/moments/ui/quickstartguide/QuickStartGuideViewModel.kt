/*
 * Drives a headset quick start guide screen, exposing its state through data-binding observables
 * and a Compose state holder. On the first onStart it loads a product image for the connected or
 * last connected headset. It then fetches the guide configuration and either builds one
 * QsgUIViewViewModel per page or picks the start page for Compose, chosen by the per-device toggle
 * in useJetpackComposeForThisDevice. Hotspot clicks remove the page from the unvisited set and ask
 * the listener to open it, while FAQ and My Controls actions go to the listener. In ABOUT mode the
 * screen closes when a headset other than the guide's supported one connects.
 */
package com.britetix.moments.ui.quickstartguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.faqMSLinkRes
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgConfiguration
import com.britetix.moments.quickstartguide.QsgHotspot
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.quickstartguide.compose.QsgBottomView
import com.britetix.moments.ui.util.loge
import com.britetix.moments.ui.util.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the hotspot click listener for the bindings and as the listener handed to every
 * per-page QsgUIViewViewModel, so page actions such as openMyControls come back here.
 */
class QuickStartGuideViewModel(
    private val lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    val uiMode: UiMode,
    private val dataProvider: QuickStartGuideDataProvider,
    private val listener: Listener,
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val imageManager: ImageManager,
    private val resourceProvider: ResourceProvider,
) : QuickStartGuideBaseMenuViewModel(lifecycleOwner, baseMenuComponent, false, listener),
    QsgBindings.OnHotspotClickListener, QsgUIViewViewModel.Listener {
    private val assetProvider = AssetProvider(headsetRepo)
    val qsgHeadsetImage = ObservableField<Any?>()
    val qsgHotspots = ObservableField<List<QsgHotspot>>()
    val startPageId = ObservableField<String>()
    /**
     * Page ids of hotspots not yet opened. It is filled once from the configuration, with
     * duplicates collapsed by toSet, and shrinks in showHotspotPage.
     */
    private val unvisitedHotspotsIds: MutableList<String> = ArrayList()

    /**
     * Page rendered by the Compose bottom view. Because showThemedContent reads value, the
     * composition redraws when it changes, and null renders nothing.
     */
    private val pageState = mutableStateOf<QsgPage?>(null)

    val showComposeView = ObservableBoolean(false)

    private var learnUIViewHeight = 0
    private val qsgLearnUIViewViewModel =
        QsgLearnUIViewViewModel(
            lifecycleOwner,
            dataProvider.learnBottomSheetDataProvider,
            resourceProvider,
        )
    val uiViewViewModel = ObservableField<LifecycleViewModel?>()
    /**
     * Keyed by page id in configuration order. It is filled only on the non-Compose path.
     */
    private val qsgUIViewViewModels: MutableMap<String, QsgUIViewViewModel> = LinkedHashMap()

    /**
     * Stays null until getQsgConfiguration succeeds. Until then handleConnectionState never closes
     * the screen, and showThemedContent draws nothing.
     */
    private var qsgConfiguration: QsgConfiguration? = null

    enum class UiMode {
        ONBOARDING, ABOUT
    }

    interface Listener : BaseMenuViewModel.Listener {
        fun openPage(qsgPage: QsgPage)
        fun openPageCompose(qsgPage: QsgPage)
        fun openLink(url: String)
        fun openMyControls()
    }

    /**
     * ONBOARDING observes nothing, so only ABOUT reacts to connection changes.
     */
    init {
        when (uiMode) {
            UiMode.ONBOARDING -> {
            }

            UiMode.ABOUT -> this.observe(dataProvider.deviceConnectionStateLiveData) {
                handleConnectionState(it)
            }
        }
    }

    private fun handleConnectionState(state: DeviceConnectionState?) {
        when (state) {
            is DeviceConnectionState.Connected,
            is DeviceConnectionState.Configuring,
            -> {
                val config = qsgConfiguration
                // Closes only once a configuration exists and the device's product id string
                // differs from supportedHeadset.headsetId. For example, if the guide is for "X"
                // and a device reporting "Y" connects, the screen closes and OTHER is logged.
                if (
                    config != null &&
                    state.device.productId.asString() != config.supportedHeadset.headsetId
                ) {
                    listener.closeScreen()
                    Analytics.logQsgClosed(QuickStartGuideUsedInsightEvent.ClosedFrom.OTHER)
                }
            }

            is DeviceConnectionState.Disconnected,
            is DeviceConnectionState.Error,
            null,
            -> {
            }
        }
    }

    /**
     * Makes onStart load the image and configuration only once per view model, even if the screen
     * is stopped and started again.
     */
    private var firstStart = true

    override val bindingLayoutRes = R.layout.view_quick_start_guide

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        val view = super.inflateView(inflater, parent, attachToParent)
        // Posted because view.height stays 0 until layout has run. The learn sheet then gets
        // height / 2.68, so a 1072 px view gives 400 px.
        view.post { updateLearnUIViewHeight(view) }
        // Only the classic path shows the learn sheet through uiViewViewModel; the Compose path
        // leaves it null.
        if (!useJetpackComposeForThisDevice()) {
            uiViewViewModel.set(qsgLearnUIViewViewModel)
        }
        return view
    }

    private fun updateLearnUIViewHeight(view: View) {
        learnUIViewHeight = (view.height / 2.68).toInt()
        qsgLearnUIViewViewModel.setRequestedHeight(learnUIViewHeight)
    }

    fun onDoneExploringClicked() {
        listener.closeScreen()
        Analytics.logQsgClosed(QuickStartGuideUsedInsightEvent.ClosedFrom.DONE_BUTTON)
    }

    override fun onHotspotClicked(hotspot: QsgHotspot) {
        showHotspotPage(hotspot.pageId)
        Analytics.logQsgHotspotVisited(hotspot)
    }

    fun onSkipClicked() {
        listener.closeScreen()
        Analytics.logQsgClosed(QuickStartGuideUsedInsightEvent.ClosedFrom.SKIP_BUTTON)
    }

    override fun onStart() {
        super.onStart()
        if (firstStart) {
            firstStart = false
            // Runs on the main dispatcher, so the observable sets and Compose state writes below
            // happen on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (deviceProvider.connectedDevice != null) {
                    deviceProvider.connectedDevice?.let { device ->
                        qsgHeadsetImage.set(
                            imageManager.request(
                                ProductImageType.QSG_HOTSPOTS,
                                device,
                            ),
                        )
                    }
                } else {
                    // lastConnectedHeadset might be disconnected here, so we cannot use device
                    val deviceType =
                        DeviceProductId.fromPid(headsetRepo.lastConnectedHeadsetProductId.toInt())
                    // If the stored product id maps to no known DeviceProductId, no image is set
                    // and the configuration is still fetched.
                    if (deviceType != null) {
                        val sku = headsetRepo.getSkuById(headsetRepo.lastConnectedHeadsetId)
                        qsgHeadsetImage.set(
                            imageManager.request(
                                ProductImageType.QSG_HOTSPOTS,
                                deviceType,
                                sku,
                            ),
                        )
                    }
                }

                // Fetched after the image request returns. An Error logs and closes the screen,
                // while a Success is kept for the later connection checks and page lookups.
                val res = dataProvider.getQsgConfiguration()
                when (res) {
                    is Result.Success -> {
                        qsgConfiguration = res.value

                        qsgConfiguration?.let { configuration ->
                            if (useJetpackComposeForThisDevice()) {
                                // Compose shows only the start page. If no page id equals
                                // startPageId, pageState stays null and showComposeView is set to
                                // false.
                                pageState.value =
                                    configuration.guide.pages.find { it.id == configuration.guide.startPageId }
                                showComposeView.set(pageState.value != null)
                            } else {
                                configuration.guide.pages.forEach {
                                    qsgUIViewViewModels[it.id] =
                                        QsgUIViewViewModel(
                                            lifecycleOwner,
                                            uiMode,
                                            it,
                                            headsetRepo,
                                            imageManager,
                                            dataProvider.deviceConnectionStateLiveData,
                                            this@QuickStartGuideViewModel,
                                        )
                                }
                            }

                            // Unvisited ids are added before the hotspots are published, so a
                            // click on any published hotspot finds its id here.
                            unvisitedHotspotsIds.addAll(configuration.guide.hotspots.map { it.pageId }.toSet())
                            qsgHotspots.set(configuration.guide.hotspots)
                            Analytics.logQsgHotspotsLoaded(configuration.guide.hotspots.size)
                        }
                    }

                    is Result.Error -> {
                        loge("Failed to fetch quick start guide configuration")
                        listener.closeScreen()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (!useJetpackComposeForThisDevice()) return
        // Compose content is attached only when the toggle is on. The !! throws if the inflated
        // layout has no composeView.
        val composeView = view.findViewById<ComposeView>(R.id.composeView)!!
        composeView.setContent {
            showThemedContent()
        }
    }

    @Composable
    private fun showThemedContent() {
        BritetixMomentsTheme {
            if (pageState.value != null && qsgConfiguration != null) {
                // Prefers the connected device's product name and falls back to the stored name of
                // the last connected headset.
                val deviceName = deviceProvider.connectedDevice?.infoHandler?.productName
                    ?: headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)
                QsgBottomView(
                    pageState.value!!,
                    deviceName,
                    assetProvider,
                    imageManager,
                    ::onClickAction,
                )
            }
        }
    }

    /**
     * Launches on the main dispatcher and returns the Job. MY_CONTROLS and FAQ are the two action
     * types handled.
     */
    internal fun onClickAction(actionType: QsgActionType) = CoroutineScope(Dispatchers.Main).launch {
        when (actionType) {
            QsgActionType.MY_CONTROLS -> openMyControls()
            QsgActionType.FAQ -> openMicrosoftFaq()
        }
    }

    internal fun openMicrosoftFaq() {
        // The link resource comes from the connected device's definition. When getString yields
        // null, no link is opened.
        resourceProvider.getString(deviceProvider.connectedDevice?.definition?.faqMSLinkRes)?.let {
            listener.openLink(it)
        }
    }

    private fun showHotspotPage(hotspotPageId: String) {
        unvisitedHotspotsIds.remove(hotspotPageId)
        // Null when no configuration is loaded or no page has this id. Both branches below then
        // throw RuntimeException, after the id has already been removed from the unvisited list.
        val page = qsgConfiguration?.guide?.pages?.find { it.id == hotspotPageId }

        // On the Compose path the page is opened through openPageCompose and the compose view
        // stays visible. The other branch clears pageState and hides it before openPage.
        if (useJetpackComposeForThisDevice()) {
            showComposeView.set(true)
            listener.openPageCompose(page ?: throw RuntimeException())
        } else {
            pageState.value = null
            showComposeView.set(false)
            listener.openPage(page ?: throw RuntimeException())
        }
    }

    private fun useJetpackComposeForThisDevice(): Boolean {
        // Uses the connected device's product id, or else the product id stored for the last
        // connected headset. An unknown id gives false, which selects the data-binding path.
        val deviceProductId = deviceProvider.connectedDevice?.productId
            ?: DeviceProductId.fromPid(headsetRepo.lastConnectedHeadsetProductId.toInt())

        return deviceProductId != null && DeviceToggle.ComposeQsg.isSupported(deviceProductId)
    }

    /**
     * Clearing pageState empties the Compose bottom view after the listener closes the screen.
     */
    fun closeScreen() {
        listener.closeScreen()
        pageState.value = null
        Analytics.logQsgClosed(QuickStartGuideUsedInsightEvent.ClosedFrom.OTHER)
    }

    /**
     * Reached from per-page view models through QsgUIViewViewModel.Listener and passed straight on
     * to the screen listener.
     */
    override fun openMyControls() {
        listener.openMyControls()
    }
}
