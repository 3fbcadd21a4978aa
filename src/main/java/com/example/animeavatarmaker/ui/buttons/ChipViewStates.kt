/*
 * Two states a chip toggles between on each accepted click.
 */
package com.example.animeavatarmaker.ui.buttons

enum class ChipViewStates{
    ENABLED,
    DISABLED
}
