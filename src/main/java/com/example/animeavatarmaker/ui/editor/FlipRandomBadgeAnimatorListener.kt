/*
 * Hides a given view when an animator finishes, using INVISIBLE so the view keeps its layout
 * space; start, cancel and repeat callbacks do nothing.
 */
package com.example.animeavatarmaker.ui.editor

import android.animation.Animator
import android.view.View

class FlipRandomBadgeAnimatorListener(
    private val inVisibleView: View,
) : Animator.AnimatorListener {

    /**
     * A cancelled Animator also reaches onAnimationEnd, so the view is hidden then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        inVisibleView.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
