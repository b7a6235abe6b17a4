package com.britetix.moments.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Custom compose view that overrides content to show the
 * FeedbackComponent and support showing or hiding it.
 */
class FeedbackComponentView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyle) {
        private val titleText = mutableStateOf<String>("")
        internal val showComponent = mutableStateOf<Boolean>(false)
        private val iconTitle = mutableStateOf(-1)

        @Composable
        override fun Content() {
            FeedbackComponent(
                titleText.value,
                showComponent.value,
                iconTitle.value,
            )
        }

        fun hideFeedbackComponent() {
            showComponent.value = false
        }

        /*
         * Show the feedback component with the message and icon that we get in the supplied FeedbackComponentData object.
         */
        fun showFeedbackComponent(feedbackComponentData: FeedbackComponentData) {
            // While a message is showing, further calls are ignored, so a new message never
            // replaces the current one or restarts its timer.
            if (!showComponent.value) {
                iconTitle.value = feedbackComponentData.icon
                titleText.value = feedbackComponentData.title
                showComponent.value = true
                // Hide the component again one second after its duration has passed.
                CoroutineScope(Dispatchers.IO).launch {
                    // Example: a duration of 2000 ms keeps the component visible for 3000 ms.
                    delay(feedbackComponentData.duration.durationTime + 1000L)
                    // The compose state is written on the main thread; only the delay runs on the
                    // IO dispatcher.
                    withContext(Dispatchers.Main) {
                        showComponent.value = false
                    }
                }
            }
        }
    }
