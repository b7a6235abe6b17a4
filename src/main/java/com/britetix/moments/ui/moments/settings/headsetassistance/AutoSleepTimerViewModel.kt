/*
 * Drives the auto sleep timer settings screen. onStart subscribes to moment changes and picks a
 * description from the on-head detection state, and onStop unsubscribes. Each non-null moment
 * update is stored, sets featureSupported and may build the option list. Each option calls back
 * into sleepTimerValueSelected, which writes the chosen value into the stored moment and sends it
 * back through the data provider.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.ViewModel

class AutoSleepTimerViewModel(
    private val globalSettingsRepo: GlobalSettingsRepo,
    val dataProvider: MomentFeatureDataProvider,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    /**
     * Holds the latest non-null moment from the subscription. It is null until the first update,
     * so a selection made before then passes null to updateMoment.
     */
    var moment: Moment? = null

    val radioButtons = ObservableField<List<ViewModel>>(emptyList())

    override val bindingLayoutRes: Int = R.layout.view_sleep_timer

    val featureSupported: ObservableBoolean = ObservableBoolean(false)

    private val defaultDescription = SingleStringWrapper(R.string.sleep_mode_expl)
    private val descriptionWhenOHDDisabled = SingleStringWrapper(R.string.sleep_mode_expl_onear)
    val description: ObservableField<StringWrapper> = ObservableField(defaultDescription)

    /**
     * The change is made on the shared moment object before it is handed to the provider, marked
     * as coming from the settings menu.
     */
    private fun sleepTimerValueSelected(selectedValue: Int) {
        moment?.autoSleepTimer?.sleepTimer = selectedValue
        dataProvider.updateMoment(moment, SettingChangeOrigin.SETTINGS_MENU)
    }


    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(this::onMomentContentsChanged)
        val onHeadDetectionState = globalSettingsRepo.getOnHeadDetectionState()
        // If the state is not Available, the description keeps its current value, which starts as
        // defaultDescription.
        if (onHeadDetectionState is GlobalSettingsRepo.OnHeadDetectionState.Available) {
            description.set(
                if (onHeadDetectionState.enabled) {
                    defaultDescription
                } else {
                    descriptionWhenOHDDisabled
                },
            )
        }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onMomentContentsChanged(moment: Moment?) {
        // A null update is ignored, so the previous moment, support flag and options stay as they
        // were.
        if (moment == null) return

        this.moment = moment
        featureSupported.set(moment.autoSleepTimer.supported)
        createOptions()
    }

    private fun createOptions() {
        // Options are built only while the list is empty. Later updates refresh the moment and
        // support flag but not the options or their checked states.
        if (radioButtons.get()?.isNotEmpty() == true) return

        val radioButtons: MutableList<ViewModel> = ArrayList()

        moment?.autoSleepTimer?.sleepTimerOptions?.forEach {
            val sleepTimerOption = it.toInt()
            val sleepTimerRadioButton =
                AutoSleepTimerOptionViewModel(
                    sleepTimerOption,
                    resourceProvider,
                    this::sleepTimerValueSelected,
                )

            // Only the option equal to the current sleepTimer starts checked. For example, a
            // sleepTimer of 30 checks the 30-minute option.
            sleepTimerRadioButton.checked.set(
                moment?.autoSleepTimer?.sleepTimer == sleepTimerOption,
            )

            radioButtons.add(sleepTimerRadioButton)
        }

        // The list is published once, after the loop, so observers get the complete set in a
        // single update.
        this.radioButtons.set(radioButtons)
    }
}
