/*
 * Declares one method that receives a FinishFragment so its dependencies can be injected.
 */
package com.example.animeavatarmaker.ui.finish;

public interface FinishFragment_GeneratedInjector {
  void injectFinishFragment(FinishFragment finishFragment);
}
