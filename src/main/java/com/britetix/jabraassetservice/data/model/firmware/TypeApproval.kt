/*
 * Gson fills this from the JSON keys "fileversion", "links" and "generalizedassets".
 */
package com.britetix.jabraassetservice.data.model.firmware

import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode compare both array properties by reference, not by their contents.
 */
data class TypeApproval(
        @SerializedName("fileversion")
        var fileVersion: String,
        @SerializedName("links")
        var links: Array<Links>,
        @SerializedName("generalizedassets")
        var generalizedAssets: Array<AssetList>
)
