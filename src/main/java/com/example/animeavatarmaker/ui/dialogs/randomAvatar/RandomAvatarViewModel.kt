/*
 * Loads the random-avatar reward state once, when the view model is built, and exposes it as
 * LiveData for a dialog. That state is the time left until the next reward, whether the reward has
 * been given, and two configured reward values. Four independent IO coroutines each read the first
 * value of a flow and post it. Observers therefore see the defaults first and then the loaded
 * values, in no fixed order. Callers mark the reward as given and forward analytics events through
 * the repositories.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RandomAvatarViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : ViewModel() {

    /**
     * Milliseconds until the stored give time; negative once that time has passed.
     */
    private val randomRemainingTime = MutableLiveData<Long>(0)
    /**
     * Starts true, so observers treat the reward as given until the stored flag arrives.
     */
    private val randomIsRewardGivenNumber = MutableLiveData<Boolean>(true)

    /**
     * Both reward values stay 0 until the configuration reads in init post their results.
     */
    var randomRewardValueAfterRewardVideo = MutableLiveData<Long>(0)
    var randomRewardValueAfterTimeExpire = MutableLiveData<Long>(0)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val times = repositoryInterface.dataStoreInstance.randomTimeWhenToGive.first()
            // Example: a stored time of 10,000 ms with now at 4,000 ms posts 6,000. postValue is
            // needed because this runs off the main thread.
            randomRemainingTime.postValue(times - Calendar.getInstance().timeInMillis)
        }

        CoroutineScope(Dispatchers.IO).launch {
            val isRewardGiven =
                repositoryInterface.dataStoreInstance.isRandomRewardGiven.first()
            randomIsRewardGivenNumber.postValue(isRewardGiven)
        }

        CoroutineScope(Dispatchers.IO).launch {
            val res = repositoryConfiguration.getRandomNumberRewardForWaiting().first()
            Log.v("RandomAvatarViewModel", "forWaiting : $res")
            randomRewardValueAfterTimeExpire.postValue(res)
        }

        CoroutineScope(Dispatchers.IO).launch {
            val res = repositoryConfiguration.getRandomNumberToGiveForRewardVideo().first()
            Log.v("RandomAvatarViewModel", "for RV: $res")
            randomRewardValueAfterRewardVideo.postValue(res)
        }
    }

    fun getRandomRemainingTimeLiveData(): LiveData<Long> =
        randomRemainingTime

    fun getRandomIsRewardGivenLiveData(): LiveData<Boolean> =
        randomIsRewardGivenNumber

    /**
     * Only the stored flag changes; the LiveData from getRandomIsRewardGivenLiveData keeps the
     * value read at construction.
     */
    fun timeExpiredGiveReward()
    {
        CoroutineScope(Dispatchers.IO).launch {
            repositoryInterface.dataStoreInstance.updateIsRandomRewardGiven(true)
        }
    }
    fun screenActionEvent(actionID: Int, onWhatScreen: String)
    {
        repositoryAnalytics.screenActionEvent(actionID,onWhatScreen)
    }

}
