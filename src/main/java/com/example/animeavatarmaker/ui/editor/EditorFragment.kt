package com.example.animeavatarmaker.ui.editor

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.adapter.ColorsAdapter
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.adapter.recyclerViewSpring.CategorySpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ColorSpring
import com.example.animeavatarmaker.adapter.recyclerViewSpring.ItemSpring
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EditorFragment : Fragment(), View.OnClickListener, DialogInterface, RandomAvatarDialogInterface {
    private val categorySpring = CategorySpring()
    private val colorSpring = ColorSpring()
    private val itemSpring = ItemSpring()

    internal lateinit var binding: FragmentEditorBinding
    internal lateinit var colorsAdapter: ColorsAdapter
    private var itemsAdapter: ItemsAdapter? = null
    private var itemLinearLayoutManager: LinearLayoutManager? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var viewModelFactory: EditorViewModelFactory
    internal lateinit var viewModel: EditorViewModel
    /**
     * This is scoped to the activity, so interstitial state outlives this fragment.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val avatarRandomCategoryList: MutableList<AvatarCategoryEnum> = mutableListOf()

    private var randomRemainingTimeRunnable: Runnable? = null
    /**
     * Runnables posted here run on the UI thread, where they may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnableInitialize = false

    private var isRunnablePaused = false
    private var timeLeftMillis: Long = 0
    private var isRandomRunning = false

    private var attachContext : Context? = null

    private var editorAction : EditorAction = EditorAction.DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback starts disabled and removes itself before showing the interstitial, so a
        // later back press falls through to default handling instead of re-entering here. Being
        // tied to this fragment, it is also dropped when the fragment is destroyed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            this.remove()
            showInterstitial(resources.getString(R.string.backAdName), EditorAction.BACK , true)
        }

        // Hilt injects viewModelFactory during onAttach, so it is ready here.
        viewModel = ViewModelProvider(this, viewModelFactory)[EditorViewModel::class.java]
        AvatarCategoryEnum.values().forEach { avatarRandomCategoryList.add(it) }
        // With no arguments, neither the flags nor the anime data are set, and the view model
        // keeps its own defaults.
        arguments?.let {
            // A missing key counts as a new avatar, and a missing UID reads as -1.
            viewModel.isNewAvatarInMaking = it.getBoolean(getString(R.string.isAvatarNewBundleKey), true)
            viewModel.avatarUID = it.getInt(getString(R.string.avatarUIDKey), -1)

            if(viewModel.isNewAvatarInMaking){
                viewModel.updateAnimeData(AvatarDataObject())
            }else{
                // The current view model object is handed over before updateAnimeData runs, and it
                // is applied only after the 500 ms delay.
                loadAvatarFromDataObject(viewModel.avatarDataObject)
                viewModel.updateAnimeData(readAvatarDataObjectFromArguments())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editor, null, false)
        binding.editorViewModel = viewModel

        // The flag is cleared before loading, so returning from the finish screen reloads the
        // avatar only on the first view creation.
        if(viewModel.isNewAvatarInMaking && AvatarEntitySingleton.isFromFinishScreen){
            AvatarEntitySingleton.isFromFinishScreen = false
            loadAvatarFromDataObject(viewModel.avatarDataObject)
        }

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    internal fun loadAvatarFromDataObject(avatarDataObject: AvatarDataObject){
        // Waits 500 ms in the background, then applies the avatar on the main thread
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            withContext(Dispatchers.Main){
                applyLoadedAvatar(avatarDataObject)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createRecyclerViews()
        setViewTreeObservers()
        viewModel.avatarMainCanvasScale.observe(viewLifecycleOwner) { scale ->
            if (scale != 0f) {
                setAvatarVTO()
            }
        }

        viewModel.isSomeOfTheItemsPremiumLiveData.observe(viewLifecycleOwner) { isPremiumOn ->
            if (isPremiumOn) {
                binding.buttonDone.changeBtnBg(R.drawable.button_violet)
                binding.buttonDone.changeIconID(R.drawable.premium_diamond)
            } else {
                binding.buttonDone.changeBtnBg(R.drawable.button_pink)
                binding.buttonDone.changeIconID(R.drawable.ic_check)
            }
        }

        viewModel.avatarCategoryEnumLiveData.observe(viewLifecycleOwner) {
            viewModel.updateCategoryList(viewModel.findItemObjectViaCategory(it))
            if(!viewModel.isAvatarDefaultCreated){
                // This launches on every category emission until isAvatarDefaultCreated turns
                // true.
                CoroutineScope(Dispatchers.Default).launch { createDefaultAvatar(viewModel, this@EditorFragment) }
            }
        }

        viewModel.avatarItemObjectLiveData.observe(viewLifecycleOwner) {
            onAvatarItemChanged(it)
        }

        mainActivityViewModel.interstitialState.observe(viewLifecycleOwner) { state ->
            onInterstitialState(viewModel, state)
        }

        viewModel.randomFromVideoLiveData.observe(viewLifecycleOwner) { state ->
            onRandomFromVideo(state)
        }

        viewModel.randomAdShowLiveData.observe(viewLifecycleOwner) { state ->
            onRandomAdShow(state)
        }

        // Every button routes to this fragment's onClick, which tells them apart by view.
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

        viewModel.randomRemainingNumberLiveData.observe(viewLifecycleOwner) { randomRemainingNumber ->
            onRandomRemainingNumber(randomRemainingNumber)
        }

        viewModel.randomRemainingTimeLiveData.observe(viewLifecycleOwner) { randomRemainingTime ->
            onRandomRemainingTime(randomRemainingTime)
        }

        viewModel.randomIsRewardGivenLiveData.observe(viewLifecycleOwner) { isRewardGiven ->
            onRandomIsRewardGiven(isRewardGiven)
        }
    }

}
