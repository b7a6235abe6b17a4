/*
 * Groups the incoming-call settings into one section by building three child view models on the
 * same lifecycle owner and giving each its own LiveData and update use case. Auto answer also gets
 * the boom-arm LiveData and use case, wearing detection and the screen listener. The section
 * layout binds to the children and to the supported flags exposed at the end.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.livedata.features.AutoRejectCallLiveData
import com.britetix.moments.jabralib.livedata.features.VoiceControlForCallsLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallsUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoRejectCallUseCase
import com.britetix.moments.jabralib.usecases.UpdateVoiceControlForCallsUseCase
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallViewModel
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autorejectcall.AutoRejectCallViewModel
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.voicecontrolforcalls.VoiceControlForCallsViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class IncomingCallsViewModel(
    lifecycleOwner: LifecycleOwner,
    autoAnswerCallsLiveData: AutoAnswerCallsLiveData,
    autoRejectCallLiveData: AutoRejectCallLiveData,
    voiceControlForCallsLiveData: VoiceControlForCallsLiveData,
    autoAnswerCallBoomArmLiveData: AutoAnswerCallBoomArmLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateAutoAnswerCallsUseCase: UpdateAutoAnswerCallsUseCase,
    updateAutoAnswerCallBoomArmUseCase: UpdateAutoAnswerCallBoomArmUseCase,
    updateAutoRejectCallUseCase: UpdateAutoRejectCallUseCase,
    updateVoiceControlForCallsUseCase: UpdateVoiceControlForCallsUseCase,
    listener: CallExperienceViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_incoming_calls_setting
    /**
     * Only this child gets wearingDetectionLiveData, the boom-arm inputs and listener. The other
     * two children get just a LiveData and its matching use case.
     */
    val autoAnswerCallViewModel = AutoAnswerCallViewModel(
        lifecycleOwner,
        autoAnswerCallsLiveData,
        autoAnswerCallBoomArmLiveData,
        updateAutoAnswerCallsUseCase,
        updateAutoAnswerCallBoomArmUseCase,
        wearingDetectionLiveData,
        listener
    )
    val autoRejectCallViewModel =
        AutoRejectCallViewModel(lifecycleOwner, autoRejectCallLiveData, updateAutoRejectCallUseCase)
    val voiceControlForCallsViewModel = VoiceControlForCallsViewModel(
        lifecycleOwner,
        voiceControlForCallsLiveData,
        updateVoiceControlForCallsUseCase
    )

    /**
     * These fields read properties of the children, so they must stay below the three child
     * declarations. Kotlin runs property initializers in declaration order, so a child not yet
     * built would be null here and throw.
     */
    val autoAnswerCallBoomArmSupported = autoAnswerCallViewModel.boomArmSupported
    val autoAnswerCallAutoAnswerSupported = autoAnswerCallViewModel.autoAnswerSupported
    /**
     * Each field keeps the object that the child property returned when this view model was built.
     * It is not read again later.
     */
    val autoRejectCallFeatureSupported = autoRejectCallViewModel.featureSupported
    val voiceControlForCallsFeatureSupported = voiceControlForCallsViewModel.featureSupported
}
