/*
 * Resource kinds, each carrying a type string, passed to getResId by name lookups.
 */
package com.britetix.moments.ui.util

enum class ResourceType(val typeString: String) {
    String("string"),
    Drawable("drawable"),
}
