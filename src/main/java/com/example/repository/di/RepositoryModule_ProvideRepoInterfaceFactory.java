/*
 * Adapts RepositoryModule.provideRepoInterface into a Dagger factory for RepositoryInterface. It
 * holds providers for the content loader, the preferences manager and the database wrapper. get
 * resolves them and passes them to the static provideRepoInterface, which delegates to the
 * module's INSTANCE and rejects a null result. The module method, not this class, decides which
 * RepositoryInterface implementation is returned.
 */
package com.example.repository.di;

import com.example.contentmodule.LoadContentData;
import com.example.repository.RepositoryInterface;
import com.example.repository.dataStore.PreferencesManager;
import com.example.roomdb.DatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepoInterfaceFactory implements Factory<RepositoryInterface> {
  private final Provider<LoadContentData> loadContentDataProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DatabaseImpl> roomImplProvider;

  public RepositoryModule_ProvideRepoInterfaceFactory(
      Provider<LoadContentData> loadContentDataProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DatabaseImpl> roomImplProvider) {
    this.loadContentDataProvider = loadContentDataProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.roomImplProvider = roomImplProvider;
  }

  @Override
  public RepositoryInterface get() {
    // The three values are resolved in declaration order: loader, then preferences, then database.
    return provideRepoInterface(loadContentDataProvider.get(), preferencesManagerProvider.get(), roomImplProvider.get());
  }

  public static RepositoryModule_ProvideRepoInterfaceFactory create(
      Provider<LoadContentData> loadContentDataProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DatabaseImpl> roomImplProvider) {
    return new RepositoryModule_ProvideRepoInterfaceFactory(loadContentDataProvider, preferencesManagerProvider, roomImplProvider);
  }

  public static RepositoryInterface provideRepoInterface(LoadContentData loadContentData,
      PreferencesManager preferencesManager, DatabaseImpl roomImpl) {
    // A null from the module method raises a NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepoInterface(loadContentData, preferencesManager, roomImpl));
  }
}
