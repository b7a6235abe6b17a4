package com.britetix.moments.ui.moments.utils

import com.britetix.moments.ui.util.viewmodels.ViewModel
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.test.models.widgets.Widget

/**
 * WidgetViewModel is a specific ViewModel designed to represent the structural data of a [Widget]
 */
abstract class WidgetViewModel(val widget: Widget) : BaseViewModel() {

    abstract val header: String
    abstract val widgetViewModel: BaseViewModel

    /**
     * A null enabled flag counts as disabled. It is read once at construction and never re-read.
     */
    val isWidgetEnabled: Boolean = widget.enabled ?: false

    open var actionButton: ObservableField<ActionButton>? = null

    override val bindingLayoutRes: Int = R.layout.view_widget_base

    /**
     * The base lifecycle runs first, then the nested widgetViewModel.
     */
    override fun onStart() {
        super.onStart()
        widgetViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        widgetViewModel.onStop()
    }

    open class ActionButton(@DrawableRes val drawableRes: Int, val onButtonClicked: (view: View) -> Unit) {
        /**
         * An icon-less, no-op button. The internal constructor steers use toward the shared Gone
         * instance.
         */
        class Gone internal constructor() : ActionButton(0, onButtonClicked = {})
        companion object {
            @JvmField
            val Gone = Gone()
        }
    }
}
