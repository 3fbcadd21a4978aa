/*
 * Declares three icon positions as enum constants: start, end or both.
 */
package com.example.animeavatarmaker.ui.buttons

enum class RectangleButtonIconGravity {
    START, END, BOTH
}
