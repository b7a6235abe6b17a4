/*
 * Supplies all FWUIconType values so that a preview renders once for each icon type.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class PreviewFwuIcon : CollectionPreviewParameterProvider<FWUIconType>(FWUIconType.values().toList())
