// Stand-in for Firebase Analytics' Kotlin accessor (com.google.firebase.analytics.ktx.analytics): one shared recorder.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
