package com.example.animeavatarmaker.ui.editor

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.animeavatarmaker.MainActivity
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.animeavatarmaker.utils.CreateBitmapFromView
import com.example.animeavatarmaker.utils.PremiumItemClosedData
import com.example.common.AvatarItemObject
import com.example.common.avatar.Item
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import com.example.contentmodule.createBitmapWithMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorFragment : Fragment(), View.OnClickListener,
    DialogInterface,RandomAvatarDialogInterface {

    lateinit var binding: FragmentEditorBinding
    lateinit var viewModel: EditorViewModel

    private fun showItemPremiumDialog(rewardedItemUnlocked: Item,avatarItemObject: AvatarItemObject) {
        viewModel.setPremiumShopDialogOrGalleryOpen(true)
        // The blur source is captured from the editor content before the dialog covers it.
        CreateBitmapFromView.updateBitmapWithFilter(
            CreateBitmapFromView.getViewForDialogBlurBitmap(activity as MainActivity,binding.contentEditor as View))
        // The observer is registered before navigating, so the dialog's result under
        // "playRewardVideo" reaches this fragment. It is tied to the view lifecycle, so it stops
        // once the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("playRewardVideo")?.observe(viewLifecycleOwner,
            Observer { dataAsString ->
                onPremiumDialogClosed(this@EditorFragment, dataAsString)
            }
        )
        // A non-String thumbData is passed as "". defaultColor is parsed as hex after a "#" prefix
        // only for coloured items, and the rest get black.
        findNavController().navigate(EditorFragmentDirections.actionEditorFragmentToPremiumItemDialog(true,
            (rewardedItemUnlocked.thumbData as? String ?: ""),
            if(avatarItemObject.hasColor) Color.parseColor("#"+rewardedItemUnlocked.defaultColor) else Color.BLACK)
        )
    }

    private fun onPremiumDialogClosed(fragment: EditorFragment, dataAsString: String) {
        val premiumItemClosedData = PremiumItemClosedData().fromStringToObject(dataAsString)
        Log.v("ItemUnlockLog", "isClosed = ${premiumItemClosedData.isClosed} - isVideoClicked = ${premiumItemClosedData.isVideoButtonClicked}")
        if(premiumItemClosedData.isClosed){


            // Closing via the video button tries the ad. A plain close resets the reward only
            // while the dialog flag is still set.
            if(premiumItemClosedData.isVideoButtonClicked){
                tryToPlayRewardVideoAd { }
            }else if(fragment.viewModel.isPremiumShopDialogOrGalleryOpen()){
                    resetReward()

            }
            if(fragment.viewModel.isPremiumShopDialogOrGalleryOpen()) fragment.viewModel.setPremiumShopDialogOrGalleryOpen(false)
            // Reset the shared result so the same close event is not handled again
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("playRewardVideo", PremiumItemClosedData().toJsonString())

        }
    }

    private fun updateAvatarUI(view: ImageView,
                               item: Item,
                               hasColor: Boolean = false,
                               colorValue: Int) {
        val height = viewModel.multiplyAndRoundBigger(viewModel.measuredHeight,item.scale?.y?:0.0)
        val width = viewModel.multiplyAndRoundBigger(viewModel.measuredWidth,item.scale?.x?:0.0)
        viewModel.updateViewHeightAndWidth(view,width,height)
        view.x = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredWidth,item.translation?.x?:0.0,viewModel.translationXOffset).toFloat()
        view.y = viewModel.multiplyAndRoundBiggerDouble(viewModel.measuredHeight,item.translation?.y?:0.0,viewModel.translationYOffset).toFloat()

        val imageValue = item.contentData as? String
        val value = if(imageValue != null){
            resources.getIdentifier(imageValue,
                "drawable", requireContext().packageName)
        }else 0

            // Front and back sit 0.5 beyond the hair layers' depth. Above and below are 0.5 from
            // the named layer, or from the view's current depth when the name is unknown. The !!
            // relies on position being non-null, which a matched type implies.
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

        // Glide.with throws IllegalArgumentException for a destroyed activity. That load is then
        // skipped, though the view may already be cleared.
        try{
            if(!isFragmentDestroyed(this)){
                clearView(view)
                // The tinted bitmap is built only with positive width and height. Missing scale
                // gives 0 and falls back to the plain drawable. A resource id of 0 comes from
                // non-String content or a name getIdentifier cannot find.
                if(!hasColor || width <= 0 || height <= 0) Glide.with(requireContext()).load(value).into(view)
                else
                    Glide.with(requireContext()).load(createBitmapWithMode(value,
                        width,height, resources,
                        colorValue, PorterDuff.Mode.OVERLAY)).into(view)
            }
        } catch (exception: IllegalArgumentException){

        }

    }

    private fun clearView(view: View){

        if(!isFragmentDestroyed(this)){
            Glide.with(requireContext()).clear(view)
        }
    }

    /**
     * Any true condition means requireContext could throw or the view is going away, so callers
     * skip Glide work.
     */
    private fun isFragmentDestroyed(fragmentForCheck: Fragment):Boolean  {
        return (fragmentForCheck.isRemoving || fragmentForCheck.activity == null || fragmentForCheck.isDetached || !fragmentForCheck.isAdded)
    }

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
                // A non-String resPrefix loads resource id 0.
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

}
