/*
 * Declares one method that takes an AvatarsListDialog so its fields can be injected.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList;

public interface AvatarsListDialog_GeneratedInjector {
  void injectAvatarsListDialog(AvatarsListDialog avatarsListDialog);
}
