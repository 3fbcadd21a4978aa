/*
 * Marker type that lets the home ViewModel factory be referenced through its own interface.
 */
package com.example.animeavatarmaker.ui.home

import androidx.lifecycle.ViewModelProvider

interface HomeViewModelFactory : ViewModelProvider.Factory
