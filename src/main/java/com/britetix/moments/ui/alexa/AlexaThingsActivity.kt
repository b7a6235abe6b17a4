/*
 * Runs the Alexa screen and acts as the Listener for its view model, so every tap the view model
 * receives comes back here. The onboarding flag comes from the launching intent in
 * extractIntentData. It is used twice: once when the lazy view model is built, and again when the
 * screen closes. Close, Next and Done all go through handleScreenClosing. That method always
 * finishes the activity, and during onboarding it also looks up the next onboarding chapter on a
 * background coroutine and launches that chapter's entry point. getIntent writes the same extra
 * that extractIntentData reads.
 */
package com.britetix.moments.ui.alexa

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.util.openInstallPageForApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlexaThingsActivity : Hilt_AlexaThingsActivity(), AlexaThingsViewModel.Listener {

    /**
     * Stays false unless extractIntentData finds the extra set to true.
     */
    private var isOnboarding: Boolean = false
    /**
     * Built on first access and reads isOnboarding at that moment, so the intent data must already
     * be extracted, or the view model starts with false.
     */
    override val viewModel: AlexaThingsViewModel by lazy {
        createViewModel(
            this,
        )
    }

    /**
     * Finish the activity. If onboarding, navigate to next onboarding step.
     */
    private fun handleScreenClosing() {
        if (isOnboarding) {
            // This scope is not tied to the activity's lifecycle, so the chapter lookup keeps
            // running after finishActivity below has been called.
            CoroutineScope(Dispatchers.IO).launch {
                val onboardingManager = OnboardingManager(headsetRepo, QsgGuideRepositoryImpl())
                // The result is taken as a Success and unwrapped; a null value means there is no
                // next chapter, and nothing is launched.
                val chapter = (onboardingManager.getNextChapter() as Result.Success).value
                chapter?.let {
                    // The entry point is resolved and launched on the main thread, using this
                    // activity as the context.
                    withContext(Dispatchers.Main) {
                        chapter.getEntryPoint(this@AlexaThingsActivity)?.let { launchActivity(it) }
                    }
                }
            }
        }
        // Runs straight away without waiting for the coroutine, so the next chapter usually opens
        // after this screen is already finishing.
        finishActivity()
    }

    override fun closeScreen() {
        handleScreenClosing()
    }

    override fun onNextClicked() {
        handleScreenClosing()
    }

    override fun onDoneClicked() {
        handleScreenClosing()
    }

    override fun navigateToAlexaAppPage() {
        // Passes a fixed package id whose install page is opened.
        openInstallPageForApp(this, "com.amazon.dee.app")
    }

    override fun extractIntentData(intent: Intent) {
        isOnboarding = intent.getBooleanExtra(ALEXA_THINGS_IS_ONBOARDING, false)
    }

    companion object {

        /**
         * This key is shared by getIntent, which writes it, and extractIntentData, which reads it.
         */
        private const val ALEXA_THINGS_IS_ONBOARDING = "ALEXA_THINGS_IS_ONBOARDING"

        fun getIntent(context: Context, isOnboarding: Boolean): Intent {
            return Intent(context, AlexaThingsActivity::class.java).apply {
                putExtra(ALEXA_THINGS_IS_ONBOARDING, isOnboarding)
            }
        }

        private fun createViewModel(
            activity: AlexaThingsActivity,
        ): AlexaThingsViewModel {
            // The activity is both the source of the onboarding flag and the listener for every
            // click.
            return AlexaThingsViewModel(activity.isOnboarding, activity)
        }
    }
}
