/*
 * Shows the finish avatar holder and body image in a runnable posted to the holder, so the change
 * runs on a later turn of the UI queue.
 */
package com.example.animeavatarmaker.ui.finish

import android.view.View.VISIBLE

internal fun FinishFragment.showAvatarAfterPost(){
    binding.finishAvatarViewHolder.post {
        binding.finishAvatarViewHolder.visibility = VISIBLE
        binding.customAvatarView!!.avatarBodyImage.visibility=VISIBLE
    }
}
