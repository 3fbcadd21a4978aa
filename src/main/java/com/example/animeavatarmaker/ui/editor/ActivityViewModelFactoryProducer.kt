/*
 * Returns, on each call, the default view-model factory of the fragment's current activity;
 * nothing is cached, so a recreated activity supplies its own.
 */
package com.example.animeavatarmaker.ui.editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory matches the activity-scoped store; this throws when
        // detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
