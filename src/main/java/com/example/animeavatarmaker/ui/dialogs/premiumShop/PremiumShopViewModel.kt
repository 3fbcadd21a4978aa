/*
 * Builds the item strip for the premium shop dialog and forwards screen action events to the
 * analytics repository.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.example.animeavatarmaker.utils.AvatarEntitySingleton
import com.example.common.AutoScrollItemData
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PremiumShopViewModel @Inject constructor(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
) : ViewModel() {

    val shouldShowInShopItems: List<AutoScrollItemData> get() = arrayListOf<AutoScrollItemData>()
        .apply {
            // For each category, items with showInShop become AutoScrollItemData holding the
            // category id, the thumbData cast to String (this throws if it is another type) and a
            // colour.
            repositoryInterface.animeFromJSON.categories.forEach { cat ->
                val list = cat.items.filter { it.showInShop }.asSequence().map {
                    AutoScrollItemData(
                        cat.id,
                        it.thumbData as String,
                        if (AvatarEntitySingleton.avatarPartHasColor(cat.id))
                            Color.parseColor("#" + it.defaultColor)
                        else
                            Color.BLACK,
                    )
                }.toList()
                addAll(list)
                // shuffle runs after each category is added, so the whole collected list is
                // reshuffled each time.
                shuffle()
            }
        }

    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID, onWhatScreen)
    }
}
