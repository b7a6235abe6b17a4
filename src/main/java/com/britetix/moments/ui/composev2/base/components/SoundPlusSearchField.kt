/*
 * A themed single-line search box whose text lives with the caller: it shows the passed value,
 * reports each edit through onValueChange and reports clear-button taps through onClear. The
 * keyboard's action key is set to Search, and pressing it only clears focus from the field. The
 * two previews render the preview helpers inside SoundPlusTheme so the theme's typography and
 * colors resolve.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Preview of the field holding text.
 */
@Preview
@Composable
private fun SearchFieldFulfillPreview() {
    SoundPlusTheme {
        previewSearchFieldWithText()
    }
}

/**
 * Preview of the empty field, which shows the placeholder and no clear button.
 */
@Preview
@Composable
private fun SearchFieldPreview() {
    SoundPlusTheme {
        previewSearchFieldEmpty()
    }
}

/**
 * modifier has no default, so every caller must pass one; the field never holds its own text
 * state.
 */
@Composable
fun SoundPlusSearchField(
    value: String,
    placeholder: String,
    onClear: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {
    // Read here during composition because the onSearch lambda runs later, outside composition,
    // where CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current
    // Controlled field: typed text appears only if the caller writes it back into value, and
    // onClear must set value to empty for the clear button to go away. Only the focused leading
    // icon, trailing icon and text colors are overridden, so unfocused ones keep the Material
    // defaults.
    TextField(
        value = value,
        textStyle = SoundPlusTheme.typography.body,
        placeholder = {
            Text(
                text = placeholder,
                style = SoundPlusTheme.typography.body
            )
        },
        leadingIcon = { previewSearchIcon() },
        trailingIcon = {
            // The clear button is only shown while there is text to clear
            if (value.isEmpty()) {
                // The label exits just this trailing-icon slot lambda, not SoundPlusSearchField,
                // so an empty value such as "" emits no clear button.
                return@TextField
            }
            IconButton(onClick = onClear, content = { previewClearIcon() })
        },
        singleLine = true,
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
        }),
        modifier = modifier,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = SoundPlusTheme.colors.backgroundSecondary,
            unfocusedContainerColor = SoundPlusTheme.colors.backgroundSecondary,
            cursorColor = SoundPlusTheme.colors.actionPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLeadingIconColor = SoundPlusTheme.colors.iconPrimary,
            focusedTrailingIconColor = SoundPlusTheme.colors.iconPrimary,
            focusedTextColor = SoundPlusTheme.colors.textPrimary,
            focusedPlaceholderColor = SoundPlusTheme.colors.textSecondary,
            unfocusedPlaceholderColor = SoundPlusTheme.colors.textSecondary
        )
    )
}
