/*
 * Callback telling the host which tagged dialog was dismissed.
 */
package com.example.common.interfaces

interface DialogInterface {
    fun onDialogDismiss(dialogTag: String)
}
