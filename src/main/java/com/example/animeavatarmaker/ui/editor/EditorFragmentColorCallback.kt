package com.example.animeavatarmaker.ui.editor

/**
 * Forwards the position and shade index to the fragment unchanged.
 */
internal class EditorFragmentColorCallback(
    private val fragment: com.example.animeavatarmaker.ui.editor.EditorFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(
        position: Int, colorShadeIndex: Int
    ) {
        fragment.colorItemClicked(position, colorShadeIndex)
    }
}
