/*
 * Builds a string by formatting one string resource with another resource's text as its single
 * argument.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.util.ResourceProvider

class ResourceArgumentStringWrapper(
    val stringResId: Int,
    private val argumentResId: Int
) : StringWrapper {
    override fun get(resourceProvider: ResourceProvider): String = resourceProvider.getString(stringResId, resourceProvider.getString(argumentResId))
}
