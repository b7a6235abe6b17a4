// Stands for com.google.android.play.core.review.ReviewInfo of com.google.android.play:review (not served).
package com.google.android.play.core.review

class ReviewInfo internal constructor()
