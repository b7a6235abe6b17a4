/*
 * Builds and refreshes the row list for the About page. Every refresh goes through updateList,
 * which rebuilds the whole list from current state: a header, the store and support rows, the
 * app-information rows and, when the debug menu toggle is on, a block of debug rows. updateList
 * then hands the new list to a DiffObservableList, so DiffUtil works out which rows changed.
 * Component callbacks change headsetName or the customer-support flag and then trigger updateList.
 * The subscription lasts from onStart to onStop, and every row's click is a lambda that calls the
 * Listener, which does the navigation.
 */
package com.britetix.moments.ui.home.aboutpage

import android.annotation.SuppressLint
import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.storeLinkRes
import com.britetix.moments.ui.home.GenericHeaderItemViewModel
import com.britetix.moments.ui.home.PageViewModel
import com.britetix.moments.ui.home.devicepage.DevicePageItemBuilder
import com.britetix.moments.ui.home.devicepage.DevicePageItemsBuilder
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.home.devicepage.devicePageItems
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter
import com.britetix.moments.util.InternetChecker
import kotlinx.coroutines.CoroutineDispatcher
import me.tatarka.bindingcollectionadapter2.ItemBinding
import androidx.lifecycle.LifecycleOwner
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * Implements AboutPageComponent.ChangeListener so the component can push the device name and
 * customer-support availability into this model, and each push rebuilds the list.
 */
class AboutPageViewModel(
    lifecycleOwner: LifecycleOwner,
    private val component: AboutPageComponent,
    private val internetChecker: InternetChecker,
    private val listener: Listener,
    private val deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineDispatcher
) : PageViewModel(lifecycleOwner),
    AboutPageComponent.ChangeListener {
    /**
     * Starts false, so the customer-support row stays hidden until the component reports it as
     * available and the feature toggle allows it.
     */
    private var customerSupportScreenAvailable = false
    /**
     * A null or empty value hides the rate-app row, and it selects which store link the buy row
     * opens on click.
     */
    val headsetName = SmartObservableField<String>()
    /**
     * Read once, when the view model is constructed; the buy row's click uses it only when no
     * headset name is set.
     */
    private val lastConnectedDevicePID = headsetRepo.lastConnectedHeadsetProductId

    /**
     * Header rows use the header layout and every other item uses the generic row layout; both
     * bind the item to the same variable id, 4.
     */
    val itemBinding = ItemBinding.of<Any> { binding, _, item ->
        when (item) {
            is GenericHeaderItemViewModel -> binding.set(
                4,
                R.layout.item_about_page_header
            )

            else -> binding.set(4, R.layout.item_generic)
        }
    }

    val items = DiffObservableList(object : DiffUtil.ItemCallback<Any>() {
        // Any two headers count as the same row, so a header whose text changes is redrawn in
        // place rather than removed and re-inserted. Other items match when their
        // GenericItemViewModel text is equal. For example, an old "Licences" row and a new
        // "Licences" row match even if the icon changed, and areContentsTheSame then decides
        // whether the row is redrawn.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (
                oldItem is GenericHeaderItemViewModel &&
                newItem is GenericHeaderItemViewModel
            ) {
                return true
            } else {
                // Items that are not GenericItemViewModel give null here, so two such items
                // compare as the same row.
                val text = (oldItem as? GenericItemViewModel)?.text
                return if (text != (newItem as? GenericItemViewModel)?.text) {
                    false
                } else {
                    true
                }
            }
        }

        // Relies on each item's equals; the annotation only silences the lint warning about
        // calling equals on Any.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem
    })

    val adapter: ResourcableAdapter<Any> = ResourcableAdapter()

    override val bindingLayoutRes: Int = R.layout.view_about_page

    /**
     * Row order is the order of these calls. The rate-app row needs a non-empty headset name, so a
     * fresh install with no name shows privacy, legal, licence and data collection only.
     */
    private fun addAboutAppSection(builder: DevicePageItemsBuilder) {
        if (!headsetName.get().isNullOrEmpty()) {
            builder.devicePageItem { buildRateAppItem(this@AboutPageViewModel, this) }
        }
        builder.devicePageItem { buildPrivacyItem(this@AboutPageViewModel, this) }
        builder.devicePageItem { buildLegalItem(this@AboutPageViewModel, this) }
        builder.devicePageItem { buildLicenceItem(this@AboutPageViewModel, this) }
        builder.devicePageItem { buildDataCollectionItem(this@AboutPageViewModel, this) }
    }

    /**
     * The store and software-version rows are added on every build, and customer support is
     * appended last only while the availability flag is true.
     */
    private fun addAssistSection(builder: DevicePageItemsBuilder) {
        builder.devicePageItem { buildBuyBritetixItem(this@AboutPageViewModel, this) }
        builder.devicePageItem { buildSoftwareVersionItem(this@AboutPageViewModel, this) }
        if (customerSupportScreenAvailable) {
            builder.devicePageItem { buildCustomerSupportItem(this@AboutPageViewModel, this) }
        }
    }

    /**
     * While the feature toggle is off the flag never changes, so the support row cannot appear. An
     * unchanged value is also ignored, so repeated identical reports do not rebuild the list.
     */
    override fun onCustomerSupportAvailableChanged(available: Boolean) {
        if (FeatureToggles.UiFeatures.areCustomerSupportFeaturesEnabled() && customerSupportScreenAvailable != available) {
            customerSupportScreenAvailable = available
            updateList()
        }
    }

    private fun onPageChanged() {
        updateList()
    }

    private fun openRateAppUrl() {
        listener.openRateApp()
    }

    /**
     * Builds the base rows through devicePageItems, passing internetChecker, and turns the result
     * into a mutable list. The debug rows can then be added after the About rows.
     */
    private fun updateList() {
        val list = devicePageItems(internetChecker) {
            buildDevicePageItems(
                this@AboutPageViewModel,
                this
            )
        }.toMutableList()
        // The debug block goes at the very end, after all About rows. It is a header followed by
        // five entries in fixed order: logcat, firmware, debug settings, headset capabilities and
        // diagnostics.
        if (FeatureToggles.Diagnostics.debugMenuEnabled()) {
            list.add(
                GenericHeaderItemViewModel(
                    resourceProvider.getString(R.string.debug_debug_header_title),
                ),
            )
            list.add(
                GenericItemViewModel(
                    text = resourceProvider.getString(R.string.debug_logcat_logs),
                    icon = resourceProvider.getDrawable(R.drawable.settings),
                    onItemClicked = listener::openLogcat,
                ),
            )
            deviceProvider.connectedDevice.let {
                list.add(
                    GenericItemViewModel(
                        text = resourceProvider.getString(R.string.debug_flash_firmware),
                        icon = resourceProvider.getDrawable(R.drawable.settings),
                        onItemClicked = listener::openFirmware,
                    ),
                )
            }
            list.add(
                GenericItemViewModel(
                    text = resourceProvider.getString(R.string.debug_debug_settings),
                    icon = resourceProvider.getDrawable(R.drawable.settings),
                    onItemClicked = listener::openDebugMenu,
                ),
            )
            list.add(
                GenericItemViewModel(
                    text = resourceProvider.getString(R.string.debug_headset_capabilities),
                    icon = resourceProvider.getDrawable(R.drawable.settings),
                    onItemClicked = listener::openHeadsetCapabilitiesScreen,
                ),
            )
            list.add(
                GenericItemViewModel(
                    text = resourceProvider.getString(R.string.debug_diagnostics),
                    icon = resourceProvider.getDrawable(R.drawable.settings),
                    onItemClicked = listener::openDiagnosticsScreen,
                ),
            )
        }
        // The new list is diffed against the one shown now, so rows that match by text keep their
        // views.
        items.update(list)
    }

    /**
     * The name is stored before the rebuild because addAboutAppSection and the buy row's click
     * both read headsetName.
     */
    override fun onDeviceNameChanged(name: String) {
        headsetName.set(name)
        updateList()
    }

    /**
     * The list is filled from current state first, so the page has rows before the component sends
     * any change.
     */
    override fun onStart() {
        super.onStart()
        updateList()
        component.subscribeToChanges(this)
    }

    /**
     * After unsubscribing, the list is rebuilt once more from the last state received.
     */
    override fun onStop() {
        super.onStop()
        component.unsubscribeFromChanges()
        onPageChanged()
    }

    /**
     * Pairs each About row with a view id. The builders copy the constant's name and resourceId
     * onto the row they build.
     */
    enum class DevicePageItem(override val resourceId: Int) : Resourcable {
        SOFTWARE_VERSION(R.id.devicePageItemSoftwareVersion), BUY_BRITETIX(R.id.devicePageItemBuyBritetix), PRIVACY(R.id.devicePageItemPrivacy), LEGAL(
            R.id.devicePageItemLegal
        ),
        LICENCE(R.id.devicePageItemLicence), RATE_APP(R.id.devicePageItemRateApp), CUSTOMER_SUPPORT(R.id.devicePageItemCustomerSupport), DATA_COLLECTION(R.id.devicePageItemDataCollection), ;

        /**
         * The row id is the constant's name; LICENCE, for example, gives the id "LICENCE".
         */
        val id: String = name
    }

    /**
     * The host implements this and does all navigation, so this model never starts screens or
     * opens links itself.
     */
    interface Listener {
        fun openSoftwareVersion()
        fun openLicensesScreen()
        fun openDataCollectionScreen()
        fun openCustomerSupportScreen()
        fun openQuickStartGuideScreen(openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom)
        fun openGlobalSettingsScreen()
        fun openUrl(url: String)
        fun showNoInternetAvailablePopup()
        fun openRateApp()
        fun openRateDevice()
        fun openLogcat()
        fun openFirmware()
        fun openDebugMenu()
        fun openHeadsetCapabilitiesScreen()
        fun openDiagnosticsScreen()
    }

    companion object {

        /**
         * Adds the section header, then the assist rows, then the about-app rows. Changing the
         * order of these calls changes the order of rows on screen.
         */
        fun buildDevicePageItems(
            model: AboutPageViewModel,
            builder: DevicePageItemsBuilder,
        ) = with(builder) {
            deviceHeader {
                text = model.resourceProvider.getString(R.string.about_sound_plus)
            }
            model.addAssistSection(builder)
            model.addAboutAppSection(builder)
        }

        /**
         * Builds the licence row; its click opens the licences screen through the Listener.
         */
        private fun buildLicenceItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) = with(builder) {
            id = DevicePageItem.LICENCE.id
            resourceId = DevicePageItem.LICENCE.resourceId
            text {
                text = model.resourceProvider.getString(R.string.licences)
            }
            image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_licenses_icon) }
            onItemClicked { action = { model.listener.openLicensesScreen() } }
        }

        /**
         * The privacy URL is read from resources when the row is clicked, not when it is built.
         */
        private fun buildPrivacyItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) = with(builder) {
            id = DevicePageItem.PRIVACY.id
            resourceId = DevicePageItem.PRIVACY.resourceId
            text {
                text = model.resourceProvider.getString(R.string.privacy_policy)
            }
            image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_privacy_policy_icon) }
            onItemClicked {
                action = {
                    val privacyUrl = model.resourceProvider.getString(R.string.privacy_policy_url)
                    model.listener.openUrl(privacyUrl)
                }
            }
        }

        /**
         * The click goes through openRateAppUrl, which forwards to listener.openRateApp.
         */
        private fun buildRateAppItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) = with(builder) {
            id = DevicePageItem.RATE_APP.id
            resourceId = DevicePageItem.RATE_APP.resourceId
            text {
                text = model.resourceProvider.getString(R.string.rate_this_app)
            }
            image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_rate_card_icon) }
            onItemClicked {
                action = {
                    model.openRateAppUrl()
                }
            }
        }

        /**
         * Builds the store row. The click picks a link at click time from the current state, logs
         * that raw link to Analytics and adds four tracking parameters in this order:
         * utm_source=app, utm_medium=soundplus, utm_campaign=cta_buy-acme-online and utm_term=TOP.
         * Uri.Builder appends these after any query the link already has. The result goes to
         * listener.openUrl.
         */
        private fun buildBuyBritetixItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) {
            builder.run {
                id = DevicePageItem.BUY_BRITETIX.id
                resourceId = DevicePageItem.BUY_BRITETIX.resourceId
                text {
                    text = model.resourceProvider.getString(R.string.device_store)
                }
                image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_buy_online_icon) }
                onItemClicked {
                    action = {
                        if (!model.headsetName.get().isNullOrEmpty()) {
                            // With a headset name set, the component delivers the store link
                            // through a callback; if the link is null, nothing is logged or
                            // opened.
                            model.component.getOnlineStoreUrl { storeLink ->
                                storeLink?.let {
                                    Analytics.logBuyBritetixOnlineClicked(storeLink)
                                    val buyUrl = Uri.parse(storeLink).buildUpon()
                                        .appendQueryParameter("utm_source", "app")
                                        .appendQueryParameter("utm_medium", "soundplus")
                                        .appendQueryParameter("utm_campaign", "cta_buy-acme-online")
                                        .appendQueryParameter("utm_term", "TOP").build().toString()
                                    model.listener.openUrl(buyUrl)
                                }
                            }
                        } else if (model.headsetName.get().isNullOrEmpty() && model.lastConnectedDevicePID.isNotEmpty()) {
                            // This branch runs when there is no headset name but a last-connected
                            // product id was recorded. The link resource comes from the connected
                            // device's definition, with an empty fallback when there is no device
                            // or store link.
                            val storeLink =
                                model.deviceProvider.connectedDevice?.definition
                                    .storeLinkRes ?: ""

                            val storeLinkURL = model.resourceProvider.getString(storeLink) ?: ""
                            Analytics.logBuyBritetixOnlineClicked(storeLinkURL)

                            val buyUrl = Uri.parse(storeLinkURL).buildUpon()
                                .appendQueryParameter("utm_source", "app")
                                .appendQueryParameter("utm_medium", "soundplus")
                                .appendQueryParameter("utm_campaign", "cta_buy-acme-online")
                                .appendQueryParameter("utm_term", "TOP").build().toString()
                            model.listener.openUrl(buyUrl)
                        } else {
                            // The fallback when there is neither a name nor a recorded product id.
                            // This branch reads the general site URL through the top-level
                            // getString helper instead of resourceProvider.
                            val buyUrl = getString(R.string.britetix_dot_com_url)
                            Analytics.logBuyBritetixOnlineClicked(buyUrl)
                            val uri = Uri.parse(buyUrl).buildUpon()
                                .appendQueryParameter("utm_source", "app")
                                .appendQueryParameter("utm_medium", "soundplus")
                                .appendQueryParameter("utm_campaign", "cta_buy-acme-online")
                                .appendQueryParameter("utm_term", "TOP").build().toString()
                            model.listener.openUrl(uri)
                        }
                    }
                }
            }
        }
        /**
         * Builds the software-version row; its click opens the software-version screen through the
         * Listener.
         */
        private fun buildSoftwareVersionItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) {
            builder.run {
                id = DevicePageItem.SOFTWARE_VERSION.id
                resourceId = DevicePageItem.SOFTWARE_VERSION.resourceId
                text { text = model.resourceProvider.getString(R.string.about_s_sw_version) }
                image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_cloud_circle_icon) }
                onItemClicked {
                    action = {
                        model.listener.openSoftwareVersion()
                    }
                }
            }
        }

        /**
         * Builds the legal row. As with privacy, the disclaimer URL is read from resources only
         * when the row is clicked.
         */
        private fun buildLegalItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) {
            builder.run {
                id = DevicePageItem.LEGAL.id
                resourceId = DevicePageItem.LEGAL.resourceId
                text {
                    text = model.resourceProvider.getString(R.string.legal_disclaimer)
                }
                image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_legal_disclaimer_icon) }
                onItemClicked {
                    action = {
                        model.listener.openUrl(model.resourceProvider.getString(R.string.legal_disclaimer_url))
                    }
                }
            }
        }

        /**
         * Builds the customer-support row, which addAssistSection adds only while
         * customerSupportScreenAvailable is true.
         */
        private fun buildCustomerSupportItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) {
            builder.run {
                id = DevicePageItem.CUSTOMER_SUPPORT.id
                resourceId = DevicePageItem.CUSTOMER_SUPPORT.resourceId
                text {
                    text = model.resourceProvider.getString(R.string.about_contact_support)
                }
                image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_support_circle_icon) }
                onItemClicked {
                    action = {
                        model.listener.openCustomerSupportScreen()
                    }
                }
            }
        }

        /**
         * Builds the data-collection row, the last About row. Unlike the other single-row builders
         * it is public.
         */
        fun buildDataCollectionItem(
            model: AboutPageViewModel,
            builder: DevicePageItemBuilder,
        ) = with(builder) {
            id = DevicePageItem.DATA_COLLECTION.id
            resourceId = DevicePageItem.DATA_COLLECTION.resourceId
            text { text = model.resourceProvider.getString(R.string.datacollection_hdr) }
            image(true) { image = model.resourceProvider.getDrawable(R.drawable.ic_datacollection_icon) }
            onItemClicked {
                action = {
                    model.listener.openDataCollectionScreen()
                }
            }
        }
    }
}
