/*
 * Base view model for one settings row with an on/off switch, where each subclass decides how its
 * feature is read from and written into a Moment. After onStart subscribes to the data provider,
 * each content update stores the moment and refreshes the supported flag, the switch state and the
 * matching description. Flipping the switch sets the state at once and sends a changed copy back
 * through the provider, which hands it to the engine. onStop unsubscribes, so updates only arrive
 * between the two calls.
 */
package com.britetix.moments.ui.moments.settings

import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableBoolean
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

abstract class GenericSwitchSettingViewModel(
    val title: Int,
    val dataProvider: MomentFeatureDataProvider,
    private val origin: SettingChangeOrigin? = null
) : BaseViewModel() {
    /**
     * The last non-null moment received from the provider, and the base that onCheckedChanged
     * edits.
     */
    var moment: Moment? = null

    var showInfoButton = ObservableBoolean(false)
    val featureSupported = ObservableBoolean()
    /**
     * Each value set here also picks onDescription or offDescription for the description.
     */
    val checked: ObservableBoolean = SmartObservableBoolean { description.set(if (it) onDescription else offDescription) }
    val description: ObservableField<StringWrapper> = SmartObservableField<StringWrapper>()
    val showDescription = ObservableBoolean(true)

    abstract var offDescription: StringWrapper

    abstract var onDescription: StringWrapper

    override val bindingLayoutRes: Int = R.layout.view_generic_switch_setting

    override fun onStart() {
        super.onStart()
        // Only the contents callback is registered, so the provider's selection and disconnect
        // callbacks stay no-ops for this row.
        dataProvider.subscribeToChanges(::onMomentContentsChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    abstract fun isFeatureSupported(moment: Moment?): Boolean
    abstract fun isFeatureEnabled(moment: Moment?): Boolean
    abstract fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment?

    @VisibleForTesting
    fun onMomentContentsChanged(moment: Moment?) {
        // A null update is ignored, so the row keeps showing the previous moment's state.
        moment ?: return

        this.moment = moment
        featureSupported.set(isFeatureSupported(moment))
        checked.set(isFeatureEnabled(moment))
        // Sets the description after checked, so it matches the new switch state on every update.
        description.set(if (checked.get()) onDescription else offDescription)
    }

    open fun onCheckedChanged(view: CompoundButton?, value: Boolean) {
        // The UI state changes before the write; if moment is still null, the provider drops the
        // result and nothing is saved.
        checked.set(value)
        dataProvider.updateMoment(
            moment = updateFeatureInMoment(moment, value),
            origin = origin ?: SettingChangeOrigin.SETTINGS_MENU
        )
    }

    open fun infoButtonClicked() = Unit
}
