/*
 * Drives the settings screen's enable switch. fmjEnabled starts from the stored flag, and each
 * switch change updates both the observable and storage. How-it-works and close requests are
 * passed to the listener.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.widget.CompoundButton

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

import androidx.lifecycle.LifecycleOwner

class FindMyBritetixSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    private val dataProvider: FindMyBritetixSettingsDataProvider,
    private val listener: Listener
) : BaseMenuViewModel(
    lifecycleOwner,
    baseMenuComponent,
    popOnDisconnect,
    listener
) {
    override val bindingLayoutRes: Int = R.layout.view_fmj_setttings
    /**
     * Read from storage only once, at construction; later changes made elsewhere are not picked
     * up.
     */
    val fmjEnabled: ObservableBoolean = ObservableBoolean(dataProvider.enabled)


    fun onHowItWorksClicked() = listener.openHowItWorksScreen()

    /**
     * The signature fits a checked-change callback; only isChecked is used. The observable is set
     * first, and then the same value is persisted.
     */
    fun onSettingSwitchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fmjEnabled.set(isChecked)
        dataProvider.enabled = isChecked
    }

    fun closeScreen() = listener.closeScreen()

    interface Listener : BaseMenuViewModel.Listener {
        fun openHowItWorksScreen()
    }
}
