/*
 * Binds scrollToTop and an optional callback on a NestedScrollView; either attribute may be left
 * out.
 */
package com.britetix.moments.ui.bindings

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter

object NestedScrollViewBindings {
    @BindingAdapter(value = ["scrollToTop", "onScrolledToBottom"], requireAll = false)
    @JvmStatic
    fun bindScrollToBottom(nestedScrollView: NestedScrollView, scrollToBottom: Boolean?, onScrolledToBottom: (() -> Unit)?) {
        // Only a true value acts: the view jumps to the origin (0, 0), then the callback, if set,
        // is invoked. Null or false does nothing.
        if (scrollToBottom == true) {
            nestedScrollView.scrollTo(0, 0)
            onScrolledToBottom?.invoke()
        }
    }
}
