/*
 * Resolves each wrapped string in order and joins the results with the separator, a single space
 * by default. No wrappers give an empty string, never null.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.ui.moments.utils.ResourceProvider

class MultiStringWrapper(
    vararg stringWrappers: StringWrapper,
    private val separator: String = SPACE_SEPARATOR
) : StringWrapper {
    private val wrappers = stringWrappers.toList()

    override fun get(resourceProvider: ResourceProvider): String? {
        return buildString {
            wrappers.forEachIndexed { index, wrapper ->
                if (index > 0) append(separator)
                // A wrapper that resolves to null appends the text "null".
                append(wrapper.get(resourceProvider))
            }
        }
    }

    companion object {
        private const val SPACE_SEPARATOR = " "
    }
}
