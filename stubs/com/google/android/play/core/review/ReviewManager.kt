// Stands for com.google.android.play.core.review.ReviewManager of com.google.android.play:review (not served).
// There is no Play Store on this host, so the review flow cannot start: requestReviewFlow fails as it does on a
// device without the store.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewManager internal constructor(private val context: Context) {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(IllegalStateException("Play Store not available for ${context.packageName}"))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
