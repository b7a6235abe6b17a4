/*
 * Keeps the selected home page as an observable int; setPage writes the enum's fixed index (0, 1
 * or 2).
 */
package com.britetix.moments.ui.moments.home

import com.britetix.moments.ui.moments.utils.observables.SmartObservableInt

class SelectedPage(page: Page) : SmartObservableInt(page.index) {
    fun setPage(page: Page) = set(page.index)

    enum class Page(val index: Int) {
        HOME(0), DISCOVER(1), ABOUT(2)
    }
}
