/*
 * Shared do-nothing callback that takes an availability flag and ignores it.
 */
package com.example.animeavatarmaker.ui.editor

internal object AvatarItemClickedNoOp : Function1<Boolean, Unit> {
    override fun invoke(isAvailable: Boolean) { }
}
