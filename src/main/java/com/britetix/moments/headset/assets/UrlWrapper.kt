/*
 * Defers turning a string resource id into URL text until a ResourceProvider is supplied.
 */
package com.britetix.moments.headset.assets

import androidx.annotation.StringRes
import com.britetix.moments.ui.util.ResourceProvider

class UrlWrapper(@StringRes private val urlRes: Int) {
    fun getUrl(resourceProvider: ResourceProvider): String = resourceProvider.getString(urlRes)
}
