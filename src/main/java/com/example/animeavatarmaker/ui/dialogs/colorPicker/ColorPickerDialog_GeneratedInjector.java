/*
 * Declares one method that takes a ColorPickerDialog so its fields can be injected.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker;

public interface ColorPickerDialog_GeneratedInjector {
  void injectColorPickerDialog(ColorPickerDialog colorPickerDialog);
}
