/*
 * Wraps the Play in-app review API. Construction starts an asynchronous request for review info
 * and caches the result. A later launch call uses that cached info to show the review flow and
 * reports the outcome through a callback. Launching before the request has succeeded reports
 * false.
 */
package com.example.animeavatarmaker.inAppReview

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InAppReview @Inject constructor(@ApplicationContext val context: Context) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    /**
     * This stays null until the request succeeds, and a failed request also leaves it null.
     */
    private var reviewInfo: ReviewInfo? = null

    init {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
            } else {
                reviewInfo = null
            }
        }
    }

    fun lunchReviewFlow(
        activity: Activity,
        flowDone: (isSuccess: Boolean) -> Unit
    ) {
        if (!(reviewInfo == null)) {
            Log.v("AppReviewAPI", "lunchReviewFlow start")

            // The !! is backed by the check above; reviewInfo is a mutable property set from a
            // callback, so Kotlin cannot smart-cast it.
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnCompleteListener {
                Log.v("AppReviewAPI", "lunchReviewFlow end")
                // Success here only means the flow finished. It does not tell whether a review was
                // given. A failure is reported once, by the failure listener below.
                if (it.exception == null) flowDone(it.isSuccessful)
            }
            flow.addOnFailureListener {
                flowDone(false)
            }
        } else {
           // Review info is not available yet, so the callback fires at once with false.
           flowDone(false)
        }

    }
}
