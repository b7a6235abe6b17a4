package com.britetix.moments.ui.composev2.usermanual

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.semanticsNodes
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The connected headset's user manual, opened from its intent: the stand-in's manual list comes from the
 * local support server, its PDF downloads from the address the list names and its pages show (page 1 under the
 * toolbar, page 2 further down the list); the language button lists the manual's languages (the suggested one
 * first), and a choice becomes the app's language on Done, when the manual downloads again and shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserManualLanguageViewModelTest {
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theHeadsetsManualShowsItsPagesAndAgainInTheLanguageChosen() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(UserManualActivity::class.java, UserManualActivity.getIntent(app, false)).setup().get()
        waitForScreen { activity.showsTheManual() }
        val languages = activity.nodeTagged("topAppBar")!!
        assertEquals(null, languages.config.getOrNull(SemanticsProperties.Disabled))
        languages.click()
        waitForScreen { activity.nodeWithText("German / Deutsch") != null }
        val listed = activity.semanticsNodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertEquals(listOf("English / English", "German / Deutsch"), listed.filter { " / " in it })

        activity.nodeWithText("German / Deutsch")!!.click()
        assertEquals("en-us", SharedPrefsAppRepo().languageCode)
        val downloaded = File(app.externalCacheDir, "manual.pdf").apply { delete() }
        activity.nodeTagged("topAppBarLanguage")!!.click()
        assertEquals("de-DE", SharedPrefsAppRepo().languageCode)
        waitForScreen { downloaded.isFile && activity.showsTheManual() }
    }

    /**
     * Whether the screen shows a page (white) in its middle, and the list of pages reaches page 2 (index 2: the list
     * begins with an empty entry).
     */
    private fun Activity.showsTheManual(): Boolean {
        val pages = semanticsNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action }
            ?: return false
        val root = window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        return screen.getPixel(root.width / 2, root.height / 2) == Color.WHITE && pages(2)
    }
}
