/*
 * Calls the fragment's category click handler for position 0 with false.
 */
package com.example.animeavatarmaker.ui.editor

internal class FirstCategoryClickTask(
    private val fragment: EditorFragment
) {
    fun execute() {
        fragment.categoryItemClicked(0, false)
    }
}
