// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): no Firebase here; each event is recorded and logged.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    /** Every event logged so far, oldest first, as (name, parameters). */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        // Events are only kept and logged, while Firebase's logEvent sends them to Analytics.
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
        Log.i("FirebaseAnalytics", "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
