package com.britetix.moments.ui.bindings

/**
 * Implemented by callers that react when the selected page changes.
 */
interface OnPageSelectedListener {
    /**
     * Called when another page has been selected.
     *
     * @param position number of the new page
     */
    fun onPageSelected(position: Int)
}
