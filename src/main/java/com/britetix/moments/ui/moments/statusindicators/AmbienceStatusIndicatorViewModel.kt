/*
 * Shows an icon and explanation for the current ambience mode, listening for moment changes
 * through the data provider only between onStart and onStop.
 */
package com.britetix.moments.ui.moments.statusindicators

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString

class AmbienceStatusIndicatorViewModel(
    private val dataProvider: AmbienceStatusIndicatorDataProvider
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_status_indicator_ambience

    val icon = ObservableField<Drawable>()
    val description = ObservableField<String>()

    override fun onStart() {
        super.onStart()
        // The provider stores this function reference, which is what lets onStop remove it without
        // this class keeping its own copy.
        dataProvider.subscribeToChanges(this::onMomentChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    private fun onMomentChanged(moment: Moment?) {
        // A null moment leaves the previous icon and text unchanged.
        moment ?: return
        updateUi(moment.hearThrough, moment.activeNoiseCancellation)
    }

    private fun updateUi(
        hearThrough: HearThrough,
        anc: ActiveNoiseCancellation
    ) {
        // Branch order sets priority: with hear-through enabled and ANC on, the hear-through icon
        // wins. Only a true enabled value counts, and the off state shows when neither applies.
        when {
            hearThrough.enabled == true -> {
                icon.set(getDrawable(R.drawable.setting_hearthrough_on))
                description.set(getString(R.string.hearthrough_general_info))
            }
            anc.isOn() -> {
                icon.set(getDrawable(R.drawable.setting_anc_on))
                description.set(getString(R.string.anc_on_explanation))
            }
            else -> {
                icon.set(getDrawable(R.drawable.setting_anc_or_ht_off))
                description.set(getString(R.string.hearthrough_off_expl))
            }
        }
    }
}
