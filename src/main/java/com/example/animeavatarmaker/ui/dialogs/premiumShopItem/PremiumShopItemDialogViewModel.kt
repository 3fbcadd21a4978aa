/*
 * Builds the shuffled list of shop-flagged items shown in the dialog's auto-scrolling strip, and
 * forwards screen action events to the analytics repository. It reads the parsed anime data from
 * the repository on every call and keeps no state of its own.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AutoScrollItemData
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PremiumShopItemDialogViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics
): ViewModel() {

    /**
     * Every category contributes its showInShop items, each tagged with the category id, its
     * thumbnail and a tint. The whole accumulated list is reshuffled after each category is
     * appended. The result is empty when no item is flagged.
     */
    fun getShouldShowInShopItems(): List<AutoScrollItemData> {
        val animeEntity = repositoryInterface.animeFromJSON
        val autoScrollItemList = mutableListOf<AutoScrollItemData>()
        for (category in animeEntity.categories) {
            // For categories that avatarPartHasColor reports as coloured, defaultColor "FF0000"
            // becomes "#FF0000" for parseColor, which throws on a malformed value. Other
            // categories get black. thumbData must be a String, or the cast throws.
            val autoScrollCategoryItemList = category.items.filter { item->
                item.showInShop
            }.map { item ->
                AutoScrollItemData(
                    category.id,
                    item.thumbData as String,
                    if (AvatarEntitySingleton.avatarPartHasColor(category.id)) { Color.parseColor("#${item.defaultColor}") } else Color.BLACK
                )
            }
            autoScrollItemList.addAll(autoScrollCategoryItemList.toList())
            autoScrollItemList.shuffle()
        }
        return autoScrollItemList
    }

    /**
     * Passes the id and screen name unchanged to the analytics repository.
     */
    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID, onWhatScreen)
    }
}
