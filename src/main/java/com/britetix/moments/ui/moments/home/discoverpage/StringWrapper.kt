/*
 * Contract for text that is resolved later through a resource provider.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.ui.moments.utils.ResourceProvider

interface StringWrapper {
    fun get(resourceProvider: ResourceProvider): String?
}
