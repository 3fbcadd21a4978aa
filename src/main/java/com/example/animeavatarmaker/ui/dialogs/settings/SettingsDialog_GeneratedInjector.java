/*
 * Declares one method that receives a SettingsDialog so its dependencies can be injected.
 */
package com.example.animeavatarmaker.ui.dialogs.settings;

public interface SettingsDialog_GeneratedInjector {
  void injectSettingsDialog(SettingsDialog settingsDialog);
}
