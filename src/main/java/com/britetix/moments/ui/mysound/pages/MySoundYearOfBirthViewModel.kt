/*
 * Collects the user's year of birth for the personal sound test and turns it into an age for the
 * data provider. The picker range and the age are both computed from the current calendar year. A
 * stored year or age can prefill the selection. Next emits YearOfBirthSelected with both the
 * derived age and the raw year.
 */
package com.britetix.moments.ui.mysound.pages

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import java.time.LocalDate

class MySoundYearOfBirthViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider
) : LifecycleViewModel(lifecycleOwner) {
    val selectedGender: ObservableField<BptaApiProxy.Gender?> = ObservableField()
    val selectedYearOfBirth: ObservableField<Int> = ObservableField()
    /**
     * Gives a 121-year inclusive range: if the current year is Y, the range runs from Y-120 to Y.
     */
    val minYear: Int = LocalDate.now().year - 120
    val maxYear: Int = LocalDate.now().year

    override val bindingLayoutRes: Int = R.layout.view_mysound_year_of_birth

    /**
     * Does nothing while no year is selected. Age counts whole calendar years only, so someone
     * born in Y-30 is reported as 30 all through year Y.
     */
    fun onNext() {
        selectedYearOfBirth.get()?.let {
            val age = LocalDate.now().year - it
            dataProvider.onEvent(
                MySoundEvent.YearOfBirthSelected(
                    BptaApiProxy.Age(age),
                    it
                )
            )
        }
    }

    fun prefillSelectedYearOfBirth(age: BptaApiProxy.Age, yearOfBirth: Int?) {
        // An explicit year wins; otherwise the year is rebuilt from the age, so an age of 30
        // selects the current year minus 30.
        selectedYearOfBirth.set(yearOfBirth ?: LocalDate.now().year - age.yearsOld)
    }

    /**
     * A lambda property so the binding layout can pass the picked year straight back into
     * selectedYearOfBirth.
     */
    val selectYearOfBirth = { yearOfBirth: Int ->
        selectedYearOfBirth.set(yearOfBirth)
    }
}
