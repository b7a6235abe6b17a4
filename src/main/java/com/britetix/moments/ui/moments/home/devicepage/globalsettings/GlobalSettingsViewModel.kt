/*
 * Backs the global settings screen. It picks the screen's layout from where the screen was opened
 * and owns a nested on-head detection view model. It asks the listener to close the screen
 * whenever the moment data changes or is deleted. onStart and onStop pass through to the nested
 * model and subscribe to or unsubscribe from the data provider, so they are meant to be called as
 * a pair.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsActivity.StartedFrom
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseViewModel

class GlobalSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MomentFeatureDataProvider,
    globalSettingsRepo: GlobalSettingsRepo,
    private val listener: Listener,
    deviceProvider: DeviceProvider,
    val startedFrom: StartedFrom
) : BaseViewModel() {

    /**
     * Resolved once, at construction, from the immutable startedFrom value.
     */
    override val bindingLayoutRes = Configurations.getLayout(startedFrom)
    val onHeadDetectionViewModel = OnHeadDetectionViewModel(
        lifecycleOwner, OnHeadDetectionDataProvider(deviceProvider), globalSettingsRepo
    )

    override fun onStart() {
        super.onStart()
        onHeadDetectionViewModel.onStart()
        // Both a change and a deletion of the moment close the screen. The change callback does
        // nothing but close.
        dataProvider.subscribeToChanges(onMomentChanged = {
            listener.closeScreen()
        }, onMomentDeleted = listener::closeScreen)
    }

    override fun onStop() {
        super.onStop()
        onHeadDetectionViewModel.onStop()
        // Unsubscribing here stops change callbacks from closing the screen while it is stopped.
        dataProvider.unsubscribeFromChanges()
    }

    interface Listener {
        fun closeScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    enum class Configurations(val startedFrom: StartedFrom, @LayoutRes private val layout: Int) {
        ABOUT_PAGE(StartedFrom.ABOUT_PAGE, R.layout.view_global_settings_about_page),
        DIALOG(StartedFrom.DIALOG, R.layout.view_global_settings_dialog);

        companion object {
            fun getLayout(startedFrom: StartedFrom): Int {
                // Searches the entries in order. If no entry has the given startedFrom, first
                // throws NoSuchElementException and construction of the view model fails.
                return values().first { it.startedFrom == startedFrom }.layout
            }
        }
    }
}
