/*
 * Supplies AvatarDAO objects for dependency injection by taking an ApplicationDatabase from the
 * held provider and passing it to the DatabaseModule singleton. A null DAO is rejected with an
 * exception instead of being injected.
 */
package com.example.roomdb.di;

import com.example.roomdb.ApplicationDatabase;
import com.example.roomdb.dao.AvatarDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAvatarDaoFactory implements Factory<AvatarDAO> {
  private final Provider<ApplicationDatabase> databaseProvider;

  public DatabaseModule_ProvideAvatarDaoFactory(Provider<ApplicationDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AvatarDAO get() {
    // The database is requested from the provider on every call, so any reuse depends on that
    // provider's scope.
    return provideAvatarDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAvatarDaoFactory create(
      Provider<ApplicationDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAvatarDaoFactory(databaseProvider);
  }

  /**
   * Lets callers build the DAO from a database they already hold, without creating a factory.
   */
  public static AvatarDAO provideAvatarDao(ApplicationDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAvatarDao(database));
  }
}
