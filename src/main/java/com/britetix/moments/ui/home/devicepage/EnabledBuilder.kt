/*
 * DSL builder holding a single enabled flag, true by default, which build returns unchanged.
 */
package com.britetix.moments.ui.home.devicepage

@DevicePageItemDsl
class EnabledBuilder {
    var enabled: Boolean = true
    fun build(): Boolean = enabled
}
