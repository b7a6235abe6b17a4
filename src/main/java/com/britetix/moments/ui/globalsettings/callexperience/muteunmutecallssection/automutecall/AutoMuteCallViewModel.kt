/*
 * Backs the auto-mute call settings section: two observable flags tell the layout whether the
 * headset supports plain auto-mute and boom-arm auto-mute, and four child view models drive the
 * switch and checkbox controls for those features. Each flag is refreshed by an observer
 * registered in init on the matching live data. The children share that live data and the update
 * use cases, so a change on the headset reaches the flags and the controls together.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.features.AutoMuteCall
import com.britetix.moments.jabralib.headset.features.AutoMuteCallBoomArm
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallUseCase
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class AutoMuteCallViewModel(
    lifecycleOwner: LifecycleOwner,
    autoMuteCallLiveData: AutoMuteCallLiveData,
    autoMuteCallBoomArmLiveData: AutoMuteCallBoomArmLiveData,
    updateAutoMuteCallUseCase: UpdateAutoMuteCallUseCase,
    updateAutoMuteCallBoomArmUseCase: UpdateAutoMuteCallBoomArmUseCase,
    wearingDetectionLiveData: WearingDetectionLiveData,
    listener: CallExperienceViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_auto_mute_call
    /**
     * False until the boom-arm live data delivers a value whose supported field is true; only the
     * observer in init sets it.
     */
    var boomArmSupported = ObservableBoolean()
    /**
     * Same rule as boomArmSupported, fed by the auto-mute call live data.
     */
    var autoMuteSupported = ObservableBoolean()
    val autoMuteCallSwitchViewModel: AutoMuteCallSwitchViewModel
    val autoMuteCallBoomArmCheckboxViewModel: AutoMuteCallBoomArmCheckboxViewModel
    val autoMuteCallCheckboxViewModel: AutoMuteCallCheckboxViewModel
    val autoMuteCallBoomArmSwitchViewModel: AutoMuteCallBoomArmSwitchViewModel

    init {
        // Observers are registered before the children are built, so both flags track the live
        // data for the life of the lifecycle owner.
        observe(autoMuteCallBoomArmLiveData) { updateBoomArmSupported(this, it) }
        observe(autoMuteCallLiveData) { updateAutoMuteSupported(this, it) }
        // The plain auto-mute switch also takes the wearing detection data and the listener, which
        // the boom-arm controls do not receive.
        autoMuteCallSwitchViewModel = AutoMuteCallSwitchViewModel(
            lifecycleOwner,
            autoMuteCallLiveData,
            wearingDetectionLiveData,
            updateAutoMuteCallUseCase,
            listener
        )
        autoMuteCallBoomArmCheckboxViewModel = AutoMuteCallBoomArmCheckboxViewModel(
            autoMuteCallBoomArmLiveData,
            updateAutoMuteCallBoomArmUseCase,
            lifecycleOwner
        )
        // Of the four children, only this checkbox is given HeadsetManager.deviceProvider.
        autoMuteCallCheckboxViewModel = AutoMuteCallCheckboxViewModel(
            autoMuteCallLiveData,
            wearingDetectionLiveData,
            updateAutoMuteCallUseCase,
            HeadsetManager.deviceProvider,
            lifecycleOwner,
            listener
        )
        autoMuteCallBoomArmSwitchViewModel = AutoMuteCallBoomArmSwitchViewModel(
            autoMuteCallBoomArmLiveData,
            updateAutoMuteCallBoomArmUseCase,
            lifecycleOwner
        )
    }

    companion object {
        @JvmStatic
        private fun updateBoomArmSupported(viewModel: AutoMuteCallViewModel, value: AutoMuteCallBoomArm?) {
            // A null value and an unsupported feature both give false, so the flag is never left
            // unset.
            viewModel.boomArmSupported.set(value?.let { it.supported } ?: false)
        }

        @JvmStatic
        private fun updateAutoMuteSupported(viewModel: AutoMuteCallViewModel, value: AutoMuteCall?) {
            viewModel.autoMuteSupported.set(value?.let { it.supported } ?: false)
        }
    }
}
