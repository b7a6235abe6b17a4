/*
 * Models one tappable chapter row and supplies the DiffUtil callbacks used to compare chapter
 * items. Content equality uses the data-class equals, which also compares the onItemClicked
 * lambda.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.DiffUtil

data class SingleChapterItemViewModel(
    override val id: String = "",
    override val resourceId: Int = -1,
    override val icon: Drawable? = null,
    override val title: String?,
    override val subTitle: String?,
    val chapterType: ChapterItems,
    override val enabled: Boolean = true,
    private val onItemClicked: () -> Unit
) : ChapterListItemViewModel() {
    companion object : DiffUtil.ItemCallback<ChapterItemViewModel>() {
        override fun areContentsTheSame(oldItem: ChapterItemViewModel, newItem: ChapterItemViewModel): Boolean =
            oldItem == newItem

        /**
         * Identity ignores id and chapterType. For example, two rows with equal title and subTitle
         * count as the same item even if their chapters differ.
         */
        override fun areItemsTheSame(oldItem: ChapterItemViewModel, newItem: ChapterItemViewModel): Boolean =
            oldItem.title == newItem.title && oldItem.subTitle == newItem.subTitle
    }
    fun onClicked() = onItemClicked.invoke()
}
