/*
 * Supplies every PopUpType value to a Compose preview, so one preview is rendered per pop-up type.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

class FwuPopUpPreviewProvider : CollectionPreviewParameterProvider<PopUpType>(PopUpType.values().toList())
