/*
 * Pairs each name-based lookup with its Android resource type name.
 */
package com.britetix.moments.ui.moments.utils

enum class ResourceType(private val typeString: String) {
    String("string"),
    Drawable("drawable");

    fun getTypeString(): String {
        return typeString
    }
}
