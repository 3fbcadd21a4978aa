/*
 * Backs the main screen by exposing AdManager ad and network states as LiveData, forwarding
 * takeover analytics events, tracking a saved random avatar kept as JSON text, and loading remote
 * config values. The init block collects the datastore's saved-avatar stream, storing the raw text
 * and re-parsing its isSaved flag on each emission. getSavedIdDependingFromCategory reads that
 * same text. getRemoteEditableKeys posts the fetched values map and the key count, and callers can
 * pass a map back through cacheData.
 */
package com.example.animeavatarmaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ads.admanager.AdManager
import com.ads.commonmanagers.states.AdState
import com.ads.commonmanagers.states.NetworkState
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryInterface: RepositoryInterface,
    private val repositoryConfiguration: IRepositoryConfiguration
): ViewModel() {

    private var isSavedRandomSavedAvatar = false
    /**
     * Raw JSON text of the saved random avatar, replaced on every datastore emission and read by
     * both parsers below.
     */
    private var randomSavedAvatar = ""
    /**
     * Holds 0 until the first config emission, then the key list size.
     */
    private val remoteConfigKeyListSize = MutableLiveData(0)
    private val remoteConfigHashMap = MutableLiveData<Map<String, Any>>()
    /**
     * Keys requested in getRemoteEditableKeys; its size of 10 is what gets posted to
     * remoteConfigKeyListSize.
     */
    private val remoteConfigKeyList: List<String> = mutableListOf(
        "random_start", "random_award_video",
        "random_award_time_value", "random_award_time", "randomForVideo",
        "randomAdShow",
        "appUpdate", "inAppUpdateRate", "hasVideoPopupItem", "hasVideoPopupNext")

    /**
     * Each read of this getter builds a new LiveData from the flow, so observers should keep one
     * instance rather than re-reading the property.
     */
    val appOpenState: LiveData<AdState>
        get() = AdManager.provideAppOpenFlow().asLiveData(Dispatchers.Default)
    val interstitialState: LiveData<AdState>
        get() = AdManager.provideInterstitialFlow().asLiveData(Dispatchers.Default)
    val nativeAdState: LiveData<AdState>
        get() = AdManager.provideNativeFlow().asLiveData(Dispatchers.Default)
    val networkAdStateState: LiveData<NetworkState>
        get() = AdManager.provideNetworkState().asLiveData(Dispatchers.Default)

    init {

        // Collection is tied to viewModelScope and stops when the ViewModel is cleared; the text
        // is stored before re-parsing, so the flag matches it.
        repositoryInterface.dataStoreInstance.randomSavedAvatar.onEach {
            randomSavedAvatar = it
            updateSavedRandomAvatar()
        }.launchIn(viewModelScope)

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

    private fun updateSavedRandomAvatar() {
        try {
            val jsonObject = JSONObject(randomSavedAvatar)
            // getBoolean throws JSONException when the key is missing or not a boolean, and the
            // catch keeps the previous flag.
            isSavedRandomSavedAvatar = jsonObject.getBoolean("isSaved")
        } catch (e: JSONException) {
            // malformed or missing data leaves the previous flag
        }
    }

    fun isSavedRandomAvatar() = isSavedRandomSavedAvatar

    fun savedNewRandomAvatar(data: String) {
        // Runs on a new IO scope outside viewModelScope, so the write is not cancelled with the
        // ViewModel; the flag changes only once the init collector sees the new value.
        CoroutineScope(Dispatchers.IO).launch {
            repositoryInterface.dataStoreInstance.updateRandomSavedAvatar(data)
        }
    }

    /**
     * Example: with saved text {"hair":3}, a Hair item returns 3, while an Eyes item hits the
     * missing "eyes" key and returns 1.
     */
    fun getSavedIdDependingFromCategory(item: AvatarItemObject): Int {
        try {
            val jsonObject = JSONObject(randomSavedAvatar)
            return when (item.avatarCategoryEnum) {
                AvatarCategoryEnum.Outfits -> jsonObject.getInt("outfit")
                AvatarCategoryEnum.Skins -> jsonObject.getInt("skin")
                AvatarCategoryEnum.Hair -> jsonObject.getInt("hair")
                AvatarCategoryEnum.HairAccessories -> jsonObject.getInt("hairAccessories")
                AvatarCategoryEnum.Wings -> jsonObject.getInt("wings")
                AvatarCategoryEnum.Ears -> jsonObject.getInt("ear")
                AvatarCategoryEnum.Eyes -> jsonObject.getInt("eyes")
                AvatarCategoryEnum.Mouths -> jsonObject.getInt("mouths")
                AvatarCategoryEnum.Eyebrows -> jsonObject.getInt("eyebrows")
                AvatarCategoryEnum.Accessories -> jsonObject.getInt("accessories")
                AvatarCategoryEnum.Emotions -> jsonObject.getInt("emotion")
                AvatarCategoryEnum.Backgrounds -> jsonObject.getInt("backgrounds")
            }
        } catch (e: JSONException) {
            // fall back to the default id below
        }

        // Reached only when parsing or the key lookup fails.
        return 1
    }

    fun getRemoteConfigKeyListSizeLiveData(): LiveData<Int> = remoteConfigKeyListSize
    fun getRemoteConfigKeyList() = remoteConfigKeyList
    fun getRemoteConfigHashMapLiveData(): LiveData<Map<String, Any>> = remoteConfigHashMap

    fun getRemoteEditableKeys() {
        CoroutineScope(Dispatchers.IO).launch {
           // Each config emission posts a new map; postValue lets this IO thread update LiveData,
           // and quick successive posts may reach observers only as the latest value.
           repositoryConfiguration.getRequiredKeyValues(remoteConfigKeyList).collect {
                remoteConfigHashMap.postValue(it)
                remoteConfigKeyListSize.postValue(remoteConfigKeyList.size)
            }
        }
    }

    fun cacheData(hashMap: Map<String, Any>, finishedUpdating: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repositoryConfiguration.cacheData(hashMap)
            // The callback runs on the IO thread after caching, so callers that touch UI must
            // switch threads.
            finishedUpdating()
        }
    }
}
