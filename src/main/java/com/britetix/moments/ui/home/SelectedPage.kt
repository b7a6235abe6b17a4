/*
 * Observable int holding the index of the selected home page.
 */
package com.britetix.moments.ui.home

import com.britetix.moments.ui.util.observables.SmartObservableInt

class SelectedPage(page: Page) : SmartObservableInt(page.index) {
    fun setPage(page: Page) {
        this.set(page.index)
    }

    enum class Page(val index: Int) {
        HOME(0),
        DISCOVER(1),
        ABOUT(2),
        /**
         * Shares index 2 with ABOUT, so observers of the int cannot tell them apart.
         */
        VIDEO(2)
    }
}
