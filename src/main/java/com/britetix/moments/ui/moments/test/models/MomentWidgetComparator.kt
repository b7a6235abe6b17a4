/*
 * Sorts widgets by their rank in ordering. Names missing from the map get Integer.MAX_VALUE, so
 * they sort after all ranked ones.
 */
package com.britetix.moments.ui.moments.test.models

import com.britetix.moments.ui.moments.test.models.widgets.Widget

class MomentWidgetComparator<T>(private val widgets: List<Widget>, private val ordering: Map<String, Int>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // This casts T to Widget, so it can only be used on lists of widgets.
        val o1Value = if ((o1 as Widget).name in ordering.keys) ordering[o1.name] else Integer.MAX_VALUE
        val o2Value = if ((o2 as Widget).name in ordering.keys) ordering[o2.name] else Integer.MAX_VALUE
        return compareValues(o1Value, o2Value)
    }
}
