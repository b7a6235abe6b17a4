/*
 * Builds the licences list shown by view_licenses: one clickable row per library in list order,
 * then one credits row, all added once in init. A row's click only forwards to the Listener, which
 * does the navigation. items is observable, so a bound adapter sees the additions.
 */
package com.britetix.moments.ui.aboutapp

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding

class LicensesViewModel(
    private val libraries: List<Library>,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
) : BaseViewModel() {

    // 3 is the data binding variable id of the item view model
    val itemBinding = ItemBinding.of<GenericItemViewModel>(3, R.layout.item_generic)
    val items = ObservableArrayList<GenericItemViewModel>()

    init {
        // Licences are added first, so the credits row always ends the list.
        addLicenses(items)
        addCreditItem(items)
    }

    /**
     * Takes the list as a parameter so tests can pass their own; calling it again appends a second
     * set of rows.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addLicenses(items: ObservableArrayList<GenericItemViewModel>) {
        items.addAll(
            libraries.map { library ->
                GenericItemViewModel(
                    header = library.name,
                    onClick = { listener.openLicenseScreen(library) },
                )
            }
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addCreditItem(items: ObservableArrayList<GenericItemViewModel>) {
        items.add(
            GenericItemViewModel(
                header = resourceProvider.getString(R.string.credits_title),
                onClick = { listener.openCreditsScreen() },
            )
        )
    }

    /**
     * The View argument is ignored; it only fits the shape of a data binding click handler.
     */
    fun closeScreen(view: View?) = listener.closeScreen()

    override val bindingLayoutRes = R.layout.view_licenses

    interface Listener {
        fun closeScreen()
        fun openLicenseScreen(library: Library)
        fun openCreditsScreen()
    }
}
