/*
 * Backs the empty video-device-list view: it names that view's layout and hands both of its button
 * clicks straight to the Listener, keeping no logic of its own.
 */
package com.britetix.moments.ui.home.videopage.devicelist

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.home.PageViewModel

class EmptyVideoDeviceListViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener
) : PageViewModel(lifecycleOwner) {

    @get:LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_empty_video_device_list

    fun onContinueButtonClicked() {
        listener.onContinueButtonClicked()
    }

    fun onRemoveVideoTabButtonClicked() {
        listener.onRemoveVideoButtonClicked()
    }

    /**
     * Starts false and is never changed here; whoever holds this model has to set it.
     */
    val preconditionsDenied = ObservableBoolean(false)

    interface Listener {
        fun onContinueButtonClicked()
        fun onRemoveVideoButtonClicked()
    }
}
