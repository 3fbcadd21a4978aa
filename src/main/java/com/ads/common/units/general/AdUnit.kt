package com.ads.common.units.general

import com.ads.common.placements.Placement

/**
 * One ad unit of a network. onResumeId is an optional second id for app-open ads loaded on resume;
 * showOnResume lets the app-open ad show again when the app returns to the foreground.
 */
class AdUnit(
    val id: String,
    val type: UnitType,
    val placements: List<Placement>,
    val disabled: Boolean = false,
    val onResumeId: String? = null,
    val showOnResume: Boolean = false,
)
