/*
 * One shared stateless instance; each call returns at once, whatever the flag.
 */
package com.example.animeavatarmaker.ui.editor

/**
 * Dismiss handler that ignores its Boolean and does nothing on dismissal.
 */
internal object MaleFilterFemaleChipNoOp : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) { }
}
