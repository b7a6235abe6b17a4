/*
 * Backs the "connect last device" view with observable headset name and image fields. The fields
 * start from a provider snapshot and are refreshed only between onStart and onStop, while the
 * subscription is active. Click handlers delegate navigation to Listener.
 */
package com.britetix.moments.ui.moments.home.momentspage.lastdevice

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.ui.moments.utils.BaseViewModel

class ConnectLastDeviceViewModel(
    private val dataProvider: ConnectLastDataProvider,
    private val listener: Listener,
) : BaseViewModel() {

    interface Listener {
        fun openFindMyBritetix()
        fun openConnectDevicesScreen(closeOnConnect: Boolean, allowCloseByUser: Boolean)
    }

    /**
     * Initial values are read at construction, before any subscription exists.
     */
    val headsetName: ObservableField<String> = ObservableField(dataProvider.lastConnectedHeadsetName)
    val deviceImage: ObservableField<Drawable?> = ObservableField(dataProvider.lastConnectedDeviceImage)
    override val bindingLayoutRes: Int = R.layout.view_connect_last_device

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(this::dataChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    fun onConnectNewDeviceClicked(view: View) {
        listener.openConnectDevicesScreen(closeOnConnect = true, allowCloseByUser = true)
    }

    fun onFmjClicked(view: View) {
        // The analytics event is logged with origin WELCOME before navigation.
        Analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.WELCOME)
        listener.openFindMyBritetix()
    }

    private fun dataChanged(headsetName: String, headsetImage: Drawable?) {
        // A null image keeps the previously shown image rather than clearing it, while the name is
        // always replaced.
        headsetImage?.let {
            deviceImage.set(it)
        }
        this.headsetName.set(headsetName)
    }
}
