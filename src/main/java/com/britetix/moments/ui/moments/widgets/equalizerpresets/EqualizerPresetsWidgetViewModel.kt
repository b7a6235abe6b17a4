/*
 * Presents the equalizer presets screen as a widget. The header text comes from a string resource.
 * The content is an EqualizerPresetsViewModel fed by a presets data provider in widget container
 * mode and laid out by a space decorator factory.
 */
package com.britetix.moments.ui.moments.widgets.equalizerpresets

import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.equalizer.presets.EqualizerPresetsDataProvider
import com.britetix.moments.ui.moments.equalizer.presets.EqualizerPresetsViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.test.models.widgets.EqualizerPresetsWidget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.Container
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.WidgetViewModel

class EqualizerPresetsWidgetViewModel(
    equalizerPresetsWidget: EqualizerPresetsWidget,
    momentsEngine: MomentsEngine
) : WidgetViewModel(equalizerPresetsWidget) {

    override val header: String = getString(R.string.widget_equalizer_presets_header)
    override val widgetViewModel: BaseViewModel

    init {
        // The content view model is built once for each widget instance, with the data provider's
        // boolean flag set to true and the engine passed straight through.
        widgetViewModel = EqualizerPresetsViewModel(
            EqualizerPresetsDataProvider(Container.WIDGET, true, momentsEngine),
            SpaceDecoratorFactory()
        )
    }
}
