package com.britetix.moments.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The quick-start guide's text styles (the Compose pages' counterparts of the
 * BritetixTypography*.QuickStartGuide* view styles), built on SoundPlusTypograph.
 */
object SoundPlusStyle {
    val quickStartGuideSectionTitle: TextStyle = SoundPlusTypograph.title

    val quickStartGuideParagraphTitle: TextStyle = SoundPlusTypograph.subtitle

    val quickStartGuideParagraphText: TextStyle = SoundPlusTypograph.body

    val quickStartGuideListItemTitle: TextStyle = SoundPlusTypograph.body.copy(fontWeight = FontWeight.Bold)

    val quickStartGuideParagraphListItemText: TextStyle = SoundPlusTypograph.body

    val quickStartGuideTabButtonText: TextStyle = SoundPlusTypograph.buttonReg

    val quickStartGuideTabButtonSelectedText: TextStyle = SoundPlusTypograph.callout
}
