/*
 * Keeps a private list of discover item view models sorted by priority and, after every change,
 * hands a fresh copy to the DiffObservableList `items` that the page binds to. Adds go through
 * `add`, which sorts, while removals and swipes edit `backingList` directly. Each path ends with
 * `updateList`, so swipe indices into `backingList` line up with what `items` shows.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImage
import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImageViewModel
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class DiscoverPageItems : SwipeableList {
    val items = DiffObservableList<DiscoverItemViewModel>(DiscoverItemViewModel)
    private val backingList = arrayListOf<DiscoverItemViewModel>()
    override fun swipeable(index: Int): Boolean {
        return (backingList[index] as? DiscoverCardViewModel)?.swipeable ?: false
    }

    override fun swiped(index: Int) {
        (backingList[index] as? DiscoverCardViewModel)?.let { it.onSwipe.invoke(it.discoverCard) }
        backingList.removeAt(index)
        updateList()
    }

    fun addDiscoverCard(item: DiscoverCardViewModel) {
        // The duplicate check compares the wrapped cards in `items`, so a second view model for
        // the same card is ignored.
        items.none { it is DiscoverCardViewModel && it.discoverCard == item.discoverCard }
            .takeIf { it }?.let { add(item) }
    }

    fun addDeviceImage(item: DeviceImageViewModel) {
        // Returns early if `items` already holds an equal view model.
        items.contains(item).takeIf { it }?.let { return }
        add(item)
    }

    fun addDiscoverPageHeader(item: DiscoverPageHeader) {
        add(item)
    }

    fun removeDiscoverPageItem(item: DiscoverCard) {
        backingList.removeAll { it is DiscoverCardViewModel && it.discoverCard == item }
        updateList()
    }

    fun removeDeviceImage(item: DeviceImage) {
        backingList.removeAll { it is DeviceImageViewModel && it.deviceImage == item }
        updateList()
    }

    private fun add(item: DiscoverItemViewModel) {
        backingList.add(item)
        if (backingList.size > 1) {
            // `sortBy` is stable, so items of equal priority keep the order they were added in.
            backingList.sortBy { it.priority }
        }
        updateList()
    }

    private fun updateList() {
        // `items` gets its own copy rather than the mutable `backingList`.
        val newList = ArrayList(backingList)
        items.update(newList)
    }
}
