/*
 * Backs the mute and unmute section of the call settings screen. It builds one auto mute child
 * view model and one reminder tone child view model from the injected live data and use cases, and
 * each child observes through the same lifecycle owner. It then re-exposes the children's support
 * flags so the section layout can bind to them directly. These flags refer to the observable
 * objects the children hold, so updates made by a child show up here without any copying.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.livedata.features.MuteReminderToneLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallUseCase
import com.britetix.moments.jabralib.usecases.UpdateMuteReminderToneUseCase
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallViewModel
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.muteremindertone.MuteReminderToneViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class MuteUnmuteCallsViewModel(
    lifecycleOwner: LifecycleOwner,
    autoMuteCallLiveData: AutoMuteCallLiveData,
    autoMuteCallBoomArmLiveData: AutoMuteCallBoomArmLiveData,
    muteReminderToneLiveData: MuteReminderToneLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateAutoMuteCallUseCase: UpdateAutoMuteCallUseCase,
    updateAutoMuteCallBoomArmUseCase: UpdateAutoMuteCallBoomArmUseCase,
    updateMuteReminderToneUseCase: UpdateMuteReminderToneUseCase,
    listener: CallExperienceViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Only this child receives the wearing detection live data and the screen listener.
     */
    val autoMuteCallViewModel = AutoMuteCallViewModel(
        lifecycleOwner,
        autoMuteCallLiveData,
        autoMuteCallBoomArmLiveData,
        updateAutoMuteCallUseCase,
        updateAutoMuteCallBoomArmUseCase,
        wearingDetectionLiveData,
        listener
    )
    /**
     * This child is built from only the reminder tone live data and its update use case.
     */
    val muteReminderToneViewModel = MuteReminderToneViewModel(lifecycleOwner, muteReminderToneLiveData, updateMuteReminderToneUseCase)

    /**
     * Kotlin initializes properties from top to bottom, so these three lines must stay below both
     * children. If they were moved above them, they would read fields that are not yet
     * initialized.
     */
    val autoMuteBoomArmSupported = autoMuteCallViewModel.boomArmSupported
    val autoMuteAutoMuteSupported = autoMuteCallViewModel.autoMuteSupported
    val muteReminderToneFeatureSupported = muteReminderToneViewModel.featureSupported

    override val bindingLayoutRes = R.layout.view_mute_unmute_calls_setting
}
