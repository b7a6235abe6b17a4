/*
 * Holds the chosen gender for binding and reports each pick to the data provider. The next step is
 * requested only after a gender has been selected.
 */
package com.britetix.moments.ui.mysound.pages

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class MySoundGenderViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_mysound_gender

    val selectedGender: ObservableField<BptaApiProxy.Gender> = ObservableField()

    fun onNext() {
        // A tap on Next with nothing selected is silently ignored.
        if (selectedGender.get() != null) {
            dataProvider.onEvent(MySoundEvent.NextClicked)
        }
    }

    fun selectGender(gender: BptaApiProxy.Gender) {
        // Every pick is sent, even a repeat of the current value.
        selectedGender.set(gender)
        dataProvider.onEvent(MySoundEvent.GenderSelected(gender))
    }
}
