/*
 * Assembles the call voice settings screen from three child view models, all built on the
 * lifecycle owner passed in. Each child gets its own live data, use case, listener or repo. This
 * class republishes the side tone and automatic volume support flags from those children for
 * binding. After construction, it calls only the quick access child, forwarding permission dialog
 * results and resume events to it.
 */
package com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.livedata.features.AutomaticVolumeAdjustmentLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutomaticVolumeAdjustmentUseCase
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.automaticvolumeadjustment.AutomaticVolumeAdjustmentViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class MyVoiceInACallViewModel(
    lifecycleOwner: LifecycleOwner,
    sideToneLiveData: SideToneLiveData,
    updateSideToneUseCase: UpdateSideToneUseCase,
    sideToneViewModelListener: SideToneViewModel.Listener,
    quickAccessToCallSettingsViewModelListener: QuickAccessToCallSettingsViewModel.Listener,
    automaticVolumeAdjustmentLiveData: AutomaticVolumeAdjustmentLiveData,
    updateAutomaticVolumeAdjustmentUseCase: UpdateAutomaticVolumeAdjustmentUseCase,
    hedasetRepo: HeadsetRepo,
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Built in SCREEN mode; the other two children take no mode argument.
     */
    val sideToneViewModel = SideToneViewModel(
        lifecycleOwner,
        SideToneViewModel.UiMode.SCREEN,
        sideToneLiveData,
        updateSideToneUseCase,
        sideToneViewModelListener,
    )

    val quickAccessToCallSettingsViewModel = QuickAccessToCallSettingsViewModel(
        lifecycleOwner,
        quickAccessToCallSettingsViewModelListener,
        hedasetRepo,
    )

    val automaticVolumeAdjustmentViewModel =
        AutomaticVolumeAdjustmentViewModel(
            lifecycleOwner,
            automaticVolumeAdjustmentLiveData,
            updateAutomaticVolumeAdjustmentUseCase,
        )

    /**
     * This is the same ObservableBoolean instance the child holds, not a copy, so changes the
     * child makes to it reach bindings on this view model too.
     */
    val sideToneFeatureSupported: ObservableBoolean = sideToneViewModel.featureSupported

    val automaticVolumeAdjustmentSupported: ObservableBoolean = automaticVolumeAdjustmentViewModel.featureSupported

    override val bindingLayoutRes: Int = R.layout.view_my_voice_in_a_call_setting

    /**
     * Both permission callbacks pass the cancel flag through unchanged, because the quick access
     * child alone handles permission flow.
     */
    fun onPermissionDialogDismiss(isCancelled: Boolean) {
        quickAccessToCallSettingsViewModel.onPermissionDialogDismiss(isCancelled)
    }

    fun onReadPhoneStatePermissionResult(isCancelled: Boolean) {
        quickAccessToCallSettingsViewModel.onReadPhoneStatePermissionResult(isCancelled)
    }

    /**
     * The base resume runs first, then the quick access child, which receives resume only through
     * this call.
     */
    override fun onResume() {
        super.onResume()
        quickAccessToCallSettingsViewModel.onResume()
    }
}
