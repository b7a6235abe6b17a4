/*
 * Header list item holding only text, with a companion DiffUtil callback that treats any two
 * headers as the same item and compares their text to find content changes.
 */
package com.britetix.moments.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.ui.util.safeLet

class GenericHeaderItemViewModel(val text: String) {
    companion object : DiffUtil.ItemCallback<Any>() {
        private fun contentsEqual(model: GenericHeaderItemViewModel, model1: GenericHeaderItemViewModel): Boolean {
            return model.text == model1.text
        }
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is GenericHeaderItemViewModel && newItem is GenericHeaderItemViewModel

        /**
         * safeLet yields null when either cast fails, and that null becomes false.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            safeLet(
                oldItem as? GenericHeaderItemViewModel, newItem as? GenericHeaderItemViewModel, ::contentsEqual
            ) ?: false
    }
}
