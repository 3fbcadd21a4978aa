/*
 * RelativeLayout subclass that initAllAdsWithAppOpen finds in the content layout and fills;
 * @JvmOverloads gives the context-and-attributes constructor that inflation uses.
 */
package com.ads.admanager

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ads.commonmanagers.listeners.IBannerListener

/**
 * The banner slot of a layout. AdManager fills it with the "banner" placement once the networks
 * are initialised; it is its own banner listener, so a loaded banner counts as shown.
 */
class AdManagerBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs), IBannerListener {

    /**
     * ads.json needs a banner placement with this name.
     */
    val placementName = "banner"
}
