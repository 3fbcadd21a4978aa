/*
 * Pairs string keys with default values of the same type, next to fixed click, grid and ad-row
 * numbers. Most keys have a matching Default constant directly below.
 */
package com.example.common

const val hasVideoPopupItem = "hasVideoPopupItem"
const val hasVideoPopupItemDefault = false
const val hasVideoPopupNext = "hasVideoPopupNext"
const val hasVideoPopupNextDefault = true

const val remoteAppUpdate = "appUpdate"
const val remoteAppUpdateDefault = "inform"

const val remoteAppUpdateRate = "inAppUpdateRate"
const val remoteAppUpdateRateDefault = 2L

/**
 * This key has no adjacent default; randomStartDefault below is an Int, while the neighbouring
 * numeric defaults are Longs.
 */
const val remoteRandomStartNumber = "random_start"
const val remoteRandomAdShow = "randomAdShow"
const val remoteRandomAdShowDefault = true

const val remoteRandomForVideo = "randomForVideo"
const val remoteRandomForVideoDefault = false

const val randomStartDefault = 20

const val remoteRandomNumberRewardForWaiting = "random_award_time_value"
const val remoteRandomTimeToWaitInSeconds = "random_award_time"
const val remoteRandomNumberRewardForRewardVideo = "random_award_video"
const val randomNumberRewardForWaitingDefault = 10L
/**
 * 14400 seconds is 4 hours.
 */
const val randomTimeToWaitInSecondsDefault = 14400L
const val randomNumberRewardForRewardVideoDefault = 5L

const val nextValidClickThreshold = 1000L

const val numberInRow = 2

const val ROW_OFFSET_FOR_NATIVE_AD = 5
