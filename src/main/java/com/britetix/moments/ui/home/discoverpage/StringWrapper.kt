/*
 * Lets a value build its display string from a ResourceProvider when asked.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.util.ResourceProvider

interface StringWrapper {
    fun get(resourceProvider: ResourceProvider): String
}
