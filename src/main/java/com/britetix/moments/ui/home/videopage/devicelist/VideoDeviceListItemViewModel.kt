/*
 * Holds one row of the video device list: the device name, a placeholder image and a progress flag
 * for data binding, with clicks passed back as the row's JCDevice. Its companion is the DiffUtil
 * callback, matching rows by device name and address.
 */
package com.britetix.moments.ui.home.videopage.devicelist

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.jabracollaboration.device.JCDevice

data class VideoDeviceListItemViewModel(
    val context: Context,
    var text: String,
    val jcDevice: JCDevice,
    private val resourceProvider: ResourceProvider,
    private val onItemClicked: (connectionConfig: JCDevice) -> Unit
) {

    /**
     * Copied from text once; later changes to text do not reach it.
     */
    val deviceName: ObservableField<String?> = ObservableField(text)
    val progressIndicator: ObservableBoolean = ObservableBoolean(false)
    var image: ObservableField<Drawable?> = ObservableField(
        resourceProvider.getDrawable(R.drawable.product_nearby_list_panacast_50_black)
    )

    fun showProgressIndicator() {
        progressIndicator.set(true)
    }

    fun hideProgressIndicator() {
        progressIndicator.set(false)
    }

    fun onListItemClicked() {
        onItemClicked.invoke(jcDevice)
    }

    companion object : DiffUtil.ItemCallback<VideoDeviceListItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: VideoDeviceListItemViewModel,
            newItem: VideoDeviceListItemViewModel
        ): Boolean {
            // Two rows whose devices share name and address count as one item, even when the
            // JCDevice objects differ.
            return oldItem.jcDevice.name ==
                newItem.jcDevice.name &&
                oldItem.jcDevice.address == newItem.jcDevice.address
        }

        /**
         * Data class equality covers only the constructor values, so progress or image changes
         * never make contents differ.
         */
        override fun areContentsTheSame(
            oldItem: VideoDeviceListItemViewModel,
            newItem: VideoDeviceListItemViewModel
        ): Boolean =
            oldItem == newItem
    }
}
