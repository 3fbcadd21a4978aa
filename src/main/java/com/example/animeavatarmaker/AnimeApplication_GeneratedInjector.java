/*
 * Declares the one method that injects an AnimeApplication; SingletonC implements it, so the root
 * component injects the application.
 */
package com.example.animeavatarmaker;

public interface AnimeApplication_GeneratedInjector {
  void injectAnimeApplication(AnimeApplication animeApplication);
}
