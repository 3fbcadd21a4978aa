package com.example.animeavatarmaker.ui.editor

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ads.commonmanagers.states.AdState
import com.example.animeavatarmaker.adapter.ItemsAdapter
import com.example.animeavatarmaker.databinding.FragmentEditorBinding
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.avatar.AvatarSexEnum
import com.example.common.interfaces.DialogInterface
import com.example.common.interfaces.RandomAvatarDialogInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
  class EditorFragment : Fragment(), DialogInterface, RandomAvatarDialogInterface,
      View.OnClickListener {
      lateinit var binding: FragmentEditorBinding
      lateinit var viewModel: EditorViewModel
      private var itemsAdapter: ItemsAdapter? = null
      /**
       * The no-argument Handler binds to the looper of the thread that creates the fragment.
       */
      private val handler: Handler = Handler()
      private var timeLeftMillis = 0L
      private var isRunnablePaused = false
      private var runnableInitialize = false
      private lateinit var randomRemainingTimeRunnable: Runnable

      // Sizes and positions the avatar once the frame holder has been measured.
      private fun setAvatarVTO() {
          val vto = binding.customAvatarView.avatarFrameContentHolder.viewTreeObserver
          vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                  // Removing the listener first makes the sizing run only once; later layout
                  // passes would otherwise re-scale and re-position the head and body each time.
                  binding.customAvatarView.avatarFrameContentHolder.viewTreeObserver.removeOnGlobalLayoutListener(
                      this
                  )
                  val assetResultWidth =
                      binding.customAvatarView.avatarFrameContentHolder.measuredWidth
                  val assetResultHeight = viewModel.multiplyAndRoundBigger(
                      assetResultWidth,
                      viewModel.getAnimeFromJSON().canvasAspect,
                      0f
                  )
                  val parentH =
                      binding.customAvatarView.avatarFrameContentHolder.measuredHeight
                  // Centers the avatar horizontally: a 1000 px holder and an 800 px result give an
                  // offset of 100 px.
                  viewModel.translationXOffset =
                      ((binding.customAvatarView.avatarFrameContentHolder.measuredWidth - assetResultHeight) / 2f)
                  // The avatar sits 5% below the top: a 2000 px holder gives 100 px.
                  viewModel.translationYOffset =
                      (binding.customAvatarView.avatarFrameContentHolder.measuredHeight * 0.05f)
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
                  val head = binding.customAvatarView.avatarHeadImage
                  viewModel.scaleAndPositionHead(head)
                  val body = binding.customAvatarView.avatarBodyImage
                  viewModel.scaleAndPositionBody(body, AvatarSexEnum.Female)
              }
          })
      }

      private fun updateAvatarItem(avatarItem: AvatarItemObject) {
          itemsAdapter?.updateItemList(avatarItem)
          // This is -1 when no item matches selectedItemId or the filtered list is empty.
          // selectItemAt receives that -1 unchanged.
          val newPosition = avatarItem.itemListFiltered.indexOf(
              avatarItem.itemListFiltered.find { it.id == avatarItem.selectedItemId }
          )
          Log.d("ANIME_CATEGORY", "New position = $newPosition")
          binding.colorHolder.visibility =
              if (avatarItem.hasColor && avatarItem.avatarCategoryEnum != AvatarCategoryEnum.Skins) {
                  View.VISIBLE
              } else View.GONE
          binding.sexFilterHolder.visibility =
              if (avatarItem.avatarCategoryEnum == AvatarCategoryEnum.Outfits &&
                  avatarItem.isFilterAvailable
              ) View.VISIBLE else View.GONE
          // The extras holder is shown if either row is visible and hidden only when both are
          // gone. The inner checks skip setting a visibility that is already in place.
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
          // Dispatchers.Main posts the selection to the main thread, so it runs after this method
          // returns rather than inside it.
          CoroutineScope(Dispatchers.Main).launch {
              selectItemAt(newPosition, avatarItem)
          }
      }

      private fun ui(
          viewModel: EditorViewModel
      ): Observer<AdState> = Observer {
          when (it) {
              is AdState.Error -> {
                  Log.d("AdManagerLog", "\nFlow:ErrorBack - " + it.placement + " - " + it.error)
                  // The follow-up action after an ad error is skipped while the premium shop
                  // dialog or gallery is open.
                  if (!viewModel.isPremiumShopDialogOrGalleryOpen()) {
                      afterInterstitialAction(viewModel.isHwBack())
                  }
              }

              is AdState.Dismissed -> {
                  Log.d("AdManagerLog", "\nDismissed Editor - " + it.placement)
                  viewModel.takeoverHide(it.placement)
                  if (!viewModel.isPremiumShopDialogOrGalleryOpen()) {
                      afterInterstitialAction(viewModel.isHwBack())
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

      private fun showRandomBadge(prevRandomCount: Int) {
          binding.textRandomBadge.text = prevRandomCount.toString()
      }

      private fun handleRandomTimeLeft(
          randomRewardInMillis: Long
      ) {
          Log.v("RandomTime", "TimeLD -> timeLeft = $randomRewardInMillis")
          timeLeftMillis = randomRewardInMillis
          // The countdown is posted only once. runnableInitialize blocks a second post on later
          // updates, and a paused state blocks the start. A value of exactly 0 does nothing.
          if (randomRewardInMillis > 0L && !isRunnablePaused && !runnableInitialize) {
              initTimeRunnable()
              runnableInitialize = true
              handler.post(randomRemainingTimeRunnable)
          } else if (randomRewardInMillis < 0L) {
              viewModel.isRandomRewardGiven()
          }
      }

      private fun handleRandomRewardGiven(
          isGiven: Boolean
      ) {
          // This reads the time last stored by handleRandomTimeLeft. The reward is granted only
          // when it was not given and that time is negative.
          val randomRewardInMillis = timeLeftMillis
          Log.v("RandomTime", "isGiven = $isGiven - timeLeftMillis = $randomRewardInMillis")
          if (!isGiven && randomRewardInMillis < 0L) {
              timeExpiredGiveReward()
          }
      }
  }
