/*
 * Screen-level view model that wraps the base menu behaviour around a single
 * WearingDetectionViewModel. It builds that inner model from the given live data, use case and
 * image manager, plus an earbud-connection source derived from the connection state. It exposes
 * the inner model's title to the screen and forwards close requests to the listener.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

class WearingDetectionScreenViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateWearingDetectionUseCase: UpdateWearingDetectionUseCase,
    private val listener: BaseMenuViewModel.Listener,
    imageManager: ImageManager
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {
    override val bindingLayoutRes: Int = R.layout.view_global_settings_dialog

    val wearingDetectionViewModel = WearingDetectionViewModel(
        lifecycleOwner,
        connectionStateLiveData,
        wearingDetectionLiveData,
        updateWearingDetectionUseCase,
        HeadsetManager.deviceProvider,
        DeviceEarbudConnectionStateLiveData(connectionStateLiveData),
        imageManager
    )

    /**
     * Copied once at construction, after the inner model's init has applied any in-ear text
     * override; later changes to the inner title are not seen here.
     */
    var title = wearingDetectionViewModel.title

    fun closeScreen() {
        listener.closeScreen()
    }
}
