/*
 * A singleton, so all callers share one instance; invoking it changes no state.
 */
package com.example.animeavatarmaker.ui.editor

/**
 * Handler that ignores its Boolean, used where a click callback is required.
 */
internal object DoneAfterPremiumDialogNoOp : Function1<Boolean, Unit> {
    override fun invoke(isAvailable: Boolean) { }
}
