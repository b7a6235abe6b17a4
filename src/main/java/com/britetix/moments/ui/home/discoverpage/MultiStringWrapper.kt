/*
 * Joins the text of several StringWrappers into one string. Each part is resolved with the same
 * ResourceProvider and the separator goes between neighbours, a single space unless another is
 * given.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.util.ResourceProvider

class MultiStringWrapper(stringWrappers: Array<StringWrapper>, private val separator: String = SPACE_SEPARATOR) : StringWrapper {

    /**
     * The array is copied into a list at construction, so later writes to the array do not change
     * the result.
     */
    private val wrappers = stringWrappers.toList()

    /**
     * For parts resolving to "A", "B" and "C" with the default separator the result is "A B C";
     * one part gives its text alone, and an empty array gives an empty string.
     */
    override fun get(resourceProvider: ResourceProvider): String {
        val stringBuilder = StringBuilder()
        wrappers.forEachIndexed { index, wrapper ->
            if (index > 0) {
                stringBuilder.append(separator)
            }
            stringBuilder.append(wrapper.get(resourceProvider))
        }
        return stringBuilder.toString()
    }

    companion object {
        private const val SPACE_SEPARATOR = " "
    }
}
