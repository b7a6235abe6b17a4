/*
 * Keeps the ordered set of discover page cards and mirrors it into an observable diff list for
 * display. Every change edits backingList first, then pushes a fresh copy through updateList. For
 * swipes, saveItem remembers the card at an index, swiped notifies that card and drops it, and
 * addUndoItem re-adds the remembered card. Dismiss and undo state is recorded in the card
 * repository against the connected headset.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class DiscoverPageItems(private val cardRepository: CardRepository) :
    CardPublisher(),
    SwipeableList {
    /**
     * Set by saveItem and never cleared; a second addUndoItem for a discover or push card is
     * stopped by the duplicate checks in addDiscoverCard.
     */
    private var savedItem: DiscoverItemViewModel? = null
    val items = DiffObservableList(DiscoverItemViewModel)
    /**
     * Indices passed to the swipe callbacks are read from this list, which matches items after
     * each updateList.
     */
    private val backingList = mutableListOf<DiscoverItemViewModel>()

    private fun add(item: DiscoverItemViewModel) {
        backingList.add(item)
        // Sorting after every insert keeps lower priority values first; sortBy is stable, so equal
        // priorities keep insertion order.
        backingList.sortBy { it.priority }
        updateList()
    }

    private fun updateList() {
        items.update(mutableListOf<DiscoverItemViewModel>().also { it.addAll(backingList) })
    }

    /**
     * Skips the add when items already holds a card with the same discoverCard, or a push card
     * with the same id; any other item type is always added.
     */
    fun addDiscoverCard(item: DiscoverItemViewModel) {
        val discoverCardVM = item as? DiscoverCardViewModel
        if (discoverCardVM != null && items.isNotEmpty()) {
            items.forEach { vm ->
                val vmCard = vm as? DiscoverCardViewModel
                if (vmCard?.discoverCard == discoverCardVM.discoverCard) {
                    return
                }
            }
        }
        val pushDiscoverCardVM = item as? PushDiscoverCardViewModel
        if (pushDiscoverCardVM != null && items.isNotEmpty()) {
            items.forEach { vm ->
                val pushDiscoverCard = vm as? PushDiscoverCardViewModel
                if (pushDiscoverCard?.id == pushDiscoverCardVM.id) {
                    return
                }
            }
        }
        add(item)
    }

    fun addDiscoverPageHeader(item: DiscoverPageHeader) {
        add(item)
    }

    fun removeDiscoverCard(item: DiscoverCard) {
        backingList.removeAll { vm ->
            (vm as? DiscoverCardViewModel)?.discoverCard == item
        }
        updateList()
    }

    /**
     * remove all push discover cards.
     */
    fun removeAllPushDiscoverCards() {
        backingList.removeAll { item ->
            item is PushDiscoverCardViewModel
        }
        updateList()
    }

    /**
     * remove a single push discover card with the given id
     */
    fun removePushDiscoverCard(id: Int) {
        backingList.removeAll { item ->
            (item as? PushDiscoverCardViewModel)?.pushDiscoverCard?.id == id
        }
        updateList()
    }

    override fun addUndoItem() {

        // add the saved item
        val savedItem = savedItem
        if (savedItem != null) {
            val savedCard = savedItem as? DiscoverCardViewModel
            if (savedCard != null) {
                setUndoState(savedCard, true)
            }
            val savedPushCard = savedItem as? PushDiscoverCardViewModel
            if (savedPushCard != null) {
                savedPushCard.onUndo(savedPushCard.pushDiscoverCard)
            }
            // Re-adding through addDiscoverCard avoids a second copy, and the sort in add returns
            // the card to its priority slot rather than its old index.
            addDiscoverCard(savedItem)
        }
    }

    override fun swipeable(index: Int): Boolean {
        if (index < 0) return false
        val cardVM = backingList[index] as? DiscoverCardViewModel
        if (cardVM != null) return cardVM.swipeable
        val pushCardVM = backingList[index] as? PushDiscoverCardViewModel
        if (pushCardVM != null) return pushCardVM.swipeable
        return false
    }

    override fun saveItem(index: Int) {
        savedItem = backingList[index]
    }

    override fun isDeletionState(index: Int): Boolean {
        val cardVM = backingList[index] as? DiscoverCardViewModel
        if (cardVM != null) {
            val swipeCard = cardVM.discoverCard as? Swipeable
            if (swipeCard != null) {
                // A missing maximum counts as zero, and zero means every swipe is treated as a
                // deletion.
                val maxDismissValue = swipeCard.maxDismissValue ?: 0
                if (maxDismissValue == 0) return true
                // With a device connected, the card is deleted only when its dismiss count equals
                // the maximum: with max 3, 3 dismissals give true and 2 give false.
                if (HeadsetManager.connectedDevice != null) {
                    return (
                        cardRepository.getNumberOfTimesDismissed(swipeCard, HeadsetManager.connectedDevice) ==
                            maxDismissValue
                    )
                }
            }
        }

        // Reached by items that are not swipeable discover cards and by swipeable ones when no
        // device is connected; here only push cards count as a deletion.
        return backingList[index] is PushDiscoverCardViewModel
    }

    override fun swiped(index: Int) {
        val cardVM = backingList[index] as? DiscoverCardViewModel

        if (cardVM != null) {
            // The card's own swipe handler runs first, then its repository undo flag is cleared,
            // and only then does the item leave the list.
            cardVM.onSwipe(cardVM.discoverCard)
            setUndoState(cardVM, false)
        }
        val pushCardVM = backingList[index] as? PushDiscoverCardViewModel
        if (pushCardVM != null) {
            pushCardVM.onSwipe(pushCardVM.pushDiscoverCard)
        }
        backingList.removeAt(index)
        updateList()
    }

    /**
     * show the loading state for a discover card
     */
    fun showLoading(item: DiscoverCard) {
        backingList.filter { (it as? DiscoverCardViewModel)?.discoverCard == item }.forEach {
            (it as? DiscoverCardViewModel)?.showLoading(true)
        }
    }

    /**
     * stop the loading state for a discover card
     */
    fun stopLoading(item: DiscoverCard) {
        backingList.filter { (it as? DiscoverCardViewModel)?.discoverCard == item }.forEach {
            (it as? DiscoverCardViewModel)?.showLoading(false)
        }
    }

    /**
     * Only swipeable cards carry undo state; the repository stores it for the currently connected
     * device, which may be null.
     */
    fun setUndoState(
        item: DiscoverCardViewModel,
        isUndo: Boolean,
    ) {
        val swipeCard = item.discoverCard as? Swipeable
        if (swipeCard != null) {
            val connectedDevice: Device? = HeadsetManager.connectedDevice
            cardRepository.setUndoStateForDiscoverCard(
                swipeCard,
                connectedDevice,
                isUndo,
            )
        }
    }
}
