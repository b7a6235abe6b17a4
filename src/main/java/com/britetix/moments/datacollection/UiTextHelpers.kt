package com.britetix.moments.datacollection

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun resEntryName(@StringRes resId: Int): String {
    val context = LocalContext.current
    // Entry name lookup is cached per resId, so recomposition does not repeat it.
    return remember(resId) { context.resources.getResourceEntryName(resId) }
}

// Add <a href> tag around resource, using the resource entry name as the link target.
@Composable
fun linkAnnotation(@StringRes resId: Int): String {
    val context = LocalContext.current
    // Link target is the entry name, and the link text is the resolved string.
    return "<a href=\"${resEntryName(resId)}\">" + context.getString(resId) + "</a>"
}
