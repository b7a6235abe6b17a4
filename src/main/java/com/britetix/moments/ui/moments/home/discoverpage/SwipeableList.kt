/*
 * Contract for lists that report, by index, which items can be swiped and which were swiped.
 */
package com.britetix.moments.ui.moments.home.discoverpage

interface SwipeableList {
    fun swipeable(index: Int): Boolean
    fun swiped(index: Int)
}
