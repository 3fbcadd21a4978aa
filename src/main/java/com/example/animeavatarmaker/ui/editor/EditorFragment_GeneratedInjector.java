/*
 * Declares one method that receives an EditorFragment so its dependencies can be injected.
 */
package com.example.animeavatarmaker.ui.editor;

public interface EditorFragment_GeneratedInjector {
  void injectEditorFragment(EditorFragment editorFragment);
}
