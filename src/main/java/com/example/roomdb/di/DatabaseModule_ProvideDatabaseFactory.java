/*
 * Dagger factory for ApplicationDatabase: each get fetches a Context from the provider and calls
 * DatabaseModule.INSTANCE.provideDatabase, rejecting a null result through
 * checkNotNullFromProvides.
 */
package com.example.roomdb.di;

import android.content.Context;

import com.example.roomdb.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<ApplicationDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationDatabase get() {
    // Nothing here keeps the built database, so sharing one instance is up to whatever scope uses
    // this factory.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ApplicationDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
