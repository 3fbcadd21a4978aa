/*
 * Lets EditorFragment.colorItemClicked be passed as an (Int, Int) -> Unit; holding this object
 * keeps the fragment referenced.
 */
package com.example.animeavatarmaker.ui.editor

/**
 * Forwards the position and colour value to the fragment unchanged.
 */
internal class EditorFragmentColorCallback(
    private val fragment: com.example.animeavatarmaker.ui.editor.EditorFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(
        position: Int, colorPicked: Int
    ) {
        fragment.colorItemClicked(position, colorPicked)
    }
}
