/*
 * Gson maps "@name" to a string and leaves "assetinfo" untyped, so it holds generic maps, lists or
 * primitives.
 */
package com.britetix.jabraassetservice.data.model.firmware

import com.google.gson.annotations.SerializedName

data class AssetValue(
    @SerializedName("@name")
    var name: String,
    @SerializedName("assetinfo")
    var assetInfo: Any
)
