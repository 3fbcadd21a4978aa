/*
 * Runs the avatar editor screen. It reads the avatar to edit from the fragment arguments, binds
 * three horizontal lists (categories, colours, items) to an EditorViewModel, and draws each chosen
 * item into stacked ImageViews of the avatar view, sized and placed from measurements taken by
 * one-shot layout listeners. Clicks from buttons and adapter callbacks meet in avatarItemClicked,
 * which either sends a locked item to a reward video or premium dialog, or renders it.
 * Interstitial results arrive through the ui observer and run the action stored in editorAction.
 * Reward results are parked in viewModel.giveRewardVideoData and applied in onResume. A
 * random-avatar feature spins the random button, regenerates items in shuffled category order,
 * spends uses from a counter, and runs a one-second handler countdown that grants more uses when
 * it expires.
 */
package com.example.animeavatarmaker.ui.editor

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.admanager.AdManager
import com.ads.commonmanagers.listeners.IRewardListener
import com.ads.commonmanagers.states.AdState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.animeavatarmaker.BuildConfig
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.CategoryAdapter
import com.example.animeavatarmaker.adapter.ColorsAdapter
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.adapter.recyclerViewDecoration.HorizontalMarginItemDecoration
import com.example.animeavatarmaker.adapter.recyclerViewSpring.CategorySpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ColorSpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ItemSpring
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.ui.buttons.ChipView
import com.example.animeavatarmaker.ui.buttons.ChipViewStates
import com.example.animeavatarmaker.ui.dialogs.itemsGallery.ItemGalleryDialog
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.animeavatarmaker.utils.CreateBitmapFromView
import com.example.animeavatarmaker.utils.PremiumItemClosedData
import com.example.animeavatarmaker.utils.SaveShareImage
import com.example.animeavatarmaker.utils.isClickInvalid
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.AvatarItemObject
import com.example.common.GiveRewardVideoData
import com.example.common.WhomToGiveReward
import com.example.common.analytics.GoogleAnalyticsValues
import com.example.common.avatar.AvatarSexEnum
import com.example.common.avatar.Item
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import com.example.contentmodule.createBitmapWithMode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(), View.OnClickListener, DialogInterface, RandomAvatarDialogInterface {
    /**
     * Each spring helper is attached to one of the three RecyclerViews in createRecyclerViews and
     * is never reassigned.
     */
    private val categorySpring = CategorySpring()
    private val colorSpring = ColorSpring()
    private val itemSpring = ItemSpring()

    /**
     * Assigned in onCreateView. Any code that reads it from onCreate, or from a background
     * coroutine that starts before the view exists, has to run after that point.
     */
    internal lateinit var binding: FragmentEditorBinding
    /**
     * Created in createRecyclerViews and null until then, so every use goes through a safe call;
     * the colour picker result asks it whether it can scroll to the chosen position.
     */
    internal var colorsAdapter: ColorsAdapter? = null
    /**
     * Null until createRecyclerViews runs. notifyRvItemPos and onDialogDismiss use its selectedId
     * to tell which cells need a redraw.
     */
    private var itemsAdapter: ItemsAdapter? = null
    /**
     * Kept as a field so the item list's layout manager is one instance created together with
     * itemsAdapter.
     */
    private var itemLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Registered disabled in onCreate, so it only receives hardware back presses while its
     * isEnabled flag is true.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Hilt fills this before onCreate, and onCreate needs it to build viewModel.
     */
    @Inject
    lateinit var viewModelFactory: EditorViewModelFactory
    /**
     * Scoped to this fragment, so a configuration change returns the same instance from
     * ViewModelProvider.
     */
    internal lateinit var viewModel: EditorViewModel
    /**
     * Shared with the hosting activity. It carries the interstitial state observed here and the
     * saved random-avatar ids read by generateMandatoryItem.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Holds every AvatarCategoryEnum value, added once in onCreate. updateRandomAvatar shuffles it
     * in place, so each random pass walks the categories in a new order, and rotateView uses its
     * size to pace that pass.
     */
    private val avatarRandomCategoryList: MutableList<AvatarCategoryEnum> = mutableListOf()

    /**
     * Built by initTimeRunnable. onPause only removes it when runnableInitialize is true, and that
     * flag is set only after the runnable has been built.
     */
    private lateinit var randomRemainingTimeRunnable: Runnable  // Runnable to update time remaining
    /**
     * Bound to the main looper, so the countdown runnable and the delayed body reveal in
     * avatarItemClicked run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the moment a countdown is posted until it reaches zero. While true,
     * handleRandomTimeLeft will not start a second countdown.
     */
    private var runnableInitialize = false

    /**
     * Set in onPause and cleared at the end of onResume. While set, handleRandomTimeLeft will not
     * start a countdown.
     */
    private var isRunnablePaused = false
    /**
     * Last remaining time from randomRemainingTimeLiveData, lowered by 1000 on each tick. A
     * negative value is read as expired by handleRandomRewardGiven.
     */
    private var timeLeftMillis: Long = 0
    /**
     * Tracks the random button's spin animation. onClick and runRandomRotateView return early
     * while it is true, so a second tap cannot start an overlapping pass.
     */
    private var isRandomRunning = false

    private var attachContext : Context? = null

    // the action to run once the interstitial ad is done (or was not shown)
    private var editorAction : EditorAction = EditorAction.DEFAULT

    /**
     * The steps run in a fixed order. The back callback is registered first, then viewModel is
     * created, the category list is filled, and finally the arguments fill viewModel. Without
     * arguments nothing is loaded here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by this fragment's lifecycle. On its first call the callback unregisters itself
        // and sends the back action through an interstitial with isHW true. A second hardware back
        // press therefore goes to the dispatcher's other handlers.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            this.remove()
            showInterstitial(resources.getString(R.string.backAdName), EditorAction.BACK , true)
        }

        // The factory passes the injected dependencies to EditorViewModel, which has no
        // no-argument constructor to fall back on.
        viewModel = ViewModelProvider(this, viewModelFactory)[EditorViewModel::class.java]
        AvatarCategoryEnum.values().forEach { avatarRandomCategoryList.add(it) }
        arguments?.let {
            // A missing key means a new avatar. A missing UID becomes -1, and openFinishScreen
            // later passes that UID on unchanged.
            viewModel.isNewAvatarInMaking = it.getBoolean(getString(R.string.isAvatarNewBundleKey), true)
            viewModel.avatarUID = it.getInt(getString(R.string.avatarUIDKey), -1)

            // A new avatar starts from an empty AvatarDataObject. An existing one first schedules
            // loadAvatarFromDataObject with the object viewModel holds now, then replaces the view
            // model data with the one rebuilt from the bundle. The load itself runs 500 ms later.
            if(viewModel.isNewAvatarInMaking){
                viewModel.updateAnimeData(AvatarDataObject())
            }else{
                loadAvatarFromDataObject(viewModel.avatarDataObject)
                viewModel.updateAnimeData(readAvatarDataObjectFromArguments())
            }
        }
    }

    /**
     * The context stored here is kept for the fragment's lifetime.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent and is not attached; the fragment container
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editor, null, false)
        binding.editorViewModel = viewModel

        // This is a one-shot flag on a shared singleton. It is cleared before loading, so coming
        // back to the editor later does not reload the same avatar a second time.
        if(viewModel.isNewAvatarInMaking && AvatarEntitySingleton.isFromFinishScreen){
            AvatarEntitySingleton.isFromFinishScreen = false
            loadAvatarFromDataObject(viewModel.avatarDataObject)
        }

        // Binding the lifecycle lets LiveData expressions in the layout, which read
        // editorViewModel, update themselves.
        binding.lifecycleOwner = this
        return binding.root
    }

    internal fun loadAvatarFromDataObject(avatarDataObject: AvatarDataObject){
        // Waits 500 ms in the background, then applies the avatar on the main thread
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            withContext(Dispatchers.Main){
                AvatarDataObjectLoader(this@EditorFragment, avatarDataObject).load()
            }
        }
    }

    /**
     * Lists and layout listeners are set up before any observer, so LiveData values replayed on
     * observe already find adapters to update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createRecyclerViews()
        setViewTreeObservers()
        // A scale of 0 means the canvas is not ready. Each non-zero value adds one more one-shot
        // layout listener that sizes and places the avatar.
        viewModel.avatarMainCanvasScale.observe(viewLifecycleOwner) { scale ->
            if (scale != 0f) {
                setAvatarVTO()
            }
        }

        // The done button shows the violet diamond style while any chosen item is premium, and the
        // pink check style otherwise.
        viewModel.isSomeOfTheItemsPremiumLiveData.observe(viewLifecycleOwner) { isPremiumOn ->
            if (isPremiumOn) {
                binding.buttonDone.changeBtnBg(R.drawable.button_violet)
                binding.buttonDone.changeIconID(R.drawable.premium_diamond)
            } else {
                binding.buttonDone.changeBtnBg(R.drawable.button_pink)
                binding.buttonDone.changeIconID(R.drawable.ic_check)
            }
        }

        // Each category change loads that category's item object into the item list. The default
        // avatar is built on a background dispatcher, and only while isAvatarDefaultCreated is
        // false.
        viewModel.avatarCategoryEnumLiveData.observe(viewLifecycleOwner) {
            viewModel.updateCategoryList(viewModel.findItemObjectViaCategory(it))
            if(!viewModel.isAvatarDefaultCreated){
                CoroutineScope(Dispatchers.Default).launch { createDefaultAvatar(viewModel, this@EditorFragment) }
            }
        }

        // Every new item object refreshes the adapter, the extra-option bars and the selected
        // cell.
        viewModel.avatarItemObjectLiveData.observe(viewLifecycleOwner) {
            updateAvatarItem(it)
        }

        // The interstitial shown by showInterstitial reports back here. Error and Dismissed run
        // the pending editorAction.
        mainActivityViewModel.interstitialState.observe(viewLifecycleOwner, ui(viewModel))

        viewModel.randomFromVideoLiveData.observe(viewLifecycleOwner) { state ->
            logVideoFlag(state)
        }

        viewModel.randomAdShowLiveData.observe(viewLifecycleOwner) { state ->
            logAdShowFlag(state)
        }

        // All buttons share this fragment's onClick, which dispatches on view id.
        binding.apply {
            buttonColorPicker.setOnClickListener(this@EditorFragment)
            buttonRandom.setOnClickListener(this@EditorFragment)
            buttonOpenItemGallery.setOnClickListener(this@EditorFragment)
            buttonMale.setOnClickListener(this@EditorFragment)
            buttonFemale.setOnClickListener(this@EditorFragment)
            backButton.setOnClickListener(this@EditorFragment)
            doneButton.setOnClickListener(this@EditorFragment)

            buttonMale.addChipView(buttonFemale)
            buttonFemale.addChipView(buttonMale)
        }

        // The badge shows the current number of random uses.
        viewModel.randomRemainingNumberLiveData.observe(viewLifecycleOwner) { randomRemainingNumber ->
            showRandomBadge(randomRemainingNumber)
        }

        // A positive time starts the one-second countdown, and a negative time asks the view model
        // whether the expiry reward was already given.
        viewModel.randomRemainingTimeLiveData.observe(viewLifecycleOwner) { randomRemainingTime ->
            handleRandomTimeLeft(randomRemainingTime)
        }

        // handleRandomRewardGiven compares this flag with timeLeftMillis, so it depends on the
        // remaining-time LiveData having set that field first.
        viewModel.randomIsRewardGivenLiveData.observe(viewLifecycleOwner) { isRewardGiven ->
            handleRandomRewardGiven(isRewardGiven)
        }
    }


    // Sizes and positions the avatar once the frame holder has been measured.
    private fun setAvatarVTO() {
        val vto = binding.customAvatarView.avatarFrameContentHolder.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the offsets are computed once
                // for each listener that setAvatarVTO adds.
                binding.customAvatarView.avatarFrameContentHolder.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                // The drawing area is derived from the holder's measured width and the canvas
                // aspect read from JSON, using the view model's rounding helper.
                val assetResultWidth =
                    binding.customAvatarView.avatarFrameContentHolder.measuredWidth
                val assetResultHeight = viewModel.multiplyAndRoundBigger(
                    assetResultWidth,
                    viewModel.animeFromJSON.canvasAspect,
                    0f
                )
                val parentH =
                    binding.customAvatarView.avatarFrameContentHolder.measuredHeight
                // Centres the drawing area horizontally. For example, a 1000 px wide holder and an
                // 800 px result give an X offset of (1000 - 800) / 2 = 100 px.
                viewModel.translationXOffset =
                    ((binding.customAvatarView.avatarFrameContentHolder.measuredWidth - assetResultHeight) / 2f)
                // Starts drawing 5% down the holder. For example, a 1200 px tall holder gives a Y
                // offset of 60 px.
                viewModel.translationYOffset =
                    (binding.customAvatarView.avatarFrameContentHolder.measuredHeight * 0.05f)
                // The aspect-derived size becomes the width base and the holder height becomes the
                // height base. updateAvatarUI and updateAvatarSpecificUI multiply these by each
                // item's scale and translation.
                viewModel.measuredWidth = assetResultHeight
                viewModel.measuredHeight = parentH
                Log.v(
                    "AnimeEditor",
                    "h = " + viewModel.measuredHeight + " ; w = " + viewModel.measuredWidth
                )
                Log.v(
                    "AnimeEditor",
                    "x = " + viewModel.translationXOffset + " ; y = " + viewModel.translationYOffset
                )
                // The head and body are placed right after the bases are stored, with the body
                // drawn in its female form.
                val head = binding.customAvatarView.avatarHeadImage
                viewModel.scaleAndPositionHead(head)
                val body = binding.customAvatarView.avatarBodyImage
                viewModel.scaleAndPositionBody(body, AvatarSexEnum.Female)
            }
        })
    }

    /**
     * The adapter gets the new list first, then the holders are shown or hidden, then the selected
     * cell is chosen.
     */
    private fun updateAvatarItem(avatarItem: AvatarItemObject) {
        itemsAdapter?.updateItemList(avatarItem)
        // This is -1 when the selected id is missing from the filtered list, because find returns
        // null and indexOf(null) then finds nothing.
        val newPosition = avatarItem.itemListFiltered.indexOf(
            avatarItem.itemListFiltered.find { it.id == avatarItem.selectedItemId }
        )
        Log.d("ANIME_CATEGORY", "New position = $newPosition")
        // The colour bar appears for coloured categories except Skins.
        binding.colorHolder.visibility =
            if (avatarItem.hasColor && avatarItem.avatarCategoryEnum != AvatarCategoryEnum.Skins) {
                View.VISIBLE
            } else View.GONE
        // The sex filter bar appears only for Outfits whose item object allows filtering.
        binding.sexFilterHolder.visibility =
            if (avatarItem.avatarCategoryEnum == AvatarCategoryEnum.Outfits &&
                avatarItem.isFilterAvailable
            ) View.VISIBLE else View.GONE
        // The shared holder follows its two children. It is visible when either one is visible and
        // gone when both are gone. For example, Outfits with colour and a filter shows both bars;
        // Backgrounds without colour hides the holder.
        if (binding.colorHolder.visibility == View.VISIBLE ||
            binding.sexFilterHolder.visibility == View.VISIBLE
        ) {
            if (binding.layoutExtraOptionsHolder.visibility != View.VISIBLE)
                binding.layoutExtraOptionsHolder.visibility = View.VISIBLE
        } else if (binding.colorHolder.visibility == View.GONE &&
            binding.sexFilterHolder.visibility == View.GONE
        ) {
            if (binding.layoutExtraOptionsHolder.visibility == View.VISIBLE)
                binding.layoutExtraOptionsHolder.visibility = View.GONE
        }
        // The selection is launched on the main dispatcher, so selectItemAt runs after this
        // observer call returns rather than inside it.
        CoroutineScope(Dispatchers.Main).launch {
            selectItemAt(this@EditorFragment, newPosition, avatarItem)
        }
    }

    /**
     * Maps interstitial states to editor actions. Error and Dismissed both finish the pending
     * editorAction with the isHwBack flag saved by showInterstitial. They skip it while a premium
     * dialog or the gallery is open. Showed and Clicked only report the placement to the view
     * model, and other states are ignored.
     */
    private fun ui(
        viewModel: EditorViewModel
    ): Observer<AdState> = Observer {
        when (it) {
            is AdState.Error -> {
                Log.d("AdManagerLog", "\nFlow:ErrorBack - " + it.placement + " - " + it.error)
                if (!viewModel.isPremiumShopDialogOrGalleryOpen) {
                    afterInterstitialAction(viewModel.isHwBack)
                }
            }

            is AdState.Dismissed -> {
                Log.d("AdManagerLog", "\nDismissed Editor - " + it.placement)
                viewModel.takeoverHide(it.placement)
                if (!viewModel.isPremiumShopDialogOrGalleryOpen) {
                    afterInterstitialAction(viewModel.isHwBack)
                }
            }

            is AdState.Showed -> {
                viewModel.takeoverShow(it.placement)
                Log.d("AdManagerLog", "\nFlow:ShowedBack - " + it.placement)
            }

            is AdState.Clicked -> {
                viewModel.takeoverClick(it.placement)
            }
            else -> {}
        }
    }

    private fun logVideoFlag(isVideo: Boolean) {
        Log.d("RemoteConfigData", "isVideo = $isVideo")
    }

    private fun logAdShowFlag(isAdShow: Boolean) {
        Log.d("RemoteConfigData", "isAdShow = $isAdShow")
    }

    /**
     * The parameter is the current number of random uses, shown as text.
     */
    private fun showRandomBadge(prevRandomCount: Int) {
        binding.textRandomBadge.text = prevRandomCount.toString()
    }

    /**
     * A positive time starts the countdown only when none is running and the screen is not paused.
     * A negative time asks the view model for the reward flag. Zero does nothing. For example,
     * 5000 posts the runnable at once, and it ticks 4000, 3000, 2000, 1000, 0. The run after that,
     * about five seconds after the start, sees zero and grants the reward.
     */
    private fun handleRandomTimeLeft(
        randomRewardInMillis: Long
    ) {
        Log.v("RandomTime", "TimeLD -> timeLeft = $randomRewardInMillis")
        timeLeftMillis = randomRewardInMillis
        if (randomRewardInMillis > 0L && !isRunnablePaused && !runnableInitialize) {
            initTimeRunnable()
            runnableInitialize = true
            handler.post(randomRemainingTimeRunnable)
        } else if (randomRewardInMillis < 0L) {
            viewModel.isRandomRewardGiven()
        }
    }

    /**
     * The expiry reward is granted only when it was not given yet and the last stored time is
     * negative. That time comes from handleRandomTimeLeft, not from the flag's own LiveData.
     */
    private fun handleRandomRewardGiven(
        isGiven: Boolean
    ) {
        val randomRewardInMillis = timeLeftMillis
        Log.v("RandomTime", "isGiven = $isGiven - timeLeftMillis = $randomRewardInMillis")
        if (!isGiven && randomRewardInMillis < 0L) {
            timeExpiredGiveReward()
        }
    }

    /**
     * Builds the category, colour and item lists, each horizontal, and then records their measured
     * centres in the view model once they are laid out.
     */
    private fun createRecyclerViews(){

        //Create Category Recycler View
        binding.recyclerViewCategory.apply {
            adapter = CategoryAdapter(requireContext(), EditorFragmentCategoryCallback(this@EditorFragment))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        }
        //Create Spring
        categorySpring.createSpring(binding.recyclerViewCategory)

        //Create Color Recycler View
        val colorArray = resources.getIntArray(R.array.avatar_colors)
        // The colour values come from a resource array. A colour cell's position is the index
        // stored later as itemColorPosition.
        colorsAdapter = ColorsAdapter(colorArray, EditorFragmentColorCallback(this@EditorFragment))

        binding.recyclerViewColor.apply {
            adapter = colorsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        }

        //Create Color Spring
        colorSpring.createSpring(binding.recyclerViewColor)

        //Create Item LM
        itemLinearLayoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)

        //Create Adapter
        itemsAdapter = ItemsAdapter(requireContext(), EditorFragmentItemCallback(this@EditorFragment), EditorFragmentItemClickCallback(this))

        //Create Recycler View
        binding.recyclerViewItems.apply {
            adapter = itemsAdapter
            layoutManager = itemLinearLayoutManager

            // With no item animator, the notifyItemChanged calls in notifyRvItemPos and
            // notifyRangeItems redraw cells at once, with no change animation.
            itemAnimator = null
        }

        //Create Spring
        itemSpring.createSpring(binding.recyclerViewItems)

        //Measurement Category
        binding.recyclerViewCategory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // Each of these listeners removes itself, so the values are measured once. For
            // example, a 1080 px wide list stores a centre of 540.
            override fun onGlobalLayout() {
                binding.recyclerViewCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewModel.rvCategoryCenterWidth = binding.recyclerViewCategory.measuredWidth/2
            }
        })

        //Measurement Item
        binding.recyclerViewItems.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.recyclerViewItems.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A zero measurement is stored as 1 instead. For the item centre this means 1
                // rather than 0 / 2.
                viewModel.rvItemHeight = if(binding.recyclerViewItems.measuredHeight == 0) 1 else binding.recyclerViewItems.measuredHeight
                viewModel.rvItemCenterWidth = if(binding.recyclerViewItems.measuredWidth == 0) 1 else binding.recyclerViewItems.measuredWidth/2
            }
        })

        //Measurement Color
        binding.recyclerViewColor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.recyclerViewColor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewModel.rvColorCenterWidth = binding.recyclerViewColor.measuredWidth/2
            }
        })

    }

    /**
     * Turns spacer view sizes into list padding and button margins once layout has measured them.
     * Each listener removes itself first. Without that, every layout pass would add another item
     * decoration on top of the earlier ones.
     */
    private fun setViewTreeObservers() {

        //Color Spacer Right
        binding.rvColorSpacer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.rvColorSpacer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The spacer's width becomes a right-hand decoration on the colour list.
                val rightSpaceWidthColor = binding.rvColorSpacer.measuredWidth

                //Add item decoration(spacer) to the right
                binding.recyclerViewColor.addItemDecoration(
                    HorizontalMarginItemDecoration(0, right = rightSpaceWidthColor)
                )
            }
        })

        //Category Spacer Left
        binding.rvCategorySpacer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.rvCategorySpacer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val leftSpaceWidthCategory = binding.rvCategorySpacer.measuredWidth

                //Add item decoration(spacer) to the left
                binding.recyclerViewCategory.addItemDecoration(HorizontalMarginItemDecoration(0, leftSpaceWidthCategory))
            }
        })

        //Item Spacer Right
        binding.rvItemSpacer.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentRvItemSpacerListener(binding.rvItemSpacer, this))

        //Done Button Description Right Margin according to the button size
        binding.buttonDone.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.buttonDone.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The description's right margin is set to half the done button's width. For
                // example, a 200 px button gives a 100 px margin. The other three margins are
                // kept.
                val leftDoneMargin = binding.buttonDone.measuredWidth / 2

                val layoutParams = binding.layoutButtonDescDone.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, leftDoneMargin, layoutParams.bottomMargin)
                binding.layoutButtonDescDone.setLayoutParams(layoutParams)
            }
        })

        //Extra Options Blur Layout
        binding.extraOptionsBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentExtraOptionsListener(binding.extraOptionsBlurLayout, this))

        //Item List Blur Layout
        binding.itemListBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentItemListListener(binding.itemListBlurLayout, this))

        //Category List Blur Layout
        binding.categoryListBlurLayout.viewTreeObserver.addOnGlobalLayoutListener(
            EditorFragmentCategoryListListener(binding.categoryListBlurLayout, this))
    }

    /**
     * A pending reward is applied only when the ad flagged it as earned, it names a target, and no
     * premium dialog or gallery is open. Otherwise, with no dialog open, the pending reward is
     * dropped. While a dialog is open it stays parked.
     */
    override fun onResume() {
        super.onResume()
        Log.d("AdManagerLogReward", "\nOnResume")

        if(viewModel.giveRewardVideoData.isRewardedToGive &&
            viewModel.giveRewardVideoData.whomToGiveReward != WhomToGiveReward.NOBODY &&
            !viewModel.isPremiumShopDialogOrGalleryOpen) {
            actionAfterRewardVideo()
        }
        else if(!viewModel.isPremiumShopDialogOrGalleryOpen) {
            resetReward()
        }

        // A countdown that onPause stopped asks the view model for a fresh time. isRunnablePaused
        // is cleared only after that request.
        if(runnableInitialize && isRunnablePaused){
            Log.v("initTimeRunnable", "OnResume Read New Time")
            viewModel.readRandomTimeWhenToGive()
        }

        Log.v("initTimeRunnable", "OnResume")

        isRunnablePaused = false
    }

    /**
     * Applies a reward whose video was earned, on the main dispatcher. Every branch ends in
     * resetReward. The ITEM branch reads itemID before that final reset, and the AVATAR branch
     * resets once more at its start.
     */
    private fun actionAfterRewardVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            when (viewModel.giveRewardVideoData.whomToGiveReward) {
                // The whole avatar is paid for. The premium flag is cleared, and each locked item
                // selected in the twelve categories is marked as unlocked from video. Debug builds
                // wait 250 ms before opening the finish screen.
                WhomToGiveReward.AVATAR -> {

                    resetReward()
                    viewModel.updateIsPremiumItemPicked(false)
                    viewModel.videoWatchedActionEvent(
                        true,
                        viewModel.avatarCategoryEnumLiveData.value,
                        -1
                    )

                    val avatarDataObject = viewModel.avatarDataObject

                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.outfitItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.skinsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.hairItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.earsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.emotionsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.eyebrowsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.hairAccessoriesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.mouthsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.wingsItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.eyesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.accessoriesItem)
                    ifItemIsLockedSetRewardVideoFlag(avatarDataObject.backgroundsItem)
                    if (BuildConfig.BUILD_TYPE == "debug")
                        delay(250)

                    openFinishScreen()
                }

                WhomToGiveReward.ITEM -> {
                    viewModel.avatarItemObjectLiveData.value?.let { avatarItemObject ->
                        Log.d("AdManagerLogReward", "\nITEM started")
                        // The rewarded id is looked up in the current category's filtered list. It
                        // gives -1 when that list no longer holds it, and then nothing is
                        // unlocked.
                        val positionUnlocked = avatarItemObject.itemListFiltered
                            .indexOf(avatarItemObject.itemListFiltered.firstOrNull { it.id == viewModel.giveRewardVideoData.itemID })

                        Log.d("AdManagerLogReward", "\nITEM $positionUnlocked")


                        Log.v("ItemUnlockLog", "ITEM id = ${viewModel.giveRewardVideoData.itemID} - pos = $positionUnlocked")
                        if (positionUnlocked != -1) {

                            itemsAdapter?.rewardVideoUnlockedItem(positionUnlocked)
                            // The premium flag is recomputed because other premium items may still
                            // be picked.
                            viewModel.updateIsPremiumItemPicked(viewModel.isThereAnyPremiumItems())
                            viewModel.videoWatchedActionEvent(
                                false,
                                viewModel.avatarCategoryEnumLiveData.value,
                                positionUnlocked
                            )
                        }
                    }
                }

                WhomToGiveReward.RANDOM -> {

                    // The reward count stored for RANDOM is added to the remaining random uses.
                    randomNumberUpdated((viewModel.giveRewardVideoData.randomNumberRewarded.toLong()))
                }

                WhomToGiveReward.NOBODY -> {
                }
            }
            resetReward()
        }
    }

    /**
     * Marks the selected item as unlocked from video only when it is in the filtered list and
     * locked. The item's locked flag itself is left as it is.
     */
    private fun ifItemIsLockedSetRewardVideoFlag(
        avatarItemObject: AvatarItemObject
    ) {
        val positionUnlocked = avatarItemObject.itemListFiltered
            .indexOf(
                avatarItemObject.itemListFiltered
                    .firstOrNull { it.id == avatarItemObject.selectedItemId }
            )
        if (positionUnlocked != -1 && avatarItemObject.itemListFiltered[positionUnlocked].locked) {
            Log.d("AdManagerLogReward", "\nITEM $positionUnlocked")
            avatarItemObject.itemListFiltered[positionUnlocked].isUnlockedFromRewardVideo = true
        }
    }


    /**
     * Drops any pending reward by replacing the whole object. onResume, onPremiumDialogClosed and
     * the reward listener all call it so that a reward is not applied twice.
     */
    private fun resetReward() {
        viewModel.giveRewardVideoData = GiveRewardVideoData()
    }

    /**
     * Stops the ticks without clearing timeLeftMillis or runnableInitialize, so onResume can tell
     * that a countdown was interrupted.
     */
    override fun onPause() {
        if (runnableInitialize) {
            isRunnablePaused = true
            Log.v("initTimeRunnable", "OnPause")
            handler.removeCallbacks(randomRemainingTimeRunnable)
        }
        super.onPause()
    }

    override fun onDestroy() {
        Log.v("OnDestroyAnime", "EditorFragment")
        try {
            val context = requireContext()

            // Clear Glide-loaded images
            Glide.with(context).clear(binding.bgImage)
            Glide.with(context).clear(binding.customAvatarView.avatarBgImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairBackImage)
            // The head and body layers free their bitmaps through their own recyclerBmp call
            // rather than through Glide.
            binding.customAvatarView.avatarBodyImage.recyclerBmp()
            binding.customAvatarView.avatarHeadImage.recyclerBmp()
            Glide.with(context).clear(binding.customAvatarView.avatarOutfitImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEarsImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEmotionImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairFrontImage)
            Glide.with(context).clear(binding.customAvatarView.avatarHairAccImage)
            Glide.with(context).clear(binding.customAvatarView.avatarWingsImage)
            Glide.with(context).clear(binding.customAvatarView.avatarEyebrowsImage)
            Glide.with(context).clear(binding.customAvatarView.eyeWhiteImage)
            Glide.with(context).clear(binding.customAvatarView.eyeImage)
            Glide.with(context).clear(binding.customAvatarView.eyeSparkleImage)
            Glide.with(context).clear(binding.customAvatarView.eyeLashesImage)
            Glide.with(context).clear(binding.customAvatarView.avatarMouthImage)
            Glide.with(context).clear(binding.customAvatarView.avatarAccessoriesImage)

        } catch (e: Exception) {
            // Context or binding may be unavailable at this point
        }

        super.onDestroy()
    }

    /**
     * Waits 100 ms after stopping a scrolling item list, so the category update does not run while
     * the list is still flinging. The update itself runs on the main dispatcher.
     */
    internal fun categoryItemClicked(positionClicked: Int, isCategoryTurnedOff: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            if (binding.recyclerViewItems.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                binding.recyclerViewItems.stopScroll()
                delay(100)
            }
            withContext(Dispatchers.Main) {
                CategoryItemClickedUpdate(isCategoryTurnedOff, this@EditorFragment, positionClicked).update()
            }

        }

    }

    /**
     * Only these eight categories take a colour; any other category, or null, ignores the click.
     */
    internal fun colorItemClicked(positionClicked: Int, colorPicked: Int) {
        val avatarDataObject = viewModel.avatarDataObject
        when (viewModel.avatarCategoryEnumLiveData.value) {
            AvatarCategoryEnum.Hair -> updateColorOnItem(
                avatarDataObject.hairItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.HairAccessories -> updateColorOnItem(
                avatarDataObject.hairAccessoriesItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Wings -> updateColorOnItem(
                avatarDataObject.wingsItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Ears -> updateColorOnItem(
                avatarDataObject.earsItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Eyes -> updateColorOnItem(
                avatarDataObject.eyesItem,
                positionClicked,
                colorPicked
            )

            AvatarCategoryEnum.Accessories ->
                updateColorOnItem(
                    avatarDataObject.accessoriesItem,
                    positionClicked,
                    colorPicked
                )

            AvatarCategoryEnum.Mouths -> updateColorOnItem(avatarDataObject.mouthsItem, positionClicked, colorPicked)

            AvatarCategoryEnum.Eyebrows -> updateColorOnItem(avatarDataObject.eyebrowsItem, positionClicked, colorPicked)

            else -> {
            }
        }
    }

    /**
     * The colour and its cell position are stored on the item object before redrawing. The redraw
     * is called with isFromAdapter false, so it does not pass through the locked-item gate.
     */
    private fun updateColorOnItem(
        avatarItemObject: AvatarItemObject,
        positionClicked: Int,
        colorPicked: Int
    ) {
        avatarItemObject.itemColor = colorPicked
        avatarItemObject.itemColorPosition = positionClicked
        avatarItemClicked(avatarItemObject, isRemoveClicked = false, isFromAdapter = false)
    }

    // Selects the item, asks for a reward video or premium dialog when a locked item is picked
    // on the editor screen, otherwise updates the avatar views of the item's category.
    fun avatarItemClicked(avatarItemObject: AvatarItemObject, isRemoveClicked: Boolean = false, isFromAdapter: Boolean = false) {
        // A remove click always stands on position 0. Otherwise a selected id missing from the
        // filtered list gives -1, and the method returns before any analytics or drawing.
        val selectedItemPosition = if (isRemoveClicked == true) 0 else avatarItemObject.itemListFiltered.indexOfFirst { it.id == avatarItemObject.selectedItemId }
        if (selectedItemPosition == -1)
            return

        viewModel.itemSelectedActionEvent(viewModel.avatarCategoryEnumLiveData.value, selectedItemPosition)
        val item = avatarItemObject.itemListFiltered[selectedItemPosition]
        // Every click parks an ITEM reward for this item, even for free items. Unless the item is
        // then gated, later calls overwrite or clear that value.
        viewModel.giveRewardVideoData = GiveRewardVideoData(WhomToGiveReward.ITEM, itemID = item.id)

        Log.v("ItemUnlockLog", "id = ${item.id} - pos = $selectedItemPosition")
        // Only clicks coming from the adapter are gated, so calls with isFromAdapter false draw a
        // locked item directly. Remove stands on position 0 without picking that item.
        if (isRemoveClicked == false && item.locked && !item.isUnlockedFromRewardVideo && isFromAdapter == true) {
            // The gate applies only while the editor is the current destination. Elsewhere the
            // click falls through and the item is drawn.
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.editorFragment) {
                // The view model decides whether a premium dialog with a video button comes first
                // or the reward video plays straight away. Both paths return without drawing the
                // item.
                if (viewModel.getHasVideoPopupItem())
                    showItemPremiumDialog(item, avatarItemObject)
                else {
                    tryToPlayRewardVideoAd(AvatarItemClickedNoOp)
                }
                return
            }
        }

        viewModel.ifNeededUpdatePremiumItemState()
        when (avatarItemObject.avatarCategoryEnum) {
            AvatarCategoryEnum.Outfits -> {
                // The body stays hidden while the outfit loads and is shown 50 ms later. It is
                // rescaled only when the outfit's sex differs from the body's current form.
                binding.customAvatarView.avatarBodyImage.visibility = View.INVISIBLE
                updateAvatarUI(binding.customAvatarView.avatarOutfitImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                if (binding.customAvatarView.avatarBodyImage.isUpdateNeeded(item.avatarSexEnum)) //Check if the body needs to be updated
                    viewModel.scaleAndPositionBody(binding.customAvatarView.avatarBodyImage, item.avatarSexEnum)


                Handler(Looper.getMainLooper()).postDelayed({
                    binding.customAvatarView.avatarBodyImage.visibility = View.VISIBLE
                }, 50L)
            }
            AvatarCategoryEnum.Skins -> {
                // Skins draw no image. The item's colour tints the head and body layers.
                binding.customAvatarView.apply {
                    avatarHeadImage.setSkinColor(avatarItemObject.itemColor)
                    avatarBodyImage.setSkinColor(avatarItemObject.itemColor)
                }
            }
            AvatarCategoryEnum.Hair -> {
                updateAvatarUI(binding.customAvatarView.avatarHairFrontImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                // The back layer of the hair is drawn from the item's back scale, translation and
                // resource prefix. Any missing value becomes 0.0.
                updateAvatarSpecificUI(binding.customAvatarView.avatarHairBackImage, true, item.backScale?.x ?: 0.0, item.backScale?.y
                    ?: 0.0, item.backTranslation?.x ?: 0.0, item.backTranslation?.y
                    ?: 0.0, item.hairBackPrefix ?: 0.0, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.HairAccessories -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarHairAccImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarHairAccImage)
            }
            AvatarCategoryEnum.Eyes -> {
                // Eyes fill four layers: white, iris, sparkle and lashes. Only the iris uses the
                // item's hasColor, so the other three load their plain drawables.
                updateAvatarSpecificUI(binding.customAvatarView.eyeWhiteImage, false, item.whiteScale?.x ?: 0.0, item.whiteScale?.y
                    ?: 0.0, item.whiteTranslation?.x
                    ?: 0.0, item.whiteTranslation?.y ?: 0.0, item.eyeWhitePrefix
                    ?: 0.0, avatarItemObject.itemColor)
                updateAvatarUI(binding.customAvatarView.eyeImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                updateAvatarSpecificUI(binding.customAvatarView.eyeSparkleImage, false, item.sparkleScale?.x ?: 0.0, item.sparkleScale?.y
                    ?: 0.0, item.sparkleTranslation?.x
                    ?: 0.0, item.sparkleTranslation?.y ?: 0.0, item.eyeSparklePrefix
                    ?: 0.0, avatarItemObject.itemColor)
                updateAvatarSpecificUI(binding.customAvatarView.eyeLashesImage, false, item.lashesScale?.x ?: 0.0, item.lashesScale?.y
                    ?: 0.0, item.lashesTranslation?.x
                    ?: 0.0, item.lashesTranslation?.y ?: 0.0, item.eyeLashesPrefix
                    ?: 0.0, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Eyebrows -> {
                updateAvatarUI(binding.customAvatarView.avatarEyebrowsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Mouths -> {
                updateAvatarUI(binding.customAvatarView.avatarMouthImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
            }
            AvatarCategoryEnum.Ears -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarEarsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarEarsImage)
            }
            AvatarCategoryEnum.Emotions -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarEmotionImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarEmotionImage)
            }
            AvatarCategoryEnum.Wings -> {
                if (isRemoveClicked == false) {
                    updateAvatarUI(binding.customAvatarView.avatarWingsImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)

                    // A prefix counts only when it is a String naming an existing drawable, since
                    // getIdentifier returns 0 otherwise. When both exist, the back prefix is used.
                    // When only the front one exists, that layer is lifted 0.5 above the wings.
                    // When neither exists, the layer loads resource 0.
                    val isBackWings = item.wingBackPrefix is String && resources.getIdentifier((item.wingBackPrefix) as String? ?: "", "drawable", requireContext().packageName) != 0
                    val isFrontWings = item.wingFrontPrefix is String && resources.getIdentifier((item.wingFrontPrefix) as String? ?: "", "drawable", requireContext().packageName) != 0

                    updateAvatarSpecificUI(binding.customAvatarView.avatarWingsBackOrFrontImage, true, item.extraScale?.x ?: 0.0, item.extraScale?.y
                        ?: 0.0, item.extraTranslation?.x ?: 0.0, item.extraTranslation?.y
                        ?: 0.0, if (isBackWings) item.wingBackPrefix ?: 0.0 else if (isFrontWings) item.wingFrontPrefix
                        ?: 0.0 else 0.0, avatarItemObject.itemColor)
                    binding.customAvatarView.avatarWingsBackOrFrontImage.translationZ = binding.customAvatarView.avatarWingsImage.translationZ + if (isFrontWings) 0.5f else 0f
                } else {
                    clearView(binding.customAvatarView.avatarWingsImage)
                    clearView(binding.customAvatarView.avatarWingsBackOrFrontImage)
                }

            }
            AvatarCategoryEnum.Accessories -> {
                if (isRemoveClicked == false)
                    updateAvatarUI(binding.customAvatarView.avatarAccessoriesImage, item, avatarItemObject.hasColor, avatarItemObject.itemColor)
                else
                    clearView(binding.customAvatarView.avatarAccessoriesImage)
            }
            AvatarCategoryEnum.Backgrounds -> {
                // The old background is cleared first. A contentData that is not a String gives
                // resId 0. If Glide rejects the load with IllegalArgumentException, the resource
                // is set directly instead.
                clearView(binding.customAvatarView.avatarBgImage)

                val resId = if (item.contentData is String) resources.getIdentifier((item.contentData) as String? ?: "", "drawable", requireContext().packageName) else 0
                try {
                    Glide.with(requireContext()).load(resId).transition(DrawableTransitionOptions.withCrossFade()).into(binding.customAvatarView.avatarBgImage)
                } catch (e: IllegalArgumentException) {
                    binding.customAvatarView.avatarBgImage.setImageResource(resId)
                }
            }
            else -> {}
        }

        // The item object is reset only after the remove has been drawn, so the steps above still
        // see the old selection.
        if (isRemoveClicked == true)
            avatarItemObject.resetAvatar()
    }


    /**
     * Marks a dialog as open, which makes ui() and onResume hold pending actions. It then renders
     * a blurred backdrop, listens for the dialog's result on this back stack entry, and opens the
     * premium dialog. The dialog's colour is parsed from the item's hex defaultColor with a
     * leading #; for example, FF0000 becomes red. Items without colour get black.
     */
    private fun showItemPremiumDialog(rewardedItemUnlocked: Item,avatarItemObject: AvatarItemObject) {
        viewModel.isPremiumShopDialogOrGalleryOpen = true
        CreateBitmapFromView.updateBitmapWithFilter(
            CreateBitmapFromView.getViewForDialogBlurBitmap(activity as MainActivity,binding.contentEditor))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("playRewardVideo")?.observe(viewLifecycleOwner,
            Observer { dataAsString ->
                onPremiumDialogClosed(this@EditorFragment, dataAsString)
            }
        )
        findNavController().navigate(EditorFragmentDirections.actionEditorFragmentToPremiumItemDialog(true,
            (rewardedItemUnlocked.thumbData as? String ?: ""),
            if(avatarItemObject.hasColor) Color.parseColor("#"+rewardedItemUnlocked.defaultColor) else Color.BLACK)
        )
    }

    /**
     * Handles the premium dialog's JSON result only when it says the dialog was closed. A video
     * click plays the reward video. A plain close drops the pending reward, but only while the
     * dialog flag is still set.
     */
    private fun onPremiumDialogClosed(fragment: EditorFragment, dataAsString: String) {
        val premiumItemClosedData = PremiumItemClosedData().fromStringToObject(dataAsString)
        Log.v("ItemUnlockLog", "isClosed = ${premiumItemClosedData.isClosed} - isVideoClicked = ${premiumItemClosedData.isVideoButtonClicked}")
        if(premiumItemClosedData.isClosed){


            if(premiumItemClosedData.isVideoButtonClicked){
                tryToPlayRewardVideoAd(PremiumDialogClosedNoOp)
            }else if(fragment.viewModel.isPremiumShopDialogOrGalleryOpen){
                    resetReward()

            }
            if(fragment.viewModel.isPremiumShopDialogOrGalleryOpen) fragment.viewModel.isPremiumShopDialogOrGalleryOpen = false
            // Reset the shared result so the same close event is not handled again
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("playRewardVideo", PremiumItemClosedData().toJsonString())

        }
    }

    /**
     * The view's size is the view model's measured bases times the item scale, and its position is
     * the translation plus the centring offsets. A missing scale or translation counts as 0.0.
     */
    private fun updateAvatarUI(view: ImageView,
                               item: Item,
                               hasColor: Boolean = false,
                               colorValue: Int) {
        val height = viewModel.multiplyAndRoundBigger(viewModel.measuredHeight,item.scale?.y?:0.0)
        val width = viewModel.multiplyAndRoundBigger(viewModel.measuredWidth,item.scale?.x?:0.0)
        viewModel.updateViewHeightAndWidth(view,width,height)
        view.x = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredWidth,item.translation?.x?:0.0,viewModel.translationXOffset).toFloat()
        view.y = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredHeight,item.translation?.y?:0.0,viewModel.translationYOffset).toFloat()

        // The drawable is resolved by name. A non-String contentData or an unknown name gives 0.
        val imageValue = item.contentData as? String
        val value = if(imageValue != null){
            resources.getIdentifier(imageValue,
                "drawable", requireContext().packageName)
        }else 0

            // front and back stack relative to the hair layers at ±0.5. above and below stack
            // relative to the layer named by position.view, and fall back to the view's own depth
            // when that name is unknown. Any other type leaves the depth unchanged. These branches
            // are reached only with a non-null position, since position?.type matched a string.
            when(item.position?.type){
                "front" -> view.translationZ = resources.getDimension(R.dimen.hairFrontTranslationZ) + 0.5f
                "back" -> view.translationZ = resources.getDimension(R.dimen.hairBackTranslationZ) - 0.5f
                "above" -> {
                    view.translationZ = (getTranslationZ(item.position!!.view) ?: view.translationZ) + 0.5f
                }
                "below" -> {
                    view.translationZ = (getTranslationZ(item.position!!.view)?: view.translationZ) - 0.5f
                }
            }

        try{
            if(!isFragmentDestroyed(this)){
                clearView(view)
                // A tinted bitmap needs a positive size, so uncoloured items or unmeasured sizes
                // load the plain drawable. Otherwise the drawable is blended with the chosen
                // colour in OVERLAY mode at width × height.
                if(!hasColor || width <= 0 || height <= 0) Glide.with(requireContext()).load(value).into(view)
                else
                    Glide.with(requireContext()).load(createBitmapWithMode(value,
                        width,height, resources,
                        colorValue, PorterDuff.Mode.OVERLAY)).into(view)
            }
        } catch (exception: IllegalArgumentException){

        }

    }

    /**
     * Glide is skipped once the fragment is leaving, because requireContext would throw without an
     * activity.
     */
    private fun clearView(view: View){

        if(!isFragmentDestroyed(this)){
            Glide.with(requireContext()).clear(view)
        }
    }

    /**
     * True when the fragment is being removed, detached, not added, or has no activity.
     */
    private fun isFragmentDestroyed(fragmentForCheck: Fragment):Boolean  {
        return (fragmentForCheck.isRemoving || fragmentForCheck.activity == null || fragmentForCheck.isDetached || !fragmentForCheck.isAdded)
    }

    /**
     * Works like updateAvatarUI, but the scale, translation and resource come from the caller and
     * the layer's depth is not touched. A resPrefix that is not a String loads resource 0.
     */
    private fun updateAvatarSpecificUI(view: ImageView,
                               hasColor: Boolean = false,
        scaleX:Double,scaleY:Double,translationX:Double,translationY:Double,resPrefix: Any?,colorValue: Int) {
        val height = viewModel.multiplyAndRoundBigger(viewModel.measuredHeight,scaleY)
        val width = viewModel.multiplyAndRoundBigger(viewModel.measuredWidth,scaleX)
        viewModel.updateViewHeightAndWidth(view,width,height)
        view.x = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredWidth,translationX,viewModel.translationXOffset).toFloat()
        view.y = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredHeight,translationY,viewModel.translationYOffset).toFloat()
        try{
            if(!isFragmentDestroyed(this)){
                clearView(view)
                val value = if(resPrefix is String) resources.getIdentifier(resPrefix, "drawable", requireContext().packageName) else 0
                if(!hasColor || width <= 0 || height <= 0) Glide.with(requireContext()).load(value).into(view)
                else
                    Glide.with(requireContext()).load(createBitmapWithMode(
                        value,width,height, resources,
                        colorValue, PorterDuff.Mode.OVERLAY)).into(view)
            }
        } catch (exception: IllegalArgumentException){

        }

    }

    // Depth of the named avatar layer, or null for an unknown name
    private fun getTranslationZ(string: String?): Float?{
        return when(string){
            "head" ->  resources.getDimension(R.dimen.headTranslationZ)
            "body" -> resources.getDimension(R.dimen.bodyTranslationZ)
            "outfit" -> resources.getDimension(R.dimen.outfitTranslationZ)
            "hairFront" -> resources.getDimension(R.dimen.hairFrontTranslationZ)
            "hairBack" -> resources.getDimension(R.dimen.hairBackTranslationZ)
            else -> null
        }
    }

    /**
     * Handles every button set up in onViewCreated, chosen by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.buttonColorPicker.id -> {
                // Without a current category, Hair's colour and colour position are handed to the
                // picker.
                val category = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair
                val itemObject = viewModel.findItemObjectViaCategory(category)
                val mainActivity =
                    activity as MainActivity
                CreateBitmapFromView.updateBitmapWithFilter(
                    CreateBitmapFromView.getViewForDialogBlurBitmap(
                        mainActivity,
                        binding.contentEditor
                    )
                )
                openColorPickerDialog(v, itemObject.itemColor, itemObject.itemColorPosition)
            }

            binding.buttonFemale.id -> {
                filterList(binding.buttonFemale, AvatarSexEnum.Male)
            }

            binding.buttonMale.id -> {
                filterList(binding.buttonMale, AvatarSexEnum.Female)
            }

            binding.backButton.id -> {
                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.editor_back,
                    GoogleAnalyticsValues.editorScreen
                )
                // The UI back goes through the back interstitial with isHW false, so backIsPressed
                // picks the UI route.
                val adUnitId = resources.getString(R.string.backAdName)
                showInterstitial(adUnitId, EditorAction.BACK, false)
            }

            binding.doneButton.id -> {
                // Repeated taps are dropped, and so are taps after navigation has left the editor.
                if (isClickInvalid()) return

                val destinationCheck = v.findNavController().currentDestination
                if (destinationCheck?.id != R.id.editorFragment) return


                viewModel.screenActionEvent(
                    GoogleAnalyticsValues.editor_done,
                    GoogleAnalyticsValues.editorScreen
                )

                // Only an explicit false skips the reward flow. It then shows the interstitial and
                // opens the finish screen. A null value takes the reward path below.
                if (viewModel.isSomeOfTheItemsPremiumLiveData.value == false) {
                    val name = resources.getString(R.string.backAdName)
                    showInterstitial(name, EditorAction.NEXT, false)
                    return
                }
                // Parks an AVATAR reward. When a video is later earned, onResume runs
                // actionAfterRewardVideo, which unlocks the picked items and opens the finish
                // screen.
                viewModel.giveRewardVideoData =
                    GiveRewardVideoData(WhomToGiveReward.AVATAR)

                // With the popup on, the premium dialog gets a cached screenshot of the avatar and
                // its close result is handled like onPremiumDialogClosed. Without it, the reward
                // video plays straight away.
                if (viewModel.getHasVideoPopupNext()) {
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                        "playRewardVideo"
                    )?.observe(viewLifecycleOwner) {
                        val premiumItemClosedData =
                            PremiumItemClosedData().fromStringToObject(it)
                        Log.v(
                            "ItemUnlockLog",
                            "isClosed = " + premiumItemClosedData.isClosed + " - " + "isVideoClicked = " + premiumItemClosedData.isVideoButtonClicked
                        )
                        if (premiumItemClosedData.isClosed) {
                            if (premiumItemClosedData.isVideoButtonClicked) {
                                tryToPlayRewardVideoAd(DoneAfterPremiumDialogNoOp)
                            } else {
                                if (viewModel.isPremiumShopDialogOrGalleryOpen)
                                    resetReward()
                            }
                            if (viewModel.isPremiumShopDialogOrGalleryOpen)
                                viewModel.isPremiumShopDialogOrGalleryOpen = false

                            // Clear the result so the dialog state is not handled again
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "playRewardVideo", PremiumItemClosedData().toJsonString()
                            )
                        }
                    }
                    val mainActivity = activity as MainActivity
                    CreateBitmapFromView.updateBitmapWithFilter(
                        CreateBitmapFromView.getViewForDialogBlurBitmap(
                            mainActivity,
                            binding.contentEditor
                        )
                    )
                    viewModel.isPremiumShopDialogOrGalleryOpen = true
                    val premiumItemDialogArgs =
                        EditorFragmentDirections.actionEditorFragmentToPremiumItemDialog(
                            false,
                            avatarScreenShotPath = SaveShareImage.createCacheImageForSharing(
                                requireContext(),
                                binding.customAvatarView.avatarFrameContentHolder
                            )
                        )
                    findNavController().navigate(
                        premiumItemDialogArgs
                    )
                    return
                }

                tryToPlayRewardVideoAd(DoneWithoutPremiumDialogNoOp)
            }

            binding.buttonRandom.id -> {
                Log.v("RandomTime", "BntDone Started")
                // Taps are ignored while the icon spins.
                if (isRandomRunning) return

                // When random uses are limited by video, an empty allowance opens the random
                // avatar dialog in place of spinning. That dialog reports back through this
                // fragment's RandomAvatarDialogInterface methods.
                if (viewModel.randomFromVideoLiveData.value == true) {
                    if (viewModel.isRandomAvailable()) {
                        prepareRandomAction()
                    } else {
                        Log.v("RandomTime", "BntDone Dialog")
                        val destinationCheck = v.findNavController().currentDestination
                        if (destinationCheck?.id != R.id.editorFragment) return


                        val mainActivity = activity as MainActivity
                        CreateBitmapFromView.updateBitmapWithFilter(
                            CreateBitmapFromView.getViewForDialogBlurBitmap(
                                mainActivity,
                                binding.contentEditor
                            )
                        )

                        RandomAvatarDialog.newInstance().show(this.childFragmentManager, null)
                    }
                } else {
                    prepareRandomAction()
                }
            }

            binding.buttonOpenItemGallery.id -> {
                val mainActivity = activity as MainActivity
                CreateBitmapFromView.updateBitmapWithFilter(
                    CreateBitmapFromView.getViewForDialogBlurBitmap(
                        mainActivity,
                        binding.contentEditor
                    )
                )
                // The blurred backdrop is rendered before the gallery opens over the editor.
                openItemGallery(v)
            }
        }
    }

    private fun runRandomRotateView() {
        if (isRandomRunning) return

        rotateView(binding.buttonRandom.getIconView())
    }

    /**
     * When the random interstitial is enabled, the spin waits for the ad to finish through
     * afterInterstitialAction with RANDOM. Otherwise it starts at once.
     */
    private fun prepareRandomAction() {
        if (viewModel.randomAdShowLiveData.value == true) {
            val adUnitId = resources.getString(R.string.randomAdName)
            showInterstitial(adUnitId, EditorAction.RANDOM, false)
        } else {
            runRandomRotateView()
        }
    }

    private fun openFinishScreen() {

        // Each category's selection is turned into column data. readAvatarDataObjectFromArguments
        // reads it back under the same keys, so the two key lists must stay matched.
        val outfitObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.outfitItem)
        val avatarSkinObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.skinsItem)
        val avatarHairObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairItem)
        val avatarEarsObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.earsItem)
        val avatarEmotionObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.emotionsItem)
        val avatarEyebrowObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyebrowsItem)
        val avatarHairAccessoriesObjectsNameList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.hairAccessoriesItem)
        val avatarMouthObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.mouthsItem)
        val avatarWingObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.wingsItem)
        val avatarEyeObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.eyesItem)
        val avatarAccessoriesObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.accessoriesItem)
        val avatarBackgroundObjectsNamesList =
            AvatarEntitySingleton.createColumnData(viewModel.avatarDataObject.backgroundsItem)

        // The finish screen always receives isAvatarNew as true and a visible save button,
        // together with the current UID.
        val bundle = bundleOf(

            getString(R.string.isAvatarNewBundleKey) to true,

            getString(R.string.shouldShowSaveBtnKey) to true,

            getString(R.string.avatarUIDKey) to viewModel.avatarUID,

            getString(R.string.dtoOutfitKey) to outfitObjectsNamesList,
            getString(R.string.dtoSkinKey) to avatarSkinObjectsNamesList,
            getString(R.string.dtoHairKey) to avatarHairObjectsNamesList,
            getString(R.string.dtoEarKey) to avatarEarsObjectsNamesList,
            getString(R.string.dtoEmotionKey) to avatarEmotionObjectsNamesList,
            getString(R.string.dtoEyebrowKey) to avatarEyebrowObjectsNamesList,
            getString(R.string.dtoHairAccessoriesKey) to avatarHairAccessoriesObjectsNameList,
            getString(R.string.dtoMouthKey) to avatarMouthObjectsNamesList,
            getString(R.string.dtoWingKey) to avatarWingObjectsNamesList,
            getString(R.string.dtoEyeKey) to avatarEyeObjectsNamesList,
            getString(R.string.dtoAccessoriesKey) to avatarAccessoriesObjectsNamesList,
            getString(R.string.dtoBackgroundKey) to avatarBackgroundObjectsNamesList
        )

        // The category list is moved back to its first entry before leaving. This runs
        // asynchronously through categoryItemClicked.
        categoryItemClicked(0, false)

        // An avatar that is being edited navigates with the popUp action, and a new avatar uses
        // the plain action.
        if (!viewModel.isNewAvatarInMaking) {
            findNavController().navigate(
                R.id.action_Editor_to_FinishFragment_with_popUp,
                bundle
            )
        } else {
            findNavController().navigate(
                R.id.action_Editor_to_FinishFragment,
                bundle
            )
        }
    }


    //--------------------------------------------------------------------------------------------
    //    Ad
    //--------------------------------------------------------------------------------------------

    private fun showInterstitial(adID: String, action: EditorAction, isHW: Boolean = true) {
        // The action and its source are stored before showAd, so the no-ad path below and the
        // ad's result (ui) can read them.
        editorAction = action
        // The source of the back press is stored so that ui() can pass it on when the ad finishes.
        viewModel.isHwBack = isHW

        // when no ad is shown, run the pending action right away
        if (!AdManager.showAd(adID, requireActivity(), null)) {
            afterInterstitialAction(isHW)
        }
    }


    /**
     * Runs the stored action once and then clears it. A second Error or Dismissed for the same ad
     * finds DEFAULT and does nothing.
     */
    private fun afterInterstitialAction(isHW: Boolean = true) {
        when (editorAction) {
            EditorAction.BACK -> backIsPressed(isHW)
            EditorAction.RANDOM -> runRandomRotateView()
            EditorAction.NEXT -> openFinishScreen()
            else -> {
            }
        }

        editorAction = EditorAction.DEFAULT
    }


    //  backIsPressed

    /**
     * @param isHW is for when we get a button press from hardware back and not from the ui
     * */
    private fun backIsPressed(isHW: Boolean = true) {

        // Acts only while the editor is current, so a late ad result cannot navigate twice. A
        // hardware back press pops. A UI back goes Home for an edited avatar and pops for a new
        // one.
        if (binding.root.findNavController().currentDestination?.id == R.id.editorFragment) {

            viewModel.isHwBack = isHW

            if (viewModel.isHwBack) {
                binding.root.findNavController().popBackStack()
            } else {
                if (!viewModel.isNewAvatarInMaking) {
                    findNavController().navigate(R.id.action_Editor_to_Home)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }


    // on a chip click we either restore the original item list or filter it by the picked sex,
    // we also update the sexFilter that is cached in memory
    private fun filterList(chip: ChipView, sex: AvatarSexEnum) {
        chip.chipViewClicked { shouldRestoreDefault: Boolean ->
            when (shouldRestoreDefault) {
                true -> {
                    // ! RESET DEFAULT
                    viewModel.sexFilterThatWasSentToDialog = null

                    viewModel.avatarItemObjectLiveData.value?.let {

                        // Restoring the default shows the whole original list again.
                        viewModel.updateItemObjectFilteredList(it.itemListOriginal)
                    }
                }
                else -> {
                    viewModel.sexFilterThatWasSentToDialog = sex

                    // ! filter
                    viewModel.avatarItemObjectLiveData.value?.let {
                        // filter returns an ArrayList, so the cast to MutableList holds. Only
                        // items whose sex equals the given value are kept.
                        val filtered = it.itemListOriginal.filter {
                            it.avatarSexEnum == sex
                        } as MutableList<Item>

                        viewModel.updateItemObjectFilteredList(filtered)
                    }
                }
            }


            // After either branch the adapter is marked as filter-driven and the list scrolls to
            // the selected item. The index is -1 when the filter removed that item.
            viewModel.avatarItemObjectLiveData.value?.let { itemObject ->
                itemsAdapter?.updateItemList(itemObject, isFilterBtnPressed = true)

                itemObject.itemListFiltered.let {
                    val found = it.find {
                        it.id == itemObject.selectedItemId
                    }
                    val index = it.indexOf(found)

                    binding.recyclerViewItems.scrollToPosition(index)
                }

            }
        }
    }

    private fun openColorPickerDialog(view: View, color: Int, position: Int) {

        if (findNavController().currentDestination?.id == R.id.editorFragment) {

            // we observe the state of the navBackStackEntry, the livedata
            // that we will get back once the user finishes the colour picker.
            // Editor -> Color Picker -> (Edit Color) -> Editor
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
                "colorValue"
            )?.observe(viewLifecycleOwner, Observer { colorValue ->

                val categoryEnum = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair

                val itemToBeUpdated = viewModel.findItemObjectViaCategory(categoryEnum)

                // The item is redrawn only when the colour really changed. The redraw uses the
                // defaults, so it is not gated as a locked click.
                if (itemToBeUpdated.itemColor != colorValue) {

                    itemToBeUpdated.itemColor = colorValue

                    avatarItemClicked(itemToBeUpdated)
                }
            })

            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
                "colorPosition"
            )?.observe(viewLifecycleOwner, Observer { passedPosition ->

                val categoryEnum = viewModel.avatarCategoryEnumLiveData.value
                    ?: AvatarCategoryEnum.Hair

                val itemToBeUpdated = viewModel.findItemObjectViaCategory(categoryEnum)

                itemToBeUpdated.itemColorPosition = passedPosition

                // The list scrolls only when the adapter reports that the new position can be
                // selected.
                val canScroll = colorsAdapter?.updateSelectedPosition(passedPosition) ?: false
                if (canScroll) {
                    binding.recyclerViewColor.scrollToPosition(passedPosition)
                }
            })


            // Analytics
            viewModel.screenActionEvent(
                GoogleAnalyticsValues.editor_color_picker,
                GoogleAnalyticsValues.editorScreen
            )

            view.findNavController().navigate(
                EditorFragmentDirections.actionEditorToColorPickerDialogFragment(color, position)
            )
        }
    }

    /**
     * Opens the gallery only from the editor. The flag set here pauses interstitial and reward
     * handling until onDialogDismiss clears it. The selected index is saved so the dismiss handler
     * can tell whether the pick changed.
     */
    private fun openItemGallery(v: View) {
        if(v.findNavController().currentDestination?.id == R.id.editorFragment){
            viewModel.isPremiumShopDialogOrGalleryOpen = true
            val categories = viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
            val itemObject = viewModel.findItemObjectViaCategory(categories)
            val selectedIdIndex = itemObject.itemListFiltered.indexOfFirst { item -> item.id == itemObject.selectedItemId }
            viewModel.itemPositionThatWasSentToDialog = selectedIdIndex
            viewModel.screenActionEvent(actionID = GoogleAnalyticsValues.editor_more, onWhatScreen = GoogleAnalyticsValues.editorScreen)
            ItemGalleryDialog.newInstance().show(childFragmentManager, null)
        }
    }

    /**
     * Regenerates the avatar in shuffled category order. During creation only mandatory categories
     * are filled, with no pause. Otherwise mandatory categories get a random item that may be
     * locked. Optional ones either get a random item or, on a coin flip, redraw their current
     * selection when it is still listed. Each category then waits for the given delay.
     */
    internal suspend fun updateRandomAvatar(isOnCreate: Boolean = false,
                                            delayed: Long = 0
    ){
        Collections.shuffle(avatarRandomCategoryList)
        for(i in avatarRandomCategoryList){
            val itemObject = viewModel.findItemObjectViaCategory(i)
            // On create only the mandatory items are generated, without any delay
            if(isOnCreate){
                if(itemObject.isMandatory){
                    generateMandatoryItem(itemObject, false, isOnCreate)
                }
            } else {
                if (itemObject.isMandatory) {
                    generateMandatoryItem(itemObject, isLockedItemInCount = true)
                } else {
                    if (Random.nextBoolean()) {
                        itemObject.selectedItemId = generateRandomItemItem(itemObject, true).id
                        withContext(Dispatchers.Main, randomAvatarItemClick(this, itemObject))
                    } else {
                        val skippedItemIndex =
                            itemObject.itemListFiltered.indexOfFirst { item -> item.id == itemObject.selectedItemId }
                        if (skippedItemIndex != -1) {
                            withContext(Dispatchers.Main){
                                avatarItemClicked(itemObject)
                            }
                        }
                    }
                }

                delay(delayed)
            }
        }
    }

    /**
     * During creation, an avatar saved earlier supplies the id for this category. If that id is
     * not in the filtered list, a random unlocked item is picked. Skins also take their colour
     * from the chosen item's hex defaultColor. The drawing runs on the main dispatcher.
     */
    private suspend fun generateMandatoryItem(item: AvatarItemObject, isLockedItemInCount:Boolean = false,
                                              isOnCreate: Boolean = false){
        val randomItem = if(mainActivityViewModel.isSavedRandomAvatar() && isOnCreate){
            val selectedIdIndex =
                item.itemListFiltered.indexOfFirst { itemFromList ->
                    itemFromList.id == mainActivityViewModel.getSavedIdDependingFromCategory(
                        item
                    )
                }
            if (selectedIdIndex != -1 && selectedIdIndex in 0 until item.itemListFiltered.size) {
                item.itemListFiltered[selectedIdIndex]
            } else {
                generateRandomItemItem(item, isLockedItemInCount)
            }

        } else {
            generateRandomItemItem(item, isLockedItemInCount)
        }
        item.selectedItemId = randomItem.id

        if(item.avatarCategoryEnum == AvatarCategoryEnum.Skins){
            item.itemColor = Color.parseColor("#${randomItem.defaultColor}")
        }

        withContext(Dispatchers.Main, randomAvatarItemClick(this, item))
    }

    // Updates RecyclerView
    fun notifyRvItemPos(item: AvatarItemObject){
        // Redraws only when the adapter is showing this same category, marking the new and old
        // selections and then scrolling to the new one.
        if(itemsAdapter?.avatarItemObject?.avatarCategoryEnum == item.avatarCategoryEnum){
            // Adapter positions of the new and the old pick; optional categories start with the remove cell.
            val offset = if (item.isMandatory) 0 else 1
            // Optional categories add 1 because position 0 is the remove cell. For example, an
            // optional category whose pick sits at filtered index 2 uses adapter position 3. An
            // old id that is not listed gives -1 + 1 = 0, so the remove cell is refreshed.
            val selectedIdIndex = item.itemListFiltered.indexOfFirst { itemFromList -> itemFromList.id == item.selectedItemId } + offset
            val oldId = itemsAdapter?.selectedId ?: 0
            val selectedIndex = item.itemListFiltered.indexOfFirst { it.id == oldId } + offset
            itemsAdapter?.selectedId = item.selectedItemId
            itemsAdapter?.notifyItemChanged(selectedIdIndex)
            itemsAdapter?.notifyItemChanged(selectedIndex)
            binding.recyclerViewItems.post {
                binding.recyclerViewItems.scrollToPosition(selectedIdIndex)
            }

        }
    }

    // Picks a random item of the list; locked items are skipped unless isLockedItemInCount is set
    private fun generateRandomItemItem(avatarItemObject: AvatarItemObject, isLockedItemInCount:Boolean = false): Item {
        // The filtered list must not be empty, because nextInt with bound 0 throws
        // IllegalArgumentException.
        var randomIndex = Random.nextInt(avatarItemObject.itemListFiltered.size)
        var randomItem = avatarItemObject.itemListFiltered[randomIndex]
        // Without locked items allowed, drawing repeats until an unlocked index comes up, so the
        // list needs at least one unlocked item. With locked items allowed, a locked pick turns
        // the premium flag on when it was explicitly false.
        if(!isLockedItemInCount){
            while (avatarItemObject.itemListFiltered[randomIndex].locked){
                randomIndex = Random.nextInt(avatarItemObject.itemListFiltered.size)
            }
            randomItem = avatarItemObject.itemListFiltered[randomIndex]
        } else {
            if(randomItem.locked){
                if(viewModel.isSomeOfTheItemsPremiumLiveData.value == false){
                    viewModel.updateIsPremiumItemPicked(true)
                }
            }
        }

        return randomItem
    }

    private fun rotateView(v: View) {
        Log.v("RandomTime", "BntDone rotateView")
        viewModel.screenActionEvent(actionID = GoogleAnalyticsValues.editor_random, onWhatScreen = GoogleAnalyticsValues.editorScreen)
        // Spins the icon three full turns (1080°) around its centre over 1500 ms. fillAfter keeps
        // it at the final angle.
        val rotateAnimation = RotateAnimation(
            0f,
            1080f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.let { rotateAnim ->

            rotateAnim.interpolator = AccelerateDecelerateInterpolator()
            rotateAnim.duration = 1500
            rotateAnim.fillAfter = true
        }
        v.startAnimation(rotateAnimation)
        // The listener keeps isRandomRunning true from the start of the animation to its end.
        // onClick and runRandomRotateView read that flag.
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                isRandomRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                isRandomRunning = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
                isRandomRunning = true
            }

        })

       val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            // The random pass runs beside the spin. It is spread over the spin's 1500 ms plus
            // three spare slots. For example, with 12 categories each pause is 1500 / 15 = 100 ms,
            // so the pass takes about 1200 ms.
            val delayed = 1500L / (avatarRandomCategoryList.size + 3)
            updateRandomAvatar(false, delayed)
        }

        // One use is spent only when random uses are limited by video.
        if(viewModel.randomFromVideoLiveData.value == true){
            flipRandomBadge(binding.textRandomBadge, binding.textRandomBadgeBg, -1)
        }
    }

    /**
     * Flips the random badge to show one use less or more. The back face is given the current
     * count first, then the count is changed by differenceValue together with the wait time in
     * milliseconds.
     */
    private fun flipRandomBadge(
        visibleView: View,
        inVisibleView: View,
        differenceValue: Int
    ) {
        try {
            binding.textRandomBadgeBg.text = viewModel.randomRemainingNumberLiveData.value.toString()
            viewModel.updateRandomNumber(
                differenceValue.toLong(),
                viewModel.randomValueToWaitInSeconds.times(1000L)
            )
            inVisibleView.visibility = View.VISIBLE
            inVisibleView.alpha = 1f
            // Both faces get the same camera distance, scaled by density so it is the same in dp
            // on every screen. For example, a density of 2.0 gives 16000.
            val scale = 8000 * resources.displayMetrics.density
            if (visibleView.cameraDistance != scale) {
                visibleView.cameraDistance = scale
            }
            if (inVisibleView.cameraDistance != scale) {
                inVisibleView.cameraDistance = scale
            }
            val mSetRightOut =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.flip_out
                ) as AnimatorSet
            // flip_out runs on the face that is being hidden and flip_in on the face that is
            // shown. Both start together.
            mSetRightOut.setTarget(inVisibleView)
            val mSetLeftIn =
                AnimatorInflater.loadAnimator(
                    requireContext(),
                    R.animator.flip_in
                ) as AnimatorSet
            mSetLeftIn.setTarget(visibleView)
            mSetRightOut.start()
            mSetLeftIn.start()
            mSetRightOut.addListener(FlipRandomBadgeAnimatorListener(inVisibleView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //----------------------------------------------------------------------------------------------
    //Random Badge end
    //----------------------------------------------------------------------------------------------

    fun updatePositionInRecyclerView(itemView: View) {
        // Smoothly scrolls the item list to the current category's selection, with Outfits as the
        // fallback. The scroll is posted, and it runs only when the index is at least 0 and below
        // the adapter's item count.
        val currentAvatarItemObjectsLiveData: AvatarCategoryEnum =
            viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
        val currentAvatarItemObjects =
            viewModel.findItemObjectViaCategory(currentAvatarItemObjectsLiveData)

        // Find the index of the selectedItemId in the itemListFiltered
        val scrollPosition =
            currentAvatarItemObjects.itemListFiltered.indexOf(
                currentAvatarItemObjects.itemListFiltered.firstOrNull {
                    it.id == currentAvatarItemObjects.selectedItemId
                }
            )

        // Use post to ensure the RecyclerView is laid out before scrolling
        binding.recyclerViewItems.post {
            if (scrollPosition >= 0 &&
                scrollPosition < itemsAdapter?.itemCount ?: 0
            ) {
                // If the item is found, scroll to its position
                binding.recyclerViewItems.smoothScrollToPosition(scrollPosition)
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Save And Read to and from Bundle section
    //----------------------------------------------------------------------------------------------
    private fun readAvatarDataObjectFromArguments(): AvatarDataObject {
        // Rebuilds every category from the column strings that openFinishScreen writes. A missing
        // key is read as an empty string. Without arguments, the default AvatarDataObject is
        // returned unchanged.
        val dto = AvatarDataObject()

        // Populate dto fields with data from the fragment arguments
        arguments?.let { bundle ->
            dto.apply {
                outfitItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoOutfitKey),
                        ""
                    )
                )
                skinsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoSkinKey),
                        ""
                    )
                )
                hairItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoHairKey),
                        ""
                    )
                )
                earsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEarKey),
                        ""
                    )
                )
                emotionsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEmotionKey),
                        ""
                    )
                )
                eyebrowsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEyebrowKey),
                        ""
                    )
                )
                hairAccessoriesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoHairAccessoriesKey),
                        ""
                    )
                )
                mouthsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoMouthKey),
                        ""
                    )
                )
                wingsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoWingKey),
                        ""
                    )
                )
                eyesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoEyeKey),
                        ""
                    )
                )
                accessoriesItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoAccessoriesKey),
                        ""
                    )
                )
                backgroundsItem = AvatarEntitySingleton.readFromColumnData(
                    bundle.getString(
                        getString(R.string.dtoBackgroundKey),
                        ""
                    )
                )
            }
        }
        return dto
    }

    //----------------------------------------------------------------------------------------------
    // DialogInterface override section
    //----------------------------------------------------------------------------------------------
    override fun onDialogDismiss(dialogTag: String) {
        // The gallery branch clears the open flag and redraws the current selection only if it
        // moved. It then sets the sex chips to match sexFilterThatWasSentToDialog as it stands
        // after the gallery closed.
        when (dialogTag) {
            "ItemGalleryDialogFragment" -> {
                viewModel.isPremiumShopDialogOrGalleryOpen = false

                // Handle the dismissal of the item gallery dialog here
                val currentAvatarItemObjectsLiveData: AvatarCategoryEnum =
                    viewModel.avatarCategoryEnumLiveData.value ?: AvatarCategoryEnum.Outfits
                val currentAvatarItemObjects =
                    viewModel.findItemObjectViaCategory(currentAvatarItemObjectsLiveData)

                // Find the index of the selectedItemId in the itemListFiltered
                val scrollPosition =
                    currentAvatarItemObjects.itemListFiltered.indexOf(
                        currentAvatarItemObjects.itemListFiltered.firstOrNull {
                            it.id == currentAvatarItemObjects.selectedItemId
                        }
                    )
                // The adapter is told the new id, cells near the old and new positions are
                // refreshed, and the list scrolls there. The item is then redrawn. It is drawn as
                // a remove when an optional category has no listed selection and its selected id
                // is 0.
                if (scrollPosition != viewModel.itemPositionThatWasSentToDialog) {
                    itemsAdapter?.selectedId = currentAvatarItemObjects.selectedItemId

                    notifyRangeItems(scrollPosition, listSize = currentAvatarItemObjects.itemListFiltered.size)
                    notifyRangeItems(viewModel.itemPositionThatWasSentToDialog, listSize = currentAvatarItemObjects.itemListFiltered.size)

                    // Use post to ensure the RecyclerView is laid out before scrolling
                    binding.recyclerViewItems.post {
                        binding.recyclerViewItems.scrollToPosition(scrollPosition)
                    }
                    avatarItemClicked(
                        currentAvatarItemObjects,
                        !currentAvatarItemObjects.isMandatory &&
                            scrollPosition == -1 &&
                            currentAvatarItemObjects.selectedItemId == 0
                    )
                }
                // With no filter, both chips are switched back on. A Female or Male filter turns
                // its own chip on and the other chip off, and only when that other chip is still
                // on.
                if (viewModel.sexFilterThatWasSentToDialog == null) {
                    if (binding.buttonFemale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonFemale.chipViewClicked(UnfilteredFemaleChipNoOp) // DISABLED means switch it from disabled to ENABLED.
                    }
                    if (binding.buttonMale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonMale.chipViewClicked(UnfilteredMaleChipNoOp) // DISABLED means switch it from disabled to ENABLED.
                    }
                } else if (viewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Female &&
                    binding.buttonMale.chipViewState == ChipViewStates.ENABLED
                ) {
                    if (binding.buttonFemale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonFemale.chipViewClicked(FemaleFilterFemaleChipNoOp) // DISABLED means switch it from disabled to ENABLED.
                    }
                    binding.buttonMale.chipViewClicked(FemaleFilterMaleChipNoOp) // ENABLED means switch it from ENABLED to DISABLED
                } else if (viewModel.sexFilterThatWasSentToDialog == AvatarSexEnum.Male &&
                    binding.buttonFemale.chipViewState == ChipViewStates.ENABLED
                ) {
                    if (binding.buttonMale.chipViewState == ChipViewStates.DISABLED) {
                        binding.buttonMale.chipViewClicked(MaleFilterMaleChipNoOp) // DISABLED means switch it from disabled to ENABLED.
                    }
                    binding.buttonFemale.chipViewClicked(MaleFilterFemaleChipNoOp) // ENABLED means switch it from ENABLED to DISABLED
                }
            }

            "PremiumItem" -> {
                Toast.makeText(requireContext(), "Premium Item.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Refreshes the cells within range of centerPosition, clamped to the list. For example, with
     * range 5, centre 3 in a list of 20 gives 0..8, and centre 18 gives 13..19. A centre of -1 is
     * skipped. An empty list gives an end of -1, so nothing is refreshed.
     */
    private fun notifyRangeItems(
        centerPosition: Int,
        range: Int = 5,
        listSize: Int
    ) {
        if (centerPosition == -1) {
            return
        }

        val startPosition = if (centerPosition < range) 0 else centerPosition - range
        val endPosition =
            if (centerPosition + range > listSize - 1) listSize - 1 else centerPosition + range

        for (i in startPosition..endPosition) {
            itemsAdapter?.notifyItemChanged(i)
        }
    }

    /**
     * Adds value to the remaining random uses. The view model is also given the wait time of
     * randomValueToWaitInSeconds × 1000 ms.
     */
    override fun randomNumberUpdated(value: Long) {
        Log.v("RandomTime", "randomNumberUpdated - " + value)

        viewModel.updateRandomNumber(
            value,
            viewModel.randomValueToWaitInSeconds.times(1000L)
        )
    }

    /**
     * Grants the expiry reward once. The flag is set before the uses are added, and a null flag
     * grants nothing.
     */
    private fun timeExpiredGiveReward() {
        Log.v("RandomTime", "Time expired -> ${viewModel.randomIsRewardGivenLiveData.value}")
        if (viewModel.randomIsRewardGivenLiveData.value == false) {
            Log.v(
                "RandomTime",
                "Time expired -> give reward = ${viewModel.randomRewardValueAfterTimeExpire}"
            )

            viewModel.screenActionEvent(
                GoogleAnalyticsValues.random_time,
                GoogleAnalyticsValues.randomScreen
            )
            viewModel.updateIsRandomRewardGiven(true)

            randomNumberUpdated(viewModel.randomRewardValueAfterTimeExpire)
        }
    }

    override fun inAppFlowStartedForRandomAvatar() {
    }

    /**
     * Parks a RANDOM reward with the count to grant after the video. The callback passed on tells
     * the dialog whether the video started.
     */
    override fun rewardVideoFlowStartedForRandomAvatar(isRewardAdAvailable: (Boolean) -> Unit) {
        viewModel.giveRewardVideoData = GiveRewardVideoData(
            WhomToGiveReward.RANDOM,
            viewModel.randomRewardValueAfterRewardVideo.toInt()
        )
        tryToPlayRewardVideoAd(RandomAvatarRewardAdCallback(isRewardAdAvailable))
    }

    /**
     * When no video is ready, or showReward reports failure, the callback gets false, the pending
     * reward is dropped and an alert explains why. Otherwise the callback gets true. The listener
     * only sets isRewardedToGive, and onResume applies the reward later.
     */
    private fun tryToPlayRewardVideoAd(isRewardAdAvailable: (Boolean) -> Unit) {
        val success: Boolean

        success = if (AdManager.isVideoRewardReady(
                resources.getString(R.string.videoAdName),
                requireActivity()
            )
        ) {
            AdManager.showReward(resources.getString(R.string.videoAdName), requireActivity(),
                object : IRewardListener {
                    override fun onEarnedReward(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:EarnedReward")
                        viewModel.giveRewardVideoData.isRewardedToGive = true
                    }

                    override fun onAdClicked(name: String) {
                        viewModel.takeoverClick(name)
                    }

                    override fun onAdShowed(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:ShowedReward - $name")
                        viewModel.takeoverShow(name)
                    }

                    // A video closed before its reward was earned drops the pending reward, so
                    // onResume has nothing to apply.
                    override fun onAdDismissed(name: String) {
                        Log.d("AdManagerLogReward", "\nListener:DismissedReward - $name")
                        if (viewModel.giveRewardVideoData.isRewardedToGive.not()) {
                            resetReward()
                        }
                        viewModel.takeoverHide(name)
                    }

                    override fun onAdFailedToShow(error: String?) {
                        Log.d("AdManagerLogReward", "\nListener:ErrorReward - $error")
                        resetReward()
                    }
                })
        } else {
            isRewardAdAvailable(false)
            resetReward()
            val message =
                requireContext().resources.getString(R.string.reward_video_unavailable)
            showAlertDialogRewardVideo(message)
            return
        }
        if (success.not()) {
            isRewardAdAvailable(false)
            resetReward()
            val message = requireContext().resources.getString(R.string.reward_video_error_showing)
            showAlertDialogRewardVideo(message)
        } else {
            isRewardAdAvailable(true)
        }
    }

    /**
     * The alert's OK button only closes the dialog.
     */
    private fun showAlertDialogRewardVideo(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().resources.getString(R.string.alert))
        builder.setMessage(message)

        builder.setPositiveButton(requireContext().resources.getString(R.string.ok)) { dialog, which ->
        }
        builder.show()
    }

    /**
     * Each run takes one second off timeLeftMillis and posts itself again after 1000 ms. At zero
     * or below, it marks the countdown as finished and grants the expiry reward.
     */
    private fun initTimeRunnable() {

        randomRemainingTimeRunnable =
            Runnable {
                if (timeLeftMillis > 0) {
                    timeLeftMillis -= 1000
                    Log.v("RandomTime", "Runnable = $timeLeftMillis")
                    handler.postDelayed(randomRemainingTimeRunnable, 1000)
                } else {
                    runnableInitialize = false
                    timeExpiredGiveReward()
                }
            }
    }

    /**
     * Saves the selection only when no random avatar has been saved yet. The JSON holds isSaved
     * and each category's selected id, and it is passed to savedNewRandomAvatar. Once this is
     * saved, generateMandatoryItem reuses the saved ids on creation.
     */
    fun saveIfNeededNewAvatar() {
        if (mainActivityViewModel.isSavedRandomAvatar()) return

        try {
            val newJsonObjectSelectedItems = JSONObject().apply {
                put("isSaved", true)
                put("outfit", viewModel.avatarDataObject.outfitItem.selectedItemId)
                put("skin", viewModel.avatarDataObject.skinsItem.selectedItemId)
                put("hair", viewModel.avatarDataObject.hairItem.selectedItemId)
                put("ear", viewModel.avatarDataObject.earsItem.selectedItemId)
                put("emotion", viewModel.avatarDataObject.emotionsItem.selectedItemId)
                put("eyebrows", viewModel.avatarDataObject.eyebrowsItem.selectedItemId)
                put(
                    "hairAccessories",
                    viewModel.avatarDataObject.hairAccessoriesItem.selectedItemId
                )
                put("mouths", viewModel.avatarDataObject.mouthsItem.selectedItemId)
                put("wings", viewModel.avatarDataObject.wingsItem.selectedItemId)
                put("eyes", viewModel.avatarDataObject.eyesItem.selectedItemId)
                put("accessories", viewModel.avatarDataObject.accessoriesItem.selectedItemId)
                put("backgrounds", viewModel.avatarDataObject.backgroundsItem.selectedItemId)
            }

            mainActivityViewModel.apply {
                savedNewRandomAvatar(newJsonObjectSelectedItems.toString())
            }

        } catch (exception: JSONException) {
            // The avatar is simply not saved when its JSON can't be built
        }
    }
}
