package com.britetix.moments.ui.home.uninstalljabraservicepopup

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.ui.onboarding.connection.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * With the old headset-service app installed, onboarding that ends without a headset asks the user to
 * uninstall it (the system's uninstall screen for com.cylarex.jabraservice); cancelled once, it asks no more.
 */
@RunWith(RobolectricTestRunner::class)
class UninstallBritetixServicePromptTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun installTheOldService() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.cylarex.jabraservice" })
    }

    /** Onboarding as the app opens it, run until its intro ends (four 3.6 s steps) with no headset found. */
    private fun onboardingWithoutAHeadset(): OnboardingActivity {
        ShadowAlertDialog.reset()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.getIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        return activity
    }

    @Test
    fun uninstallOpensTheSystemUninstallForTheOldService() {
        val activity = onboardingWithoutAHeadset()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.cylarex.jabraservice", uninstall.dataString)
    }

    @Test
    fun cancelledOnceTheNextOnboardingDoesNotAskAgain() {
        onboardingWithoutAHeadset()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        onboardingWithoutAHeadset()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
