/*
 * Describes a diffable widget item: the widget it shows, its header text and header visibility, an
 * optional nested LifecycleViewModel, and an optional observable action button. Disabled keeps an
 * icon but is not enabled and ignores clicks. Gone is a shared instance with no drawable,
 * disabled, and with a click handler that does nothing.
 */
package com.britetix.moments.ui.util.viewmodels

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.home.momentspage.widgets.DiffableItem

interface WidgetViewModel : DiffableItem {
    val widgetViewModel: LifecycleViewModel?

    val widget: Widget

    val header: String
    val showHeader: ObservableBoolean

    var actionButton: ObservableField<ActionButton>?

    open class ActionButton(
        open val drawableRes: Int,
        val enabled: Boolean = true,
        val onButtonClicked: (view: View) -> Unit,
    ) {
        class Disabled(override val drawableRes: Int) : ActionButton(drawableRes, false, {})

        class Gone internal constructor() : ActionButton(0, false, {})

        companion object {
            @JvmField
            val Gone = Gone()
        }
    }
}
