/*
 * The ViewModelProvider.Factory type that the editor screen is typed against.
 */
package com.example.animeavatarmaker.ui.editor

import androidx.lifecycle.ViewModelProvider

interface EditorViewModelFactory : ViewModelProvider.Factory
