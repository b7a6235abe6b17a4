/*
 * Backs the video About page. On every onStart it rebuilds a three-item list through the
 * devicePageItems builder and diff-updates the bound DiffObservableList. Item clicks either call
 * the Listener directly or, for the manual, start a download through VideoManualComponent, whose
 * callback is turned into a Listener call to open the PDF or report an error. Device name, product
 * name and firmware are read once at construction and reused in analytics events. onStop cancels
 * the download job so a new start can fetch again.
 */
package com.britetix.moments.ui.home.videopage.about

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.ui.home.devicepage.DevicePageItemBuilder
import com.britetix.moments.ui.home.devicepage.DevicePageItemsBuilder
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.home.devicepage.OnItemClickBuilder
import com.britetix.moments.ui.home.devicepage.TitleBuilder
import com.britetix.moments.ui.home.devicepage.devicePageItems
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.video.VideoProductId
import com.britetix.jabracollaboration.device.JCDevice
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File

class VideoAboutViewModel(
    lifecycleOwner: LifecycleOwner,
    private val jcDevice: JCDevice,
    val internetChecker: InternetChecker,
    private val resourceProvider: ResourceProvider,
    private val videoUserManualComponent: VideoManualComponent,
    private val listener: Listener,
    private val analytics: Analytics = Analytics,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int get() = R.layout.view_video_about_page

    val itemBinding: ItemBinding<Any> =
        ItemBinding.of { binding, _, _ ->
            binding.set(4, R.layout.item_generic)
        }

    val deviceName = jcDevice.name ?: ""
    /**
     * A missing product id becomes 0, and a pid with no match gives an empty name.
     */
    private val productName = VideoProductId.fromPid(jcDevice.jcInfoFeature.productId ?: 0)?.toHumanReadableString() ?: ""
    private val firmwareNumber = jcDevice.jcInfoFeature.firmwareVersion ?: ""
    /**
     * Items count as the same when their GenericItemViewModel text matches. Any two items that are
     * not GenericItemViewModel both yield null text and so match each other. Contents are compared
     * with equals.
     */
    val items = DiffObservableList(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as? GenericItemViewModel)?.text == (newItem as? GenericItemViewModel)?.text

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        },
    )

    interface Listener {
        fun closeScreen()

        fun openRateDeviceUrl()

        fun openUserManualScreen(userManual: File)

        fun openLEDInstructionsScreen()

        fun openUrl(url: String)

        /** Invoked when the user manual could not be downloaded */
        fun downloadError()
    }

    override fun onStart() {
        super.onStart()
        // Because the list is diff-updated, rebuilding on every start keeps rows whose text is
        // unchanged instead of replacing the whole list.
        items.update(
            devicePageItems(internetChecker) {
                buildItems(this)
            },
        )
    }

    override fun onStop() {
        super.onStop()
        // Also clears the component's in-progress flag, so after a restart a tap can start a fresh
        // download.
        videoUserManualComponent.cancelUserManualDownload()
    }

    private fun downloadUserManualAsync() {
        // The callback runs inside the component's coroutine on its dispatcher, which is
        // Dispatchers.IO for the component the activity creates.
        videoUserManualComponent.downloadUserManual { manual, isDownloadFailed ->
            onManualDownloaded(manual, isDownloadFailed)
        }
    }

    private fun buildItems(builder: DevicePageItemsBuilder) {
        builder.addItems()
    }

    /**
     * The call order sets the on-screen order: LED instructions, then user manual, then FAQ.
     */
    private fun DevicePageItemsBuilder.addItems() {
        devicePageItem { buildLedInstructionsItem(this) }
        devicePageItem { buildUserManualItem(this) }
        devicePageItem { buildFaqItem(this) }
    }

    private fun buildLedInstructionsItem(builder: DevicePageItemBuilder) {
        builder.text { text = resourceProvider.getString(R.string.v_qsg_list_item_hdr) }
        builder.onItemClicked {
            action = {
                listener.openLEDInstructionsScreen()
            }
        }
    }

    private fun buildUserManualItem(builder: DevicePageItemBuilder) {
        builder.text { text = resourceProvider.getString(R.string.v_list_user_manual) }
        builder.onItemClicked {
            // The analytics event is logged on every tap. A tap while a download is running still
            // logs it, but the component ignores the second download request.
            action = {
                analytics.logVideoManualPressedInsight(productName, firmwareNumber)
                downloadUserManualAsync()
            }
        }
    }

    private fun buildFaqItem(builder: DevicePageItemBuilder) {
        builder.text { text = resourceProvider.getString(R.string.v_list_faq) }
        builder.onItemClicked {
            action = {
                analytics.logVideoDeviceFAQPressed(productName, firmwareNumber)
                listener.openUrl(resourceProvider.getString(R.string.v_device_about_faq_link))
            }
        }
    }

    /**
     * A non-null file is opened whatever the failure flag says. For example, (null, true) reports
     * downloadError, while (null, false) does nothing.
     */
    private fun onManualDownloaded(manual: File?, isDownloadFailed: Boolean) {
        when {
            manual != null -> listener.openUserManualScreen(manual)
            isDownloadFailed -> listener.downloadError()
        }
    }

    fun onBackClicked() {
        listener.closeScreen()
    }
}
