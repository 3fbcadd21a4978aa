/*
 * Singleton Boolean callback, usable where a (Boolean) -> Unit is expected, that does nothing.
 */
package com.example.animeavatarmaker.ui.editor

object PremiumDialogClosedNoOp : (Boolean) -> Unit
{
    // Ignores the result
    override fun invoke(isAvailable: Boolean) {

    }
}
