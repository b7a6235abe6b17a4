/*
 * Reads the ripple configuration in effect inside SoundPlusSpecialRippleTheme nested in
 * SoundPlusTheme. It captures LocalRippleConfiguration during composition and compares its color
 * after the rule reports idle.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's Material 3 buttons inside the special ripple theme (the primary and drawer buttons) ripple black. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class SoundPlusSpecialRippleThemeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun insideTheAppThemeTheSpecialThemeRipplesBlack() {
        // Stays null if the inner content never composes, and the assertion then fails on a null
        // color.
        var ripple: RippleConfiguration? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SoundPlusTheme {
                SoundPlusSpecialRippleTheme {
                    // Reads the composition local in effect at this depth, that is, after both
                    // themes have provided theirs.
                    ripple = LocalRippleConfiguration.current
                }
            }
        }
        // Makes sure composition has run and the variable has been set before it is read.
        compose.waitForIdle()
        assertEquals(Color.Black, ripple?.color)
    }
}
