/*
 * Reward target choices; NOBODY is the default used by GiveRewardVideoData.
 */
package com.example.common

enum class WhomToGiveReward{
    NOBODY,
    AVATAR,
    ITEM,
    RANDOM
}
