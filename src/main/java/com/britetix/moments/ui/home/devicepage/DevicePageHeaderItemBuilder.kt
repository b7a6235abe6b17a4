/*
 * DSL builder that turns header text, empty by default, into a GenericHeaderItemViewModel.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.home.GenericHeaderItemViewModel

@DevicePageItemDsl
class DevicePageHeaderItemBuilder {

    var text: String = ""

    fun build() = GenericHeaderItemViewModel(text = text)
}
