/*
 * Declares the Dagger component tree that Hilt uses to inject this app, as nested abstract classes
 * plus small modules that link each parent to its children. SingletonC is the root.
 * ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each link is a
 * builder module that names the child as a subcomponent and is installed in the parent. The parent
 * also implements an entry-point interface that Hilt's component managers use to fetch the child's
 * builder. A class gets injected when the matching component implements its GeneratedInjector
 * interface.
 */
package com.example.animeavatarmaker;

import com.example.animeavatarmaker.di.AppModule;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialogViewModel_HiltModules;
import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel_HiltModules;
import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel_HiltModules;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel_HiltModules;
import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel_HiltModules;
import com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog.RemoteConfigDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsDialog_GeneratedInjector;
import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel_HiltModules;
import com.example.animeavatarmaker.ui.editor.EditorFragment_GeneratedInjector;
import com.example.animeavatarmaker.ui.editor.EditorViewModel_HiltModules;
import com.example.animeavatarmaker.ui.finish.FinishFragment_GeneratedInjector;
import com.example.animeavatarmaker.ui.finish.FinishViewModel_HiltModules;
import com.example.animeavatarmaker.ui.home.HomeFragment_GeneratedInjector;
import com.example.animeavatarmaker.ui.home.HomeViewModel_HiltModules;
import com.example.repository.di.RepositoryModule;
import com.example.roomdb.di.DatabaseModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AnimeApplication_HiltComponents {
  /**
   * The class only groups the nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private AnimeApplication_HiltComponents() {
  }

  /**
   * Installing this module in a component makes ServiceC its child; SingletonC installs it, so
   * services are built under the root.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(AnimeApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC hand out this builder as an ActivityRetainedComponentBuilder through the
     * entry point it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(AnimeApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component and
   * can use its bindings.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(AnimeApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * bindings that exist only in ActivityC or FragmentC.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The builder is bound under the generic ViewModelComponentBuilder type, so code outside this
     * class can start a ViewModelC without naming it.
     */
    @Binds
    ViewModelComponentBuilder bind(AnimeApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity bindings but not fragment ones.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(AnimeApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each FragmentC a child of its hosting activity's component.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(AnimeApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a component that can reach the
   * fragment's bindings.
   */
  @Module(
      subcomponents = AnimeApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        AnimeApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AnimeApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          AnimeApplication_HiltComponents.ServiceCBuilderModule.class,
          AppModule.class,
          DatabaseModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AnimeApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Parents both ActivityC and ViewModelC. Its ten KeyModule entries pair one-to-one with the ten
   * BindsModule entries in ViewModelC, so a view model listed in one list belongs in the other
   * too. The lifecycle module and entry point expose the retained lifecycle, and
   * ActivityComponentBuilderEntryPoint hands out the ActivityC builder.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AvatarsListDialogViewModel_HiltModules.KeyModule.class,
          ColorPickerDialogViewModel_HiltModules.KeyModule.class,
          EditorViewModel_HiltModules.KeyModule.class,
          FinishViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          PremiumShopItemDialogViewModel_HiltModules.KeyModule.class,
          PremiumShopViewModel_HiltModules.KeyModule.class,
          RandomAvatarViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Each nested Builder only narrows Hilt's generic builder type to this component; its methods
    // all come from the extended interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. It injects MainActivity through MainActivity_GeneratedInjector and
   * supplies the activity's default view-model factory via DefaultViewModelFactories. It also
   * exposes FragmentC and ViewC builders through the two manager entry points.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built per view model. ViewModelFactoriesEntryPoint is how HiltViewModelFactory reads the
   * view-model bindings contributed by the ten BindsModule entries.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AvatarsListDialogViewModel_HiltModules.BindsModule.class,
          ColorPickerDialogViewModel_HiltModules.BindsModule.class,
          EditorViewModel_HiltModules.BindsModule.class,
          FinishViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          PremiumShopItemDialogViewModel_HiltModules.BindsModule.class,
          PremiumShopViewModel_HiltModules.BindsModule.class,
          RandomAvatarViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a view inside an activity gets only the bindings inherited from
   * ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the seven dialogs and three fragments whose GeneratedInjector interfaces it
   * implements, and FragmentEntryPoint supplies each fragment's default view-model factory.
   * RemoteConfigDialog is injected here even though no RemoteConfig entry appears among the
   * view-model modules.
   */
  @Subcomponent(
      modules = {
          AnimeApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AvatarsListDialog_GeneratedInjector,
      ColorPickerDialog_GeneratedInjector,
      PremiumShopDialog_GeneratedInjector,
      PremiumShopItemDialog_GeneratedInjector,
      RandomAvatarDialog_GeneratedInjector,
      RemoteConfigDialog_GeneratedInjector,
      SettingsDialog_GeneratedInjector,
      EditorFragment_GeneratedInjector,
      FinishFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules, so it offers only fragment, activity and higher bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules, so services see only application-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
