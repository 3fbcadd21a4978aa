/*
 * Holds the home screen's state: it watches the saved avatars to expose the newest thumbnail path,
 * and it exposes an in-app update mode and rate read from configuration when asked. Each value
 * lives in a mutable LiveData and is published through a read-only LiveData getter. Every write
 * uses postValue, so writes can come from any thread. Screen and takeover events are handed
 * straight to the analytics repository.
 */
package com.example.animeavatarmaker.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.common.InAppUpdateType
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : ViewModel() {
    /**
     * Holds no value until the avatar flow first emits.
     */
    internal val lastAvatarItemThumbNailPath = MutableLiveData<String>()

    val lastAvatarItemThumbNailPathLiveData: LiveData<String>
        get() = lastAvatarItemThumbNailPath

    init {
        // Collection runs on the IO dispatcher for as long as viewModelScope lives and stops when
        // the ViewModel is cleared. postValue is needed here because setValue only works on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repositoryInterface.getAllAvatars().collect { list ->
                lastAvatarItemThumbNailPath.postValue(
                    if (list.isNotEmpty()) {
                        // The list is newest first, so its head is the last saved avatar. An
                        // empty list posts "" instead of keeping the previous path.
                        list.first().thumbnailPath
                    } else {
                        ""
                    }
                )
            }
        }
    }

    private val inAppUpdateMutableLiveDate = MutableLiveData(InAppUpdateType.OFF)
    val inAppUpdateLiveDate: LiveData<InAppUpdateType>
        get() = inAppUpdateMutableLiveDate

    /**
     * Starts at -2 and keeps that value until getInAppUpdateRate posts the configured one.
     */
    private val inAppUpdateRateMutableLiveDate = MutableLiveData<Long>(-2)
    val inAppUpdateRateLiveDate: LiveData<Long>
        get() = inAppUpdateRateMutableLiveDate

    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(
            actionID,
            onWhatScreen
        )
    }

    fun takeoverShow(placementId: String) {
        repositoryAnalytics.takeoverShow(placementId)
    }

    fun takeoverHide(placementId: String) {
        repositoryAnalytics.takeoverHide(placementId)
    }

    fun takeoverClick(placementId: String) {
        repositoryAnalytics.takeoverClick(placementId)
    }

    fun getInAppUpdateType() {
        Log.v("getInAppUpdateType", "start ")
        // Maps the configuration string to the enum by exact string equality. Any other value,
        // such as "Force" with a capital letter, falls through to INFORM.
        inAppUpdateMutableLiveDate.postValue(
            when (repositoryConfiguration.getInAppUpdateType()) {
                FORCE -> {
                    InAppUpdateType.FORCE
                }

                INFORM -> {
                    InAppUpdateType.INFORM
                }

                OFF -> {
                    InAppUpdateType.OFF
                }

                else -> InAppUpdateType.INFORM
            }
        )
    }

    fun getInAppUpdateRate() {
        inAppUpdateRateMutableLiveDate.postValue(repositoryConfiguration.getInAppUpdateRate())
    }

    /**
     * Lets the caller override the mode that was read from configuration. Because postValue is
     * asynchronous, whichever post happens last is the value observers see.
     */
    fun setInAppUpdateType(it: InAppUpdateType) {
        inAppUpdateMutableLiveDate.postValue(it)
    }

    companion object {
        private const val FORCE = "force"
        private const val INFORM = "inform"
        private const val OFF = "off"
    }
}
