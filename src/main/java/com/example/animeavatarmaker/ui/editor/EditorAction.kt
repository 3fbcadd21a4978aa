/*
 * Declares a closed set of four constants for editor actions.
 */
package com.example.animeavatarmaker.ui.editor

enum class EditorAction { DEFAULT, BACK, RANDOM, NEXT }
