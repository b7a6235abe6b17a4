package com.britetix.moments.ui.licences

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.databinding.ActivityLicenseBinding
import com.britetix.moments.libraries.Library
import com.britetix.moments.libraries.LicenseVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseBindingTest {

    @Test
    fun licenceScreenShowsTheLibraryAndItsToolbarClosesIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var closed = 0
        val viewModel = LicenseViewModel(
            object : LicenseViewModel.Listener {
                override fun closeScreen() { closed++ }
            },
            Library(LicenseVersion.EIGEN_MPL_2_0_NOTICE, "Copyright Eigen", "Eigen"),
            context,
        )
        val binding = viewModel.inflateView(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Moments)), null, false)
            .let { DataBindingUtil.getBinding<ActivityLicenseBinding>(it)!! }
        binding.executePendingBindings()

        assertEquals("Eigen", binding.libraryInfo.text.toString())
        assertEquals("Copyright Eigen", binding.copyright.text.toString())
        assertTrue(binding.licenceText.text.isNotEmpty())

        (0 until binding.toolbar.childCount).map(binding.toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertEquals(1, closed)
    }
}
