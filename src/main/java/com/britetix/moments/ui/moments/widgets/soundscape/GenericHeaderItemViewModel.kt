/*
 * Immutable holder for the single text shown by a header item.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

class GenericHeaderItemViewModel(
        val text: String
)
