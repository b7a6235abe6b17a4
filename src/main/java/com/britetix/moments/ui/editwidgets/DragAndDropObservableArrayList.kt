/*
 * Extends ArrayList so that adds, removals, clears, sets and moves are reported to data-binding
 * callbacks through a ListChangeRegistry. Each overriding mutator changes the list through the
 * superclass first, then notifies with the affected start and count. moveItem swaps two slots and
 * is the only mutator that also hands the whole list to onOrderChanged.
 */
package com.britetix.moments.ui.editwidgets

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.databinding.ObservableList.OnListChangedCallback
import kotlin.math.abs

class DragAndDropObservableArrayList<T>(
    private val onOrderChanged: (List<T>) -> Unit
) :
    ArrayList<T>(), ObservableList<T> {
    /**
     * Transient, so it comes back null after Java deserialization; the notify methods use safe
     * calls, and adding a callback recreates the registry.
     */
    @Transient
    private var listeners: ListChangeRegistry? = ListChangeRegistry()

    override val size: Int
        get() = super.size

    private fun notifyAdd(start: Int, count: Int) {
        listeners?.notifyInserted(this, start, count)
    }

    private fun notifyMoved(from: Int, to: Int) {
        // The count is the distance between the slots, which is 1 for the adjacent swaps the drag
        // callback makes.
        listeners?.notifyMoved(this, from, to, abs(from - to))
        onOrderChanged(this)
    }

    private fun notifyRemove(start: Int, count: Int) {
        listeners?.notifyRemoved(this, start, count)
    }

    override fun add(element: T): Boolean {
        super.add(element)
        notifyAdd(size - 1, 1)
        return true
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyAdd(index, 1)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = super.addAll(index, elements)
        if (added) {
            notifyAdd(index, elements.size)
        }
        return added
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // The inserted count comes from the size change: 3 items plus 2 gives notifyAdd(3, 2).
        val startSize = size
        val added = super.addAll(elements)
        if (added) {
            notifyAdd(startSize, size - startSize)
        }
        return added
    }

    override fun addOnListChangedCallback(
        callback: OnListChangedCallback<out ObservableList<T>>
    ) {
        if (this.listeners == null) {
            this.listeners = ListChangeRegistry()
        }
        listeners?.add(callback)
    }

    override fun clear() {
        val previousSize = size
        super.clear()
        // An already empty list sends no removal notice.
        if (previousSize != 0) {
            notifyRemove(0, previousSize)
        }
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        // The inner set puts the from item at toIndex and returns the old occupant, which the
        // outer set stores at fromIndex. Calling super.set skips the change notice, so only the
        // move is reported.
        super.set(fromIndex, super.set(toIndex, get(fromIndex)))
        notifyMoved(fromIndex, toIndex)
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            // Goes through the overridden removeAt, so one removal notice is sent.
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        notifyRemove(index, 1)
        return removed
    }

    override fun removeOnListChangedCallback(
        callback: OnListChangedCallback<out ObservableList<T>>
    ) {
        listeners?.remove(callback)
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyRemove(fromIndex, toIndex - fromIndex)
    }

    override fun set(index: Int, element: T): T {
        val result = super.set(index, element)
        listeners?.notifyChanged(this, index, 1)
        return result
    }
}
