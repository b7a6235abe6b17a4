/*
 * Marks the device-page builders as one DSL, so an inner block cannot implicitly call an outer
 * builder's members.
 */
package com.britetix.moments.ui.home.devicepage

@DslMarker
annotation class DevicePageItemDsl
