/*
 * Chooses what the unsupported-headset screen says and does from the headset's supportedApp: when
 * a companion app exists, the text names it and the button opens its install page, otherwise the
 * button opens the website. Title, text and button text are computed once at construction, and
 * connection events reach the listener only between onStart and onStop.
 */
package com.britetix.moments.ui.moments.unsupporteddevices.details

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.unsupporteddevices.UnsupportedHeadset
import com.britetix.moments.ui.moments.unsupporteddevices.UnsupportedHeadset.SupportedApp
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getString

class UnsupportedDeviceDetailsViewModel(
    private val dataProvider: UnsupportedDeviceDetailsDataProvider,
    private val unsupportedHeadset: UnsupportedHeadset,
    private val listener: Listener,
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_unsupported_device_details

    /**
     * For example, SPORT_LIFE gives unsupported_device_title and a button naming the Sport Life
     * app, while UNSUPPORTED gives the no_app title and the website button.
     */
    val title =
        getString(if (hasSupportedApp(unsupportedHeadset)) R.string.unsupported_device_title else R.string.unsupported_device_title_no_app)
    val text = if (hasSupportedApp(unsupportedHeadset)) {
        getString(
            R.string.unsupported_device_text_other_app,
            getString(unsupportedHeadset.deviceName),
            getAppNameFor(unsupportedHeadset.supportedApp),
        )
    } else {
        getString(R.string.unsupported_device_text_no_app, getString(unsupportedHeadset.deviceName))
    }
    val buttonText = if (hasSupportedApp(unsupportedHeadset)) {
        getString(R.string.unsupported_device_button_get_app_a, getAppNameFor(unsupportedHeadset.supportedApp))
    } else {
        getString(R.string.unsupported_device_button_open_britetix_dot_com)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed here and cleared in onStop, so the connection listener stays registered only
        // while the screen is started.
        dataProvider.subscribeToChanges { device -> listener.onDeviceConnected(device) }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    private fun getAppNameFor(supportedApp: UnsupportedHeadset.SupportedApp) = getString(
        when (supportedApp) {
            UnsupportedHeadset.SupportedApp.ASSIST -> R.string.app_name_assist
            UnsupportedHeadset.SupportedApp.SPORT_LIFE -> R.string.app_name_sport_life
            // Not reached, since both callers check hasSupportedApp first; the branch only makes
            // the when exhaustive.
            UnsupportedHeadset.SupportedApp.UNSUPPORTED -> -1
        },
    )

    fun finishActivity(view: View) {
        listener.closeScreen()
    }

    fun onButtonClicked(view: View) {
        if (hasSupportedApp(unsupportedHeadset)) {
            listener.openInstallPageForBritetixApp(
                getString(
                    when (unsupportedHeadset.supportedApp) {
                        SupportedApp.ASSIST -> R.string.app_package_assist_a
                        SupportedApp.SPORT_LIFE -> R.string.app_package_sport_life_a
                        // Not reached because of the hasSupportedApp check above; only ASSIST and
                        // SPORT_LIFE yield a package name.
                        SupportedApp.UNSUPPORTED -> -1
                    },
                ),
            )
        } else {
            listener.openUrl(getString(R.string.britetix_dot_com_url))
        }
    }

    /**
     * True for every value except UNSUPPORTED, and it picks the branch for the title, text, button
     * text and click action.
     */
    fun hasSupportedApp(headset: UnsupportedHeadset) = headset.supportedApp != SupportedApp.UNSUPPORTED

    interface Listener {
        fun closeScreen()
        fun openInstallPageForBritetixApp(packageName: String)
        fun onDeviceConnected(device: Device)
        fun openUrl(url: String)
    }
}
