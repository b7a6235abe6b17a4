package com.britetix.moments.ui.editwidgets

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.widgets.PreferencesWidgetRepository
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** HOME edit -> unticking a widget the headset supports takes it off the home screen; dragging reorders (stored). */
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

    private fun open(): EditWidgetsActivity {
        val activity = Robolectric.buildActivity(EditWidgetsActivity::class.java, EditWidgetsActivity.getIntent(app)).setup().get()
        repeat(100) { idleMain(); Thread.sleep(10) }
        return activity
    }

    @Test
    fun untickingAWidgetTakesItOffHome() {
        val activity = open()
        val box = activity.window.decorView.allViews().filterIsInstance<CheckBox>().first()
        assertTrue(box.isChecked)
        box.performClick()
        idleMain()
        val repository = PreferencesWidgetRepository.get(getPreferences())
        assertEquals(1, (Widget.all() - repository.getEnabledWidgets()).size)
        repository.setEnabledWidgets(Widget.all()) // the repository is process-wide: leave it as found
    }

    /**
     * The first widget, dragged by its handle below the second, takes its place there, and the order is stored. On a
     * screen where the rows fit: a row dragged past the list's edge makes the touch helper scroll by the real time that
     * passes (on a slow machine, a row more).
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aWidgetDraggedByItsHandleKeepsItsNewPlace() {
        val activity = open()
        val repository = PreferencesWidgetRepository.get(getPreferences())
        val storedBefore = repository.getWidgetOrder()
        val rows = activity.findViewById<RecyclerView>(R.id.editWidgetsRecyclerView)
        val shown = rows.adapter as BindingRecyclerViewAdapter<SelectableWidgetItemViewModel>
        fun order() = (0 until shown.itemCount).map { shown.getAdapterItem(it).widgetViewModel.widget }
        val before = order()
        val handle = Rect().also { assertTrue(rows.getChildAt(0).findViewById<View>(R.id.imageview).getGlobalVisibleRect(it)) }
        // The handle is dragged until its row's bottom passes the second row's, and by half its row's height at least,
        // as the touch helper asks before it moves a row.
        val (first, second) = rows.getChildAt(0) to rows.getChildAt(1)
        val by = maxOf(second.bottom - first.bottom, first.height / 2) + 1f
        fun touch(action: Int, dy: Float) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, handle.exactCenterX(), handle.exactCenterY() + dy, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, by * step / 10)
        touch(MotionEvent.ACTION_UP, by)

        val moved = listOf(before[1], before[0]) + before.drop(2)
        assertEquals(moved, order())
        assertEquals(moved, repository.getWidgetOrder().toList())
        repository.setWidgetOrder(storedBefore)
    }
}
