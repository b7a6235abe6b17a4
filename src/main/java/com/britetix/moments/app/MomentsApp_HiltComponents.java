/*
 * Declares the Dagger component tree behind the app's dependency injection. SingletonC is the
 * root, with ActivityRetainedC and ServiceC under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent learns of a child only through a small module: its subcomponents attribute names the
 * child, and its @Binds exposes the child's Builder under the matching Hilt builder interface. A
 * child is built from a live parent by calling its builder's instance setter (activity, fragment,
 * view, service, handle or holder) and then build(), and it sees every binding of its ancestors.
 * The app, activities and services are injected by casting a component to the injector interface
 * named after them, which the matching component here implements.
 */
package com.britetix.moments.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.appservice.AppService_GeneratedInjector;
import com.britetix.moments.datacollection.ConsentActivity_GeneratedInjector;
import com.britetix.moments.di.AppModule;
import com.britetix.moments.di.JClientModule;
import com.britetix.moments.datacollection.DataCollectionViewModel_HiltModules;
import com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsViewModel_HiltModules;
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsViewModel_HiltModules;
import com.britetix.moments.ui.composev2.faq.FaqAnswersViewModel_HiltModules;
import com.britetix.moments.ui.composev2.faq.FaqViewModel_HiltModules;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUScreenViewModel_HiltModules;
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorViewModel_HiltModules;
import com.britetix.moments.ui.composev2.migration.MigrationViewModel_HiltModules;
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantViewModel_HiltModules;
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonViewModel_HiltModules;
import com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberViewModel_HiltModules;
import com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkViewModel_HiltModules;
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapViewModel_HiltModules;
import com.britetix.moments.ui.composev2.usermanual.UserManualLanguageViewModel_HiltModules;
import com.britetix.moments.ui.composev2.usermanual.UserManualViewModel_HiltModules;
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivityViewModel_HiltModules;
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantViewModel_HiltModules;
import com.britetix.moments.ui.composev2.windmode.WindModeViewModel_HiltModules;
import com.britetix.moments.ui.debug.firmware.FWUChangeVersionScreenViewModel_HiltModules;
import com.britetix.moments.ui.spatialsound.SpatialSoundScreenViewModel_HiltModules;
import com.britetix.moments.languageupdate.LanguageListActivity_GeneratedInjector;
import com.britetix.moments.pushnotifications.FirebaseMessagingService_GeneratedInjector;
import com.britetix.moments.soundscapes.SoundscapePlayerService_GeneratedInjector;
import com.britetix.moments.stepcounter.StepCounterService_GeneratedInjector;
import com.britetix.moments.ui.activitydetection.ActivityDetectionActivity_GeneratedInjector;
import com.britetix.moments.ui.alexa.AlexaThingsActivity_GeneratedInjector;
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionActivity_GeneratedInjector;
import com.britetix.moments.ui.compose.MainComposeActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.faq.FaqActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundService_GeneratedInjector;
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.migration.MigrationActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.usermanual.UserManualActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity_GeneratedInjector;
import com.britetix.moments.ui.composev2.windmode.WindModeActivity_GeneratedInjector;
import com.britetix.moments.ui.connectguide.ConnectGuideActivity_GeneratedInjector;
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity_GeneratedInjector;
import com.britetix.moments.ui.debug.debugsettings.DebugSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.debug.firmware.FWUChangeVersionActivity_GeneratedInjector;
import com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesActivity_GeneratedInjector;
import com.britetix.moments.ui.debug.logcat.LogcatActivity_GeneratedInjector;
import com.britetix.moments.ui.diagnostics.DiagnosticsActivity_GeneratedInjector;
import com.britetix.moments.ui.editwidgets.EditWidgetsActivity_GeneratedInjector;
import com.britetix.moments.ui.equalizer.EqualizerActivity_GeneratedInjector;
import com.britetix.moments.ui.ffanc.FFANCActivity_GeneratedInjector;
import com.britetix.moments.ui.findmyjabra.FindMyBritetixActivity_GeneratedInjector;
import com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksActivity_GeneratedInjector;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.globalsettings.GlobalSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceActivity_GeneratedInjector;
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceActivity_GeneratedInjector;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationActivity_GeneratedInjector;
import com.britetix.moments.ui.headset.HeadsetActivity_GeneratedInjector;
import com.britetix.moments.ui.headset.PersonalizeHeadsetActivity_GeneratedInjector;
import com.britetix.moments.ui.home.HomeActivity_GeneratedInjector;
import com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportActivity_GeneratedInjector;
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenActivity_GeneratedInjector;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeSelectionActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.about.VideoAboutActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.ledinstructions.VideoLEDInstructionsActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.settings.VideoPresetsActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.settings.VideoSettingsActivity_GeneratedInjector;
import com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoActivity_GeneratedInjector;
import com.britetix.moments.ui.licences.LicenseActivity_GeneratedInjector;
import com.britetix.moments.ui.licences.LicensesListActivity_GeneratedInjector;
import com.britetix.moments.ui.mycontrols.MyControlsActivity_GeneratedInjector;
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity_GeneratedInjector;
import com.britetix.moments.ui.mysound.MySoundActivity_GeneratedInjector;
import com.britetix.moments.ui.notificationpermission.NotificationPermissionActivity_GeneratedInjector;
import com.britetix.moments.ui.notificationpermission.NotificationPermissionOnboardingActivity_GeneratedInjector;
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewActivity_GeneratedInjector;
import com.britetix.moments.ui.onboarding.connection.OnboardingActivity_GeneratedInjector;
import com.britetix.moments.ui.pdf.PdfActivity_GeneratedInjector;
import com.britetix.moments.ui.productregistration.ProductRegistrationActivity_GeneratedInjector;
import com.britetix.moments.ui.pushnotification.PushNotificationDialogActivity_GeneratedInjector;
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity_GeneratedInjector;
import com.britetix.moments.ui.quickstartguide.QuickStartGuidePageActivity_GeneratedInjector;
import com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeActivity_GeneratedInjector;
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetActivity_GeneratedInjector;
import com.britetix.moments.ui.sealtest.SealTestActivity_GeneratedInjector;
import com.britetix.moments.ui.settings.voiceassistant.PreSelectAlexaActivity_GeneratedInjector;
import com.britetix.moments.ui.smartsoundfeedback.SmartSoundFeedbackActivity_GeneratedInjector;
import com.britetix.moments.ui.softwareversion.SoftwareVersionInfoActivity_GeneratedInjector;
import com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselActivity_GeneratedInjector;
import com.britetix.moments.ui.soundscapecredits.SoundscapeCreditsActivity_GeneratedInjector;
import com.britetix.moments.ui.spatialsound.SpatialSoundActivity_GeneratedInjector;
import com.britetix.moments.ui.splash.SplashActivity_GeneratedInjector;
import com.britetix.moments.ui.technicalinfo.TechnicalInfoActivity_GeneratedInjector;
import com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsActivity_GeneratedInjector;
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesActivity_GeneratedInjector;
import com.britetix.moments.ui.videosetup.VideoSetupActivity_GeneratedInjector;
import com.britetix.moments.ui.welcome.WelcomeActivity_GeneratedInjector;
import com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundActivity_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds the component types only as nested members. Dagger names each implementation after this
 * nesting, so SingletonC becomes DaggerMomentsApp_HiltComponents_SingletonC, the class
 * Hilt_MomentsApp builds; renaming either level breaks that reference.
 */
public final class MomentsApp_HiltComponents {
   /**
    * Private and empty, so the holder class itself is never instantiated; only its nested types
    * are used.
    */
   private MomentsApp_HiltComponents() {
   }

   @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
   @FragmentScoped
   public abstract static class FragmentC implements FragmentComponent, GeneratedComponent {
      /**
       * Declared here as well as on ActivityC, so fragments and activities each get their default
       * view-model factory source from their own component. Whatever it needs from ViewModelC must
       * come from ActivityRetainedC, the only component that installs ViewModelCBuilderModule.
       */
      public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

      public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

      @Subcomponent.Builder
      interface Builder extends FragmentComponentBuilder {
         FragmentComponent build();

         FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
      }
   }

   @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
   @ActivityScoped
   public abstract static class ActivityC implements ConsentActivity_GeneratedInjector, LanguageListActivity_GeneratedInjector, ActivityDetectionActivity_GeneratedInjector, AlexaThingsActivity_GeneratedInjector, NearbyDevicesPermissionActivity_GeneratedInjector, MainComposeActivity_GeneratedInjector, MyControlsSettingsActivity_GeneratedInjector, BluetoothConnectionsActivity_GeneratedInjector, FaqActivity_GeneratedInjector, FWUActivity_GeneratedInjector, MicrophoneQualityIndicatorActivity_GeneratedInjector, MigrationActivity_GeneratedInjector, SingleVoiceAssistantActivity_GeneratedInjector, SmartButtonActivity_GeneratedInjector, SpotifyDeepLinkActivity_GeneratedInjector, SpotifyTapActivity_GeneratedInjector, UserManualActivity_GeneratedInjector, VoiceAssistantActivity_GeneratedInjector, WindModeActivity_GeneratedInjector, ConnectGuideActivity_GeneratedInjector, ConnectOverviewActivity_GeneratedInjector, DebugSettingsActivity_GeneratedInjector, FWUChangeVersionActivity_GeneratedInjector, HeadsetCapabilitiesActivity_GeneratedInjector, LogcatActivity_GeneratedInjector, DiagnosticsActivity_GeneratedInjector, EditWidgetsActivity_GeneratedInjector, EqualizerActivity_GeneratedInjector, FFANCActivity_GeneratedInjector, FindMyBritetixActivity_GeneratedInjector, FindMyBritetixHowItWorksActivity_GeneratedInjector, FindMyBritetixSettingsActivity_GeneratedInjector, GlobalSettingsActivity_GeneratedInjector, AudioExperienceActivity_GeneratedInjector, CallExperienceActivity_GeneratedInjector, HeadsetConfigurationActivity_GeneratedInjector, HeadsetActivity_GeneratedInjector, PersonalizeHeadsetActivity_GeneratedInjector, HomeActivity_GeneratedInjector, CustomerSupportActivity_GeneratedInjector, WearingDetectionScreenActivity_GeneratedInjector, SmartSoundSettingsActivity_GeneratedInjector, SoundscapeSelectionActivity_GeneratedInjector, VideoAboutActivity_GeneratedInjector, VideoLEDInstructionsActivity_GeneratedInjector, VideoRemoteControlActivity_GeneratedInjector, VideoPresetsActivity_GeneratedInjector, VideoSettingsActivity_GeneratedInjector, VideoTechnicalInfoActivity_GeneratedInjector, LicenseActivity_GeneratedInjector, LicensesListActivity_GeneratedInjector, MyControlsActivity_GeneratedInjector, MyControlsMenuActivity_GeneratedInjector, MySoundActivity_GeneratedInjector, NotificationPermissionActivity_GeneratedInjector, NotificationPermissionOnboardingActivity_GeneratedInjector, ChapterListViewActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, PdfActivity_GeneratedInjector, ProductRegistrationActivity_GeneratedInjector, PushNotificationDialogActivity_GeneratedInjector, QuickStartGuideActivity_GeneratedInjector, QuickStartGuidePageActivity_GeneratedInjector, QuickStartGuidePageComposeActivity_GeneratedInjector, RenamingHeadsetActivity_GeneratedInjector, SealTestActivity_GeneratedInjector, PreSelectAlexaActivity_GeneratedInjector, SmartSoundFeedbackActivity_GeneratedInjector, SoftwareVersionInfoActivity_GeneratedInjector, SoundModeCarouselActivity_GeneratedInjector, SoundscapeCreditsActivity_GeneratedInjector, SpatialSoundActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TechnicalInfoActivity_GeneratedInjector, UnsupportedDeviceDetailsActivity_GeneratedInjector, UnsupportedDevicesActivity_GeneratedInjector, VideoSetupActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector, WhatIsSmartSoundActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
      // Used for fragments hosted by this activity; FragmentCBuilderModule's @Binds makes it
      // return FragmentC.Builder.
      public abstract FragmentComponentBuilder fragmentComponentBuilder();

      // Activity's side of DefaultViewModelFactories.ActivityEntryPoint; its view-model
      // dependencies resolve from ActivityRetainedC, as described on FragmentC.
      @Override
      public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

      // Builder for ViewC, used for views attached straight to this activity; views inside a
      // fragment go through ViewWithFragmentC instead.
      public abstract ViewComponentBuilder viewComponentBuilder();

      // Requires the activity before build(). The instance bound here is visible to every binding
      // in ActivityC, FragmentC, ViewC and ViewWithFragmentC.
      @Subcomponent.Builder
      interface Builder extends ActivityComponentBuilder {
         @Override
         ActivityComponentBuilder activity(@BindsInstance Activity activity);

         @Override
         ActivityComponent build();
      }
   }

   @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, DataCollectionViewModel_HiltModules.KeyModule.class, MyControlsSettingsViewModel_HiltModules.KeyModule.class, BluetoothConnectionsViewModel_HiltModules.KeyModule.class, FaqAnswersViewModel_HiltModules.KeyModule.class, FaqViewModel_HiltModules.KeyModule.class, FWUScreenViewModel_HiltModules.KeyModule.class, MicrophoneQualityIndicatorViewModel_HiltModules.KeyModule.class, MigrationViewModel_HiltModules.KeyModule.class, SingleVoiceAssistantViewModel_HiltModules.KeyModule.class, SmartButtonViewModel_HiltModules.KeyModule.class, SpeedDialNumberViewModel_HiltModules.KeyModule.class, SpotifyDeepLinkViewModel_HiltModules.KeyModule.class, SpotifyTapViewModel_HiltModules.KeyModule.class, UserManualLanguageViewModel_HiltModules.KeyModule.class, UserManualViewModel_HiltModules.KeyModule.class, VoiceAssistantActivityViewModel_HiltModules.KeyModule.class, VoiceAssistantViewModel_HiltModules.KeyModule.class, WindModeViewModel_HiltModules.KeyModule.class, FWUChangeVersionScreenViewModel_HiltModules.KeyModule.class, SpatialSoundScreenViewModel_HiltModules.KeyModule.class})
   @ActivityRetainedScoped
   public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
      // Read by ActivityComponentManager through ActivityComponentBuilderEntryPoint to create each
      // ActivityC; resolved by ActivityCBuilderModule's @Binds.
      @Override
      public abstract ActivityComponentBuilder activityComponentBuilder();

      // Exposes the ActivityRetainedLifecycle binding from the installed lifecycle module, through
      // the retained-lifecycle entry point this class implements.
      @Override
      public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

      // savedStateHandleHolder must be called before build(), or build() throws
      // IllegalStateException.
      @Subcomponent.Builder
      interface Builder extends ActivityRetainedComponentBuilder {
         @Override
         ActivityRetainedComponent build();

         /**
          * Binds the holder into this component, so the installed SavedStateHandleModule and every
          * child component can draw on it.
          */
         @Override
         ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder holder);
      }
   }

   @Subcomponent
   @ViewScoped
   public abstract static class ViewC implements ViewComponent, GeneratedComponent {
      /**
       * view() must be called before build().
       */
      @Subcomponent.Builder
      interface Builder extends ViewComponentBuilder {
         ViewComponent build();

         /**
          * Takes a plain View, so any View subclass being injected can be bound.
          */
         ViewComponentBuilder view(@BindsInstance View view);
      }
   }

   /**
    * Installed on ActivityC, where the subcomponents attribute makes ViewC a child. Dropping the
    * module from ActivityC's list leaves ViewComponentBuilder unbound there, and Dagger's graph
    * check fails.
    */
   @Module(subcomponents = ViewC.class)
   interface ViewCBuilderModule {
      /**
       * Lets code that asks for Hilt's ViewComponentBuilder receive ViewC.Builder without naming
       * this class.
       */
      @Binds
      ViewComponentBuilder bind(ViewC.Builder builder);
   }

   @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, DataCollectionViewModel_HiltModules.BindsModule.class, MyControlsSettingsViewModel_HiltModules.BindsModule.class, BluetoothConnectionsViewModel_HiltModules.BindsModule.class, FaqAnswersViewModel_HiltModules.BindsModule.class, FaqViewModel_HiltModules.BindsModule.class, FWUScreenViewModel_HiltModules.BindsModule.class, MicrophoneQualityIndicatorViewModel_HiltModules.BindsModule.class, MigrationViewModel_HiltModules.BindsModule.class, SingleVoiceAssistantViewModel_HiltModules.BindsModule.class, SmartButtonViewModel_HiltModules.BindsModule.class, SpeedDialNumberViewModel_HiltModules.BindsModule.class, SpotifyDeepLinkViewModel_HiltModules.BindsModule.class, SpotifyTapViewModel_HiltModules.BindsModule.class, UserManualLanguageViewModel_HiltModules.BindsModule.class, UserManualViewModel_HiltModules.BindsModule.class, VoiceAssistantActivityViewModel_HiltModules.BindsModule.class, VoiceAssistantViewModel_HiltModules.BindsModule.class, WindModeViewModel_HiltModules.BindsModule.class, FWUChangeVersionScreenViewModel_HiltModules.BindsModule.class, SpatialSoundScreenViewModel_HiltModules.BindsModule.class})
   @ViewModelScoped
   public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
      // Keyed by view-model class. The values are typed Object, so whoever reads an entry must
      // know its real type.
      @Override
      @HiltViewModelAssistedMap
      public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

      // Maps each view-model class to its Provider, with entries from the BindsModules. A lookup
      // with a class that has no BindsModule here returns null from Map.get rather than throwing.
      @Override
      @HiltViewModelMap
      public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

      // Each creation must supply both a SavedStateHandle and a ViewModelLifecycle before build();
      // if either is missing, build() throws IllegalStateException.
      @Subcomponent.Builder
      interface Builder extends ViewModelComponentBuilder {
         @Override
         ViewModelComponent build();

         /**
          * The handle of the view model being created, so its bindings can read that view model's
          * saved state.
          */
         @Override
         ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

         /**
          * The ViewModelLifecycle of that one view model, whose cleared listeners fire when it is
          * cleared.
          */
         @Override
         ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle lifecycle);
      }
   }

   /**
    * Installed on ActivityRetainedC, making ViewModelC its child and a sibling of ActivityC. As a
    * result a view model sees retained and singleton bindings but cannot inject, for example, the
    * Activity bound in ActivityC.
    */
   @Module(subcomponents = ViewModelC.class)
   interface ViewModelCBuilderModule {
      /**
       * Binding used whenever ViewModelComponentBuilder is requested.
       */
      @Binds
      ViewModelComponentBuilder bind(ViewModelC.Builder builder);
   }

   @Subcomponent
   @ViewScoped
   public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
      /**
       * view() must be set before build(); null is rejected as with the other setters.
       */
      @Subcomponent.Builder
      interface Builder extends ViewWithFragmentComponentBuilder {
         ViewWithFragmentComponent build();

         ViewWithFragmentComponentBuilder view(@BindsInstance View view);
      }
   }

   /**
    * Installed on FragmentC only, so ViewWithFragmentC exists solely beneath fragments.
    */
   @Module(subcomponents = ViewWithFragmentC.class)
   interface ViewWithFragmentCBuilderModule {
      /**
       * Backs FragmentC's viewWithFragmentComponentBuilder.
       */
      @Binds
      ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
   }

   /**
    * Installed on ActivityC, making FragmentC a child of each activity component.
    */
   @Module(subcomponents = FragmentC.class)
   interface FragmentCBuilderModule {
      /**
       * Exposes FragmentC.Builder as FragmentComponentBuilder for ActivityC's
       * fragmentComponentBuilder.
       */
      @Binds
      FragmentComponentBuilder bind(FragmentC.Builder builder);
   }

   /**
    * Installed on SingletonC; it is what makes ActivityRetainedC the singleton's child.
    */
   @Module(subcomponents = ActivityRetainedC.class)
   interface ActivityRetainedCBuilderModule {
      /**
       * Backs SingletonC's retainedComponentBuilder.
       */
      @Binds
      ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
   }

   /**
    * Installed on ActivityRetainedC, so ActivityC sits below the retained component rather than
    * directly under SingletonC.
    */
   @Module(subcomponents = ActivityC.class)
   interface ActivityCBuilderModule {
      /**
       * Backs ActivityRetainedC's activityComponentBuilder.
       */
      @Binds
      ActivityComponentBuilder bind(ActivityC.Builder builder);
   }

   @Subcomponent
   @ServiceScoped
   public abstract static class ServiceC implements AppService_GeneratedInjector, FirebaseMessagingService_GeneratedInjector, SoundscapePlayerService_GeneratedInjector, StepCounterService_GeneratedInjector, FWUForegroundService_GeneratedInjector, ServiceComponent, GeneratedComponent {
      /**
       * service() must be called before build(), or build() throws IllegalStateException.
       */
      @Subcomponent.Builder
      interface Builder extends ServiceComponentBuilder {
         @Override
         ServiceComponent build();

         /**
          * Binds the service being injected as a plain Service.
          */
         @Override
         ServiceComponentBuilder service(@BindsInstance Service service);
      }
   }

   /**
    * Installed on SingletonC, placing ServiceC directly under the root.
    */
   @Module(subcomponents = ServiceC.class)
   interface ServiceCBuilderModule {
      /**
       * Backs SingletonC's serviceComponentBuilder.
       */
      @Binds
      ServiceComponentBuilder bind(ServiceC.Builder builder);
   }

   @Component(modules = {ApplicationContextModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, AppModule.class, JClientModule.class})
   @Singleton
   public abstract static class SingletonC implements MomentsApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, AppModule.ProvideSoundscapePlayerControllerInterface, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
      // Qualified Boolean set read through FragmentGetContextFixEntryPoint. Its content comes from
      // the @DisableFragmentGetContextFix set bindings in this graph, including those of the
      // installed FragmentGetContextFix module.
      @FragmentGetContextFix.DisableFragmentGetContextFix
      public abstract Set<Boolean> getDisableFragmentGetContextFix();

      // Used by Hilt's retained-component manager to build each ActivityRetainedC; resolved by
      // ActivityRetainedCBuilderModule.
      @Override
      public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

      // Used by ServiceComponentManager to build a ServiceC per service; resolved by
      // ServiceCBuilderModule.
      @Override
      public abstract ServiceComponentBuilder serviceComponentBuilder();
   }
}
