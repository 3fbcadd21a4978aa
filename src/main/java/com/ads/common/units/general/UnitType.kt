/*
 * ads.json unit types must match these names exactly, as valueOf requires.
 */
package com.ads.common.units.general

enum class UnitType {
    AppOpenAdUnit, BannerAdUnit, InterstitialAdUnit, VideoAdUnit, NativeAdUnit
}
