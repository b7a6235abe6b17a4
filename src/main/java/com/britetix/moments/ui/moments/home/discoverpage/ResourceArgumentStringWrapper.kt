/*
 * Resolves a string resource whose single format argument is itself another string resource. Both
 * are looked up through the same resource provider.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import androidx.annotation.StringRes

import com.britetix.moments.ui.moments.utils.ResourceProvider

class ResourceArgumentStringWrapper(
    @StringRes val stringResId: Int,
    @StringRes private val argumentResId: Int,
) : StringWrapper {
    override fun get(resourceProvider: ResourceProvider): String? {
        return resourceProvider.getString(
            stringResId,
            resourceProvider.getString(argumentResId)
        )
    }
}
