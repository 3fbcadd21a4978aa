// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase): the receiver of the analytics and remoteConfig stand-ins.
package com.google.firebase.ktx

object Firebase
