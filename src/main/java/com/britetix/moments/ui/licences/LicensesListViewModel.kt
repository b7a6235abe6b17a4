/*
 * Turns the library list into clickable generic rows for a data-bound list. The rows are added
 * once, in init, and every click is routed through the listener.
 */
package com.britetix.moments.ui.licences

import androidx.databinding.ObservableArrayList

import com.britetix.moments.R
import com.britetix.moments.libraries.Library
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding

class LicensesListViewModel(
    private val libraries: List<Library>,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_licenses

    // 4 is the data-binding variable id of the item layout
    val itemBinding = ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)
    val items = ObservableArrayList<GenericItemViewModel>()

    /**
     * Order matters here. The license rows come first and the credits row is appended last, so
     * with three libraries the credits row sits at index 3.
     */
    init {
        addLicenses(items)
        addCreditItem(items)
    }

    /**
     * This method is public and takes the list as a parameter, so calling it again adds a second
     * credits row.
     */
    fun addCreditItem(items: ObservableArrayList<GenericItemViewModel>) {
        items.add(
            GenericItemViewModel(
                text = resourceProvider.getString(R.string.credits_title),
                onItemClicked = { listener.openCreditsScreen() },
            ),
        )
    }

    fun addLicenses(items: ObservableArrayList<GenericItemViewModel>) {
        // Each row's click lambda captures its own Library, so clicking the second row opens the
        // second library's license.
        items += libraries.map {
            GenericItemViewModel(
                text = it.name,
                onItemClicked = {
                    listener.openLicenseScreen(it)
                },
            )
        }
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()

        fun openLicenseScreen(library: Library)

        fun openCreditsScreen()
    }
}
