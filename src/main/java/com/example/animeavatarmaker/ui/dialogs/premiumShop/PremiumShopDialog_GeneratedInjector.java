/*
 * Declares one method through which a PremiumShopDialog instance is handed over to have its
 * injected fields filled.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop;

public interface PremiumShopDialog_GeneratedInjector {
  void injectPremiumShopDialog(
      PremiumShopDialog premiumShopDialog);
}
