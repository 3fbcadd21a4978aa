/*
 * Enumerates five finish-screen actions, DEFAULT through SAVE, as plain constants.
 */
package com.example.animeavatarmaker.ui.finish

enum class FinishAction{
    DEFAULT,
    EDIT_NEW,
    EDIT_EXISTING,
    HOME,
    SAVE
}
