/*
 * Lets Dagger build DatabaseImpl by fetching an AvatarDAO from its provider and passing it to the
 * DatabaseImpl constructor through newInstance.
 */
package com.example.roomdb;

import com.example.roomdb.dao.AvatarDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseImpl_Factory implements Factory<DatabaseImpl> {
  private final Provider<AvatarDAO> avatarDAOProvider;

  public DatabaseImpl_Factory(Provider<AvatarDAO> avatarDAOProvider) {
    this.avatarDAOProvider = avatarDAOProvider;
  }

  @Override
  public DatabaseImpl get() {
    // Nothing is cached here: each get call wraps whatever DAO the provider returns in a new
    // DatabaseImpl.
    return newInstance(avatarDAOProvider.get());
  }

  public static DatabaseImpl_Factory create(Provider<AvatarDAO> avatarDAOProvider) {
    return new DatabaseImpl_Factory(avatarDAOProvider);
  }

  public static DatabaseImpl newInstance(AvatarDAO avatarDAO) {
    return new DatabaseImpl(avatarDAO);
  }
}
