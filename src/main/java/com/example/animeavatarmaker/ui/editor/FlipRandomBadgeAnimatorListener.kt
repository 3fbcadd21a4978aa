package com.example.animeavatarmaker.ui.editor

import android.animation.Animator
import android.view.View

class FlipRandomBadgeAnimatorListener(
    private val inVisibleView: View,
) : Animator.AnimatorListener {

    /**
     * INVISIBLE keeps the view's layout space. Animator.cancel also ends here, so cancelled flips
     * hide it too.
     */
    override fun onAnimationEnd(p0: Animator) {
        inVisibleView.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

}
