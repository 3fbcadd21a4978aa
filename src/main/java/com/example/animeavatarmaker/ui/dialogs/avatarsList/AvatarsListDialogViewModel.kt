/*
 * Holds the state behind the avatar list dialog. It streams stored avatars and an in-app review
 * flag from repositories into LiveData, and turns user taps into LiveData events that the dialog
 * observes to navigate or to confirm a delete. Both streams are collected on the IO dispatcher and
 * use postValue, which may be called off the main thread. Deleting takes two steps:
 * deleteAvatarPopup only signals the dialog, and only deleteAvatarAnswerYes removes the avatar.
 * Analytics calls are passed straight to the repository.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.common.AvatarEntityDTO
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarsListDialogViewModel @Inject constructor(
        private val repositoryInterface: RepositoryInterface,
        private val repositoryAnalytics: IRepositoryAnalytics,
        private val repositoryConfiguration: IRepositoryConfiguration
) : ViewModel() {
    /**
     * Each emission of the getAllAvatars flow replaces the whole list.
     */
    private val allAvatarsMutableLiveData=MutableLiveData<List<AvatarEntityDTO>>()
    val allAvatarsLiveData: LiveData<List<AvatarEntityDTO>>
        get() = allAvatarsMutableLiveData

    private val openNewAvatarEditorMutableLiveData = MutableLiveData<Boolean>()
    val openNewAvatarEditorLiveData: LiveData<Boolean>
        get() = openNewAvatarEditorMutableLiveData

    private val openExistingAvatarEditorMutableLiveData = MutableLiveData<Int>()
    val openExistingAvatarEditorLiveData: LiveData<Int>
        get() = openExistingAvatarEditorMutableLiveData

    private val deleteAvatarMutableLiveData =  MutableLiveData<AvatarEntityDTO>()
    val deleteAvatarLiveData: LiveData<AvatarEntityDTO>
        get() = deleteAvatarMutableLiveData

    /**
     * Starts as false, so observers have a value before the datastore flow emits.
     */
    private val isInAppReviewForShow = MutableLiveData(false)
    val isInAppReviewForShowLiveData: LiveData<Boolean>
        get() = isInAppReviewForShow

    private fun readIsInAppReviewForShow() {
        // The collection runs until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repositoryConfiguration.getDataStoreInstance().getInAppReviewAPI().collect { value ->
                isInAppReviewForShow.postValue(value)
            }
        }
    }

    /**
     * Both collectors start here, so loading begins as soon as the ViewModel is created.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            repositoryInterface.getAllAvatars().collect{ list:List<AvatarEntityDTO> ->
                allAvatarsMutableLiveData.postValue(list)
            }
        }
        //Check In App Review For Show
        readIsInAppReviewForShow()
    }

    //Change value of isInAppReviewShown
    fun updateIsInAppReviewShown(isShown: Boolean) {
        // A standalone scope is used instead of viewModelScope, so this write is not cancelled
        // when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            repositoryConfiguration.getDataStoreInstance().updateInAppReviewAPI(isShown)
        }
    }

    fun openNewAvatar(){
        // LiveData keeps the value after it is delivered, so an observer that attaches later also
        // receives it.
        openNewAvatarEditorMutableLiveData.postValue(true)
    }

    fun openExistingAvatar(uid: Int){
        // Posts the uid of the avatar to open; like the other events, the value stays stored after
        // delivery.
        openExistingAvatarEditorMutableLiveData.postValue(uid)
    }

    /**
     * This only asks the dialog to confirm; nothing is deleted until deleteAvatarAnswerYes runs.
     */
    fun deleteAvatarPopup(avatarEntityDTO: AvatarEntityDTO){
        deleteAvatarMutableLiveData.postValue(avatarEntityDTO)
    }

    fun deleteAvatarAnswerYes(avatarEntityDTO: AvatarEntityDTO){
        // The repository delete runs on IO because it may touch storage; this method does not
        // update the list LiveData itself.
        viewModelScope.launch(Dispatchers.IO) {
            repositoryInterface.deleteAvatar(avatarEntityDTO)
        }
    }
    /**
     * Forwards the action id and screen name to the analytics repository without change.
     */
    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID, onWhatScreen)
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

}
