/*
 * Declares one method through which a RandomAvatarDialog is passed in to have its injected fields
 * filled.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar;

public interface RandomAvatarDialog_GeneratedInjector {
  void injectRandomAvatarDialog(RandomAvatarDialog randomAvatarDialog);
}
