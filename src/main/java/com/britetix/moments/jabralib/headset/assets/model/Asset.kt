/*
 * Collects an asset's URLs in the order they are added and exposes them read-only.
 */
package com.britetix.moments.jabralib.headset.assets.model

class Asset {
    private val partList = ArrayList<AssetPart>()
    val parts: List<AssetPart>
        get() = partList
    /**
     * True only with two or more parts; one part gives false.
     */
    val isMultiPart: Boolean
        get() = partList.size > 1

    fun addPart(url: String) {
        partList.add(AssetPart(url))
    }
}
