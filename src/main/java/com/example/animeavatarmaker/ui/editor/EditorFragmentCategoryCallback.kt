/*
 * Lets EditorFragment.categoryItemClicked be passed as an (Int, Boolean) -> Unit; holding this
 * object keeps the fragment referenced.
 */
package com.example.animeavatarmaker.ui.editor

/**
 * Forwards the position and turned-off flag to the fragment unchanged.
 */
internal class EditorFragmentCategoryCallback(
    private val fragment: com.example.animeavatarmaker.ui.editor.EditorFragment
) : Function2<Int, Boolean, Unit> {
    override fun invoke(
        position: Int, isCategoryTurnedOff: Boolean
    ) {
        fragment.categoryItemClicked(position, isCategoryTurnedOff)
    }
}
