/*
 * Drives the connect overview screen: it inflates its layout, sizes the bottom sheet's peek height
 * from the laid-out view, and forwards user actions to a Listener. It owns a
 * PairingGuideBottomSheetViewModel built from the same data provider, listener and image manager.
 * On start it shows the bottom sheet and, when navigateHomeOnConnected is set, subscribes to the
 * data provider so that connected devices reach listener.onHeadsetConnected. On stop it
 * unsubscribes under the same flag.
 */
package com.britetix.moments.ui.connectoverview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class ConnectOverviewViewModel(
    lifecycleOwner: LifecycleOwner,
    val allowBackPress: Boolean,
    private val navigateHomeOnConnected: Boolean,
    val dataProvider: ConnectGuideDataProvider,
    private val listener: Listener,
    imageManager: ImageManager
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_connect_overview
    /**
     * Starts false and is set to true in onStart; nothing in this class sets it back to false.
     */
    val showBottomSheet = ObservableBoolean()
    val sheetViewModel = PairingGuideBottomSheetViewModel(lifecycleOwner, dataProvider, listener, imageManager)
    /**
     * The toggle is read once, when this view model is constructed.
     */
    var showUnsupportedDevicesList = ObservableBoolean(FeatureToggles.UiFeatures.unsupportedDevicesList())
    val bottomSheetPeekHeight = ObservableInt()
    /**
     * Evaluated once, at construction.
     */
    val showDebugMenu = AppInfo.isDevBuild()

    val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> = BottomSheetBehavior()

    init {
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        val view = super.inflateView(inflater, parent, attachToParent)
        // Defers the measurement through the view's message queue, because at inflation the view
        // has not been laid out and its height is still 0.
        view.post {
            updatePeekHeight(view)
        }
        return view
    }

    private fun updatePeekHeight(view: View) {
        // The height is divided by 1.81 and truncated. For example, 1810 px gives 1000, and 1000
        // px gives 552 (from 552.48).
        bottomSheetPeekHeight.set(view.height.div(1.81).toInt())
    }

    override fun onStart() {
        super.onStart()
        showBottomSheet.set(true)
        // onStart and onStop test the same constructor flag, so each subscribe is matched by an
        // unsubscribe.
        if (navigateHomeOnConnected) {
            dataProvider.subscribeToChanges { device, alexaAvailable ->
                notifyHeadsetConnected(device, alexaAvailable)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (navigateHomeOnConnected) {
            dataProvider.unsubscribeFromChanges()
        }
    }

    private fun notifyHeadsetConnected(device: Device, alexaAvailable: Boolean) {
        listener.onHeadsetConnected(device, alexaAvailable)
    }

    fun onDeviceNotInListClicked() {
        listener.navigateToUnsupportedDevices()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    fun onEmulatedDeviceClicked() {
        listener.connectEmulatedDevice()
    }

    /**
     * This class calls navigateToUnsupportedDevices, closeScreen, onHeadsetConnected and
     * connectEmulatedDevice. The bottom sheet view model calls openConnectGuideScreen and
     * openVideoSetupScreens.
     */
    interface Listener {
        fun navigateToUnsupportedDevices()
        fun closeScreen()
        fun onHeadsetConnected(device: Device, alexaAvailable: Boolean)
        fun openConnectGuideScreen(deviceProductId: DeviceProductId)
        fun openVideoSetupScreens()
        fun connectEmulatedDevice()
    }
}
