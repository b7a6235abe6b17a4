package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britetix.moments.R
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

/**
 * Job 65: the connected headset's user manual, opened from its intent: the stand-in's manual list comes from the
 * local support server, the language button lists its languages (the suggested one first), and a choice becomes the
 * app's language only on Done. The manual's page is drawn by the platform's PdfRenderer, which Robolectric lacks;
 * the list names the PDF at the servers' default address, so under this test's server the download fails and the
 * screen offers to try again.
 */
@RunWith(RobolectricTestRunner::class)
class UserManualLanguageViewModelTest {
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theHeadsetsManualLanguagesAreListedAndAChoiceIsSavedOnDone() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(UserManualActivity::class.java, UserManualActivity.getIntent(app, false)).setup().get()
        waitForScreen { activity.nodeWithText(app.getString(R.string.common_try_again_btn)) != null }
        val languages = activity.nodeTagged("topAppBar")!!
        assertEquals(null, languages.config.getOrNull(SemanticsProperties.Disabled))
        languages.click()
        waitForScreen { activity.nodeWithText("German / Deutsch") != null }
        val listed = activity.semanticsNodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertEquals(listOf("English / English", "German / Deutsch"), listed.filter { " / " in it })

        activity.nodeWithText("German / Deutsch")!!.click()
        assertEquals("en-us", SharedPrefsAppRepo().languageCode)
        activity.nodeTagged("topAppBarLanguage")!!.click()
        assertEquals("de-DE", SharedPrefsAppRepo().languageCode)
    }
}
