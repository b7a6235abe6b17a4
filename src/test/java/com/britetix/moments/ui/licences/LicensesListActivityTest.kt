package com.britetix.moments.ui.licences

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.soundscapecredits.SoundscapeCreditsActivity
import com.britetix.moments.ui.composev2.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * ABOUT -> licences: a library's row opens its licence (the library, its copyright and licence text; the
 * toolbar's back closes it); the last row opens the soundscape credits.
 */
@RunWith(RobolectricTestRunner::class)
class LicensesListActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aLibraryRowOpensItsLicenceAndTheLastRowTheSoundscapeCredits() {
        // The list screen stays open for the whole test, and every intent is read back from its
        // shadow.
        val list = Robolectric.buildActivity(LicensesListActivity::class.java, LicensesListActivity.getIntent(context)).setup().get()
        list.clickText("Gson")
        val licence = shadowOf(list).nextStartedActivity
        // The recorded intent is the only input to the licence screen, so its extras alone must
        // carry the library's details.
        val licenceScreen = Robolectric.buildActivity(LicenseActivity::class.java, licence).setup().get()
        assertEquals("Gson", licenceScreen.findViewById<TextView>(R.id.libraryInfo).text.toString())
        assertEquals("Copyright 2008 Google Inc.", licenceScreen.findViewById<TextView>(R.id.copyright).text.toString())
        assertTrue(licenceScreen.findViewById<TextView>(R.id.licenceText).text.isNotEmpty())
        // The first ImageButton among the toolbar's children is taken as the back button, and
        // clicking it must finish the screen.
        val toolbar = licenceScreen.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(licenceScreen.isFinishing)

        // RecyclerView binds only the rows near the viewport, so the last row (position itemCount
        // - 1) has to be scrolled in and laid out by the idle below before its text can be found.
        // adapter!! requires the list to have an adapter.
        list.findViewById<RecyclerView>(R.id.licensesListView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        idleMain()
        list.clickText(context.getString(R.string.credits_title))
        val credits = shadowOf(list).nextStartedActivity
        // Checks that the last row's intent targets the credits screen before that screen is built
        // from it.
        assertEquals(SoundscapeCreditsActivity::class.java.name, credits.component!!.className)
        val creditsScreen = Robolectric.buildActivity(SoundscapeCreditsActivity::class.java, credits).setup().get()
        assertNotNull(creditsScreen.window.decorView.viewWithText(context.getString(R.string.pink_noise_credit)))
    }
}
