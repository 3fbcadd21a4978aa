/*
 * Builds and hands out the app's object graph: one root component holds the app-wide bindings, and
 * nested component classes cover the retained-activity, activity, fragment, view,
 * view-with-fragment, service and ViewModel scopes. Builder takes the ApplicationContextModule and
 * creates the root. The root's initialize wraps each shared binding in a DoubleCheck around a
 * SwitchingProvider, whose integer id picks the factory method to run, so each object is made on
 * the first get() and reused after that. Child components come from builder classes that pass
 * references to all their ancestor components down the chain, which lets fragment injection and
 * ViewModel construction reach the root's cached providers. ActivityCImpl and ViewModelCImpl
 * supply the key set and the name-to-provider map that Hilt's default ViewModel factories use to
 * build the ViewModels listed here.
 */
package com.example.animeavatarmaker;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.animeavatarmaker.di.AppModule;
import com.example.animeavatarmaker.di.AppModule_ProvideAvatarsListViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideColorPickerViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideEditorViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideFinishViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideHomeViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideInAppReviewAPIFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideInAppUpdateAPIFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideMainActivityViewModelFactory;
import com.example.animeavatarmaker.di.AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvidePremiumShopViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideRandomAvatarViewModelFactoryFactory;
import com.example.animeavatarmaker.di.AppModule_ProvideSettingsViewModelFactoryFactory;
import com.example.animeavatarmaker.inAppReview.InAppReview;
import com.example.animeavatarmaker.inAppUpdate.InAppUpdate;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialog;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialogViewModel;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialog;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopDialog;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialog;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog.RemoteConfigDialog;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsDialog;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsDialog_MembersInjector;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModelFactory;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.editor.EditorFragment;
import com.example.animeavatarmaker.ui.editor.EditorFragment_MembersInjector;
import com.example.animeavatarmaker.ui.editor.EditorViewModel;
import com.example.animeavatarmaker.ui.editor.EditorViewModelFactory;
import com.example.animeavatarmaker.ui.editor.EditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.finish.FinishFragment;
import com.example.animeavatarmaker.ui.finish.FinishFragment_MembersInjector;
import com.example.animeavatarmaker.ui.finish.FinishViewModel;
import com.example.animeavatarmaker.ui.finish.FinishViewModelFactory;
import com.example.animeavatarmaker.ui.finish.FinishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.animeavatarmaker.ui.home.HomeFragment;
import com.example.animeavatarmaker.ui.home.HomeFragment_MembersInjector;
import com.example.animeavatarmaker.ui.home.HomeViewModel;
import com.example.animeavatarmaker.ui.home.HomeViewModelFactory;
import com.example.animeavatarmaker.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.contentmodule.LoadContentData;
import com.example.repository.Repository;
import com.example.repository.RepositoryInterface;
import com.example.repository.dataStore.PreferencesManager;
import com.example.repository.di.RepositoryModule;
import com.example.repository.di.RepositoryModule_ProvideGoogleAnalyticsFactory;
import com.example.repository.di.RepositoryModule_ProvideLoadContentDataFactory;
import com.example.repository.di.RepositoryModule_ProvidePreferencesManagerFactory;
import com.example.repository.di.RepositoryModule_ProvideRemoteConfigFactory;
import com.example.repository.di.RepositoryModule_ProvideRepoInterfaceFactory;
import com.example.repository.di.RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory;
import com.example.repository.di.RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;
import com.example.roomdb.ApplicationDatabase;
import com.example.roomdb.DatabaseImpl;
import com.example.roomdb.dao.AvatarDAO;
import com.example.roomdb.di.DatabaseModule;
import com.example.roomdb.di.DatabaseModule_ProvideAvatarDaoFactory;
import com.example.roomdb.di.DatabaseModule_ProvideDatabaseFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree, created only through Builder because the constructor is private.
 * Every child component keeps a reference to this instance, so the objects cached in its provider
 * fields are shared by all activities, fragments and ViewModels built from it.
 */
public final class DaggerAnimeApplication_HiltComponents_SingletonC
    extends AnimeApplication_HiltComponents.SingletonC {
  /**
   * The only module instance this class keeps. Every Context or Application passed to the factory
   * methods below is read from it through the ApplicationContextModule_Provide*Factory calls, so
   * it must be non-null, and Builder.build checks that before construction.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * A self-reference that is passed to every SwitchingProvider and child builder. The nested
   * classes are static and have no implicit outer instance, so this field is the only way they
   * reach the root's providers and factory methods.
   */
  private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC =
      this;

  /**
   * Holds the database once it has been created, and stays null until initialize runs in the
   * constructor. avatarDAO() reads the database only through this provider, so every DAO and
   * DatabaseImpl built here wraps the same database object, even though applicationDatabase()
   * calls the module afresh each time it runs.
   */
  private Provider<ApplicationDatabase> provideDatabaseProvider;

  /**
   * The shared analytics object. Almost every ViewModel factory and ViewModel in this class takes
   * it, and the first get() on this field creates it through SwitchingProvider id 2.
   */
  private Provider<IRepositoryAnalytics> provideRepositoryAnalyticsInterfaceProvider;

  private Provider<IRepositoryConfiguration> provideRepositoryConfigurationInterfaceProvider;

  /**
   * Each ViewModel factory is cached at root level, so every dialog or fragment of the same kind
   * is handed the same factory instance by the FragmentCImpl injection helpers.
   */
  private Provider<AvatarsListViewModelFactory> provideAvatarsListViewModelFactoryProvider;

  private Provider<ColorPickerDialogViewModelFactory> provideColorPickerViewModelFactoryProvider;

  private Provider<PremiumShopViewModelFactory> providePremiumShopViewModelFactoryProvider;

  private Provider<PremiumShopItemDialogViewModelFactory> providePremiumShopItemDialogViewModelFactoryProvider;

  private Provider<RandomAvatarViewModelFactory> provideRandomAvatarViewModelFactoryProvider;

  private Provider<SettingsViewModelFactory> provideSettingsViewModelFactoryProvider;

  private Provider<EditorViewModelFactory> provideEditorViewModelFactoryProvider;

  private Provider<FinishViewModelFactory> provideFinishViewModelFactoryProvider;

  private Provider<HomeViewModelFactory> provideHomeViewModelFactoryProvider;

  /**
   * The cached RepositoryInterface that every ViewModel built in ViewModelCImpl uses, and
   * MainActivityViewModel too. It is separate from repository(), which builds a new Repository for
   * each ViewModel factory, so the factories and the ViewModels never share a repository object
   * through this class.
   */
  private Provider<RepositoryInterface> provideRepoInterfaceProvider;

  /**
   * The MainActivityViewModel is cached here rather than in ViewModelCImpl. getHiltViewModelMap
   * hands out this provider, so every ViewModel component returns the same MainActivityViewModel
   * instance.
   */
  private Provider<MainActivityViewModel> provideMainActivityViewModelProvider;

  /**
   * The module is stored before initialize because the providers created there call factory
   * methods that read applicationContextModule. initialize itself only creates provider wrappers,
   * so construction never builds the database or any repository.
   */
  private DaggerAnimeApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root. The returned Builder must receive applicationContextModule
   * before build() is called, or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module every time it is needed and keeps nothing, so repository() and
   * repositoryInterface() each get the result of their own separate module call.
   */
  private LoadContentData loadContentData() {
    return RepositoryModule_ProvideLoadContentDataFactory.provideLoadContentData(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Also uncached: repository(), repositoryInterface() and iRepositoryConfiguration() each call
   * the module on their own.
   */
  private PreferencesManager preferencesManager() {
    return RepositoryModule_ProvidePreferencesManagerFactory.providePreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Reached only through SwitchingProvider id 1, which sits inside the DoubleCheck held in
   * provideDatabaseProvider, so in practice it runs once for each root component.
   */
  private ApplicationDatabase applicationDatabase() {
    return DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Asks the module for a DAO on each call, but always from the cached database, never from
   * applicationDatabase() directly, so no second database gets created.
   */
  private AvatarDAO avatarDAO() {
    return DatabaseModule_ProvideAvatarDaoFactory.provideAvatarDao(provideDatabaseProvider.get());
  }

  /**
   * Builds a new DatabaseImpl wrapper around a DAO on every call, and each repository built here
   * gets its own wrapper.
   */
  private DatabaseImpl databaseImpl() {
    return new DatabaseImpl(avatarDAO());
  }

  /**
   * Builds a new concrete Repository on each call from fresh content, preference and database
   * wrappers. Seven factory methods use it: avatars list, premium shop, premium shop item, random
   * avatar, editor, finish and home. Each of those factories is cached, so each one holds its own
   * Repository. For example, opening the home screen and then the editor leaves two Repository
   * objects alive, one per factory, both backed by the same cached database.
   */
  private Repository repository() {
    return new Repository(loadContentData(), preferencesManager(), databaseImpl());
  }

  /**
   * Reached only through SwitchingProvider id 2, so the analytics object is created once for each
   * root component and then shared.
   */
  private IRepositoryAnalytics iRepositoryAnalytics() {
    return RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory.provideRepositoryAnalyticsInterface(RepositoryModule_ProvideGoogleAnalyticsFactory.provideGoogleAnalytics());
  }

  /**
   * Pairs a fresh PreferencesManager with the module's remote-config value. It is reached only
   * through id 3, so the resulting configuration object is cached and shared.
   */
  private IRepositoryConfiguration iRepositoryConfiguration() {
    return RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory.provideRepositoryConfigurationInterface(preferencesManager(), RepositoryModule_ProvideRemoteConfigFactory.provideRemoteConfig());
  }

  /**
   * Combines a fresh Repository with the shared analytics and configuration singletons. It runs
   * once through id 0, and the DoubleCheck in provideAvatarsListViewModelFactoryProvider keeps its
   * result.
   */
  private AvatarsListViewModelFactory avatarsListViewModelFactory() {
    return AppModule_ProvideAvatarsListViewModelFactoryFactory.provideAvatarsListViewModelFactory(repository(), provideRepositoryAnalyticsInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  /**
   * Not cached. Each call to injectAvatarsListDialog2 or injectFinishFragment2 asks the module
   * again, so any reuse of the InAppReview object depends on what the module returns.
   */
  private InAppReview inAppReview() {
    return AppModule_ProvideInAppReviewAPIFactory.provideInAppReviewAPI(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Needs only the shared analytics object, as does settingsViewModelFactory, so neither of them
   * makes a Repository.
   */
  private ColorPickerDialogViewModelFactory colorPickerDialogViewModelFactory() {
    return AppModule_ProvideColorPickerViewModelFactoryFactory.provideColorPickerViewModelFactory(provideRepositoryAnalyticsInterfaceProvider.get());
  }

  private PremiumShopViewModelFactory premiumShopViewModelFactory() {
    return AppModule_ProvidePremiumShopViewModelFactoryFactory.providePremiumShopViewModelFactory(repository(), provideRepositoryAnalyticsInterfaceProvider.get());
  }

  private PremiumShopItemDialogViewModelFactory premiumShopItemDialogViewModelFactory() {
    return AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory.providePremiumShopItemDialogViewModelFactory(repository(), provideRepositoryAnalyticsInterfaceProvider.get());
  }

  private RandomAvatarViewModelFactory randomAvatarViewModelFactory() {
    return AppModule_ProvideRandomAvatarViewModelFactoryFactory.provideRandomAvatarViewModelFactory(repository(), provideRepositoryAnalyticsInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  private SettingsViewModelFactory settingsViewModelFactory() {
    return AppModule_ProvideSettingsViewModelFactoryFactory.provideSettingsViewModelFactory(provideRepositoryAnalyticsInterfaceProvider.get());
  }

  /**
   * The editor and finish factories also receive the application Context, read from
   * applicationContextModule at the moment the factory is first created.
   */
  private EditorViewModelFactory editorViewModelFactory() {
    return AppModule_ProvideEditorViewModelFactoryFactory.provideEditorViewModelFactory(repository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRepositoryAnalyticsInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  private FinishViewModelFactory finishViewModelFactory() {
    return AppModule_ProvideFinishViewModelFactoryFactory.provideFinishViewModelFactory(repository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRepositoryAnalyticsInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  private HomeViewModelFactory homeViewModelFactory() {
    return AppModule_ProvideHomeViewModelFactoryFactory.provideHomeViewModelFactory(repository(), provideRepositoryAnalyticsInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  /**
   * Not cached. Each HomeFragment injection calls the module again for its InAppUpdate.
   */
  private InAppUpdate inAppUpdate() {
    return AppModule_ProvideInAppUpdateAPIFactory.provideInAppUpdateAPI(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Takes the same three kinds of input as repository(), but goes through the module method that
   * returns the interface type. It is reached only through id 12, so one instance serves all the
   * ViewModels and MainActivityViewModel.
   */
  private RepositoryInterface repositoryInterface() {
    return RepositoryModule_ProvideRepoInterfaceFactory.provideRepoInterface(loadContentData(), preferencesManager(), databaseImpl());
  }

  /**
   * Reads the cached analytics, repository interface and configuration, so MainActivityViewModel
   * shares the same RepositoryInterface object as every ViewModel built in ViewModelCImpl.
   */
  private MainActivityViewModel mainActivityViewModel() {
    return AppModule_ProvideMainActivityViewModelFactory.provideMainActivityViewModel(provideRepositoryAnalyticsInterfaceProvider.get(), provideRepoInterfaceProvider.get(), provideRepositoryConfigurationInterfaceProvider.get());
  }

  /**
   * Each field gets a DoubleCheck around a SwitchingProvider: the first get() runs the factory
   * method and every later get() returns that same object. The id is the only link between a field
   * and its factory method, so the number passed here must match the case in
   * SwitchingProvider.get. For example, provideDatabaseProvider passes 1, which maps to
   * applicationDatabase(). The order of assignment builds nothing, but every field must be set
   * before any get(), and that holds because this runs inside the constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDatabase>(singletonC, 1));
    this.provideRepositoryAnalyticsInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<IRepositoryAnalytics>(singletonC, 2));
    this.provideRepositoryConfigurationInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<IRepositoryConfiguration>(singletonC, 3));
    this.provideAvatarsListViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<AvatarsListViewModelFactory>(singletonC, 0));
    this.provideColorPickerViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ColorPickerDialogViewModelFactory>(singletonC, 4));
    this.providePremiumShopViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PremiumShopViewModelFactory>(singletonC, 5));
    this.providePremiumShopItemDialogViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PremiumShopItemDialogViewModelFactory>(singletonC, 6));
    this.provideRandomAvatarViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RandomAvatarViewModelFactory>(singletonC, 7));
    this.provideSettingsViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsViewModelFactory>(singletonC, 8));
    this.provideEditorViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<EditorViewModelFactory>(singletonC, 9));
    this.provideFinishViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<FinishViewModelFactory>(singletonC, 10));
    this.provideHomeViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeViewModelFactory>(singletonC, 11));
    this.provideRepoInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryInterface>(singletonC, 12));
    this.provideMainActivityViewModelProvider = DoubleCheck.provider(new SwitchingProvider<MainActivityViewModel>(singletonC, 13));
  }

  /**
   * AnimeApplication receives no injected members from this component, so there is nothing to do
   * here.
   */
  @Override
  public void injectAnimeApplication(AnimeApplication animeApplication) {
  }

  /**
   * Each call returns a new builder. The retained component needs no input other than the root, so
   * the builder has no setters to call before build().
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Returns a new builder for each call. service() must be called on it before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * A single provider class that serves all fourteen root bindings: get() switches on id and calls
   * the matching factory method. The unchecked cast is correct only when T, chosen at
   * construction, matches the type that the id's case returns, as with id 2 and
   * IRepositoryAnalytics in initialize.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerAnimeApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListViewModelFactory 
        return (T) singletonC.avatarsListViewModelFactory();

        case 1: // com.example.roomdb.ApplicationDatabase 
        return (T) singletonC.applicationDatabase();

        case 2: // com.example.repository.repositoryAnalytics.IRepositoryAnalytics 
        return (T) singletonC.iRepositoryAnalytics();

        case 3: // com.example.repository.repositoryConfiguration.IRepositoryConfiguration 
        return (T) singletonC.iRepositoryConfiguration();

        case 4: // com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModelFactory 
        return (T) singletonC.colorPickerDialogViewModelFactory();

        case 5: // com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModelFactory 
        return (T) singletonC.premiumShopViewModelFactory();

        case 6: // com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModelFactory 
        return (T) singletonC.premiumShopItemDialogViewModelFactory();

        case 7: // com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModelFactory 
        return (T) singletonC.randomAvatarViewModelFactory();

        case 8: // com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModelFactory 
        return (T) singletonC.settingsViewModelFactory();

        case 9: // com.example.animeavatarmaker.ui.editor.EditorViewModelFactory 
        return (T) singletonC.editorViewModelFactory();

        case 10: // com.example.animeavatarmaker.ui.finish.FinishViewModelFactory 
        return (T) singletonC.finishViewModelFactory();

        case 11: // com.example.animeavatarmaker.ui.home.HomeViewModelFactory 
        return (T) singletonC.homeViewModelFactory();

        case 12: // com.example.repository.RepositoryInterface 
        return (T) singletonC.repositoryInterface();

        case 13: // com.example.animeavatarmaker.MainActivityViewModel 
        return (T) singletonC.mainActivityViewModel();

        // Only ids 0 through 13 are handed out in initialize, so any other id means a provider was
        // created with a number that has no case.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds a new ActivityRetainedCImpl on each build() call, and each one starts with its own
   * lifecycle cache.
   */
  private static final class ActivityRetainedCBuilder implements AnimeApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public AnimeApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceCBuilder implements AnimeApplication_HiltComponents.ServiceC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    /**
     * Stays null until service() is called, and build() checks that it has been set.
     */
    private Service service;

    private ServiceCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected here at once rather than later at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.ServiceC build() {
      // Throws if service() was never called, so a ServiceCImpl always has a service to start
      // from.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries the root and the retained component down so that the activity component, and any
   * fragment or view component it builds, can reach both.
   */
  private static final class ActivityCBuilder implements AnimeApplication_HiltComponents.ActivityC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.ActivityC build() {
      // Throws if activity() was never called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds every ancestor component so that fragment injection can read the root's cached factories
   * and hand on the activity's ViewModel factory setup.
   */
  private static final class FragmentCBuilder implements AnimeApplication_HiltComponents.FragmentC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds view components that sit under a fragment, so it needs the fragment component as well
   * as the activity, retained and root components.
   */
  private static final class ViewWithFragmentCBuilder implements AnimeApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components that sit directly under the activity, without a fragment, which is why
   * there is no fragment component reference.
   */
  private static final class ViewCBuilder implements AnimeApplication_HiltComponents.ViewC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Its parent is the retained component rather than the activity, so each ViewModel component
   * holds only the root and the retained component.
   */
  private static final class ViewModelCBuilder implements AnimeApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AnimeApplication_HiltComponents.ViewModelC build() {
      // Throws if savedStateHandle() was never called, so each ViewModel component starts from a
      // non-null handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds only the root reference and offers no bindings of its own here.
   */
  private static final class ServiceCImpl extends AnimeApplication_HiltComponents.ServiceC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Holds one lifecycle object per instance and acts as the parent of the activity and ViewModel
   * components built under it.
   */
  private static final class ActivityRetainedCImpl extends AnimeApplication_HiltComponents.ActivityRetainedC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle calls on one retained
      // component return the same lifecycle, while two retained components each get their own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Passes this instance as the parent, so every activity component built from it shares this
     * retained component's lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same switching scheme as the root's provider, with a single case, id 0, for the lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object on each call. The DoubleCheck in initialize is what
          // limits it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps references to its ancestor components and offers no bindings of its own here.
   */
  private static final class ViewWithFragmentCImpl extends AnimeApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects dialogs and fragments. Each inject method hands off to a helper that sets fields
   * through the type's MembersInjector, using the root's cached ViewModel factories.
   */
  private static final class FragmentCImpl extends AnimeApplication_HiltComponents.FragmentC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels are built with the same key
     * set and under the same retained component as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The public inject methods ignore the instance returned by their helpers, which return it
     * only so the calls can be chained.
     */
    @Override
    public void injectAvatarsListDialog(AvatarsListDialog avatarsListDialog) {
      injectAvatarsListDialog2(avatarsListDialog);
    }

    @Override
    public void injectColorPickerDialog(ColorPickerDialog colorPickerDialog) {
      injectColorPickerDialog2(colorPickerDialog);
    }

    /**
     * RemoteConfigDialog has no members to inject, so this method does nothing.
     */
    @Override
    public void injectRemoteConfigDialog(RemoteConfigDialog remoteConfigDialog) {
    }

    @Override
    public void injectPremiumShopDialog(PremiumShopDialog premiumShopDialog) {
      injectPremiumShopDialog2(premiumShopDialog);
    }

    @Override
    public void injectPremiumShopItemDialog(PremiumShopItemDialog premiumShopItemDialog) {
      injectPremiumShopItemDialog2(premiumShopItemDialog);
    }

    @Override
    public void injectRandomAvatarDialog(RandomAvatarDialog randomAvatarDialog) {
      injectRandomAvatarDialog2(randomAvatarDialog);
    }

    @Override
    public void injectSettingsDialog(SettingsDialog settingsDialog) {
      injectSettingsDialog2(settingsDialog);
    }

    @Override
    public void injectEditorFragment(EditorFragment editorFragment) {
      injectEditorFragment2(editorFragment);
    }

    @Override
    public void injectFinishFragment(FinishFragment finishFragment) {
      injectFinishFragment2(finishFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    /**
     * The factory comes from a cached provider, so every AvatarsListDialog gets the same factory
     * object, while the InAppReview comes from a new module call for each dialog.
     */
    private AvatarsListDialog injectAvatarsListDialog2(AvatarsListDialog instance) {
      AvatarsListDialog_MembersInjector.injectViewModelFactory(instance, singletonC.provideAvatarsListViewModelFactoryProvider.get());
      AvatarsListDialog_MembersInjector.injectInAppReview(instance, singletonC.inAppReview());
      return instance;
    }

    /**
     * The color picker, premium shop, premium shop item, random avatar, settings and editor
     * helpers each set only a ViewModel factory, which is shared across instances of the same
     * type.
     */
    private ColorPickerDialog injectColorPickerDialog2(ColorPickerDialog instance) {
      ColorPickerDialog_MembersInjector.injectViewModelFactory(instance, singletonC.provideColorPickerViewModelFactoryProvider.get());
      return instance;
    }

    private PremiumShopDialog injectPremiumShopDialog2(PremiumShopDialog instance) {
      PremiumShopDialog_MembersInjector.injectViewModelFactory(instance, singletonC.providePremiumShopViewModelFactoryProvider.get());
      return instance;
    }

    private PremiumShopItemDialog injectPremiumShopItemDialog2(PremiumShopItemDialog instance) {
      PremiumShopItemDialog_MembersInjector.injectViewModelFactory(instance, singletonC.providePremiumShopItemDialogViewModelFactoryProvider.get());
      return instance;
    }

    private RandomAvatarDialog injectRandomAvatarDialog2(RandomAvatarDialog instance) {
      RandomAvatarDialog_MembersInjector.injectViewModelFactory(instance, singletonC.provideRandomAvatarViewModelFactoryProvider.get());
      return instance;
    }

    private SettingsDialog injectSettingsDialog2(SettingsDialog instance) {
      SettingsDialog_MembersInjector.injectViewModelFactory(instance, singletonC.provideSettingsViewModelFactoryProvider.get());
      return instance;
    }

    private EditorFragment injectEditorFragment2(EditorFragment instance) {
      EditorFragment_MembersInjector.injectViewModelFactory(instance, singletonC.provideEditorViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Like the avatars list dialog, FinishFragment gets a shared factory plus an InAppReview from
     * a new module call.
     */
    private FinishFragment injectFinishFragment2(FinishFragment instance) {
      FinishFragment_MembersInjector.injectViewModelFactory(instance, singletonC.provideFinishViewModelFactoryProvider.get());
      FinishFragment_MembersInjector.injectInAppReview(instance, singletonC.inAppReview());
      return instance;
    }

    /**
     * HomeFragment gets the shared home factory and an InAppUpdate from a new module call at each
     * injection.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(instance, singletonC.provideHomeViewModelFactoryProvider.get());
      HomeFragment_MembersInjector.injectInAppUpdate(instance, singletonC.inAppUpdate());
      return instance;
    }
  }

  /**
   * A view component directly under an activity. It only keeps its ancestors and offers no
   * bindings of its own here.
   */
  private static final class ViewCImpl extends AnimeApplication_HiltComponents.ViewC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * The activity-level component. It builds fragment, view and ViewModel components and gives
   * Hilt's ViewModel factories the ViewModel key set.
   */
  private static final class ActivityCImpl extends AnimeApplication_HiltComponents.ActivityC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * MainActivity receives no injected members from this component. Its ViewModel comes through
     * the ViewModel map instead.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new InternalFactoryFactory from the Application, a fresh key set and a
     * new ViewModelCBuilder parented by this activity's retained component, so ViewModels created
     * through it belong to that retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a new ten-entry set on each call, one key for each of the ten ViewModels named in
     * ViewModelCImpl.getHiltViewModelMap. The argument 10 is the expected size. Adding a ViewModel
     * means adding its key here and its entry in that map, so the two lists stay in step.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(10).add(AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FinishViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PremiumShopItemDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RandomAvatarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder for each call, parented by the retained component, so savedStateHandle()
      // must be called before build().
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity and its ancestors to the new fragment builder, which lets fragments
      // reach getHiltInternalFactoryFactory through activityCImpl.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per SavedStateHandle. It holds nine providers for its own ViewModels and reuses
   * the root's provider for MainActivityViewModel.
   */
  private static final class ViewModelCImpl extends AnimeApplication_HiltComponents.ViewModelC {
    private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AvatarsListDialogViewModel> avatarsListDialogViewModelProvider;

    private Provider<ColorPickerDialogViewModel> colorPickerDialogViewModelProvider;

    private Provider<EditorViewModel> editorViewModelProvider;

    private Provider<FinishViewModel> finishViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<PremiumShopItemDialogViewModel> premiumShopItemDialogViewModelProvider;

    private Provider<PremiumShopViewModel> premiumShopViewModelProvider;

    private Provider<RandomAvatarViewModel> randomAvatarViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private ViewModelCImpl(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Every call constructs a new ViewModel. Its repository, analytics and configuration come from
     * the root's cached providers, so all ViewModels share those three objects.
     */
    private AvatarsListDialogViewModel avatarsListDialogViewModel() {
      return new AvatarsListDialogViewModel(singletonC.provideRepoInterfaceProvider.get(), singletonC.provideRepositoryAnalyticsInterfaceProvider.get(), singletonC.provideRepositoryConfigurationInterfaceProvider.get());
    }

    private ColorPickerDialogViewModel colorPickerDialogViewModel() {
      return new ColorPickerDialogViewModel(singletonC.provideRepositoryAnalyticsInterfaceProvider.get());
    }

    private EditorViewModel editorViewModel() {
      // EditorViewModel and FinishViewModel also receive the Application, taken from the root's
      // module.
      return new EditorViewModel(singletonC.provideRepoInterfaceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideRepositoryAnalyticsInterfaceProvider.get(), singletonC.provideRepositoryConfigurationInterfaceProvider.get());
    }

    private FinishViewModel finishViewModel() {
      return new FinishViewModel(singletonC.provideRepoInterfaceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideRepositoryAnalyticsInterfaceProvider.get(), singletonC.provideRepositoryConfigurationInterfaceProvider.get());
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(singletonC.provideRepoInterfaceProvider.get(), singletonC.provideRepositoryAnalyticsInterfaceProvider.get(), singletonC.provideRepositoryConfigurationInterfaceProvider.get());
    }

    /**
     * The premium shop ViewModels take only the repository and analytics, not the configuration.
     */
    private PremiumShopItemDialogViewModel premiumShopItemDialogViewModel() {
      return new PremiumShopItemDialogViewModel(singletonC.provideRepoInterfaceProvider.get(), singletonC.provideRepositoryAnalyticsInterfaceProvider.get());
    }

    private PremiumShopViewModel premiumShopViewModel() {
      return new PremiumShopViewModel(singletonC.provideRepoInterfaceProvider.get(), singletonC.provideRepositoryAnalyticsInterfaceProvider.get());
    }

    private RandomAvatarViewModel randomAvatarViewModel() {
      return new RandomAvatarViewModel(singletonC.provideRepoInterfaceProvider.get(), singletonC.provideRepositoryAnalyticsInterfaceProvider.get(), singletonC.provideRepositoryConfigurationInterfaceProvider.get());
    }

    /**
     * SettingsViewModel needs only analytics, as does ColorPickerDialogViewModel.
     */
    private SettingsViewModel settingsViewModel() {
      return new SettingsViewModel(singletonC.provideRepositoryAnalyticsInterfaceProvider.get());
    }

    /**
     * Unlike the root, these providers are not wrapped in DoubleCheck, so every get() builds a new
     * ViewModel and this class keeps no instance between calls. The ids 0 to 8 must match the
     * cases in the nested SwitchingProvider.get, for example 2 for EditorViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.avatarsListDialogViewModelProvider = new SwitchingProvider<AvatarsListDialogViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.colorPickerDialogViewModelProvider = new SwitchingProvider<ColorPickerDialogViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.editorViewModelProvider = new SwitchingProvider<EditorViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.finishViewModelProvider = new SwitchingProvider<FinishViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.premiumShopItemDialogViewModelProvider = new SwitchingProvider<PremiumShopItemDialogViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.premiumShopViewModelProvider = new SwitchingProvider<PremiumShopViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.randomAvatarViewModelProvider = new SwitchingProvider<RandomAvatarViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
    }

    /**
     * Builds a new ten-entry map on each call, keyed by fully qualified class name. The raw
     * Provider casts let the typed providers sit under Provider<ViewModel>. The
     * MainActivityViewModel entry is the root's cached provider, so that key returns the same
     * instance from every ViewModel component, while the other nine keys build a new ViewModel
     * each time.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10).put("com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialogViewModel", ((Provider) avatarsListDialogViewModelProvider)).put("com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel", ((Provider) colorPickerDialogViewModelProvider)).put("com.example.animeavatarmaker.ui.editor.EditorViewModel", ((Provider) editorViewModelProvider)).put("com.example.animeavatarmaker.ui.finish.FinishViewModel", ((Provider) finishViewModelProvider)).put("com.example.animeavatarmaker.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.example.animeavatarmaker.MainActivityViewModel", ((Provider) singletonC.provideMainActivityViewModelProvider)).put("com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel", ((Provider) premiumShopItemDialogViewModelProvider)).put("com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel", ((Provider) premiumShopViewModelProvider)).put("com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel", ((Provider) randomAvatarViewModelProvider)).put("com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).build();
    }

    /**
     * The ViewModel-scope switching provider. Its id picks one of the nine ViewModel methods on
     * viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAnimeApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerAnimeApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialogViewModel 
          return (T) viewModelCImpl.avatarsListDialogViewModel();

          case 1: // com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel 
          return (T) viewModelCImpl.colorPickerDialogViewModel();

          case 2: // com.example.animeavatarmaker.ui.editor.EditorViewModel 
          return (T) viewModelCImpl.editorViewModel();

          case 3: // com.example.animeavatarmaker.ui.finish.FinishViewModel 
          return (T) viewModelCImpl.finishViewModel();

          case 4: // com.example.animeavatarmaker.ui.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 5: // com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel 
          return (T) viewModelCImpl.premiumShopItemDialogViewModel();

          case 6: // com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel 
          return (T) viewModelCImpl.premiumShopViewModel();

          case 7: // com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel 
          return (T) viewModelCImpl.randomAvatarViewModel();

          case 8: // com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          // Only ids 0 through 8 are assigned in initialize, so reaching this line means a
          // provider was created with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the single required input, the ApplicationContextModule. The other module setters
   * accept an instance but keep nothing.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected here at once. Calling this twice keeps the last module passed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Even though the module is ignored, a null argument still throws here.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public AnimeApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule() was never called. Each successful build returns a
      // new, independent root with its own caches, so two builds would create two databases and
      // two sets of factories.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAnimeApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
