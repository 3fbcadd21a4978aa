/*
 * Declares one method that receives a RemoteConfigDialog so its dependencies can be injected.
 */
package com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog;

public interface RemoteConfigDialog_GeneratedInjector {
  void injectRemoteConfigDialog(RemoteConfigDialog remoteConfigDialog);
}
