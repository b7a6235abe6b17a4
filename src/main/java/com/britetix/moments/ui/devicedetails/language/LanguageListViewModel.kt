/*
 * Shows a device's languages as an alphabetical, clickable list and passes the user's choices to a
 * Listener. On start it subscribes to the data provider with three callbacks: a disconnect closes
 * the screen, a fetched list replaces the items, and a fetch error shows a toast, logs the error
 * and closes the screen. Clicking an item asks the Listener to open the confirm-download screen
 * for that language's code.
 */
package com.britetix.moments.ui.devicedetails.language

import android.graphics.drawable.Drawable
import android.view.View
import com.britetix.moments.R
import com.britetix.moments.ui.devicedetails.language.LanguageListDataProvider.Language
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.toast
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class LanguageListViewModel(
    private val dataProvider: LanguageListDataProvider,
    private val listener: Listener
) : BaseViewModel() {

    interface Listener {
        fun openConfirmLanguageDownloadScreen(languageId: Int)
        fun closeScreen()
    }

    // 3 is the data binding variable id of the item view model
    val itemBinding =
        ItemBinding.of<GenericItemViewModel>(3, R.layout.item_generic)
    /**
     * GenericItemViewModel's companion serves as the diff callback, so update() changes only the
     * rows that differ.
     */
    val items = DiffObservableList(GenericItemViewModel)

    override val bindingLayoutRes: Int = R.layout.view_language_list

    override fun onStart() {
        super.onStart()
        // Loading is shown only while the list is still empty, so on a restart a list already
        // fetched stays visible until fresh data arrives.
        if (items.isEmpty()) showLoading()

        dataProvider.subscribeToChanges(
            ::onDeviceDisconnected, ::onLanguagesFetched, ::onLanguageFetchError
        )
    }

    private fun onDeviceDisconnected() {
        listener.closeScreen()
    }

    private fun onLanguagesFetched(languages: List<Language>) {
        showContent()
        // The list is sorted by display text before the update, so the provider's order does not
        // matter.
        items.update(
            mapLanguagesToViewModels(languages)
                .sortedBy { it.text }
        )
    }

    private fun mapLanguagesToViewModels(languages: List<Language>): List<GenericItemViewModel> {
        return languages.map { language ->
            GenericItemViewModel(
                text = language.displayName,
                secondaryIcon = if (language.selected) getDrawable(R.drawable.check_mark) else null,
                clickListener = {
                    listener.openConfirmLanguageDownloadScreen(language.code)
                }
            )
        }
    }

    private fun onLanguageFetchError(error: String) {
        toast(getString(R.string.error_please_try_again))
        log(error)
        listener.closeScreen()
    }

    fun closeScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.closeScreen()
    }
}
