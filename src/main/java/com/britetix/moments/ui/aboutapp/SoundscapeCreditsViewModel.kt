/*
 * Turns soundscape files into credit rows for view_credits. The rows keep the files' order and
 * show a left image. A row's click does nothing, and closing is the only action passed to the
 * Listener.
 */
package com.britetix.moments.ui.aboutapp

import android.view.View
import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.widgets.soundscape.SoundscapeFile
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SoundscapeCreditsViewModel(
    private val soundscapes: List<SoundscapeFile>,
    resourceProvider: ResourceProvider,
    private val listener: Listener,
) : BaseViewModel() {

    // 3 is the data binding variable id of the item view model
    val itemBinding: ItemBinding<GenericItemViewModel> = ItemBinding.of<GenericItemViewModel>(3, R.layout.item_generic)
    /**
     * Built during construction. Files with a null creditResId are filtered out before map, which
     * lets map read creditResId with !!. For example, three files with one null credit yield two
     * rows.
     */
    val items = ObservableArrayList<GenericItemViewModel>().apply {
        addAll(
            soundscapes
                .asSequence()
                .filter { it.creditResId != null }
                .map {
                    GenericItemViewModel(
                        header = resourceProvider.getString(it.creditResId!!),
                        showLeftImage = true,
                        onClick = {},
                    )
                }
                .toList()
        )
    }

    fun closeScreen(view: View?) = listener.closeScreen()

    override val bindingLayoutRes = R.layout.view_credits

    interface Listener {
        fun closeScreen()
    }
}
