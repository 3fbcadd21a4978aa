/*
 * Waits for the watched view's first layout with a non-zero size, then sizes the avatar frame and
 * positions the avatar parts through the fragment's view model. On the first global layout pass
 * where both measured width and height are positive, it removes itself so the work runs only once.
 * It derives the frame width from the content holder's width and the canvas aspect, keeps the
 * holder's height, and stores both sizes and the offsets on the view model. It then scales and
 * positions the head and body images. Last, depending on the canvas scale, it either applies the
 * avatar data or sets a flag on the fragment.
 */
package com.example.animeavatarmaker.ui.finish

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import com.example.common.avatar.AvatarSexEnum

class AfterMeasuredLayoutListener(private val view: View, private val fragment: FinishFragment): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val h1 = view.measuredHeight
        val w1 = view.measuredWidth
        Log.v("AnimeFinish", "h1 = $h1 ; w1 = $w1")
        //выполняем один раз, как только у view появился ненулевой размер
        if(w1>0&&h1>0){view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val viewModel=fragment.viewModel
                            val calculatedW = viewModel.multiplyAndRoundBigger(fragment.binding.customAvatarView!!.avatarFrameContentHolder.measuredWidth,viewModel.animeFromJSON.canvasAspect, 0f)

                            val calculatedH = fragment.binding.customAvatarView!!.avatarFrameContentHolder.measuredHeight
                            // Centres the narrower frame horizontally: holder width 1000 and
                            // calculatedW 800 give (1000-800)/2 = 100f, and float division keeps
                            // half pixels for odd differences.
                            viewModel.translationXOffset = ((fragment.binding.customAvatarView!!.avatarFrameContentHolder.measuredWidth-calculatedW).toFloat()/2)
                            // The vertical offset is 5% of the holder height, so a 2000 px holder
                            // gives 100f.
                            viewModel.translationYOffset = fragment.binding.customAvatarView!!.avatarFrameContentHolder.measuredHeight*0.05f
                            viewModel.measuredWidth=calculatedW
                            viewModel.measuredHeight=calculatedH
                            Log.v("AnimeFinish", "h = ${viewModel.measuredHeight} ; w = ${viewModel.measuredWidth}")
                            Log.v("AnimeFinish", "x = ${viewModel.translationXOffset} ; y = ${viewModel.translationYOffset}")

                            viewModel.scaleAndPositionHead(
                                fragment.binding.customAvatarView!!.avatarHeadImage)

                            // Body placement always passes AvatarSexEnum.Female here, whatever the
                            // avatar data holds.
                            viewModel.scaleAndPositionBody(
                                fragment.binding.customAvatarView!!.avatarBodyImage,
                                AvatarSexEnum.Female)


                            // A null or zero canvas scale sets isFrameMeasured instead of applying the
                            // avatar data.
                            if (viewModel.avatarMainCanvasScale.value == null||fragment.viewModel.avatarMainCanvasScale.value==0f) fragment.isFrameMeasured = true
                            else {
                                fragment.setAvatarData(fragment.viewModel.avatarDataObject)
                            }}
    }

}
