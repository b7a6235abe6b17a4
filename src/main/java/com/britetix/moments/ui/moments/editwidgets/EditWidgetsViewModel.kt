/*
 * Backs the edit-widgets screen, which shows the current moment's widgets as rows that can be
 * checked and dragged. onStart subscribes to the data provider, and each moment update rebuilds
 * the rows: every widget view model the factory returns is wrapped in a
 * SelectableWidgetItemViewModel, whose checkbox reports back to the data provider and whose drag
 * handle starts a drag on the shared ItemTouchHelper. A change of selected moment, or the
 * provider's close callback, closes the screen through the listener. The single _items list feeds
 * the adapter, the touch-helper callback and the order callback, and onStop unsubscribes and stops
 * every row.
 */
package com.britetix.moments.ui.moments.editwidgets

import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField
import com.britetix.moments.ui.moments.widgets.WidgetViewModelFactory
import com.britetix.moments.ui.moments.widgets.soundscape.SoundScapeWidgetViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EditWidgetsViewModel(
    private val dataProvider: EditWidgetsDataProvider,
    private val momentsEngine: MomentsEngine,
    private val listener: Listener,
    private val widgetViewModelFactory: WidgetViewModelFactory,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel(), SoundScapeWidgetViewModel.Listener {

    override val bindingLayoutRes: Int = R.layout.view_edit_widgets

    val momentName = SmartObservableField<String?>()

    private var widgets: List<Widget>? = null

    /**
     * The callback turns the list it is given into widget names, in list order, and passes that
     * order to the data provider.
     */
    private val _items = DragAndDropObservableArrayList<SelectableWidgetItemViewModel> { model ->
        val sortedList = model.map { it.widgetViewModel.widget.name }
        dataProvider.onWidgetOrderChanged(sortedList)
    }
    val items: ObservableList<SelectableWidgetItemViewModel> = _items

    // 3 is the data binding variable id used for the item layout
    val itemBinding: ItemBinding<SelectableWidgetItemViewModel> =
        ItemBinding.of<SelectableWidgetItemViewModel> { itemBinding, _, item ->
            itemBinding.set(3, item.bindingLayoutRes)
        }

    val decorator: DividerItemDecoration = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        R.dimen.vertical_spacing_widgets,
    )

    /**
     * Each holder sets itself as binding variable 1, so item layouts can hand the holder to
     * onStartDrag.
     */
    val viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory = object : BindingRecyclerViewAdapter.ViewHolderFactory {
        override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = BindingViewHolder(binding)
    }

    /**
     * Shares _items with the order callback, and every row's onStartDragListener calls startDrag
     * on this same helper.
     */
    val itemTouchHelper = ItemTouchHelper(DragAndDropItemTouchHelperCallback(_items))

    override fun onStart() {
        super.onStart()
        // Rows left over from an earlier start are restarted before subscribing.
        _items.forEach { it.onStart() }
        dataProvider.subscribeToChanges(
            ::onCurrentMomentUpdated,
            ::onMomentSelectionChanged,
            listener::closeScreen,
        )
    }

    /**
     * Any change of selected moment closes the screen, and the moment passed in is ignored.
     */
    private fun onMomentSelectionChanged(@Suppress("UNUSED_PARAMETER") unused: Moment) {
        listener.closeScreen()
    }

    private fun onCurrentMomentUpdated(currentMoment: Moment?) {
        // The title is first looked up as a string resource, and the raw titleTextOrKey is used
        // when that lookup gives null. A null moment leaves the name null.
        momentName.set(
            resourceProvider.getStringOrNull(currentMoment?.titleTextOrKey) ?: currentMoment?.titleTextOrKey,
        )

        widgets = currentMoment?.widgets
        // Started rows are stopped before clearing, so their widget view models are not left
        // running after removal.
        _items.filter { it.isStarted() }.forEach { it.onStop() }
        _items.clear()
        // Widgets for which the factory returns null are dropped, so there can be fewer rows than
        // widgets. Each view model is built without a data provider or listener.
        val availableWidgets: List<WidgetViewModel> = widgets.orEmpty().mapNotNull {
            widgetViewModelFactory.getWidgetViewModel(
                it,
                widgetDataProvider = null,
                listener = null,
                momentsEngine = momentsEngine,
            )
        }
        _items.addAll(
            availableWidgets.map {
                SelectableWidgetItemViewModel(
                    it,
                    dataProvider::onWidgetSelectionChange,
                    onStartDragListener = { viewHolder ->
                        itemTouchHelper.startDrag(viewHolder)
                    },
                )
            },
        )
        // All rows added above are new and unstarted, so in practice this starts each of them.
        _items.filter { !it.isStarted() }.forEach { it.onStart() }
    }

    override fun onStop() {
        super.onStop()
        // Stops listening for moment updates first, then stops every row's widget view model.
        dataProvider.unsubscribeFromChanges()
        _items.forEach { it.onStop() }
    }

    /**
     * The View parameter only gives the method a signature a layout click binding can call, and it
     * is ignored.
     */
    fun closeScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }

    class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 1 is the data binding variable id for the view holder
            binding.setVariable(1, this)
        }
    }

    /**
     * A soundscape selection request is ignored on this screen.
     */
    override fun openSoundscapeSelection() {
        // Do nothing.
    }
}
