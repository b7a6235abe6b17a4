package com.britetix.moments.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.generated.callback.OnClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingRuntimeTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun observableValueReachesTheView() {
        val root = inflater.inflate(R.layout.view_google_map, null)
        val binding = ViewGoogleMapBindingImpl(null, root)
        val showMap = ObservableBoolean(false)
        binding.setShowMap(showMap)
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, root.visibility)

        showMap.set(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, root.visibility)
        assertSame(binding, DataBindingUtil.getBinding<ViewGoogleMapBinding>(root))
    }

    @Test
    fun viewsAreFoundAndTheirEventsReachTheListeners() {
        val root = inflater.inflate(R.layout.item_diagnostics_entry, null)
        val binding = ItemDiagnosticsEntryBindingImpl(DataBindingUtil.getDefaultComponent(), root)
        assertSame(root, binding.item)
        assertSame(root.findViewById<View>(R.id.title), binding.title)

        var clicked = 0
        binding.item.setOnClickListener(OnClickListener({ sourceId, _ -> clicked = sourceId }, 3))
        binding.item.performClick()
        assertEquals(3, clicked)

        var changes = 0
        TextViewBindingAdapter.setTextWatcher(binding.title, null, null, null) { changes++ }
        TextViewBindingAdapter.setText(binding.title, "Battery")
        TextViewBindingAdapter.setText(binding.title, "Battery")
        assertEquals("Battery", TextViewBindingAdapter.getTextString(binding.title))
        assertEquals(1, changes)
    }
}
