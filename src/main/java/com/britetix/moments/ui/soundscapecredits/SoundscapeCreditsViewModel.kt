/*
 * Builds the list for the credits screen by turning each soundscape that has a credit string
 * resource into a GenericItemViewModel holding the resolved text, bound through item_generic. The
 * strings are resolved once at construction, so items does not follow later changes to the
 * soundscapes list. Close requests are passed straight to the listener.
 */
package com.britetix.moments.ui.soundscapecredits

import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.soundscapes.SoundscapeFile
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SoundscapeCreditsViewModel(
    private val soundscapes: List<SoundscapeFile>,
    resourceProvider: ResourceProvider,
    private val listener: Listener,
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_credits

    val items = ObservableArrayList<GenericItemViewModel>().apply {
        // Soundscapes without a creditResId are dropped first, so the !! below cannot fail; an
        // empty or credit-less list yields an empty items list.
        addAll(
            soundscapes
                .filter { soundscapeFile -> soundscapeFile.creditResId != null }
                .map { soundscapeFile ->
                    GenericItemViewModel(
                        text = resourceProvider.getString(soundscapeFile.creditResId!!),
                    ) { }
                },
        )
    }

    // 4 is the binding variable id of the item layout
    val itemBinding = ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)

    fun closeScreen() {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }
}
