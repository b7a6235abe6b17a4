/*
 * Collects one headset menu row's settings from a DSL block and builds a HeadsetMenuItemViewModel.
 * Each nested function runs a fresh small builder and stores its result, so calling the same
 * function twice keeps only the later value. The click builder gets the internet checker and time
 * token handed in by the enclosing list builder.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

@HeadsetItemDsl
class HeadsetItemBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken,
) {
    private var isLoading: Boolean = false
    private var onItemClick: HeadsetOnItemClick? = null
    var id: String = ""
    var resourceId: Int = -1
    private var titleText: String? = ""
    private var description: String? = ""
    private var enabled: Boolean = true

    /**
     * Fields left unset fall back to their defaults: empty title and description, not loading,
     * enabled, and a no-op click.
     */
    fun build() =
        HeadsetMenuItemViewModel(
            id,
            resourceId,
            titleText,
            description,
            (onItemClick?.action ?: {}),
            isLoading,
            enabled
        )

    fun isLoading(block: IsLoadingBuilder.() -> Unit) {
        isLoading = IsLoadingBuilder().apply(block).build()
    }

    fun text(block: TitleBuilder.() -> Unit) {
        titleText = TitleBuilder().apply(block).build()
    }

    fun description(block: TitleBuilder.() -> Unit) {
        description = TitleBuilder().apply(block).build()
    }

    fun enabled(block: EnabledBuilder.() -> Unit) {
        enabled = EnabledBuilder().apply(block).build()
    }

    fun headsetOnItemClicked(block: OnHeadsetItemClickBuilder.() -> Unit) {
        onItemClick = OnHeadsetItemClickBuilder(internetChecker, timeToken).apply(block).build()
    }
}
