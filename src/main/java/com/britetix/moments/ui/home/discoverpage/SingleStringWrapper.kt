package com.britetix.moments.ui.home.discoverpage

import androidx.annotation.StringRes
import com.britetix.moments.ui.util.ResourceProvider
import java.util.IllegalFormatException

/**
 * Resolves a string resource, formatted with the given arguments if there are any.
 *
 * If formatting fails, every "%" that is not followed by an explicit argument index (like %1$s or %2$s)
 * is encoded as "%%" and formatting is tried again. If that fails too, an empty string is returned.
 * See the String.format documentation for more details about formatters.
 */
class SingleStringWrapper(@StringRes val stringResId: Int, vararg arguments: Any) : StringWrapper {
    private val arguments = listOf(*arguments)

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "InstanceOfCheck")
    override fun get(resourceProvider: ResourceProvider) =
        try {
            if (arguments.isEmpty()) {
                resourceProvider.getString(stringResId)
            } else {
                resourceProvider.getString(stringResId, *arguments.toTypedArray())
            }
        } catch (e: Exception) {
            // Only a format failure reported as the cause is retried. With no arguments there is
            // nothing to format, so any failure gives "".
            if (e.cause is IllegalFormatException && arguments.isNotEmpty()) {
                runCatching {
                    val string = resourceProvider.getString(stringResId)
                    // Doubles every "%" not followed by digits and "$", so indexed specifiers
                    // survive and literal percent signs stop breaking the format. For example,
                    // "Save %1$s, 50% off" becomes "Save %1$s, 50%% off". A bare "%s" also turns
                    // literal.
                    val formatWithoutSpecifiedOrderings = string.replace("%(?!\\d+\\$)".toRegex(), "%%")
                    String.format(formatWithoutSpecifiedOrderings, *arguments.toTypedArray())
                }.getOrDefault("")
            } else {
                ""
            }
        }
}
