/*
 * Shows the headset's auto-answer and boom-arm auto-answer support as observable flags for the
 * view_auto_answer_call layout, and builds four child view models around the same two live data
 * sources and update use cases. For each feature, a switch and a checkbox variant share one live
 * data and one use case, so both act on the same headset setting. The support flags are filled by
 * live data observers set up before any child is built.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallsUseCase
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class AutoAnswerCallViewModel(
    lifecycleOwner: LifecycleOwner,
    autoAnswerCallsLiveData: AutoAnswerCallsLiveData,
    autoAnswerCallBoomArmLiveData: AutoAnswerCallBoomArmLiveData,
    updateAutoAnswerCallsUseCase: UpdateAutoAnswerCallsUseCase,
    updateAutoAnswerCallBoomArmUseCase: UpdateAutoAnswerCallBoomArmUseCase,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val listener: CallExperienceViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {

    var boomArmSupported = ObservableBoolean()
    var autoAnswerSupported = ObservableBoolean()

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so these observers
     * are registered before the child view models below are created. A null feature, or one whose
     * supported is false, sets the flag to false, so the layout reads unsupported until a value
     * arrives.
     */
    init {
        autoAnswerCallBoomArmLiveData.observe { boomArm: AutoAnswerCallBoomArm? ->
            boomArmSupported.set(boomArm?.supported ?: false)
        }

        autoAnswerCallsLiveData.observe { autoAnswerCall: AutoAnswerCall? ->
            autoAnswerSupported.set(autoAnswerCall?.supported ?: false)
        }
    }

    /**
     * Both auto-answer children receive the same live data, wearing-detection data, use case,
     * device provider and listener, so toggling either one changes the one auto-answer setting.
     */
    val autoAnswerCallSwitchViewModel = AutoAnswerCallSwitchViewModel(
        lifecycleOwner,
        autoAnswerCallsLiveData,
        wearingDetectionLiveData,
        updateAutoAnswerCallsUseCase,
        HeadsetManager.deviceProvider,
        listener
    )

    /**
     * Unlike the two auto-answer children, the boom-arm children get no listener or
     * wearing-detection data, and they take lifecycleOwner as their last argument.
     */
    val autoAnswerCallBoomArmCheckboxViewModel = AutoAnswerCallBoomArmCheckboxViewModel(
        autoAnswerCallBoomArmLiveData,
        updateAutoAnswerCallBoomArmUseCase,
        lifecycleOwner
    )

    val autoAnswerCallCheckboxViewModel = AutoAnswerCallCheckbokViewModel(
        lifecycleOwner,
        autoAnswerCallsLiveData,
        wearingDetectionLiveData,
        updateAutoAnswerCallsUseCase,
        HeadsetManager.deviceProvider,
        listener
    )

    val autoAnswerCallBoomArmSwitchViewModel = AutoAnswerCallBoomArmSwitchViewModel(
        autoAnswerCallBoomArmLiveData,
        updateAutoAnswerCallBoomArmUseCase,
        HeadsetManager.deviceProvider,
        lifecycleOwner
    )

    override val bindingLayoutRes = R.layout.view_auto_answer_call
}
