package com.britetix.moments.ui.editwidgets

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.PreferencesWidgetRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The edit-widgets screen's rules (EditWidgetsActivity's use cases over the app's widget preferences): every
 * widget shows until one is switched off; switched on again it comes back last; a new order is stored.
 */
@RunWith(RobolectricTestRunner::class)
class EditWidgetsUseCasesTest {
    @Test
    fun aWidgetSwitchedOffLeavesHomeAndComesBackLastAndTheOrderIsStored() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("edit-widgets", Context.MODE_PRIVATE)
        val repository = PreferencesWidgetRepository.get(prefs)
        val enabled = EnabledWidgetsLiveData(repository).apply { observeForever {} }
        assertEquals(Widget.all(), enabled.value)

        DisableWidgetUseCase(repository)(Widget.SoundMode)
        assertFalse(Widget.SoundMode in enabled.value!!)
        EnableWidgetUseCase(repository)(Widget.SoundMode)
        assertEquals(Widget.SoundMode, enabled.value!!.last())

        val order = Widget.all().reversed().toSet()
        UpdateWidgetOrderUseCase(repository)(order)
        assertEquals(order.toList(), repository.getWidgetOrder().toList())
    }
}
