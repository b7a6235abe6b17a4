/*
 * Lists two connected device types, each exposing its constant name as id.
 */
package com.britetix.moments.ui.composev2.voiceassistant

enum class ConnectedDeviceType {
    GNP,
    GAIA,
    ;

    val id: String = name
}
