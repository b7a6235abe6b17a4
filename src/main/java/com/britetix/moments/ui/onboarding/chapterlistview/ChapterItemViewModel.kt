/*
 * Chapter list row whose click runs the supplied callback; its companion is the DiffUtil callback
 * that compares such rows.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DiffUtil

data class ChapterItemViewModel(
    override val id: String = "",
    override val resourceId: Int = -1,
    override val icon: Drawable? = null,
    val iconTaped: Boolean = false,
    override val title: String?,
    override val subTitle: String?,
    override val enabled: Boolean = true,
    private val onItemClicked: () -> Unit

) : ChapterListItemViewModel() {

    fun onClicked() {
        onItemClicked()
    }

    companion object : DiffUtil.ItemCallback<ChapterItemViewModel>() {
        /**
         * Rows match by title and subtitle alone, so id, icon and flags are ignored.
         */
        override fun areItemsTheSame(oldItem: ChapterItemViewModel, newItem: ChapterItemViewModel) =
            oldItem.title == newItem.title && oldItem.subTitle == newItem.subTitle

        /**
         * Data class equality includes the click lambda, so a newly created lambda marks the
         * contents as changed.
         */
        override fun areContentsTheSame(oldItem: ChapterItemViewModel, newItem: ChapterItemViewModel) =
            oldItem == newItem
    }
}
