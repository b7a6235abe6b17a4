/*
 * Pairs a ChapterItems entry with its Chapter plus mutable flags, which default to unvisited, not
 * single-chapter and enabled.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import com.britetix.moments.ui.onboarding.Chapter

data class ChapterListItem(
    val item: ChapterItems,
    val chapter: Chapter,
    var visited: Boolean = false,
    var isSingleChapter: Boolean = false,
    var enabled: Boolean = true
)
