/*
 * Helpers AdManager uses to find a banner slot: the root of the activity's content view, then a
 * typed depth-first search below it.
 */
package com.ads.commonmanagers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * The root of the layout the activity set as its content, or null before setContentView.
 */
fun Activity.getMainContainer(): ViewGroup? =
    findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup

/**
 * The first view of the given type below this group, searched depth first; null when there is
 * none.
 */
fun <T : View> ViewGroup.allViewsOfTypeT(type: KClass<T>): T? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Pre-order: a match returns before its own children are searched, so the first match in
        // layout order wins.
        if (type.java.isInstance(child)) return type.java.cast(child)
        if (child is ViewGroup) child.allViewsOfTypeT(type)?.let { return it }
    }
    return null
}
