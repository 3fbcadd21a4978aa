/*
 * Marker type for the finish view model factory that adds no members to ViewModelProvider.Factory.
 */
package com.example.animeavatarmaker.ui.finish

import androidx.lifecycle.ViewModelProvider

interface FinishViewModelFactory:ViewModelProvider.Factory
