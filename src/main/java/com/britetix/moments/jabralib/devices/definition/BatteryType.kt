/*
 * Battery layout constants; Gson reads and writes them by the camelCase strings in the
 * annotations, not by the constant names.
 */
package com.britetix.moments.jabralib.devices.definition

import com.google.gson.annotations.SerializedName

enum class BatteryType {
    @SerializedName("singleWithCradle") SINGLE_WITH_CRADLE,
    @SerializedName("dual") DUAL,
    @SerializedName("dualWithCradle") DUAL_WITH_CRADLE
}
