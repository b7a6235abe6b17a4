/*
 * DSL builder that turns the text set inside deviceHeader into a GenericHeaderItemViewModel. The
 * text is empty unless it is set.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.moments.widgets.soundscape.GenericHeaderItemViewModel

@DevicePageItemDsl
class DevicePageHeaderItemBuilder {
    var text = ""
    fun build() = GenericHeaderItemViewModel(
        text = text
    )
}
