/*
 * Declares the ItemGalleryAction enum type, which lists no constants.
 */
package com.example.animeavatarmaker.ui.dialogs.itemsGallery

enum class ItemGalleryAction
