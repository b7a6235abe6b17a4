// Stands for com.google.android.play.core.review.ReviewManagerFactory of com.google.android.play:review (not served).
package com.google.android.play.core.review

import android.content.Context

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager(context.applicationContext ?: context)
}
