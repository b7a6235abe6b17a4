/*
 * Callback contract that receives the index of a newly selected page.
 */
package com.britetix.moments.ui.moments.bindings

interface OnPageSelectedListener {
    fun onPageSelected(position: Int)
}
