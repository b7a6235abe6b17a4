/*
 * Backs the customer support contact sheet. At construction it reads the last connected headset
 * and video device from their repos and derives the product and custom names the layout binds to.
 * Events from a live data built on the device provider can switch headset support off, which
 * changes both the text shown and the link the headset button opens. Back and support clicks are
 * only forwarded: back to the sheet listener, support clicks to the customer support listener.
 */
package com.britetix.moments.ui.home.devicepage.customersupport

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.quickstartguide.QsgBindings
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.video.VideoProductId
import com.britetix.moments.video.VideoRepo

class CustomerSupportSheetViewModel constructor(
    val lifecycleOwner: LifecycleOwner,
    private val sheetListener: CustomerSupportViewModel.Listener,
    private val list: Listener,
    private val headsetRepo: HeadsetRepo,
    private val videoRepo: VideoRepo,
    deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    val imageManager: ImageManager

) : LifecycleViewModel(lifecycleOwner) {
    val headsetId = headsetRepo.lastConnectedHeadsetId
    private val videoId = videoRepo.getLastConnectedVideoId()
    val videoProductId = videoRepo.getLastConnectedVideoProductId()
    val headsetProductName = headsetRepo.getNameById(headsetId)
    var videoProductName = ""
    var headsetCustomName = headsetRepo.getUserDefinedNameById(headsetId)
    var videoCustomName = videoRepo.getNameById(videoId)
    var headsetSupportEnabled = ObservableBoolean(true)
    var headsetNotSupportedText: ObservableField<String> = ObservableField()

    /**
     * A custom name is shown only when it is non-empty and differs from the product name, so a
     * user name equal to the product name stays hidden.
     */
    private var showCustomHeadsetName = headsetCustomName.isNotEmpty() && headsetCustomName != headsetProductName
    private var showCustomVideoName: Boolean = videoCustomName.isNotEmpty() && videoCustomName != videoProductName

    fun customHeadsetNameVisibility(): Int =
        if (showCustomHeadsetName) View.VISIBLE else View.GONE

    fun customVideoNameVisibility(): Int =
        if (showCustomVideoName) View.VISIBLE else View.GONE

    override val bindingLayoutRes: Int = R.layout.view_customer_support_contact_sheet

    private val customerSupportLiveData: CustomerSupportLiveData =
        CustomerSupportLiveData(deviceProvider)

    init {
        // Every event is passed on, but only CustomerSupportUnavailable changes state; nothing
        // here sets support back to enabled afterwards.
        observe(customerSupportLiveData) { customerSupportEvent ->
            disableSupportIfUnavailable(this, customerSupportEvent)
        }
        // The product id is stored as a string and parsed to an int; a pid with no matching
        // VideoProductId leaves the name empty.
        if (!videoProductId.isNullOrEmpty()) {
            videoProductName =
                VideoProductId.fromPid(videoProductId.toInt())?.toHumanReadableString() ?: ""
        }
    }

    val onButtonClickListener: QsgBindings.OnButtonClickListener = object : QsgBindings.OnButtonClickListener {
        // The controls button has no action on this sheet
        override fun onOpenMyControlsButtonClicked() {}
    }

    companion object {
        /**
         * Disables the headset button state and fills the explanation text with the headset
         * product name, so the layout can show why technical info cannot be sent.
         */
        private fun disableSupportIfUnavailable(
            model: CustomerSupportSheetViewModel,
            it: CustomerSupportLiveData.CustomerSupportEvent
        ) {
            if (it == CustomerSupportLiveData.CustomerSupportEvent.CustomerSupportUnavailable) {
                model.headsetSupportEnabled.set(false)
                model.headsetNotSupportedText.set(
                    model.resourceProvider.getString(
                        R.string.support_tech_info_cannot_be_sent_txt,
                        model.headsetProductName
                    )
                )
            }
        }
    }


    fun onBackClicked() {
        list.closeSheet()
    }

    fun onHeadsetSupportClicked() {
        // While enabled, the headset's own support URL is used, and nothing opens if the repo has
        // none; once disabled, the general support link from resources is opened instead.
        if (headsetSupportEnabled.get()) {
            headsetRepo.getSupportUrlById(headsetRepo.lastConnectedHeadsetId)?.let {
                sheetListener.openContactSupportForHeadset(it)
            }
        } else {
            sheetListener.openContactSupportForHeadset(
                resourceProvider.getString(R.string.customer_support_link)
            )
        }
    }

    fun onVideoSupportClicked() {
        sheetListener.openContactSupportForVideo()
    }

    fun setRequestedHeight(height: Int) {
        // Replaces the root layout params with full width and the given height; with no binding
        // yet, the call does nothing.
        binding?.root?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
    }

    interface Listener {

        fun closeSheet()
    }
}
