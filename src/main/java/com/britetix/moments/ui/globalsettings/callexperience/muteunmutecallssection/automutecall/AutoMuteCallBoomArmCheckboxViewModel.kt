/*
 * Backs the "mute using boom arm" checkbox row with the device's boom arm auto mute state. The
 * observer registered in init mirrors the live data into featureSupported and checked, and a null
 * value turns both off. A click is ignored unless the feature is supported. Otherwise it asks the
 * use case to apply the opposite of the current checked value in a new coroutine, then logs the
 * live data value. This class sets checked only in that observer, so the box changes after the
 * live data emits again.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallBoomArmLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallBoomArmUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.CheckboxSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AutoMuteCallBoomArmCheckboxViewModel(
    private val autoMuteCallBoomArmLiveData: AutoMuteCallBoomArmLiveData,
    private val updateAutoMuteCallBoomArmUseCase: UpdateAutoMuteCallBoomArmUseCase,
    lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), CheckboxSettingViewModel {
    override val bindingLayoutRes = R.layout.view_checkbox_setting
    override val checked = ObservableBoolean()
    override val description = R.string.mute_using_boom_arm_setting
    override val explanationText = ObservableField(SingleStringWrapper(R.string.mute_using_boom_arm_expl))
    override val featureSupported = ObservableBoolean()
    override val showExplanationText = ObservableBoolean(true)
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val showInfoButton = ObservableBoolean(false)
    override fun infoButtonClicked() {
        // Not in use in this view model
    }

    init {
        observe(autoMuteCallBoomArmLiveData) {
            featureSupported.set(it?.supported ?: false)
            checked.set(it?.enabled == true)
        }
    }

    /**
     * The view argument is not used, because the target state comes from checked.
     */
    override fun onClick(view: View) {
        if (!featureSupported.get()) return
        // A new scope is built per click, so the coroutine is independent of this view model's
        // lifecycle.
        CoroutineScope(dispatcher).launch {
            // For example, if checked is true when the box is tapped, false is sent to the use
            // case.
            updateAutoMuteCallBoomArmUseCase(!checked.get())
            feature?.run {
                // Log the new state
                Analytics.logFeatureUsed(this)
            }
        }
    }

    /**
     * This is read after the update call returns, and logging is skipped while it is null.
     */
    private val feature get() = autoMuteCallBoomArmLiveData.value
}
