/*
 * Collects the settings for one device page row and builds a GenericItemViewModel from them. The
 * title and click action come from nested builders. The internet checker and time token are only
 * passed on to OnItemClickBuilder.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.home.devicepage.TitleBuilder
import com.britetix.moments.ui.home.devicepage.OnItemClick
import com.britetix.moments.ui.home.devicepage.OnItemClickBuilder
import androidx.databinding.ObservableBoolean

import com.britetix.moments.ui.moments.home.InternetChecker
import com.britetix.moments.ui.moments.utils.TimeToken

@DevicePageItemDsl
class DevicePageItemBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken
) {
    var id = ""
    private var titleText = ""
    var enabled = true
    var highlighted = ObservableBoolean(false)
    var loading = false
    private var onItemClick: OnItemClick? = null

    /**
     * Each call builds a new click handler, and the last call replaces any earlier one.
     */
    fun onItemClicked(func: OnItemClickBuilder.() -> Unit) {
        val builder = OnItemClickBuilder(internetChecker, timeToken)
        func(builder)
        this.onItemClick = builder.build()
    }

    /**
     * Like onItemClicked, the last text block wins.
     */
    fun text(block: TitleBuilder.() -> Unit) {
        val builder = TitleBuilder().apply(block)
        this.titleText = builder.build()
    }

    fun build(): GenericItemViewModel {
        return GenericItemViewModel(
            id = id,
            text = titleText,
            enabled = enabled,
            highlighted = highlighted,
            loading = loading,
            action = onItemClick?.action ?: {}
        )
    }
}
