/*
 * Supplies the application-wide Hilt bindings for the screen and dialog view model factories, the
 * main activity view model, and the in-app review and update helpers. Each provider builds its
 * object from repository, analytics and configuration dependencies that Dagger resolves from the
 * graph, and the editor and finish factories also receive the application context. The factories
 * ask for the concrete Repository, while MainActivityViewModel asks for RepositoryInterface, so
 * both types need a binding for the graph to compile. Every provider except the review and update
 * ones is scoped to one instance per application.
 */
package com.example.animeavatarmaker.di

import android.content.Context
import com.example.animeavatarmaker.MainActivityViewModel
import com.example.animeavatarmaker.inAppReview.InAppReview
import com.example.animeavatarmaker.inAppUpdate.InAppUpdate
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListViewModelFactoryImpl
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModelFactoryImpl
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModelFactoryImpl
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModelFactoryImpl
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModelFactoryImpl
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModelFactory
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModelFactoryImpl
import com.example.animeavatarmaker.ui.editor.EditorViewModelFactory
import com.example.animeavatarmaker.ui.editor.EditorViewModelFactoryImpl
import com.example.animeavatarmaker.ui.finish.FinishViewModelFactory
import com.example.animeavatarmaker.ui.finish.FinishViewModelFactoryImpl
import com.example.animeavatarmaker.ui.home.HomeViewModelFactory
import com.example.animeavatarmaker.ui.home.HomeViewModelFactoryImpl
import com.example.repository.Repository
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    //----------------------------------------------------------- Editor
    @Singleton
    @Provides
    fun provideEditorViewModelFactory(
        repository: Repository,
        @ApplicationContext appContext: Context,
        repositoryAnalytics: IRepositoryAnalytics,
        repositoryConfiguration: IRepositoryConfiguration
    ): EditorViewModelFactory =
        EditorViewModelFactoryImpl(repository, appContext,repositoryAnalytics,repositoryConfiguration)

    //----------------------------------------------------------- Finish
    @Singleton
    @Provides
    fun provideFinishViewModelFactory(
        repository: Repository,
        @ApplicationContext appContext: Context,
        repositoryAnalytics: IRepositoryAnalytics,
        repositoryConfiguration: IRepositoryConfiguration
    ): FinishViewModelFactory =
        FinishViewModelFactoryImpl(repository, appContext,repositoryAnalytics,repositoryConfiguration)

    //----------------------------------------------------------- AvatarsList
    @Singleton
    @Provides
    fun provideAvatarsListViewModelFactory(
        repository: Repository,
        repositoryAnalytics: IRepositoryAnalytics,
        repositoryConfiguration: IRepositoryConfiguration
    ): AvatarsListViewModelFactory =
        AvatarsListViewModelFactoryImpl(repository,repositoryAnalytics,repositoryConfiguration)

    //----------------------------------------------------------- premiumShop
    @Singleton
    @Provides
    fun providePremiumShopViewModelFactory(
        repository: Repository,
        repositoryAnalytics: IRepositoryAnalytics
    ): PremiumShopViewModelFactory =
        PremiumShopViewModelFactoryImpl(repository,repositoryAnalytics)

    //----------------------------------------------------------- colorPicker
    @Singleton
    @Provides
    fun provideColorPickerViewModelFactory(
        repositoryAnalytics: IRepositoryAnalytics
    ): ColorPickerDialogViewModelFactory =
        ColorPickerDialogViewModelFactoryImpl(repositoryAnalytics)

    //----------------------------------------------------------- premiumShopItem
    @Singleton
    @Provides
    fun providePremiumShopItemDialogViewModelFactory(
        repository: Repository,
        repositoryAnalytics: IRepositoryAnalytics
    ): PremiumShopItemDialogViewModelFactory =
        PremiumShopItemDialogViewModelFactoryImpl(repository,repositoryAnalytics)

    //----------------------------------------------------------- Home
    @Singleton
    @Provides
    fun provideHomeViewModelFactory(
        repository: Repository,
        repositoryAnalytics: IRepositoryAnalytics,
        repositoryConfiguration: IRepositoryConfiguration
    ): HomeViewModelFactory =
        HomeViewModelFactoryImpl(repository,repositoryAnalytics, repositoryConfiguration)

    //----------------------------------------------------------- RandomAvatar
    @Singleton
    @Provides
    fun provideRandomAvatarViewModelFactory(
        repository: Repository,
        repositoryAnalytics: IRepositoryAnalytics,
        repositoryConfiguration: IRepositoryConfiguration
    ): RandomAvatarViewModelFactory =
        RandomAvatarViewModelFactoryImpl(repository,repositoryAnalytics, repositoryConfiguration)

    //----------------------------------------------------------- Settings
    @Singleton
    @Provides
    fun provideSettingsViewModelFactory(
        repositoryAnalytics: IRepositoryAnalytics
    ): SettingsViewModelFactory =
        SettingsViewModelFactoryImpl(repositoryAnalytics)

    //----------------------------------------------------------- ActivityViewModel
    @Singleton
    @Provides
    fun provideMainActivityViewModel(
        repositoryAnalytics: IRepositoryAnalytics,
        repository: RepositoryInterface,
        repositoryConfiguration: IRepositoryConfiguration
    ): MainActivityViewModel =
        MainActivityViewModel(repositoryAnalytics,repository,repositoryConfiguration)

    //----------------------------------------------------------- InAppReviewAPI
    @Provides
    fun provideInAppReviewAPI(@ApplicationContext appContext: Context): InAppReview {
        // This provider is unscoped, so every injection point gets a new InAppReview, and each
        // instance starts its own review info request as soon as it is constructed. It holds only
        // the application context; the activity needed to show the review flow is passed in later,
        // at launch time.
        return InAppReview(appContext)
    }

    //----------------------------------------------------------- InAppUpdateAPI
    @Provides
    fun provideInAppUpdateAPI(@ApplicationContext appContext: Context): InAppUpdate {
        // This provider is also unscoped, so each injection creates a separate InAppUpdate built
        // with the application context.
        return InAppUpdate(appContext)
    }
}
