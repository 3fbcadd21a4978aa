/*
 * Constructs Repository for Dagger from three dependencies: a content loader, a preferences
 * manager and the Room-backed DatabaseImpl. get pulls one value from each provider and forwards
 * them to newInstance, which calls the Repository constructor with them in the same order. No
 * caching happens here, so each get call produces a new Repository.
 */
package com.example.repository;

import com.example.contentmodule.LoadContentData;
import com.example.repository.dataStore.PreferencesManager;
import com.example.roomdb.DatabaseImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<LoadContentData> loadContentDataProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Provider for the database wrapper; DatabaseImpl is itself built around an AvatarDAO, as
   * DatabaseImpl_Factory shows.
   */
  private final Provider<DatabaseImpl> roomDatabaseImplProvider;

  public Repository_Factory(Provider<LoadContentData> loadContentDataProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DatabaseImpl> roomDatabaseImplProvider) {
    this.loadContentDataProvider = loadContentDataProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.roomDatabaseImplProvider = roomDatabaseImplProvider;
  }

  @Override
  public Repository get() {
    return newInstance(loadContentDataProvider.get(), preferencesManagerProvider.get(), roomDatabaseImplProvider.get());
  }

  public static Repository_Factory create(Provider<LoadContentData> loadContentDataProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DatabaseImpl> roomDatabaseImplProvider) {
    return new Repository_Factory(loadContentDataProvider, preferencesManagerProvider, roomDatabaseImplProvider);
  }

  /**
   * The parameter order must stay aligned with the Repository constructor: loader, then
   * preferences, then database.
   */
  public static Repository newInstance(LoadContentData loadContentData,
      PreferencesManager preferencesManager, DatabaseImpl roomDatabaseImpl) {
    return new Repository(loadContentData, preferencesManager, roomDatabaseImpl);
  }
}
