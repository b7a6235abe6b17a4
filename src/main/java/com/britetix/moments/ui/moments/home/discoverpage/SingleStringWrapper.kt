/*
 * Formats a string resource with optional arguments after dropping any null arguments, and falls
 * back to other outputs when formatting throws.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import androidx.annotation.StringRes

import com.britetix.moments.ui.moments.utils.ResourceProvider

import java.util.Locale

class SingleStringWrapper(
    @StringRes val stringResId: Int,
    vararg arguments: Any?
) : StringWrapper {
    /**
     * Because nulls are removed, passing only nulls gives the plain unformatted resource.
     */
    private val arguments = arguments.toList().filterNotNull()

    override fun get(resourceProvider: ResourceProvider): String? {
        return try {
            if (arguments.isEmpty()) {
                resourceProvider.getString(stringResId)
            } else {
                resourceProvider.getString(stringResId, *arguments.toTypedArray())
            }
        } catch (e: Exception) {
            // If the first attempt fails and the resource ends in "%", another "%" is appended and
            // the text is formatted again with the default locale. Any other text, or a second
            // failure, gives an empty string.
            try {
                if (resourceProvider.getString(stringResId).endsWith("%")) {
                    String.format(
                        Locale.getDefault(),
                        resourceProvider.getString(stringResId) + "%",
                        *arguments.toTypedArray()
                    )
                } else ""
            } catch (formatException: Exception) {
                ""
            }
        }
    }
}
