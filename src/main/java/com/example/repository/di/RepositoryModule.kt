/*
 * Wires the repository layer into Hilt. The three interface providers are @Singleton, so each
 * interface resolves to one shared implementation. The helper providers below are unscoped, so
 * Dagger calls them again for every injection point. As a result, Repository and
 * RepositoryConfiguration each get their own PreferencesManager.
 */
package com.example.repository.di

import android.content.Context

import com.example.contentmodule.LoadContentData
import com.example.firebase.analytics.GoogleAnalytics
import com.example.firebase.remoteConfig.RemoteConfigImpl
import com.example.repository.Repository
import com.example.repository.RepositoryInterface
import com.example.repository.dataStore.PreferencesManager
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryAnalytics.RepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import com.example.repository.repositoryConfiguration.RepositoryConfiguration
import com.example.roomdb.DatabaseImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideRepoInterface(
        loadContentData: LoadContentData,
        preferencesManager: PreferencesManager,
        roomImpl: DatabaseImpl): RepositoryInterface = Repository(loadContentData, preferencesManager, roomImpl)

    @Provides
    @Singleton
    fun provideRepositoryConfigurationInterface(
        preferencesManager: PreferencesManager,
        firebaseRemoteConfig: RemoteConfigImpl): IRepositoryConfiguration = RepositoryConfiguration(preferencesManager, firebaseRemoteConfig)

    @Provides
    @Singleton
    fun provideRepositoryAnalyticsInterface(firebaseAnalytics: GoogleAnalytics): IRepositoryAnalytics = RepositoryAnalytics(firebaseAnalytics)

    /**
     * Unscoped, so every consumer of LoadContentData gets a new instance built on the application
     * context rather than an activity context.
     */
    @Provides
    fun provideLoadContentData(@ApplicationContext context: Context) = LoadContentData(context)

    @Provides
    fun providePreferencesManager(@ApplicationContext appContext: Context) = PreferencesManager(appContext)

    @Provides
    fun provideGoogleAnalytics() = GoogleAnalytics()

    @Provides
    fun provideRemoteConfig() = RemoteConfigImpl()
}
