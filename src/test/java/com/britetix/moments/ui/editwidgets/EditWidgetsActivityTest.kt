package com.britetix.moments.ui.editwidgets

import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.widgets.PreferencesWidgetRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 27: HOME edit -> unticking a widget the headset supports takes it off the home screen (stored). */
@RunWith(RobolectricTestRunner::class)
class EditWidgetsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @Before
    fun connectTheHeadset() {
        startManifestProviders(app)
        connectStandInHeadset()
    }

    @After
    fun endTheHeadset() = endHeadsetProcess()

    @Test
    fun untickingAWidgetTakesItOffHome() {
        val activity = Robolectric.buildActivity(EditWidgetsActivity::class.java, EditWidgetsActivity.getIntent(app)).setup().get()
        repeat(100) { idleMain(); Thread.sleep(10) }
        val box = activity.window.decorView.allViews().filterIsInstance<CheckBox>().first()
        assertTrue(box.isChecked)
        box.performClick()
        idleMain()
        val repository = PreferencesWidgetRepository.get(getPreferences())
        assertEquals(1, (Widget.all() - repository.getEnabledWidgets()).size)
        repository.setEnabledWidgets(Widget.all()) // the repository is process-wide: leave it as found
    }
}
