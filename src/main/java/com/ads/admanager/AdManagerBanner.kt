package com.ads.admanager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner slot of activity_main.
 */
class AdManagerBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
