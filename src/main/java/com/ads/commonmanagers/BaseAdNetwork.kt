/*
 * Base class each ad network extends, holding the units AdManager assigns at every init and a
 * request counter per placement id. Show paths ask shouldShowAd before showing and call adShowed
 * after each request, which moves the counter on. verifyIdsAndTrigger records shows that no
 * request started.
 */
package com.ads.commonmanagers

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.ads.common.placements.Placement
import com.ads.common.units.general.AdUnit
import com.ads.common.units.general.UnitType
import com.ads.commonmanagers.listeners.INetworkListener

/**
 * One ad network: the units AdManager read from ads.json for it, and the per-placement frequency
 * bookkeeping its show paths share. A subclass sets type, initialises its SDK in initManager and
 * then sets isInit and tells networkListener.
 */
abstract class BaseAdNetwork(val networkListener: INetworkListener) {

    /**
     * AdManager matches this against ads.json network types; with no match, init counts the
     * network failed.
     */
    var type: String = ""
    var isInit: Boolean = false
    var units: List<AdUnit> = emptyList()

    /**
     * lastShowRequest -1 means never shown; counts outlive init, which replaces only units.
     */
    private class Count(var requests: Int = 0, var lastShowRequest: Int = -1, var lastShowTime: Long = 0)
    private val counts = hashMapOf<String, Count>()

    open fun initManager(activity: Activity) {}

    abstract fun addTestDevice(deviceId: ArrayList<String>)

    fun provideUnitIfExistAndNotDisabled(type: UnitType): AdUnit? =
        units.firstOrNull { it.type == type && !it.disabled }

    /**
     * Returns null rather than an empty list when nothing matches.
     */
    fun provideUnitsIfExistAndNotDisabled(type: UnitType): List<AdUnit>? =
        units.filter { it.type == type && !it.disabled }.ifEmpty { null }

    fun providePlacementIfExist(unit: AdUnit, name: String): Placement? =
        unit.placements.firstOrNull { it.name == name }

    /**
     * Whether the request now being made for this placement may show an ad, by its frequency fields.
     */
    fun shouldShowAd(placement: Placement): Boolean {
        // Only reads: a placement with no entry yet is judged as fresh, and adShowed must follow
        // to advance it.
        val count = counts[placement.id] ?: Count()
        // Example, skipFirst 2 and showEvery 3: requests 0 and 1 skip, 2 shows, 3 and 4 fail the
        // gap check (1 and 2 are below 3), and 5 shows.
        if (count.requests < placement.skipFirst) return false
        if (count.lastShowRequest >= 0) {
            if (count.requests - count.lastShowRequest < placement.showEvery) return false
            // Seconds become milliseconds of elapsedRealtime, which keeps counting in deep sleep.
            if (SystemClock.elapsedRealtime() - count.lastShowTime < placement.minSecondsBetween * 1000) return false
        }
        return true
    }

    /**
     * Ends one request for this placement, shown or not.
     */
    fun adShowed(placement: Placement, showed: Boolean) {
        val count = counts.getOrPut(placement.id) { Count() }
        if (showed) {
            count.lastShowRequest = count.requests
            count.lastShowTime = SystemClock.elapsedRealtime()
        }
        count.requests++
    }

    /**
     * Records a show that came without a request of ours (a banner refreshing itself), if the
     * placement is one of this network's.
     */
    fun verifyIdsAndTrigger(placement: Placement) {
        if (units.any { unit -> unit.placements.any { it.id == placement.id } }) adShowed(placement, true)
    }

    fun trackRevenue(placement: Placement) {
        Log.d("AdManagerLog", "$type impression - ${placement.id}")
    }

    open fun onResume(activity: Activity) {}
    open fun onPause(activity: Activity) {}
    open fun onDestroy(activity: Activity) {}
}
