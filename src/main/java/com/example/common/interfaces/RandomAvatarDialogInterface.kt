/*
 * Host callbacks for a random-avatar dialog; reward-video availability comes back through a
 * lambda.
 */
package com.example.common.interfaces

interface RandomAvatarDialogInterface {
    fun inAppFlowStartedForRandomAvatar()
    fun rewardVideoFlowStartedForRandomAvatar(isRewardAdAvailable: (Boolean) -> Unit)
    fun randomNumberUpdated(value: Long)
}
