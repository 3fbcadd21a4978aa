/*
 * Mutable record of who gets a reward and which item, defaulting to none.
 */
package com.example.common

data class GiveRewardVideoData(
    var whomToGiveReward: WhomToGiveReward = WhomToGiveReward.NOBODY,
    var randomNumberRewarded: Int = 0,
    var itemID: Int = 0,
    var isRewardedToGive: Boolean = false
)
