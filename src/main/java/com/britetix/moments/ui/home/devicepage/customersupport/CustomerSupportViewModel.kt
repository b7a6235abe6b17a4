/*
 * Backs the customer support screen. On each start it rebuilds a list of device items from the
 * last connected video and headset. It also watches support events from the connected devices.
 * Which devices were found, and whether headset support is available, then decide where a
 * contact-support click goes: a bottom sheet, a headset support URL or video support. The sheet's
 * own view model is created here with this class as its listener, so the sheet can call back into
 * closeSheet.
 */
package com.britetix.moments.ui.home.devicepage.customersupport

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.home.devicepage.DevicePageItemBuilder
import com.britetix.moments.ui.home.devicepage.DevicePageItemsBuilder
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.home.devicepage.ImageBuilder
import com.britetix.moments.ui.home.devicepage.OnItemClickBuilder
import com.britetix.moments.ui.home.devicepage.TitleBuilder
import com.britetix.moments.ui.home.devicepage.devicePageItems
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.video.VideoProductId
import com.britetix.moments.video.VideoRepo
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class CustomerSupportViewModel(
    val lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    private val headsetRepo: HeadsetRepo,
    private val videoRepo: VideoRepo,
    deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    imageManager: ImageManager,

) : LifecycleViewModel(lifecycleOwner), CustomerSupportSheetViewModel.Listener {
    interface Listener {
        fun openContactSupportForVideo()
        fun openContactSupportForHeadset(url: String)
        fun openGdprScreen()
        fun closeScreen()
        fun openVideoTechnicalInformation()
        fun openHeadsetTechnicalInformation()
        fun showFWUDialogAvailable()
    }

    /**
     * Set to true only inside addVideoSection when a last connected headset id exists, and never
     * reset in this class; contactSupportClicked reads it.
     */
    var headsetDeviceFound = false
    /**
     * Recomputed in onStart from the refreshed list: true when items is non-empty, and then read
     * by contactAndTechnicalInfoVisibility.
     */
    private var showSupportButton: Boolean = false
    var videoDeviceFound = false
    /**
     * Starts true and is switched off only by a CustomerSupportUnavailable event. It picks the
     * sheet height divisor and sends headset contact clicks to the generic support link.
     */
    private var isHeadsetSupported = true
    var supportText: ObservableField<String> = ObservableField(resourceProvider.getString(R.string.support_info_sent_along))
    val showBottomSheet = ObservableBoolean()
    /**
     * Built eagerly, but only exposed through sheetViewModel once inflateView runs.
     */
    val sheet =
        CustomerSupportSheetViewModel(
            lifecycleOwner,
            listener,
            this,
            headsetRepo,
            videoRepo,
            deviceProvider,
            resourceProvider,
            imageManager,
        )
    val sheetViewModel = ObservableField<CustomerSupportSheetViewModel>()
    val bottomSheetPeekHeight = ObservableInt()
    private var bottomSheetHeight: Int = 0
    val bottomSheetBehavior = BottomSheetBehavior<ConstraintLayout>().apply {
        this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset.isNaN()) return
            }
        })
    }

    private val customerSupportLiveData = CustomerSupportLiveData(deviceProvider)
    override val bindingLayoutRes: Int = R.layout.view_customer_support

    /**
     * Only GenericItemViewModel items get a layout; any other item type is left without a binding.
     */
    val itemBinding = ItemBinding.of<Any> { itemBinding, _, item ->
        when (item) {
            is GenericItemViewModel -> itemBinding.set(4, R.layout.item_generic)
        }
    }
    val items = DiffObservableList<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            // Items match by their text, so two items with equal text are diffed as the same row.
            // Two non-generic items both yield null and also count as the same.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as? GenericItemViewModel)?.text == (newItem as? GenericItemViewModel)?.text
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        },
    )

    /**
     * Events are handled as the lifecycle-aware observer delivers them, for the lifetime of
     * lifecycleOwner.
     */
    init {
        observe(customerSupportLiveData) { handleSupportEvent(it) }
    }

    /**
     * Adds the video item first and then the headset item, each only when its last connected id is
     * non-empty, and records which devices were found.
     */
    private fun addVideoSection(builder: DevicePageItemsBuilder) {
        if (videoRepo.getLastConnectedVideoId().isNotEmpty()) {
            val videoProductId = videoRepo.getLastConnectedVideoProductId()
            videoDeviceFound = true
            builder.devicePageItem {
                videoDeviceItem(videoProductId, this)
            }
        }

        if (headsetRepo.lastConnectedHeadsetId.isNotEmpty()) {
            headsetDeviceFound = true
            builder.devicePageItem {
                headsetDeviceItem(this)
            }
        }
    }

    private fun videoDeviceItem(videoPid: String, builder: DevicePageItemBuilder) {

        builder.text {
            // Throws NumberFormatException if the stored pid is not numeric; an unknown pid gives
            // a null title.
            val productId = VideoProductId.fromPid(videoPid.toInt())
            text = productId?.toHumanReadableString()
        }
        builder.image {
            image = resourceProvider.getDrawable(R.drawable.ic_technical_info_icon)
        }
        builder.onItemClicked() {
            action = {
                listener.openVideoTechnicalInformation()
            }
        }
    }

    private fun headsetDeviceItem(builder: DevicePageItemBuilder) {

        builder.text {
            text = headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)
        }
        builder.image {
            image = resourceProvider.getDrawable(R.drawable.ic_technical_info_icon)
        }
        builder.onItemClicked() {
            action = {
                listener.openHeadsetTechnicalInformation()
            }
        }
    }


    /**
     * The height update is posted so it runs after layout, when rootView.height is no longer 0.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): View {
        val rootView = super.inflateView(inflater, parent, attachToRoot)
        rootView.post {
            updateBottomSheetHeight(rootView)
        }
        sheetViewModel.set(sheet)
        return rootView
    }

    /**
     * updateList must run first, because showSupportButton is derived from the updated items.
     */
    override fun onStart() {
        super.onStart()
        updateList()
        showSupportButton = items.isNotEmpty()
    }

    // Sizes the bottom sheet relative to the laid-out root view.
    private fun updateBottomSheetHeight(view: View) {
        // For a laid-out height of 1050 px this gives 500 when supported and 583 when not. It is
        // computed once per inflation, so a later unavailable event does not resize the sheet.
        bottomSheetHeight = when (isHeadsetSupported) {
            true -> (view.height / 2.1).toInt()
            false -> (view.height / 1.8).toInt()
        }
        sheet.setRequestedHeight(bottomSheetHeight)
        bottomSheetPeekHeight.set(bottomSheetHeight)
    }

    /**
     * Null and any other event types are ignored.
     */
    private fun handleSupportEvent(event: CustomerSupportLiveData.CustomerSupportEvent?) {
        if (event == CustomerSupportLiveData.CustomerSupportEvent.ShowFirmwareDialog) {
            listener.showFWUDialogAvailable()
        } else if (event == CustomerSupportLiveData.CustomerSupportEvent.CustomerSupportUnavailable) {
            isHeadsetSupported = false
            supportText.set(resourceProvider.getString(R.string.support_info_not_sent_along))
        }
    }
    private fun updateList() {
        // The builder lambda runs addVideoSection, which also sets the device-found flags used by
        // contactSupportClicked.
        val devicePageItems = devicePageItems(InternetChecker()) { addVideoSection(this) }
        items.update(devicePageItems)
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Collapses the sheet, then animates peekHeight from its current value down to 0 and back up
     * to bottomSheetHeight over 800 ms. From half the duration on, showBottomSheet is cleared,
     * around when the peek reaches 0. The climb back then happens while the sheet is hidden.
     */
    override fun closeSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val animator =
            ValueAnimator.ofInt(
                bottomSheetBehavior.peekHeight,
                0,
                bottomSheetHeight,
            )
        animator.duration = 800
        animator.addUpdateListener { bottomSheetAnimator ->
            bottomSheetBehavior.peekHeight = (bottomSheetAnimator.animatedValue as Int)
            if (bottomSheetAnimator.animatedFraction >= 0.5f) {
                showBottomSheet.set(false)
            }
        }
        animator.start()
    }

    /**
     * Maps showSupportButton to a view visibility: VISIBLE when true, GONE when false.
     */
    fun contactAndTechnicalInfoVisibility(): Int {
        return when (showSupportButton) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Both devices found opens the bottom sheet so the user can choose. With only a headset, the
     * click opens the generic support link if support is unavailable. Otherwise it opens the
     * headset's own URL, and does nothing if that URL is null. With only video, video support
     * opens. With neither device, nothing happens.
     */
    fun contactSupportClicked() {
        if (videoDeviceFound && headsetDeviceFound) {
            showBottomSheet.set(true)
        } else if (!videoDeviceFound && headsetDeviceFound) {
            if (!isHeadsetSupported) {
                listener.openContactSupportForHeadset(resourceProvider.getString(R.string.customer_support_link))
            } else {
                headsetRepo.getSupportUrlById(headsetRepo.lastConnectedHeadsetId)?.let {
                    listener.openContactSupportForHeadset(it)
                }
            }
        } else if (videoDeviceFound && !headsetDeviceFound) {
            listener.openContactSupportForVideo()
        }
    }

    fun gdprClicked() {
        listener.openGdprScreen()
    }
}
