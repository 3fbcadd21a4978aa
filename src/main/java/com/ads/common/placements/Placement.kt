package com.ads.common.placements

/**
 * A named place in the app where a unit's ad may show. The frequency fields are read by
 * BaseAdNetwork.shouldShowAd: the first skipFirst requests show nothing, after a show the next
 * showEvery - 1 requests show nothing, and two shows are at least minSecondsBetween apart.
 */
class Placement(
    val id: String,
    val name: String,
    val skipFirst: Int = 0,
    val showEvery: Int = 1,
    val minSecondsBetween: Long = 0,
)
