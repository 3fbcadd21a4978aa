/*
 * Drives an avatar editor screen. updateAnimeData builds one AvatarItemObject per category from
 * the parsed anime data and stores it in avatarDataObject, and the selection, premium-item and
 * lookup methods all read from that object afterwards. Head and body views are sized and placed
 * from the measured canvas size, the scale and translation factors in animeFromJSON, and the
 * stored offsets, so those sizes must be set before the scale methods run. A "random" counter and
 * a timed reward are seeded from repositoryConfiguration and persisted through the repository data
 * store, then exposed to the UI as LiveData. Analytics events pass straight through to
 * repositoryAnalytics.
 */
package com.example.animeavatarmaker.ui.editor

import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.AvatarItemObject
import com.example.common.GiveRewardVideoData
import com.example.common.avatar.AnimeFromJSON
import com.example.common.avatar.AvatarSexEnum
import com.example.common.avatar.Item
import com.example.helpers.customViews.BodyColoredItemView
import com.example.helpers.customViews.HeadColoredItemView
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar

/**
 * Each piece of UI state is a private MutableLiveData with a read-only LiveData getter, so only
 * this class can change it. Most writes use postValue, so they can come from the background
 * coroutines this class starts.
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    application: Application,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration,
) : AndroidViewModel(application) {
    private val avatarCategoryEnum: MutableLiveData<AvatarCategoryEnum> = MutableLiveData<AvatarCategoryEnum>()
    private val avatarItemObject = MutableLiveData<AvatarItemObject>()
    /**
     * Holds 0 until the configuration flow in init emits a start number.
     */
    private val randomRemainingNumber = MutableLiveData(0)
    private val isSomeOfTheItemsPremiumMutableLiveData = MutableLiveData(false)
    /**
     * Starts as true and is replaced once isRandomRewardGiven reads the persisted flag.
     */
    private val randomIsRewardGivenNumber = MutableLiveData(true)

    // remaining time in milliseconds until the random reward is given
    private val randomRemainingTime = MutableLiveData(0L)

    // should a user watch videos to get random
    private val randomFromVideo = MutableLiveData(false)

    // should an ad popup show
    private val randomAdShow = MutableLiveData(true)
    /**
     * Holds one AvatarItemObject per category once updateAnimeData has run.
     * findItemObjectViaCategory, isPickedPremiumItem and isThereAnyPremiumItems all read from it.
     */
    var avatarDataObject: AvatarDataObject = AvatarDataObject()
    /**
     * Stays 0 until updateAnimeFromJSON posts canvasAspect.
     */
    val avatarMainCanvasScale = MutableLiveData(0f)
    var isAvatarDefaultCreated = false
    var isNewAvatarInMaking = false
    var isHwBack = true
    var isPremiumShopDialogOrGalleryOpen: Boolean = false
    var itemPositionThatWasSentToDialog: Int = 0
    /**
     * The field is set at once and the data store write runs on a background coroutine. Scaling
     * therefore uses the new value even before the write finishes. The translation offsets and
     * measuredHeight follow the same pattern.
     */
    var measuredWidth = 0
        set(value) {
            field = value
            CoroutineScope(Dispatchers.IO).launch {
                repositoryInterface.dataStoreInstance.updateCustomAvatarWidth(value)
            }
        }
    /**
     * These three values stay 0 until the matching first() calls in init return.
     */
    var randomRewardValueAfterRewardVideo = 0L
    var randomRewardValueAfterTimeExpire = 0L
    var randomValueToWaitInSeconds = 0L
    var rvCategoryCenterWidth = 0
    var rvColorCenterWidth = 0
    var rvItemCenterWidth = 0
    var rvItemHeight: Int = 0
    var sexFilterThatWasSentToDialog: AvatarSexEnum? = null
    var translationXOffset: Float = 0f
        set(value) {
            field = value
            CoroutineScope(Dispatchers.IO).launch {
                repositoryInterface.dataStoreInstance.updateCustomAvatarTranslationXOffset(value)
            }
        }
    var translationYOffset: Float = 0f
        set(value) {
            field = value
            CoroutineScope(Dispatchers.IO).launch {
                repositoryInterface.dataStoreInstance.updateCustomAvatarTranslationYOffset(value)
            }
        }
    var avatarUID: Int = 0
    var giveRewardVideoData: GiveRewardVideoData = GiveRewardVideoData()
    /**
     * Read synchronously when the view model is built. updateAnimeData builds its categories from
     * this value.
     */
    var animeFromJSON: AnimeFromJSON = repositoryInterface.readAnimeData()

    var measuredHeight: Int = 0
        set(value) {
            field = value
            CoroutineScope(Dispatchers.IO).launch {
                repositoryInterface.dataStoreInstance.updateCustomAvatarHeight(value)
            }
        }

    val avatarCategoryEnumLiveData: LiveData<AvatarCategoryEnum>
        get() = avatarCategoryEnum

    val avatarItemObjectLiveData: LiveData<AvatarItemObject>
        get() = avatarItemObject

    val randomRemainingNumberLiveData: LiveData<Int>
        get() = randomRemainingNumber

    val isSomeOfTheItemsPremiumLiveData: LiveData<Boolean>
        get() = isSomeOfTheItemsPremiumMutableLiveData

    val randomIsRewardGivenLiveData: LiveData<Boolean>
        get() = randomIsRewardGivenNumber

    val randomRemainingTimeLiveData: LiveData<Long>
        get() = randomRemainingTime

    val randomFromVideoLiveData: LiveData<Boolean>
        get() = randomFromVideo

    val randomAdShowLiveData: LiveData<Boolean>
        get() = randomAdShow

    /**
     * The start number is collected for the life of viewModelScope. Each emission becomes the new
     * counter value after truncation to Int.
     */
    init {
        repositoryConfiguration.getRandomStartNumber().onEach {
            Log.v("RandomNUmber", "random = $it")
            randomRemainingNumber.postValue(it.toInt())
        }.launchIn(viewModelScope)

        isRandomRewardGiven()
        CoroutineScope(Dispatchers.IO).launch {
            // Each value takes only the first emission of its flow, so later configuration changes
            // do not reach these fields.
            randomRewardValueAfterTimeExpire = repositoryConfiguration.getRandomNumberRewardForWaiting().first()
        }
        CoroutineScope(Dispatchers.IO).launch {
            randomRewardValueAfterRewardVideo = repositoryConfiguration.getRandomNumberToGiveForRewardVideo().first()
        }
        CoroutineScope(Dispatchers.IO).launch {
            randomValueToWaitInSeconds = repositoryConfiguration.getRandomTimeToWaitInSeconds().first()
        }
        getRandomTime()
        updateRandomFromVideo()
        updateRandomAdShow()
    }

    /**
     * Each emission is a stored timestamp, which is turned into milliseconds remaining. For
     * example, a stored 1_000_060_000 with now at 1_000_000_000 gives 60_000. The result goes
     * negative once that moment has passed. It is only recomputed on a new emission, not as the
     * clock advances.
     */
    private fun getRandomTime() {
        repositoryInterface.dataStoreInstance.randomTimeWhenToGive.onEach {
            randomRemainingTime.postValue(it - Calendar.getInstance().timeInMillis)
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the stored timestamp once and reposts the remaining time against the current clock, so
     * callers can refresh the countdown without a new emission.
     */
    fun readRandomTimeWhenToGive() {
        CoroutineScope(Dispatchers.IO).launch {
            val timeInMillis =
                repositoryInterface.dataStoreInstance.randomTimeWhenToGive.first()
            val difference = timeInMillis - Calendar.getInstance().timeInMillis
            randomRemainingTime.postValue(difference)
        }
    }

    /**
     * Reads the persisted flag once; it does not keep observing later changes.
     */
    fun isRandomRewardGiven() {
        CoroutineScope(Dispatchers.IO).launch {
            val isRandomRewardGiven = repositoryInterface.dataStoreInstance.isRandomRewardGiven.first()
            randomIsRewardGivenNumber.postValue(isRandomRewardGiven)
        }
    }

    private fun updateAnimeFromJSON(animeFromJSON: AnimeFromJSON) {
        this.animeFromJSON = animeFromJSON
        // The scale is posted rather than set, so observers see it on the next main-thread pass.
        avatarMainCanvasScale.postValue(animeFromJSON.canvasAspect.toFloat())
    }

    /**
     * For each category in animeFromJSON, builds a fresh AvatarItemObject with default selection
     * and color, and stores it in avatarDataObject by category.
     */
    fun updateAnimeData(avatarDataObject: AvatarDataObject) {
        for (category in animeFromJSON.categories) {
            val avatarItem = AvatarItemObject()
            avatarItem.avatarCategoryEnum = category.id
            avatarItem.isMandatory = AvatarEntitySingleton.isMandatoryAvatarPart(avatarItem.avatarCategoryEnum!!)
            avatarItem.hasColor = AvatarEntitySingleton.avatarPartHasColor(avatarItem.avatarCategoryEnum!!)
            if (avatarItem.hasColor) {
                // Takes the default color of the category's first item and prefixes it with '#'. A
                // category with no items throws here, and Color.parseColor throws
                // IllegalArgumentException on text it cannot parse.
                avatarItem.itemColor = Color.parseColor("#" + category.items[0].defaultColor)
            }
            // Mandatory categories start with item id 1 and others with 0. When the selected id
            // matches no item in the filtered list, both premium checks treat the category as not
            // premium.
            avatarItem.selectedItemId = if (avatarItem.isMandatory) 1 else 0
            // Both lists start with the same items. updateItemObjectFilteredList later replaces
            // only the filtered list, so the original list keeps the full set.
            avatarItem.itemListOriginal.addAll(category.items)
            avatarItem.itemListFiltered.addAll(category.items)
            avatarItem.isFilterAvailable = category.isFilterAvailable
            addNewAvatarItemObject(avatarItem)
        }
        // Uses value, not postValue, so this must run on the main thread. The editor opens on
        // Skins.
        avatarCategoryEnum.value = AvatarCategoryEnum.Skins
        // Only when editing an existing avatar is the caller's object passed to copyDTOStuff. This
        // happens after the default category objects are in place, so whatever it applies lands on
        // top of them.
        if (!isNewAvatarInMaking) {
            this.avatarDataObject.copyDTOStuff(avatarDataObject)
        }
        updateAnimeFromJSON(animeFromJSON)
    }

    /**
     * postValue lets these two setters be called from any thread; the newest posted value wins.
     */
    fun updateAvatarEnum(avatarEnum: AvatarCategoryEnum) {
        avatarCategoryEnum.postValue(avatarEnum)
    }

    fun updateCategoryList(avatarObject: AvatarItemObject) {
        avatarItemObject.postValue(avatarObject)
    }

    /**
     * Changes the list inside the current item object in place and emits nothing new, so observers
     * are not notified. If no item object has been posted yet, nothing happens.
     */
    fun updateItemObjectFilteredList(list: List<Item>) {
        avatarItemObject.value?.itemListFiltered?.clear()
        avatarItemObject.value?.itemListFiltered?.addAll(list)
    }

    /**
     * A null category falls to the empty else branch and is dropped.
     */
    private fun addNewAvatarItemObject(avatarData: AvatarItemObject) {
        when (avatarData.avatarCategoryEnum) {
            AvatarCategoryEnum.Outfits -> avatarDataObject.outfitItem = avatarData
            AvatarCategoryEnum.Skins -> avatarDataObject.skinsItem = avatarData
            AvatarCategoryEnum.Hair -> avatarDataObject.hairItem = avatarData
            AvatarCategoryEnum.HairAccessories -> avatarDataObject.hairAccessoriesItem = avatarData
            AvatarCategoryEnum.Wings -> avatarDataObject.wingsItem = avatarData
            AvatarCategoryEnum.Ears -> avatarDataObject.earsItem = avatarData
            AvatarCategoryEnum.Eyes -> avatarDataObject.eyesItem = avatarData
            AvatarCategoryEnum.Mouths -> avatarDataObject.mouthsItem = avatarData
            AvatarCategoryEnum.Eyebrows -> avatarDataObject.eyebrowsItem = avatarData
            AvatarCategoryEnum.Accessories -> avatarDataObject.accessoriesItem = avatarData
            AvatarCategoryEnum.Emotions -> avatarDataObject.emotionsItem = avatarData
            AvatarCategoryEnum.Backgrounds -> avatarDataObject.backgroundsItem = avatarData
            else -> {
            }
        }
    }

    /**
     * The when has no else and its argument is non-null, so every AvatarCategoryEnum constant maps
     * to one of these twelve fields.
     */
    fun findItemObjectViaCategory(avatarEnum: AvatarCategoryEnum): AvatarItemObject {
        return when (avatarEnum) {
            AvatarCategoryEnum.Outfits -> avatarDataObject.outfitItem
            AvatarCategoryEnum.Skins -> avatarDataObject.skinsItem
            AvatarCategoryEnum.Hair -> avatarDataObject.hairItem
            AvatarCategoryEnum.HairAccessories -> avatarDataObject.hairAccessoriesItem
            AvatarCategoryEnum.Wings -> avatarDataObject.wingsItem
            AvatarCategoryEnum.Ears -> avatarDataObject.earsItem
            AvatarCategoryEnum.Eyes -> avatarDataObject.eyesItem
            AvatarCategoryEnum.Mouths -> avatarDataObject.mouthsItem
            AvatarCategoryEnum.Eyebrows -> avatarDataObject.eyebrowsItem
            AvatarCategoryEnum.Accessories -> avatarDataObject.accessoriesItem
            AvatarCategoryEnum.Emotions -> avatarDataObject.emotionsItem
            AvatarCategoryEnum.Backgrounds -> avatarDataObject.backgroundsItem
        }
    }

    /**
     * Size comes from measuredWidth/measuredHeight times the head scale, rounded by
     * multiplyAndRoundBigger. For example, 1000 × 0.4 + 0.5 = 400.5 gives 400 px. Position is the
     * translation factor times the size plus the stored offset plus 0.5, kept as a fraction: 1000
     * × 0.25 + 10 + 0.5 gives x = 260.5.
     */
    fun scaleAndPositionHead(headView: HeadColoredItemView) {
        updateViewHeightAndWidth(
            headView,
            multiplyAndRoundBigger(measuredWidth, animeFromJSON.headScale.x),
            multiplyAndRoundBigger(measuredHeight, animeFromJSON.headScale.y)
        )
        headView.x = multiplyAndRoundBiggerDouble(
            measuredWidth,
            animeFromJSON.headTranslation.x,
            translationXOffset
        ).toFloat()
        headView.y = multiplyAndRoundBiggerDouble(
            measuredHeight,
            animeFromJSON.headTranslation.y,
            translationYOffset
        ).toFloat()
    }

    /**
     * Female and Male pick their own scale and translation factors. Any other AvatarSexEnum value
     * falls back to the female factors in all four calculations.
     */
    fun scaleAndPositionBody(bodyView: BodyColoredItemView, avatarSexEnum: AvatarSexEnum) {
        val width: Int = when (avatarSexEnum) {
            AvatarSexEnum.Female -> multiplyAndRoundBigger(
                measuredWidth,
                animeFromJSON.femaleScale.x
            )
            AvatarSexEnum.Male -> multiplyAndRoundBigger(
                measuredWidth,
                animeFromJSON.maleScale.x
            )
            else -> multiplyAndRoundBigger(measuredWidth, animeFromJSON.femaleScale.x)
        }
        val height: Int = when (avatarSexEnum) {
            AvatarSexEnum.Female -> multiplyAndRoundBigger(
                measuredHeight,
                animeFromJSON.femaleScale.y
            )
            AvatarSexEnum.Male -> multiplyAndRoundBigger(
                measuredHeight,
                animeFromJSON.maleScale.y
            )
            else -> multiplyAndRoundBigger(measuredHeight, animeFromJSON.femaleScale.y)
        }
        val translationX: Double = when (avatarSexEnum) {
            AvatarSexEnum.Female -> multiplyAndRoundBiggerDouble(
                measuredWidth,
                animeFromJSON.femaleTranslation.x,
                translationXOffset
            )
            AvatarSexEnum.Male -> multiplyAndRoundBiggerDouble(
                measuredWidth,
                animeFromJSON.maleTranslation.x,
                translationXOffset
            )
            else -> multiplyAndRoundBiggerDouble(
                measuredWidth,
                animeFromJSON.femaleTranslation.x,
                translationXOffset
            )
        }
        val translationY: Double = when (avatarSexEnum) {
            AvatarSexEnum.Female -> multiplyAndRoundBiggerDouble(
                measuredHeight,
                animeFromJSON.femaleTranslation.y,
                translationYOffset
            )
            AvatarSexEnum.Male -> multiplyAndRoundBiggerDouble(
                measuredHeight,
                animeFromJSON.maleTranslation.y,
                translationYOffset
            )
            else -> multiplyAndRoundBiggerDouble(
                measuredHeight,
                animeFromJSON.femaleTranslation.y,
                translationYOffset
            )
        }
        Log.v("BodyCustomView", "resize -> w = $width ; h = $height")
        updateViewHeightAndWidth(bodyView, width, height)
        bodyView.x = translationX.toFloat()
        bodyView.y = translationY.toFloat()
        // Called after size and position are applied, with the same sex value that chose the
        // factors.
        bodyView.isUpdateNeeded(avatarSexEnum)
    }

    /**
     * Changes the view's existing layout params and assigns them back; the assignment makes the
     * view request a new layout. The view must already have layout params.
     */
    fun updateViewHeightAndWidth(view: View, width: Int, height: Int) {
        val bodyCustomParams = view.layoutParams
        bodyCustomParams.width = width
        bodyCustomParams.height = height
        view.layoutParams = bodyCustomParams
    }

    /**
     * Adds differenceValue to the current counter, treating a null counter as 0, then persists and
     * posts the result. For example, a count of 1 and a difference of -1 gives 0.
     */
    fun updateRandomNumber(differenceValue: Long, randomTimeValue: Long) {
        val newDifference = (randomRemainingNumber.value?.plus(differenceValue)) ?: 0L
        CoroutineScope(Dispatchers.IO).launch {
            repositoryInterface.dataStoreInstance.updateRandomNumber(newDifference.toInt())
        }
        randomRemainingNumber.postValue(newDifference.toInt())
        Log.v("RandomTime", "updateRandomNumber - $newDifference")
        // Only an exact zero starts the wait. The reward time is now plus randomTimeValue, so
        // 3_600_000 puts it one hour ahead. Half a second later, on the main thread, the reward is
        // marked as not given.
        if (newDifference == 0L) {
            val timeToGiveReward = Calendar.getInstance()
            timeToGiveReward.timeInMillis = (timeToGiveReward.timeInMillis + randomTimeValue)
            CoroutineScope(Dispatchers.IO).launch {
                repositoryInterface.dataStoreInstance.startRandomTime(timeToGiveReward.timeInMillis)
            }
            Log.v(
                "RandomTime",
                "updateRandomNumber - ${timeToGiveReward.timeInMillis + randomTimeValue}"
            )
            Handler(Looper.getMainLooper()).postDelayed({
                Log.v(
                    "RandomTime",
                    "postDelayed"
                )
                updateIsRandomRewardGiven(false)
            }, 500)
        }
    }

    // if there are more than 0 for counter available
    fun isRandomAvailable(): Boolean {
        val randomValue = randomRemainingNumber.value?.minus(1) ?: 0
        return randomValue >= 0
    }

    /**
     * Posts only when the state differs from the value last applied. Two calls before a pending
     * post lands can both post.
     */
    fun updateIsPremiumItemPicked(newState: Boolean) {
        if (newState != isSomeOfTheItemsPremiumMutableLiveData.value) {
            isSomeOfTheItemsPremiumMutableLiveData.postValue(newState)
        }
    }

    /**
     * Runs on the Default dispatcher and can only clear the flag. It posts false when no picked
     * item is premium but the LiveData still says true.
     */
    fun ifNeededUpdatePremiumItemState() {
        CoroutineScope(Dispatchers.Default).launch {
            if (!isPickedPremiumItem() && isSomeOfTheItemsPremiumLiveData.value == true) {
                updateIsPremiumItemPicked(false)
            }
        }
    }

    /**
     * Returns true at the first category whose selected item is premium. The order only decides
     * which check stops the loop, never the result.
     */
    fun isPickedPremiumItem(): Boolean {
        if (isAvatarItemObjectPremium(avatarDataObject.outfitItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.skinsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.hairItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.earsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.emotionsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.eyebrowsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.hairAccessoriesItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.mouthsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.wingsItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.eyesItem)) return true
        if (isAvatarItemObjectPremium(avatarDataObject.accessoriesItem)) return true
        return isAvatarItemObjectPremium(avatarDataObject.backgroundsItem)
    }

    /**
     * The selected item is looked up in the filtered list, not the original. A selected item
     * filtered out of view therefore counts as not premium. A found item is premium when it is
     * locked and not unlocked through a reward video.
     */
    private fun isAvatarItemObjectPremium(avatarItem: AvatarItemObject): Boolean {
        val indexOfItem = avatarItem.itemListFiltered.indexOfFirst {
            avatarItem.selectedItemId == it.id
        }
        return indexOfItem != -1
                && avatarItem.itemListFiltered[indexOfItem].locked
                && !(avatarItem.itemListFiltered[indexOfItem].isUnlockedFromRewardVideo)
    }

    /**
     * The LiveData changes only after the data store write returns, so observers never see a state
     * that was not stored.
     */
    fun updateIsRandomRewardGiven(newState: Boolean) {
        Log.v("RandomTime", "updateIsRandomRewardGiven - $newState")
        CoroutineScope(Dispatchers.IO).launch {
            repositoryInterface.dataStoreInstance.updateIsRandomRewardGiven(newState)
            randomIsRewardGivenNumber.postValue(newState)
        }
    }

    /**
     * These event methods hand their arguments unchanged to repositoryAnalytics and keep no state
     * here.
     */
    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID, onWhatScreen)
    }

    fun videoWatchedActionEvent(
        isAvatarUnlocked: Boolean,
        avatarEnum: AvatarCategoryEnum?,
        index: Int
    ) {
        repositoryAnalytics.videoWatchedActionEvent(isAvatarUnlocked, avatarEnum, index)
    }

    fun categorySelectedActionEvent(avatarEnum: AvatarCategoryEnum?) {
        repositoryAnalytics.categorySelectedActionEvent(avatarEnum)
    }

    fun itemSelectedActionEvent(avatarEnum: AvatarCategoryEnum?, index: Int) {
        repositoryAnalytics.itemSelectedActionEvent(avatarEnum, index)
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

    /**
     * Adding 0.5 before toInt rounds halves up for non-negative results. For example, 1000 ×
     * 0.3335 = 333.5, plus 0.5 is 334.0, giving 334, while 333.4 + 0.5 truncates to 333. toInt
     * truncates toward zero, so -2.7 + 0.5 = -2.2 gives -2.
     */
    fun multiplyAndRoundBigger(numberOne: Int, numberTwo: Double, offset: Float = 0f): Int {
        return (numberOne * numberTwo + offset + 0.5).toInt()
    }

    /**
     * Same sum without truncation, so the returned value keeps the added 0.5.
     */
    fun multiplyAndRoundBiggerDouble(
        numberOne: Int,
        numberTwo: Double,
        offset: Float = 0f
    ): Double {
        return numberOne * numberTwo + offset + 0.5
    }

    /**
     * Posts every value the configuration flow emits, not just the first.
     */
    private fun updateRandomFromVideo() {
        CoroutineScope(Dispatchers.IO).launch {
            repositoryConfiguration.getRandomFromVideo().collect {
                randomFromVideo.postValue(it)
            }
        }
    }

    private fun updateRandomAdShow() {
        CoroutineScope(Dispatchers.IO).launch {
            repositoryConfiguration.getRandomAdShow().collect {
                randomAdShow.postValue(it)
            }
        }
    }

    /**
     * Both methods read the configuration synchronously on the calling thread.
     */
    fun getHasVideoPopupItem(): Boolean {
        return repositoryConfiguration.getHasVideoPopupItem()
    }

    fun getHasVideoPopupNext(): Boolean {
        return repositoryConfiguration.getHasVideoPopupNext()
    }

    /**
     * Uses the same test as isPickedPremiumItem, in the same category order. It also logs which
     * category matched first.
     */
    fun isThereAnyPremiumItems(): Boolean {
        if (isItemLocked(avatarDataObject.outfitItem)) {
            Log.v("isThereAnyPremiumItems", "Outfit")
            return true
        }
        if (isItemLocked(avatarDataObject.skinsItem)) {
            Log.v("isThereAnyPremiumItems", "Skins")
            return true
        }
        if (isItemLocked(avatarDataObject.hairItem)) {
            Log.v("isThereAnyPremiumItems", "Hair")
            return true
        }
        if (isItemLocked(avatarDataObject.earsItem)) {
            Log.v("isThereAnyPremiumItems", "Ears")
            return true
        }
        if (isItemLocked(avatarDataObject.emotionsItem)) {
            Log.v("isThereAnyPremiumItems", "Emotions")
            return true
        }
        if (isItemLocked(avatarDataObject.eyebrowsItem)) {
            Log.v("isThereAnyPremiumItems", "Eyebrows")
            return true
        }
        if (isItemLocked(avatarDataObject.hairAccessoriesItem)) {
            Log.v("isThereAnyPremiumItems", "Hair Acc")
            return true
        }
        if (isItemLocked(avatarDataObject.mouthsItem)) {
            Log.v("isThereAnyPremiumItems", "Mouths")
            return true
        }
        if (isItemLocked(avatarDataObject.wingsItem)) {
            Log.v("isThereAnyPremiumItems", "Wings")
            return true
        }
        if (isItemLocked(avatarDataObject.eyesItem)) {
            Log.v("isThereAnyPremiumItems", "Eyes")
            return true
        }
        if (isItemLocked(avatarDataObject.accessoriesItem)) {
            Log.v("isThereAnyPremiumItems", "Acc")
            return true
        }
        if (isItemLocked(avatarDataObject.backgroundsItem)) {
            Log.v("isThereAnyPremiumItems", "BG")
            return true
        }
        return false
    }

    /**
     * Same condition as isAvatarItemObjectPremium: the selected id must be in the filtered list,
     * and that item must be locked and not unlocked through a reward video.
     */
    private fun isItemLocked(avatarItemObject: AvatarItemObject): Boolean {
        val indexOfItem = avatarItemObject.itemListFiltered.indexOfFirst {
            avatarItemObject.selectedItemId == it.id
        }
        return indexOfItem != -1 && !avatarItemObject.itemListFiltered[indexOfItem].isUnlockedFromRewardVideo && avatarItemObject.itemListFiltered[indexOfItem].locked
    }
}
