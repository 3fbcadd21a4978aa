/*
 * Gives RecyclerView an addSpringBounce extension that installs a scroll listener and replaces
 * edgeEffectFactory. Both reach rows through forEachHolder, which visits only attached children
 * whose holder matches the given class. Callers pick the axis and pass the spring accessors, so
 * one body serves vertical and horizontal lists.
 */
package com.example.animeavatarmaker.adapter.recyclerViewSpring

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns scroll pixels into velocity: dy 40 with currentVelocity 10 starts the rotation spring at
 * 10 - 40 * 0.25 = 0.
 */
private const val SCROLL_ROTATION_MAGNITUDE = 0.25f
/**
 * A pull of deltaDistance 0.1 on a 1000 px list shifts rows by 1000 * 0.1 * 0.2 = 20 px.
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
/**
 * Halves the absorbed fling velocity before it reaches the translation springs.
 */
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f

/**
 * Bounce shared by the list springs: scrolling kicks each visible row's rotation spring against the
 * scroll, and pulling or flinging past an edge shifts the rows, whose translation spring brings
 * them back to 0. Rows of other holder types (e.g. native ads) are left alone.
 */
internal fun <VH : RecyclerView.ViewHolder> RecyclerView.addSpringBounce(
    holderClass: Class<VH>,
    vertical: Boolean,
    rotation: (VH) -> SpringAnimation,
    currentVelocity: (VH) -> Float,
    translation: (VH) -> SpringAnimation
) {
    // Appended to any existing scroll listeners, whereas the factory assignment below replaces
    // whatever factory was set before.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val delta = if (vertical) dy else dx
            // Restarting from currentVelocity minus the scaled delta lets successive scroll events
            // add up instead of resetting.
            recyclerView.forEachHolder(holderClass) { holder ->
                rotation(holder)
                    .setStartVelocity(currentVelocity(holder) - delta * SCROLL_ROTATION_MAGNITUDE)
                    .start()
            }
        }
    })
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            object : EdgeEffect(view.context) {
                // Rows move away from the edge being pulled
                private val sign =
                    if (direction == DIRECTION_RIGHT || direction == DIRECTION_BOTTOM) -1 else 1

                override fun onPull(deltaDistance: Float) {
                    super.onPull(deltaDistance)
                    pull(deltaDistance)
                }

                override fun onPull(deltaDistance: Float, displacement: Float) {
                    super.onPull(deltaDistance, displacement)
                    pull(deltaDistance)
                }

                private fun pull(deltaDistance: Float) {
                    val size = if (vertical) view.height else view.width
                    val shift = sign * size * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                    // Cancelling first keeps a running spring from pulling against the manual
                    // shift, which accumulates across pulls until onRelease.
                    view.forEachHolder(holderClass) { holder ->
                        translation(holder).cancel()
                        if (vertical) holder.itemView.translationY += shift
                        else holder.itemView.translationX += shift
                    }
                }

                override fun onRelease() {
                    super.onRelease()
                    view.forEachHolder(holderClass) { translation(it).start() }
                }

                override fun onAbsorb(velocity: Int) {
                    super.onAbsorb(velocity)
                    // On a bottom or right edge sign is -1, so a 2000 px/s fling starts the
                    // springs at -1000.
                    val startVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
                    view.forEachHolder(holderClass) { translation(it).setStartVelocity(startVelocity).start() }
                }
            }
    }
}

private inline fun <VH : RecyclerView.ViewHolder> RecyclerView.forEachHolder(
    holderClass: Class<VH>,
    action: (VH) -> Unit
) {
    for (i in 0 until childCount) {
        val holder = getChildViewHolder(getChildAt(i))
        // isInstance screens out other holder types, so cast returns non-null and the !! only
        // satisfies its nullable Java signature.
        if (holderClass.isInstance(holder)) action(holderClass.cast(holder)!!)
    }
}
