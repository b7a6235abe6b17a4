/*
 * Renders PromptErrorScreen by itself inside the app theme. It checks that both texts are
 * displayed, that the button lies below the header, and that the button's click reaches the
 * callback once. The empty compose rule has no activity of its own, so the test builds a bare
 * ComponentActivity with Robolectric and sets the content on it.
 */
package com.britetix.moments.ui.compose.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.britetix.moments.R
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptErrorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheTextsAndTheButtonAtTheBottomCallsBack() {
        var clicks = 0
        // createEmptyComposeRule finds this activity's composition once setContent has run.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BritetixMomentsTheme {
                // The last string is the button label and the trailing lambda is the click
                // callback; the counter counts its calls.
                PromptErrorScreen("Headset not found", R.drawable.britetix_paired_image, "Turn it on", null, "Try again") {
                    clicks++
                }
            }
        }
        compose.onNodeWithText("Turn it on").assertIsDisplayed()
        // Bounds are in root coordinates, so the header and the button compare on one axis
        // whatever their nesting.
        val header = compose.onNodeWithText("Headset not found").assertIsDisplayed().getUnclippedBoundsInRoot()
        val button = compose.onNodeWithText("Try again").getUnclippedBoundsInRoot()
        // The button's top being greater than the header's bottom means it starts lower on the
        // screen.
        assertTrue("button below the header", button.top > header.bottom)
        // The button's click action, as the screens' tests click: a touch the test rule injects leaves Compose screens
        // of the later tests in the process without their content.
        compose.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick)
        // Exactly one call: the semantics action runs the callback once and nothing else calls it.
        assertEquals(1, clicks)
    }
}
