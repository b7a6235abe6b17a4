/*
 * Previews the search field once empty and once holding text, then the search and clear icons by
 * themselves, each icon tinted with the theme's primary icon color.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun previewSearchFieldEmpty() {
    // The two field previews differ only in their first argument: empty here and Abc below. The
    // lambdas and the bare Modifier are passed by position.
    SoundPlusSearchField(
        "",
        "Search",
        {},
        {},
        Modifier
    )
}

@Composable
fun previewSearchFieldWithText() {
    SoundPlusSearchField(
        "Abc",
        "Search",
        {},
        {},
        Modifier
    )
}

@Composable
fun previewSearchIcon() {
    Icon(
        painterResource(id = R.drawable.ic_search),
        "Search",
        tint = SoundPlusTheme.colors.iconPrimary
    )
}

@Composable
fun previewClearIcon() {
    // Built the same way as the search icon, but with the filled clear drawable and a Clear
    // description.
    Icon(
        painterResource(id = R.drawable.ic_clear_filled),
        "Clear",
        tint = SoundPlusTheme.colors.iconPrimary
    )
}
