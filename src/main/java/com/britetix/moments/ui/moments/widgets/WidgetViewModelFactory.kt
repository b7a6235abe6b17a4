/*
 * Contract for building the view model behind a widget from the widget, an optional home listener,
 * an optional activity and the engine; a null result means no view model is built.
 */
package com.britetix.moments.ui.moments.widgets

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.WidgetViewModel

interface WidgetViewModelFactory {
    fun getWidgetViewModel(
        widget: Widget,
        listener: HomeViewModel.Listener?,
        activity: BaseActivity?,
        momentsEngine: MomentsEngine
    ): WidgetViewModel?
}
