/*
 * Hilt application entry point that initialises BlurKit with this application on startup.
 */
package com.example.animeavatarmaker

import dagger.hilt.android.HiltAndroidApp
import io.alterac.blurkit.BlurKit

@HiltAndroidApp
class AnimeApplication: Hilt_AnimeApplication() {
    override fun onCreate() {
        super.onCreate()

        BlurKit.init(this)
    }
}
