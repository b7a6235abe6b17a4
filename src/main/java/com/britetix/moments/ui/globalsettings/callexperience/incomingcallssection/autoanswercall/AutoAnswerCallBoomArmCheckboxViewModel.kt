/*
 * Backs a checkbox row for answering calls with the boom arm. In init, an observer on the feature
 * LiveData copies its supported and enabled flags into the bindable featureSupported and checked
 * fields. A click launches a coroutine that asks the use case for the opposite of the current
 * checked value, then logs analytics for the feature. The click never sets checked itself; the box
 * changes only when the LiveData emits the new headset state.
 */
package com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallBoomArmLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallBoomArmUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.CheckboxSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AutoAnswerCallBoomArmCheckboxViewModel(
    private val autoAnswerCallBoomArmLiveData: AutoAnswerCallBoomArmLiveData,
    private val updateAutoAnswerCallBoomArm: UpdateAutoAnswerCallBoomArmUseCase,
    lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), CheckboxSettingViewModel {

    override val bindingLayoutRes: Int = R.layout.view_checkbox_setting
    override val description: Int = R.string.answer_call_by_boom_down_setting
    override val explanationText: ObservableField<SingleStringWrapper> =
        ObservableField(SingleStringWrapper(R.string.answer_call_by_boom_down_expl))
    override val showExplanationText: ObservableBoolean = ObservableBoolean(true)
    override val showInfoButton: ObservableBoolean = ObservableBoolean(false)
    override fun infoButtonClicked() { }
    override val checked: ObservableBoolean = ObservableBoolean()
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val featureSupported = ObservableBoolean()

    private val feature: AutoAnswerCallBoomArm?
        get() = autoAnswerCallBoomArmLiveData.value

    override fun onClick(view: View) {
        // featureSupported starts false and turns true only after the LiveData reports support, so
        // clicks before that, or on unsupported headsets, do nothing.
        if (!featureSupported.get()) return
        // Each click makes a fresh scope on the injected dispatcher, which is Dispatchers.Default
        // unless another context is passed in. The scope is not tied to the lifecycle owner.
        CoroutineScope(dispatcher).launch {
            // If checked is true, false is requested, and the reverse.
            updateAutoAnswerCallBoomArm(!checked.get())
            // feature is read after the update call returns, from the LiveData's current value;
            // when it is null, no analytics event is logged.
            feature?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    init {
        observe(autoAnswerCallBoomArmLiveData) { autoAnswerCallBoomArm: AutoAnswerCallBoomArm? ->
            featureSupported.set(autoAnswerCallBoomArm?.supported == true)
            checked.set(autoAnswerCallBoomArm?.enabled == true)
        }
    }
}
