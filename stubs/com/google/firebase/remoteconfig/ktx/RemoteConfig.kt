// Stand-in for Firebase Remote Config's Kotlin accessor (com.google.firebase.remoteconfig.ktx.remoteConfig): one shared instance.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
