/*
 * Background colour schemes a rectangle button can pick its gradient from.
 */
package com.example.animeavatarmaker.ui.buttons

enum class RectangleButtonBgResName{
    GREEN,
    ROSE,
    GRAY
}
