/*
 * Every instance reads and writes the one Firebase.remoteConfig object, so defaults set through
 * one instance apply to all. Each construction starts another fetchAndActivate, whose completion
 * only logs whether it succeeded.
 */
package com.example.firebase.remoteConfig

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import javax.inject.Inject

/**
 * Wraps Firebase Remote Config. Fetching starts when the instance is made; until fetched values
 * are activated (or when the fetch fails) each key reads its default.
 */
class RemoteConfigImpl @Inject constructor(
) {
    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            Log.v("RemoteConfigImpl", "fetchAndActivate - successful: ${task.isSuccessful}")
        }
    }

    /**
     * Values each key reads while nothing fetched is active.
     */
    fun setDefaults(defaults: Map<String, Any>) {
        // setDefaultsAsync returns a Task that is not awaited here, so a read made straight after
        // this call may still see the earlier defaults.
        firebaseRemoteConfig.setDefaultsAsync(defaults)
    }

    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)

    fun getBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)
}
