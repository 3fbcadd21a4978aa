/*
 * Declares one method through which a PremiumShopItemDialog is passed in to have its injected
 * fields filled.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem;

public interface PremiumShopItemDialog_GeneratedInjector {
  void injectPremiumShopItemDialog(
      PremiumShopItemDialog premiumShopItemDialog);
}
