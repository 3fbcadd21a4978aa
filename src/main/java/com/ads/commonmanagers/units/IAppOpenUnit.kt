package com.ads.commonmanagers.units

import android.app.Activity
import com.ads.commonmanagers.listeners.IAdListener
import com.ads.commonmanagers.listeners.IAppOpenLoadListener

/**
 * Loads and shows app-open ads; listeners are nullable and both operations report a Boolean
 * result.
 */
interface IAppOpenUnit : IAdUnit {

    /**
     * @param activity: Activity
     * @param loadListener: Listener to know active states(Loaded, Failed)
     */
    fun loadAppOpen(
        activity: Activity,
        loadListener: IAppOpenLoadListener?,
        onResume: Boolean
    ): Boolean

    fun showAppOpenAd(activity: Activity, listener: IAdListener?): Boolean

}
