/*
 * Collects one device-page row's settings through DSL calls and turns them into a
 * GenericItemViewModel. text, image and onItemClicked each run a nested builder and store its
 * result, so they may be called in any order before build.
 */
package com.britetix.moments.ui.home.devicepage

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

@DevicePageItemDsl
class DevicePageItemBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken,
) {

    var id: String = ""
    var resourceId: Int = -1
    private var image: Drawable? = null
    var bigIcon: Boolean = false
    private var titleText: String = ""
    var enabled: Boolean = true
    var loading: Boolean = false
    var highlighted = ObservableBoolean(false)
    private var onItemClick: OnItemClick? = null

    /**
     * Without an onItemClicked call, the row gets a click handler that does nothing.
     */
    fun build(): GenericItemViewModel = GenericItemViewModel(
        id = id,
        resourceId = resourceId,
        icon = image,
        bigIcon = bigIcon,
        text = titleText,
        enabled = enabled,
        loading = loading,
        navigationHidden = false,
        onItemClicked = onItemClick?.action ?: {},
    )

    fun text(block: TitleBuilder.() -> Unit) {
        titleText = TitleBuilder().apply(block).build()
    }

    fun image(isBigIcon: Boolean = false, block: ImageBuilder.() -> Unit) {
        val drawable = ImageBuilder().apply(block).build()
        bigIcon = isBigIcon
        // A null drawable leaves any earlier image in place, though bigIcon is still overwritten.
        drawable?.apply {
            image = this
        }
    }

    fun onItemClicked(block: OnItemClickBuilder.() -> Unit) {
        // Every row built by one DevicePageItemsBuilder passes the same TimeToken into its click
        // builder.
        OnItemClickBuilder(internetChecker, timeToken)
            .apply(block)
            .build()
            .also { onItemClick = it }
    }
}
