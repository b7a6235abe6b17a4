/*
 * Gson maps the JSON key "assetlist" onto a single AssetValue.
 */
package com.britetix.jabraassetservice.data.model.firmware

import com.google.gson.annotations.SerializedName

data class AssetList(
    @SerializedName("assetlist")
    var assetList: AssetValue
)
