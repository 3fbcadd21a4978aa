/*
 * Returns, on each call, the view-model store of the fragment's current activity; the store is
 * looked up afresh and never kept here.
 */
package com.example.animeavatarmaker.ui.editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The view model comes from the activity's store, shared across its fragments; this throws
        // when detached.
        return fragment.requireActivity().viewModelStore
    }
}
