/*
 * Keeps the sidebar's list of row view models and a single selection in step with the items a
 * caller supplies. setItems stores the caller's callback and, on the main dispatcher, wraps each
 * item with its index and a click handler that points back here, diffing the new rows into the
 * bound list. A click goes through onItemClicked, which moves the selection to that row and then
 * calls the stored callback. setSelectedItem changes the selection without calling the callback.
 */
package com.britetix.moments.ui.moments.home.momentspage.sidebar

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SideBarViewModel : BaseViewModel() {

    val itemBinding = ItemBinding.of<SideBarItemViewModel>(3, R.layout.item_side_bar)

    val items: DiffObservableList<SideBarItemViewModel> =
        DiffObservableList(object :
            DiffObservableList.Callback<SideBarItemViewModel> {

            // Rows count as the same when their wrapped items share an id, so the diff can keep
            // one row's position across updates.
            override fun areItemsTheSame(
                oldItem: SideBarItemViewModel?,
                newItem: SideBarItemViewModel?
            ): Boolean = oldItem?.item?.id == newItem?.item?.id

            // Contents are compared by identity, and setItems creates new view models each time,
            // so a row kept by id is still reported as changed and bound again.
            override fun areContentsTheSame(
                oldItem: SideBarItemViewModel?,
                newItem: SideBarItemViewModel?
            ): Boolean = oldItem === newItem
        })

    override val bindingLayoutRes: Int = R.layout.view_side_bar

    /**
     * Starts as a no-op, so clicks before the first setItems call do nothing beyond the selection
     * change.
     */
    private var onItemSelected: (SideBarItem) -> Unit = {}

    fun setItems(items: List<SideBarItem>, onItemSelected: (SideBarItem) -> Unit) {
        this.onItemSelected = onItemSelected
        // The list is rebuilt on the main thread; each item reports clicks back here
        GlobalScope.launch(Dispatchers.Main) {
            this@SideBarViewModel.items.update(items.mapIndexed { index, item ->
                SideBarItemViewModel(
                    index,
                    item,
                    this@SideBarViewModel::onItemClicked
                )
            })
        }
    }

    /**
     * Walks the rows currently in the list and sets each one's flag from the predicate, so several
     * rows, or none, can end up selected.
     */
    fun setSelectedItem(predicate: (SideBarItem) -> Boolean) {
        items.forEach { vm -> vm.setSelected(predicate(vm.item)) }
    }

    internal fun onItemClicked(sideBarItemViewModel: SideBarItemViewModel) {
        // Clicking the row that is already selected returns early, so the callback is not fired
        // again for the same item.
        if (sideBarItemViewModel.isSelected()) {
            return
        }
        // Selection is matched with item equality, so every row whose item equals the clicked one
        // is marked.
        items.forEach { vm -> vm.setSelected(vm.item == sideBarItemViewModel.item) }
        onItemSelected(sideBarItemViewModel.item)
    }
}
