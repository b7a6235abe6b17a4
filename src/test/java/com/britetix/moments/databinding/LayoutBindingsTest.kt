/*
 * Inflates every layout that the generated data-binding mapper knows, using the app theme. It
 * checks that each layout yields the BindingImpl class named after it and that the total count of
 * such layouts stays fixed.
 */
package com.britetix.moments.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyBindingLayoutInflatesThroughItsBindingClass() {
        // The app theme, as the activities inflate them (Material views need it).
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Moments))
        val mapper = DataBindingUtil.getMapper()
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val layoutId = field.getInt(null)
            // Only the layouts the app's mapper knows are binding layouts.
            if (mapper.getLayoutId("layout/${field.name}_0") != layoutId) continue
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
                // The name comes from the layout: activity_main_screen becomes
                // ActivityMainScreenBindingImpl, with each underscore-separated part capitalised.
                val expected = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                // A null binding or a different class is recorded instead of thrown, so one run
                // lists every mismatch.
                if (binding?.javaClass?.simpleName != expected) failures += "${field.name}: ${binding?.javaClass?.simpleName}"
                bound++
            } catch (e: Exception) {
                // Inflation errors are collected too, and such a layout is not added to bound.
                failures += "${field.name}: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Only layouts that inflated are counted, so adding or removing a binding layout means
        // changing this number.
        assertEquals(210, bound)
    }
}
