/*
 * Returns the hosting activity's ViewModelStore so view models can be scoped to the activity;
 * requires an attached fragment.
 */
package com.example.animeavatarmaker.ui.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment):()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
