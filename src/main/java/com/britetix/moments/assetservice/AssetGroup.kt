/*
 * Lists asset groups; nameOfGroup becomes the prefix of every built asset name.
 */
package com.britetix.moments.assetservice

enum class AssetGroup(val nameOfGroup: String) {
    PRODUCT("product")
}
