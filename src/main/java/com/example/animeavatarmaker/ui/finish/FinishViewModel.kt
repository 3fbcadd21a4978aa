/*
 * Backs the finish screen, where a built avatar is sized, placed on its canvas, saved to the
 * database and reported to analytics. readingSizeAndOffset loads the canvas width, height and two
 * offsets in four separate IO coroutines, and each one bumps a counter that is posted to
 * readingWidthAndHeightLiveData. The scale and position methods multiply those values by ratios in
 * animeFromJSON, so they give zeros until the reads finish and getAnimeFromJSON has run.
 * saveNewAvatarRoomDb inserts a row and records its uid in avatarUID, which updateAvatarRoomDb
 * then reuses. Database work runs on IO, and every callback is delivered on the main thread.
 */
package com.example.animeavatarmaker.ui.finish

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AvatarDataObject
import com.example.common.AvatarEntityDTO
import com.example.common.avatar.AnimeFromJSON
import com.example.common.avatar.AvatarSexEnum
import com.example.helpers.customViews.BodyColoredItemView
import com.example.helpers.customViews.HeadColoredItemView
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

@HiltViewModel
class FinishViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    application: Application,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : AndroidViewModel(application) {
    /**
     * Starts false, then follows the stored in-app review flag collected from init.
     */
    val isInAppReviewForShow = MutableLiveData<Boolean>(false)
    /**
     * Set to false here only by saveNewAvatarRoomDb, after its insert finishes.
     */
    var isNewAvatarInMaking = false
    /**
     * Canvas size in pixels and translation offsets, filled by readingSizeAndOffset; all stay 0
     * until those reads complete.
     */
    var measuredWidth = 0
    var measuredHeight = 0
    var translationXOffset = 0f
    var translationYOffset = 0f
    val reading = MutableLiveData(0f)
    var shareImagePath = ""
    /**
     * Starts as the repository's parsed data; updateAnimeFromJSON replaces it.
     */
    var animeFromJSON = repositoryInterface.animeFromJSON

    /**
     * Receives canvasAspect each time getAnimeFromJSON completes.
     */
    val avatarMainCanvasScale = MutableLiveData(0f)
    /**
     * Each of the four reads in readingSizeAndOffset adds one, so a value of 4 after one call
     * means width, height and both offsets are all set; a second call keeps counting toward 8.
     */
    val readingWidthAndHeightLiveData = MutableLiveData(0)
    private var readingCount = 0
    var shouldShowSaveBtn = MutableLiveData(true)
    var avatarEntityDTO = AvatarEntityDTO()
    var avatarDataObject = AvatarDataObject()
    /**
     * -1 until an insert stores the newest row's uid; updateAvatarRoomDb writes this uid into the
     * entity it sends.
     */
    var avatarUID = -1

    init {
        readIsInAppReviewForShow()
    }

    /**
     * The four reads are independent and may finish in any order, so observers should wait for the
     * count rather than a particular field. Each read takes only the first value of its data-store
     * flow.
     */
    fun readingSizeAndOffset() {
        CoroutineScope(Dispatchers.IO).launch {
            measuredWidth =
                repositoryInterface.dataStoreInstance.getCustomAvatarWidth().first().toInt()
            incReadingWidthAndHeightLiveData()
        }
        CoroutineScope(Dispatchers.IO).launch {
            measuredHeight =
                repositoryInterface.dataStoreInstance.getCustomAvatarHeight().first().toInt()
            incReadingWidthAndHeightLiveData()
        }
        CoroutineScope(Dispatchers.IO).launch {
            translationXOffset =
                repositoryInterface.dataStoreInstance.getCustomAvatarTranslationXOffset()
                    .first().toFloat()
            incReadingWidthAndHeightLiveData()
        }
        CoroutineScope(Dispatchers.IO).launch {
            translationYOffset =
                repositoryInterface.dataStoreInstance.getCustomAvatarTranslationYOffset()
                    .first().toFloat()
            incReadingWidthAndHeightLiveData()
        }
    }

    /**
     * Posts rather than sets, so observers get the scale even when this runs off the main thread.
     */
    private fun updateAnimeFromJSON(animeFromJSON: AnimeFromJSON) {
        this.animeFromJSON = animeFromJSON
        avatarMainCanvasScale.postValue(animeFromJSON.canvasAspect.toFloat())
    }

    /**
     * Example: width 400 and headScale.x 0.5 give a 200 px wide view; headTranslation.x 0.1 with
     * offset 12 gives 400*0.1+12+0.5 = 52.5 for x.
     */
    fun scaleAndPositionHead(headView: HeadColoredItemView) {
        updateViewHeightAndWidth(
            headView,
            multiplyAndRoundBigger(measuredWidth, animeFromJSON.headScale.x),
            multiplyAndRoundBigger(measuredHeight, animeFromJSON.headScale.y)
        )
        headView.x = multiplyAndRoundBiggerDouble(
            measuredWidth, animeFromJSON.headTranslation.x, translationXOffset
        ).toFloat()
        headView.y = multiplyAndRoundBiggerDouble(
            measuredHeight, animeFromJSON.headTranslation.y, translationYOffset
        ).toFloat()
    }

    /**
     * Chooses male ratios only for Male; Female and any other value use the female ratios.
     * isUpdateNeeded is called last, after the new size and position are applied.
     */
    fun scaleAndPositionBody(bodyView: BodyColoredItemView, avatarSexEnum: AvatarSexEnum) {
        var resizedWidth = when (avatarSexEnum) {
            AvatarSexEnum.Female ->
                multiplyAndRoundBigger(measuredWidth, animeFromJSON.femaleScale.x)

            AvatarSexEnum.Male ->
                multiplyAndRoundBigger(measuredWidth, animeFromJSON.maleScale.x)

            else ->
                multiplyAndRoundBigger(measuredWidth, animeFromJSON.femaleScale.x)
        }
        var resizedHeight = when (avatarSexEnum) {
            AvatarSexEnum.Female ->
                multiplyAndRoundBigger(measuredHeight, animeFromJSON.femaleScale.y)

            AvatarSexEnum.Male ->
                multiplyAndRoundBigger(measuredHeight, animeFromJSON.maleScale.y)

            else ->
                multiplyAndRoundBigger(measuredHeight, animeFromJSON.femaleScale.y)
        }
        var translationX = when (avatarSexEnum) {
            AvatarSexEnum.Female ->
                multiplyAndRoundBiggerDouble(
                    measuredWidth,
                    animeFromJSON.femaleTranslation.x,
                    translationXOffset
                ).toFloat()

            AvatarSexEnum.Male ->
                multiplyAndRoundBiggerDouble(
                    measuredWidth,
                    animeFromJSON.maleTranslation.x,
                    translationXOffset
                ).toFloat()

            else ->
                multiplyAndRoundBiggerDouble(
                    measuredWidth,
                    animeFromJSON.femaleTranslation.x,
                    translationXOffset
                ).toFloat()
        }
        var translationY = when (avatarSexEnum) {
            AvatarSexEnum.Female ->
                multiplyAndRoundBiggerDouble(
                    measuredHeight,
                    animeFromJSON.femaleTranslation.y,
                    translationYOffset
                ).toFloat()

            AvatarSexEnum.Male ->
                multiplyAndRoundBiggerDouble(
                    measuredHeight,
                    animeFromJSON.maleTranslation.y,
                    translationYOffset
                ).toFloat()

            else ->
                multiplyAndRoundBiggerDouble(
                    measuredHeight,
                    animeFromJSON.femaleTranslation.y,
                    translationYOffset
                ).toFloat()
        }
        Log.v("BodyCustomView", "resize -> w = $resizedWidth ; h = $resizedHeight")
        updateViewHeightAndWidth(bodyView, resizedWidth, resizedHeight)
        bodyView.x = translationX
        bodyView.y = translationY
        bodyView.isUpdateNeeded(avatarSexEnum)
    }

    /**
     * Assigning layoutParams back to the view is what makes it request a new layout; only changing
     * the fields would not. The view must already have layout params, as it does once it has a
     * parent.
     */
    fun updateViewHeightAndWidth(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Builds the entity on IO, inserts it, reads back the uid of the newest row, then runs
     * onSavingEnd on the main thread.
     */
    fun saveNewAvatarRoomDb(
        thumbnailPath: String,
        avatarDataObject: AvatarDataObject,
        onSavingEnd: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val avatarEntityDTO = AvatarEntitySingleton.createAvatarEntityDTO(
                avatarDataObject = avatarDataObject,
                thumbnailPath = thumbnailPath
            )
            repositoryInterface.saveAvatar(avatarDTO = avatarEntityDTO)
            // Newest first: a second Save on this screen then updates this row.
            avatarUID = repositoryInterface.getAllAvatars().first().first().uid
            isNewAvatarInMaking = false
            withContext(Dispatchers.Main) { onSavingEnd() }
        }
    }

    /**
     * Targets the row whose uid is in avatarUID, so an insert or other assignment of avatarUID
     * must come first.
     */
    fun updateAvatarRoomDb(
        thumbnailPath: String,
        avatarDataObject: AvatarDataObject,
        onUpdateEnd: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val avatarEntityDTO = AvatarEntitySingleton.createAvatarEntityDTO(
                avatarDataObject = avatarDataObject,
                thumbnailPath = thumbnailPath
            )
            avatarEntityDTO.uid = avatarUID
            repositoryInterface.updateAvatar(avatarDTO = avatarEntityDTO)
            withContext(Dispatchers.Main) { onUpdateEnd() }
        }
    }

    /**
     * Fills the item object for each category in animeFromJSON with that category's items,
     * mandatory flag and filter flag. addAll appends, so calling this twice with the same object
     * adds the items again.
     */
    fun getAnimeFromJSON(avatarDataObject: AvatarDataObject) {
        animeFromJSON.categories.forEach {
            val avatarItemObject = AvatarEntitySingleton.getAvatarItemObjectViaCategory(
                avatarCategoryEnum = it.id,
                avatarDataObject = avatarDataObject
            )
            avatarItemObject.avatarCategoryEnum = it.id
            //Marking mandatory categories.
            avatarItemObject.isMandatory = AvatarEntitySingleton.isMandatoryAvatarPart(
                category = avatarItemObject.avatarCategoryEnum
            )
            avatarItemObject.itemListOriginal.addAll(it.items)
            avatarItemObject.itemListFiltered.addAll(it.items)
            avatarItemObject.isFilterAvailable = it.isFilterAvailable
            //Carry the category's reward-video unlock over to its selected item.
            if (avatarItemObject.isUnlockedFromRewardVideo) {
                // find yields null when no item matches the selected id, and indexOf then returns
                // -1, which the check below skips.
                val oldIndexItemListFiltered = avatarItemObject.itemListFiltered.indexOf(
                    avatarItemObject.itemListFiltered.find { item ->
                        item.id == avatarItemObject.selectedItemId
                    }
                )
                if (oldIndexItemListFiltered != -1)
                    avatarItemObject.itemListFiltered[oldIndexItemListFiltered]
                        .isUnlockedFromRewardVideo = avatarItemObject.isUnlockedFromRewardVideo
            }
        }
        this.avatarDataObject = avatarDataObject
        updateAnimeFromJSON(animeFromJSON)
    }

    /**
     * Keeps the read entity in avatarEntityDTO before handing it to the callback on the main
     * thread.
     */
    fun readAvatarFromDB(uid: Int, onReadingEnd: (AvatarEntityDTO) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            avatarEntityDTO = repositoryInterface.getSpecificAvatar(uid = uid)
            withContext(Dispatchers.Main) { onReadingEnd(avatarEntityDTO) }
        }
    }

    /**
     * Synchronized because the four read coroutines run on IO threads and could otherwise both
     * read the same readingCount before either writes it back.
     */
    @Synchronized
    fun incReadingWidthAndHeightLiveData() {
        // postValue lets this run from the IO coroutines. The count is kept here, since a value
        // posted by another read may not have reached the LiveData yet.
        readingWidthAndHeightLiveData.postValue(++readingCount)
    }

    /**
     * Passes the event unchanged to the analytics repository; the three takeover methods below do
     * the same for their placement ids.
     */
    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID = actionID, onWhatScreen = onWhatScreen)
    }

    fun takeoverShow(placementId: String) {
        repositoryAnalytics.takeoverShow(placementId = placementId)
    }

    fun takeoverHide(placementId: String) {
        repositoryAnalytics.takeoverHide(placementId = placementId)
    }

    fun takeoverClick(placementId: String) {
        repositoryAnalytics.takeoverClick(placementId = placementId)
    }

    /**
     * Collects for as long as viewModelScope lives, so each value the stored flag's flow emits is
     * posted, not just the first.
     */
    private fun readIsInAppReviewForShow() {
        viewModelScope.launch(Dispatchers.IO) {
            repositoryConfiguration.getDataStoreInstance().getInAppReviewAPI().collect { data ->
                isInAppReviewForShow.postValue(data)
            }
        }
    }

    /**
     * Only writes the stored flag; isInAppReviewForShow changes only through the collector started
     * in init.
     */
    fun updateIsInAppReviewShown(isShown: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            repositoryConfiguration.getDataStoreInstance().updateInAppReviewAPI(isShown)
        }
    }

    /**
     * Adds 0.5 and then truncates toward zero, which rounds half up when the sum is not negative:
     * 400*0.333 = 133.2 becomes 133, and 133.5 becomes 134. A negative sum such as -2.3 becomes
     * -1.
     */
    fun multiplyAndRoundBigger(numberOne: Int, numberTwo: Double, offset: Float = 0f): Int =
        (numberOne * numberTwo + offset + 0.5).toInt()

    /**
     * Same sum without truncation, so the result is the exact product plus offset plus 0.5, not a
     * whole number.
     */
    fun multiplyAndRoundBiggerDouble(
        numberOne: Int,
        numberTwo: Double,
        offset: Float = 0f
    ): Double = (numberOne * numberTwo + offset + 0.5)
}
