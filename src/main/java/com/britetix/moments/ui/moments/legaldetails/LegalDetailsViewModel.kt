/*
 * Supplies the legal-details screen with three tappable rows: privacy policy, legal disclaimer and
 * licences. Each row takes its title from a string resource and is wired to the matching Listener
 * method. The list is filled once, at construction, and the layout shows it through itemBinding,
 * so the rows appear in the order they are added here.
 */
package com.britetix.moments.ui.moments.legaldetails

import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getString
import me.tatarka.bindingcollectionadapter2.ItemBinding

class LegalDetailsViewModel(listener: Listener) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_legal_details
    /**
     * Each row is inflated from item_generic, and its model is set under the binding variable id
     * passed first.
     */
    val itemBinding: ItemBinding<GenericItemViewModel> = ItemBinding.of(3, R.layout.item_generic)
    val items = ObservableArrayList<GenericItemViewModel>()

    init {
        items.addAll(
            listOf(
                GenericItemViewModel(
                    title = getString(R.string.privacy_policy),
                    onClick = listener::openPrivacyPolicyScreen
                ),
                GenericItemViewModel(
                    title = getString(R.string.legal_disclaimer),
                    onClick = listener::openLegalDisclaimerScreen
                ),
                GenericItemViewModel(
                    title = getString(R.string.licences),
                    onClick = listener::openLicencesScreen
                )
            )

        )
    }

    /**
     * The host screen implements this. Each method is kept as a bound reference and runs only when
     * its row is clicked.
     */
    interface Listener {
        fun openPrivacyPolicyScreen()
        fun openLegalDisclaimerScreen()
        fun openLicencesScreen()
    }
}
