/*
 * Abstract row contract that ChapterItemViewModel implements; every member is abstract, so each
 * subclass supplies text, icon, enabled state and Resourcable's resourceId.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

abstract class ChapterListItemViewModel : Resourcable {

    abstract val title: String?

    abstract val subTitle: String?

    abstract val id: String

    abstract override val resourceId: Int

    abstract val enabled: Boolean

    abstract val icon: Drawable?
}
