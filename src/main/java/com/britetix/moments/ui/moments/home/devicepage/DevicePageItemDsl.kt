/*
 * Marks the device page builders so that a nested block cannot implicitly reach an outer builder's
 * members. For example, deviceHeader cannot be called unqualified inside devicePageItem.
 */
package com.britetix.moments.ui.moments.home.devicepage

@DslMarker
annotation class DevicePageItemDsl
