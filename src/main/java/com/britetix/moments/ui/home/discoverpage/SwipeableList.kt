/*
 * Position-indexed hooks the swipe helper calls to query, save, undo and report swiped items.
 */
package com.britetix.moments.ui.home.discoverpage

interface SwipeableList {
    fun swipeable(position: Int): Boolean
    fun isDeletionState(position: Int): Boolean
    fun saveItem(position: Int)
    fun addUndoItem()
    fun swiped(position: Int)
}
