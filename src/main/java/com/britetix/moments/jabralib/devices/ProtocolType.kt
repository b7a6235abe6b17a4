/*
 * Two protocol kinds, which Gson reads and writes as the strings gnp and gaia.
 */
package com.britetix.moments.jabralib.devices

import com.google.gson.annotations.SerializedName

enum class ProtocolType {
    @SerializedName("gnp")
    GNP,

    @SerializedName("gaia")
    GAIA
}
