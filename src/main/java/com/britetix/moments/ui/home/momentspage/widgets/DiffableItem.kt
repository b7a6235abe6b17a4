/*
 * Marks list items that supply their own DiffUtil callback, used to compare old and new entries.
 */
package com.britetix.moments.ui.home.momentspage.widgets

import androidx.recyclerview.widget.DiffUtil

interface DiffableItem {
    val diff: DiffUtil.ItemCallback<*>
}
