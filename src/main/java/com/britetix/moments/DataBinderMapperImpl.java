/*
 * Maps this module's layout resources to data-binding objects for the androidx data-binding
 * runtime. It also answers two reverse questions: which layout a root-view tag string names, and
 * which variable name a binding-variable index stands for. A layout resource id is first turned
 * into a small positive local number through INTERNAL_LAYOUT_ID_LOOKUP. That number selects a
 * switch case in getDataBinder, which checks the root view's tag and constructs the matching
 * binding class. getLayoutId reads a tag-to-id map and convertBrIdToString reads an index-to-name
 * table, each built lazily in a nested holder class, while collectDependencies lists four library
 * mappers the runtime can also consult.
 */
package com.britetix.moments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.databinding.ActivityAlexaThingsBindingImpl;
import com.britetix.moments.databinding.ActivityLicenseBindingImpl;
import com.britetix.moments.databinding.ComposeFfAncLevelsBindingImpl;
import com.britetix.moments.databinding.ComposeFfAncTestBindingImpl;
import com.britetix.moments.databinding.DialogCustomizeEmulatorBindingImpl;
import com.britetix.moments.databinding.FragmentPdfRendererBindingImpl;
import com.britetix.moments.databinding.ItemAboutPageHeaderBindingImpl;
import com.britetix.moments.databinding.ItemChapterBindingImpl;
import com.britetix.moments.databinding.ItemChapterSingleChapterBindingImpl;
import com.britetix.moments.databinding.ItemConnectDeviceBindingImpl;
import com.britetix.moments.databinding.ItemDiagnosticsEntryBindingImpl;
import com.britetix.moments.databinding.ItemDiscoverCardBindingImpl;
import com.britetix.moments.databinding.ItemDiscoverCardNotificationBindingImpl;
import com.britetix.moments.databinding.ItemDiscoverCardSmallBindingImpl;
import com.britetix.moments.databinding.ItemDiscoverCardUrgentBindingImpl;
import com.britetix.moments.databinding.ItemDiscoverPageHeaderBindingImpl;
import com.britetix.moments.databinding.ItemDropdownBindingImpl;
import com.britetix.moments.databinding.ItemEditWidgetsBindingImpl;
import com.britetix.moments.databinding.ItemEqualizerPresetBindingImpl;
import com.britetix.moments.databinding.ItemGenericBarlessBindingImpl;
import com.britetix.moments.databinding.ItemGenericBindingImpl;
import com.britetix.moments.databinding.ItemGenericHeaderNewBindingImpl;
import com.britetix.moments.databinding.ItemGenericImageBindingImpl;
import com.britetix.moments.databinding.ItemGenericRadioButtonBindingImpl;
import com.britetix.moments.databinding.ItemHeadsetFeatureBindingImpl;
import com.britetix.moments.databinding.ItemMenuHeadsetBindingImpl;
import com.britetix.moments.databinding.ItemMomentControlBindingImpl;
import com.britetix.moments.databinding.ItemMyControlActionButtonBindingImpl;
import com.britetix.moments.databinding.ItemMyControlActionButtonSubtitleBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsButtonFunctionBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsButtonLongPressFunctionBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsButtonSpotifyBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsDescriptionBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsHeadsetHighlightsBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsResetButtonBindingImpl;
import com.britetix.moments.databinding.ItemMycontrolsVoiceAssistantPressFunctionBindingImpl;
import com.britetix.moments.databinding.ItemPersonalizationBindingImpl;
import com.britetix.moments.databinding.ItemPresetBindingImpl;
import com.britetix.moments.databinding.ItemPresetControlBindingImpl;
import com.britetix.moments.databinding.ItemSelectableWidgetBindingImpl;
import com.britetix.moments.databinding.ItemSoundscapeSelectionBindingImpl;
import com.britetix.moments.databinding.ItemVideoDeviceBindingImpl;
import com.britetix.moments.databinding.ItemVoiceAssistentRadioButtonsLitstItemBindingImpl;
import com.britetix.moments.databinding.LayoutPersonalizeHeadsetBindingImpl;
import com.britetix.moments.databinding.ViewAboutPageBindingImpl;
import com.britetix.moments.databinding.ViewActivityDetectionBindingImpl;
import com.britetix.moments.databinding.ViewAlexaAmaBottomSheetBindingImpl;
import com.britetix.moments.databinding.ViewAmbienceModeBindingImpl;
import com.britetix.moments.databinding.ViewAmbienceModePanelBindingImpl;
import com.britetix.moments.databinding.ViewAudioAnnouncementBindingImpl;
import com.britetix.moments.databinding.ViewAudioAnnouncementBoomArmBindingImpl;
import com.britetix.moments.databinding.ViewAudioExperienceBindingImpl;
import com.britetix.moments.databinding.ViewAutoAnswerCallBindingImpl;
import com.britetix.moments.databinding.ViewAutoMuteCallBindingImpl;
import com.britetix.moments.databinding.ViewBatteryConsumptionSettingBindingImpl;
import com.britetix.moments.databinding.ViewCallExperienceBindingImpl;
import com.britetix.moments.databinding.ViewCallQualitySettingBindingImpl;
import com.britetix.moments.databinding.ViewCheckboxSettingBindingImpl;
import com.britetix.moments.databinding.ViewComplexSoundModeWidgetBindingImpl;
import com.britetix.moments.databinding.ViewConnectGuideBindingImpl;
import com.britetix.moments.databinding.ViewConnectLastDeviceBindingImpl;
import com.britetix.moments.databinding.ViewConnectOverviewBindingImpl;
import com.britetix.moments.databinding.ViewConnectOverviewContainerBindingImpl;
import com.britetix.moments.databinding.ViewConnectionParingBindingImpl;
import com.britetix.moments.databinding.ViewContentBindingImpl;
import com.britetix.moments.databinding.ViewCreditsBindingImpl;
import com.britetix.moments.databinding.ViewCustomerSupportBindingImpl;
import com.britetix.moments.databinding.ViewCustomerSupportContactSheetBindingImpl;
import com.britetix.moments.databinding.ViewDebugBindingImpl;
import com.britetix.moments.databinding.ViewDeviceInfoBindingImpl;
import com.britetix.moments.databinding.ViewDeviceMapBindingImpl;
import com.britetix.moments.databinding.ViewDiscoverPageBindingImpl;
import com.britetix.moments.databinding.ViewEditWidgetsBindingImpl;
import com.britetix.moments.databinding.ViewEmptyVideoDeviceListBindingImpl;
import com.britetix.moments.databinding.ViewEnableBluetoothBindingImpl;
import com.britetix.moments.databinding.ViewEnableLocationBindingImpl;
import com.britetix.moments.databinding.ViewEqualizerBindingImpl;
import com.britetix.moments.databinding.ViewEqualizerHeaderBindingImpl;
import com.britetix.moments.databinding.ViewEqualizerPresetsBindingImpl;
import com.britetix.moments.databinding.ViewFfAncAddAncBindingImpl;
import com.britetix.moments.databinding.ViewFfAncBindingImpl;
import com.britetix.moments.databinding.ViewFfAncHasBeenPersonalisedBindingImpl;
import com.britetix.moments.databinding.ViewFfAncNoButtonsAvailableBindingImpl;
import com.britetix.moments.databinding.ViewFfAncPermissionBindingImpl;
import com.britetix.moments.databinding.ViewFfAncWelcomeToAncBindingImpl;
import com.britetix.moments.databinding.ViewFindMyBritetixActivateBindingImpl;
import com.britetix.moments.databinding.ViewFindMyBritetixBindingImpl;
import com.britetix.moments.databinding.ViewFindMyBritetixEnableBindingImpl;
import com.britetix.moments.databinding.ViewFirmwareStatusBindingImpl;
import com.britetix.moments.databinding.ViewFmjLocationBindingImpl;
import com.britetix.moments.databinding.ViewFmjSetttingsBindingImpl;
import com.britetix.moments.databinding.ViewGlobalSettingsAboutPageBindingImpl;
import com.britetix.moments.databinding.ViewGlobalSettingsBindingImpl;
import com.britetix.moments.databinding.ViewGlobalSettingsDialogBindingImpl;
import com.britetix.moments.databinding.ViewGoToSettingsGuideBindingImpl;
import com.britetix.moments.databinding.ViewGoogleMapBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetCapabilitiesBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetConfigurationBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetConnectionAndBatteryBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetFeedbackSettingBindingImpl;
import com.britetix.moments.databinding.ViewHeadsetGuidanceBindingImpl;
import com.britetix.moments.databinding.ViewHearthroughMixModeBindingImpl;
import com.britetix.moments.databinding.ViewHearthroughModeBindingImpl;
import com.britetix.moments.databinding.ViewHomeBindingImpl;
import com.britetix.moments.databinding.ViewHowItWorksBindingImpl;
import com.britetix.moments.databinding.ViewInCallBusyLightBindingImpl;
import com.britetix.moments.databinding.ViewInCallBusyLightWidgetBindingImpl;
import com.britetix.moments.databinding.ViewInCallEqualizerBindingImpl;
import com.britetix.moments.databinding.ViewInCallEqualizerPanelBindingImpl;
import com.britetix.moments.databinding.ViewInCallPanelBindingImpl;
import com.britetix.moments.databinding.ViewIncomingCallsSettingBindingImpl;
import com.britetix.moments.databinding.ViewLanguageListBindingImpl;
import com.britetix.moments.databinding.ViewLargeEqualizerBindingImpl;
import com.britetix.moments.databinding.ViewLicensesBindingImpl;
import com.britetix.moments.databinding.ViewLocationPermissionBindingImpl;
import com.britetix.moments.databinding.ViewLogcatBindingImpl;
import com.britetix.moments.databinding.ViewMapboxBindingImpl;
import com.britetix.moments.databinding.ViewMomentChangePromptSettingBindingImpl;
import com.britetix.moments.databinding.ViewMomentControlBindingImpl;
import com.britetix.moments.databinding.ViewMomentsPageBindingImpl;
import com.britetix.moments.databinding.ViewMultiVibrationBindingImpl;
import com.britetix.moments.databinding.ViewMuteUnmuteCallsSettingBindingImpl;
import com.britetix.moments.databinding.ViewMyControlsBottomSheetBindingImpl;
import com.britetix.moments.databinding.ViewMyControlsLockedBottomSheetBindingImpl;
import com.britetix.moments.databinding.ViewMyControlsMenuBindingImpl;
import com.britetix.moments.databinding.ViewMySoundSettingBindingImpl;
import com.britetix.moments.databinding.ViewMyVoiceInACallSettingBindingImpl;
import com.britetix.moments.databinding.ViewMycontrolsBindingImpl;
import com.britetix.moments.databinding.ViewMysoundBindingImpl;
import com.britetix.moments.databinding.ViewMysoundConfigureHeadsetBindingImpl;
import com.britetix.moments.databinding.ViewMysoundDoneBindingImpl;
import com.britetix.moments.databinding.ViewMysoundEarTestBindingImpl;
import com.britetix.moments.databinding.ViewMysoundGenderBindingImpl;
import com.britetix.moments.databinding.ViewMysoundIntroBindingImpl;
import com.britetix.moments.databinding.ViewMysoundPrepareBindingImpl;
import com.britetix.moments.databinding.ViewMysoundYearOfBirthBindingImpl;
import com.britetix.moments.databinding.ViewNearbyDevicesPermissionBindingImpl;
import com.britetix.moments.databinding.ViewNearbyDevicesPermissionGuideBindingImpl;
import com.britetix.moments.databinding.ViewOnboardingBindingImpl;
import com.britetix.moments.databinding.ViewOnboardingChapterBindingImpl;
import com.britetix.moments.databinding.ViewPageViewBindingImpl;
import com.britetix.moments.databinding.ViewPairingGuideBottomSheetBindingImpl;
import com.britetix.moments.databinding.ViewPauseResumeAudioSettingBindingImpl;
import com.britetix.moments.databinding.ViewPowerOnGuideBindingImpl;
import com.britetix.moments.databinding.ViewPreselectAlexaBindingImpl;
import com.britetix.moments.databinding.ViewPresetDialogBindingImpl;
import com.britetix.moments.databinding.ViewProductRegistrationBindingImpl;
import com.britetix.moments.databinding.ViewPushNotificationDialogBindingImpl;
import com.britetix.moments.databinding.ViewQsgLearnUiViewBindingImpl;
import com.britetix.moments.databinding.ViewQsgUiViewBindingImpl;
import com.britetix.moments.databinding.ViewQuickAccessToCallSettingsBindingImpl;
import com.britetix.moments.databinding.ViewQuickStartGuideBindingImpl;
import com.britetix.moments.databinding.ViewQuickStartGuidePageBindingImpl;
import com.britetix.moments.databinding.ViewQuickStartGuidePageComposeBindingImpl;
import com.britetix.moments.databinding.ViewRadioButtonBindingImpl;
import com.britetix.moments.databinding.ViewRenamingHeadsetBindingImpl;
import com.britetix.moments.databinding.ViewSealTestBindingImpl;
import com.britetix.moments.databinding.ViewSealTestDoneBindingImpl;
import com.britetix.moments.databinding.ViewSealTestFitTestBindingImpl;
import com.britetix.moments.databinding.ViewSealTestIntroBindingImpl;
import com.britetix.moments.databinding.ViewSideToneBindingImpl;
import com.britetix.moments.databinding.ViewSideTonePanelBindingImpl;
import com.britetix.moments.databinding.ViewSleepModeBindingImpl;
import com.britetix.moments.databinding.ViewSmallEqualizerBindingImpl;
import com.britetix.moments.databinding.ViewSmartSoundBindingImpl;
import com.britetix.moments.databinding.ViewSmartSoundFeedbackBindingImpl;
import com.britetix.moments.databinding.ViewSmartSoundSettingsBindingImpl;
import com.britetix.moments.databinding.ViewSmartZoomBindingImpl;
import com.britetix.moments.databinding.ViewSmartsoundBannerFeedbackBindingImpl;
import com.britetix.moments.databinding.ViewSoftwareVersionBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeAncForcedBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeCarouselBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeCarouselSettingBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeStatusIndicatorBindingImpl;
import com.britetix.moments.databinding.ViewSoundModeStatusIndicatorInnerPanelBindingImpl;
import com.britetix.moments.databinding.ViewSoundModesSettingBindingImpl;
import com.britetix.moments.databinding.ViewSoundscapeSelectionBindingImpl;
import com.britetix.moments.databinding.ViewSpatialSoundBindingImpl;
import com.britetix.moments.databinding.ViewSpatialSoundHeadTrackingBindingImpl;
import com.britetix.moments.databinding.ViewSwitchSettingBindingImpl;
import com.britetix.moments.databinding.ViewTechnicalInfoBindingImpl;
import com.britetix.moments.databinding.ViewUnsupportedDeviceDetailsBindingImpl;
import com.britetix.moments.databinding.ViewUnsupportedDevicesBindingImpl;
import com.britetix.moments.databinding.ViewVideoAboutControlBindingImpl;
import com.britetix.moments.databinding.ViewVideoAboutLedInstructionsBindingImpl;
import com.britetix.moments.databinding.ViewVideoAboutPageBindingImpl;
import com.britetix.moments.databinding.ViewVideoAutomaticZoomModesBindingImpl;
import com.britetix.moments.databinding.ViewVideoAutomaticZoomSensitivityBindingImpl;
import com.britetix.moments.databinding.ViewVideoControlComponentBindingImpl;
import com.britetix.moments.databinding.ViewVideoControlsBindingImpl;
import com.britetix.moments.databinding.ViewVideoDeviceListBindingImpl;
import com.britetix.moments.databinding.ViewVideoNearbyDevicesBindingImpl;
import com.britetix.moments.databinding.ViewVideoPageBindingImpl;
import com.britetix.moments.databinding.ViewVideoPresetsBindingImpl;
import com.britetix.moments.databinding.ViewVideoPresetsControllerBindingImpl;
import com.britetix.moments.databinding.ViewVideoRemoteContainerBindingImpl;
import com.britetix.moments.databinding.ViewVideoRemoteControlPageBindingImpl;
import com.britetix.moments.databinding.ViewVideoRemoteControlTopPanelBindingImpl;
import com.britetix.moments.databinding.ViewVideoSettingsPageBindingImpl;
import com.britetix.moments.databinding.ViewVideoSetupBindingImpl;
import com.britetix.moments.databinding.ViewVideoTechnicalInfoBindingImpl;
import com.britetix.moments.databinding.ViewWakewordBindingImpl;
import com.britetix.moments.databinding.ViewWearingDetectionBindingImpl;
import com.britetix.moments.databinding.ViewWelcomeBindingImpl;
import com.britetix.moments.databinding.ViewWhatIsSmartSoundBindingImpl;
import com.britetix.moments.databinding.ViewWidgetBaseBindingImpl;
import com.britetix.moments.databinding.WidgetSoundscapeBindingImpl;
import com.britetix.moments.databinding.WidgetStepCounterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Each of the 210 layouts handled here appears in four places that must stay in step: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP in the static block, a case in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. Its binding class also needs an import.
 * If only the put is dropped, getDataBinder returns null for that layout even though its case
 * still exists. If only the tag entry is dropped, getLayoutId returns 0 for its tag while
 * getDataBinder keeps working.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key that
   * was never put, and getDataBinder reads 0 as "not a layout of this module". A constant with the
   * value 0 would make its layout look unknown, so its case could never run and the method would
   * return null for it. The values must also be distinct, because they are the labels of one
   * switch, and two equal labels would stop the class from compiling.
   */
  private static final int LAYOUT_ACTIVITYALEXATHINGS = 1;

  private static final int LAYOUT_ACTIVITYLICENSE = 2;

  private static final int LAYOUT_COMPOSEFFANCLEVELS = 3;

  private static final int LAYOUT_COMPOSEFFANCTEST = 4;

  private static final int LAYOUT_DIALOGCUSTOMIZEEMULATOR = 5;

  private static final int LAYOUT_FRAGMENTPDFRENDERER = 6;

  /**
   * Apart from being positive and distinct, the numbers carry no meaning: nothing compares them by
   * size or relies on their order. A new layout can therefore take the next free number, 211, with
   * no renumbering, as long as the same constant is used in both its put and its case label.
   */
  private static final int LAYOUT_ITEMABOUTPAGEHEADER = 7;

  private static final int LAYOUT_ITEMCHAPTER = 8;

  private static final int LAYOUT_ITEMCHAPTERSINGLECHAPTER = 9;

  private static final int LAYOUT_ITEMCONNECTDEVICE = 10;

  private static final int LAYOUT_ITEMDIAGNOSTICSENTRY = 11;

  private static final int LAYOUT_ITEMDISCOVERCARD = 12;

  private static final int LAYOUT_ITEMDISCOVERCARDNOTIFICATION = 13;

  private static final int LAYOUT_ITEMDISCOVERCARDSMALL = 14;

  private static final int LAYOUT_ITEMDISCOVERCARDURGENT = 15;

  private static final int LAYOUT_ITEMDISCOVERPAGEHEADER = 16;

  private static final int LAYOUT_ITEMDROPDOWN = 17;

  private static final int LAYOUT_ITEMEDITWIDGETS = 18;

  private static final int LAYOUT_ITEMEQUALIZERPRESET = 19;

  /**
   * The pairing of a number with a layout exists only in the static block and the switch. For
   * instance, 20 is stored for R.layout.item_generic and labels the case that builds
   * ItemGenericBindingImpl, while 21 does the same for the barless variant. Swapping the two
   * literals in these declarations would change nothing observable, because both uses refer to the
   * constant, not the literal.
   */
  private static final int LAYOUT_ITEMGENERIC = 20;

  private static final int LAYOUT_ITEMGENERICBARLESS = 21;

  private static final int LAYOUT_ITEMGENERICHEADERNEW = 22;

  private static final int LAYOUT_ITEMGENERICIMAGE = 23;

  private static final int LAYOUT_ITEMGENERICRADIOBUTTON = 24;

  private static final int LAYOUT_ITEMHEADSETFEATURE = 25;

  private static final int LAYOUT_ITEMMENUHEADSET = 26;

  private static final int LAYOUT_ITEMMOMENTCONTROL = 27;

  private static final int LAYOUT_ITEMMYCONTROLACTIONBUTTON = 28;

  private static final int LAYOUT_ITEMMYCONTROLACTIONBUTTONSUBTITLE = 29;

  private static final int LAYOUT_ITEMMYCONTROLSBUTTONFUNCTION = 30;

  private static final int LAYOUT_ITEMMYCONTROLSBUTTONLONGPRESSFUNCTION = 31;

  private static final int LAYOUT_ITEMMYCONTROLSBUTTONSPOTIFY = 32;

  private static final int LAYOUT_ITEMMYCONTROLSDESCRIPTION = 33;

  private static final int LAYOUT_ITEMMYCONTROLSHEADSETHIGHLIGHTS = 34;

  private static final int LAYOUT_ITEMMYCONTROLSRESETBUTTON = 35;

  private static final int LAYOUT_ITEMMYCONTROLSVOICEASSISTANTPRESSFUNCTION = 36;

  private static final int LAYOUT_ITEMPERSONALIZATION = 37;

  private static final int LAYOUT_ITEMPRESET = 38;

  private static final int LAYOUT_ITEMPRESETCONTROL = 39;

  private static final int LAYOUT_ITEMSELECTABLEWIDGET = 40;

  private static final int LAYOUT_ITEMSOUNDSCAPESELECTION = 41;

  private static final int LAYOUT_ITEMVIDEODEVICE = 42;

  private static final int LAYOUT_ITEMVOICEASSISTENTRADIOBUTTONSLITSTITEM = 43;

  private static final int LAYOUT_LAYOUTPERSONALIZEHEADSET = 44;

  /**
   * From 45 onward the constants name view_ layouts, and 44 covers the one layout_ layout. The
   * prefix of a layout name makes no difference to how it is handled. Every case in the switch,
   * whatever its prefix, follows the same pattern: one exact tag comparison, then either a
   * constructor call or an IllegalArgumentException.
   */
  private static final int LAYOUT_VIEWABOUTPAGE = 45;

  private static final int LAYOUT_VIEWACTIVITYDETECTION = 46;

  private static final int LAYOUT_VIEWALEXAAMABOTTOMSHEET = 47;

  private static final int LAYOUT_VIEWAMBIENCEMODE = 48;

  private static final int LAYOUT_VIEWAMBIENCEMODEPANEL = 49;

  private static final int LAYOUT_VIEWAUDIOANNOUNCEMENT = 50;

  private static final int LAYOUT_VIEWAUDIOANNOUNCEMENTBOOMARM = 51;

  private static final int LAYOUT_VIEWAUDIOEXPERIENCE = 52;

  private static final int LAYOUT_VIEWAUTOANSWERCALL = 53;

  private static final int LAYOUT_VIEWAUTOMUTECALL = 54;

  private static final int LAYOUT_VIEWBATTERYCONSUMPTIONSETTING = 55;

  private static final int LAYOUT_VIEWCALLEXPERIENCE = 56;

  private static final int LAYOUT_VIEWCALLQUALITYSETTING = 57;

  private static final int LAYOUT_VIEWCHECKBOXSETTING = 58;

  private static final int LAYOUT_VIEWCOMPLEXSOUNDMODEWIDGET = 59;

  private static final int LAYOUT_VIEWCONNECTGUIDE = 60;

  private static final int LAYOUT_VIEWCONNECTLASTDEVICE = 61;

  private static final int LAYOUT_VIEWCONNECTOVERVIEW = 62;

  private static final int LAYOUT_VIEWCONNECTOVERVIEWCONTAINER = 63;

  private static final int LAYOUT_VIEWCONNECTIONPARING = 64;

  /**
   * These numbers never leave the class: the fields are private, callers pass R.layout ids into
   * getDataBinder, and getLayoutId returns R.layout ids too. So renumbering is invisible outside
   * this file, provided the constant used in a layout's put and in its case label stays the same.
   */
  private static final int LAYOUT_VIEWCONTENT = 65;

  private static final int LAYOUT_VIEWCREDITS = 66;

  private static final int LAYOUT_VIEWCUSTOMERSUPPORT = 67;

  private static final int LAYOUT_VIEWCUSTOMERSUPPORTCONTACTSHEET = 68;

  private static final int LAYOUT_VIEWDEBUG = 69;

  private static final int LAYOUT_VIEWDEVICEINFO = 70;

  private static final int LAYOUT_VIEWDEVICEMAP = 71;

  private static final int LAYOUT_VIEWDISCOVERPAGE = 72;

  private static final int LAYOUT_VIEWEDITWIDGETS = 73;

  private static final int LAYOUT_VIEWEMPTYVIDEODEVICELIST = 74;

  private static final int LAYOUT_VIEWENABLEBLUETOOTH = 75;

  private static final int LAYOUT_VIEWENABLELOCATION = 76;

  private static final int LAYOUT_VIEWEQUALIZER = 77;

  private static final int LAYOUT_VIEWEQUALIZERHEADER = 78;

  private static final int LAYOUT_VIEWEQUALIZERPRESETS = 79;

  /**
   * LAYOUT_VIEWFFANC (80) and LAYOUT_VIEWFFANCADDANC (81) belong to layouts whose tag strings
   * share the prefix "layout/view_ff_anc" and differ only in what follows it. Each case uses a
   * whole-string equals, so a view tagged for one of them is rejected by the other's case with an
   * IllegalArgumentException rather than bound to the wrong class.
   */
  private static final int LAYOUT_VIEWFFANC = 80;

  private static final int LAYOUT_VIEWFFANCADDANC = 81;

  private static final int LAYOUT_VIEWFFANCHASBEENPERSONALISED = 82;

  private static final int LAYOUT_VIEWFFANCNOBUTTONSAVAILABLE = 83;

  private static final int LAYOUT_VIEWFFANCPERMISSION = 84;

  private static final int LAYOUT_VIEWFFANCWELCOMETOANC = 85;

  /**
   * Constants 86 to 88 are tied to their layouts only by the puts in the static block and the
   * string checks in their cases, not by anything in their names. Renaming a constant has no
   * run-time effect as long as its declaration, put and case label are renamed together. Any use
   * left with the old name is rejected at compile time.
   */
  private static final int LAYOUT_VIEWFINDMYJABRA = 86;

  private static final int LAYOUT_VIEWFINDMYJABRAACTIVATE = 87;

  private static final int LAYOUT_VIEWFINDMYJABRAENABLE = 88;

  private static final int LAYOUT_VIEWFIRMWARESTATUS = 89;

  private static final int LAYOUT_VIEWFMJLOCATION = 90;

  private static final int LAYOUT_VIEWFMJSETTTINGS = 91;

  private static final int LAYOUT_VIEWGLOBALSETTINGS = 92;

  private static final int LAYOUT_VIEWGLOBALSETTINGSABOUTPAGE = 93;

  private static final int LAYOUT_VIEWGLOBALSETTINGSDIALOG = 94;

  private static final int LAYOUT_VIEWGOTOSETTINGSGUIDE = 95;

  private static final int LAYOUT_VIEWGOOGLEMAP = 96;

  private static final int LAYOUT_VIEWHEADSET = 97;

  private static final int LAYOUT_VIEWHEADSETCAPABILITIES = 98;

  private static final int LAYOUT_VIEWHEADSETCONFIGURATION = 99;

  private static final int LAYOUT_VIEWHEADSETCONNECTIONANDBATTERY = 100;

  private static final int LAYOUT_VIEWHEADSETFEEDBACKSETTING = 101;

  private static final int LAYOUT_VIEWHEADSETGUIDANCE = 102;

  private static final int LAYOUT_VIEWHEARTHROUGHMIXMODE = 103;

  private static final int LAYOUT_VIEWHEARTHROUGHMODE = 104;

  /**
   * The value 105 for view_home has two uses. The static block stores it under R.layout.view_home,
   * and the switch uses it as the label of the case that builds ViewHomeBindingImpl. No other
   * place reads it.
   */
  private static final int LAYOUT_VIEWHOME = 105;

  private static final int LAYOUT_VIEWHOWITWORKS = 106;

  private static final int LAYOUT_VIEWINCALLBUSYLIGHT = 107;

  private static final int LAYOUT_VIEWINCALLBUSYLIGHTWIDGET = 108;

  private static final int LAYOUT_VIEWINCALLEQUALIZER = 109;

  private static final int LAYOUT_VIEWINCALLEQUALIZERPANEL = 110;

  private static final int LAYOUT_VIEWINCALLPANEL = 111;

  private static final int LAYOUT_VIEWINCOMINGCALLSSETTING = 112;

  private static final int LAYOUT_VIEWLANGUAGELIST = 113;

  private static final int LAYOUT_VIEWLARGEEQUALIZER = 114;

  private static final int LAYOUT_VIEWLICENSES = 115;

  private static final int LAYOUT_VIEWLOCATIONPERMISSION = 116;

  private static final int LAYOUT_VIEWLOGCAT = 117;

  private static final int LAYOUT_VIEWMAPBOX = 118;

  private static final int LAYOUT_VIEWMOMENTCHANGEPROMPTSETTING = 119;

  private static final int LAYOUT_VIEWMOMENTCONTROL = 120;

  private static final int LAYOUT_VIEWMOMENTSPAGE = 121;

  private static final int LAYOUT_VIEWMULTIVIBRATION = 122;

  private static final int LAYOUT_VIEWMUTEUNMUTECALLSSETTING = 123;

  private static final int LAYOUT_VIEWMYCONTROLSBOTTOMSHEET = 124;

  private static final int LAYOUT_VIEWMYCONTROLSLOCKEDBOTTOMSHEET = 125;

  private static final int LAYOUT_VIEWMYCONTROLSMENU = 126;

  private static final int LAYOUT_VIEWMYSOUNDSETTING = 127;

  private static final int LAYOUT_VIEWMYVOICEINACALLSETTING = 128;

  /**
   * These are private static final int fields initialized with literals, which makes them
   * compile-time constants. That is what allows them to be case labels at all: a field computed at
   * run time, even one assigned only once, could not label a case. It also guarantees that the put
   * and the label for one layout carry the same value.
   */
  private static final int LAYOUT_VIEWMYCONTROLS = 129;

  private static final int LAYOUT_VIEWMYSOUND = 130;

  private static final int LAYOUT_VIEWMYSOUNDCONFIGUREHEADSET = 131;

  private static final int LAYOUT_VIEWMYSOUNDDONE = 132;

  private static final int LAYOUT_VIEWMYSOUNDEARTEST = 133;

  private static final int LAYOUT_VIEWMYSOUNDGENDER = 134;

  private static final int LAYOUT_VIEWMYSOUNDINTRO = 135;

  private static final int LAYOUT_VIEWMYSOUNDPREPARE = 136;

  private static final int LAYOUT_VIEWMYSOUNDYEAROFBIRTH = 137;

  private static final int LAYOUT_VIEWNEARBYDEVICESPERMISSION = 138;

  private static final int LAYOUT_VIEWNEARBYDEVICESPERMISSIONGUIDE = 139;

  private static final int LAYOUT_VIEWONBOARDING = 140;

  private static final int LAYOUT_VIEWONBOARDINGCHAPTER = 141;

  private static final int LAYOUT_VIEWPAGEVIEW = 142;

  private static final int LAYOUT_VIEWPAIRINGGUIDEBOTTOMSHEET = 143;

  private static final int LAYOUT_VIEWPAUSERESUMEAUDIOSETTING = 144;

  private static final int LAYOUT_VIEWPOWERONGUIDE = 145;

  private static final int LAYOUT_VIEWPRESELECTALEXA = 146;

  private static final int LAYOUT_VIEWPRESETDIALOG = 147;

  private static final int LAYOUT_VIEWPRODUCTREGISTRATION = 148;

  private static final int LAYOUT_VIEWPUSHNOTIFICATIONDIALOG = 149;

  private static final int LAYOUT_VIEWQSGLEARNUIVIEW = 150;

  private static final int LAYOUT_VIEWQSGUIVIEW = 151;

  private static final int LAYOUT_VIEWQUICKACCESSTOCALLSETTINGS = 152;

  private static final int LAYOUT_VIEWQUICKSTARTGUIDE = 153;

  private static final int LAYOUT_VIEWQUICKSTARTGUIDEPAGE = 154;

  private static final int LAYOUT_VIEWQUICKSTARTGUIDEPAGECOMPOSE = 155;

  private static final int LAYOUT_VIEWRADIOBUTTON = 156;

  private static final int LAYOUT_VIEWRENAMINGHEADSET = 157;

  /**
   * The four seal-test constants 158 to 161 are consecutive, as are most related groups, but that
   * is only a matter of order in the file. When adding a variant, the one rule is not to reuse a
   * value: a repeated value is rejected as a duplicate case label, while a skipped value merely
   * leaves a gap that no lookup ever produces.
   */
  private static final int LAYOUT_VIEWSEALTEST = 158;

  private static final int LAYOUT_VIEWSEALTESTDONE = 159;

  private static final int LAYOUT_VIEWSEALTESTFITTEST = 160;

  private static final int LAYOUT_VIEWSEALTESTINTRO = 161;

  private static final int LAYOUT_VIEWSIDETONE = 162;

  private static final int LAYOUT_VIEWSIDETONEPANEL = 163;

  private static final int LAYOUT_VIEWSLEEPMODE = 164;

  private static final int LAYOUT_VIEWSMALLEQUALIZER = 165;

  private static final int LAYOUT_VIEWSMARTSOUND = 166;

  private static final int LAYOUT_VIEWSMARTSOUNDFEEDBACK = 167;

  private static final int LAYOUT_VIEWSMARTSOUNDSETTINGS = 168;

  private static final int LAYOUT_VIEWSMARTZOOM = 169;

  private static final int LAYOUT_VIEWSMARTSOUNDBANNERFEEDBACK = 170;

  private static final int LAYOUT_VIEWSOFTWAREVERSION = 171;

  private static final int LAYOUT_VIEWSOUNDMODE = 172;

  private static final int LAYOUT_VIEWSOUNDMODEANCFORCED = 173;

  private static final int LAYOUT_VIEWSOUNDMODECAROUSEL = 174;

  private static final int LAYOUT_VIEWSOUNDMODECAROUSELSETTING = 175;

  private static final int LAYOUT_VIEWSOUNDMODESTATUSINDICATOR = 176;

  private static final int LAYOUT_VIEWSOUNDMODESTATUSINDICATORINNERPANEL = 177;

  private static final int LAYOUT_VIEWSOUNDMODESSETTING = 178;

  private static final int LAYOUT_VIEWSOUNDSCAPESELECTION = 179;

  private static final int LAYOUT_VIEWSPATIALSOUND = 180;

  private static final int LAYOUT_VIEWSPATIALSOUNDHEADTRACKING = 181;

  private static final int LAYOUT_VIEWSWITCHSETTING = 182;

  private static final int LAYOUT_VIEWTECHNICALINFO = 183;

  private static final int LAYOUT_VIEWUNSUPPORTEDDEVICEDETAILS = 184;

  private static final int LAYOUT_VIEWUNSUPPORTEDDEVICES = 185;

  /**
   * Video layouts take 186 to 203, one constant each. Layouts that look alike in name, such as
   * view_video_presets (196) and view_video_presets_controller (197), are told apart only by their
   * exact tag strings: "layout/view_video_presets_0" versus
   * "layout/view_video_presets_controller_0".
   */
  private static final int LAYOUT_VIEWVIDEOABOUTCONTROL = 186;

  private static final int LAYOUT_VIEWVIDEOABOUTLEDINSTRUCTIONS = 187;

  private static final int LAYOUT_VIEWVIDEOABOUTPAGE = 188;

  private static final int LAYOUT_VIEWVIDEOAUTOMATICZOOMMODES = 189;

  private static final int LAYOUT_VIEWVIDEOAUTOMATICZOOMSENSITIVITY = 190;

  private static final int LAYOUT_VIEWVIDEOCONTROLCOMPONENT = 191;

  private static final int LAYOUT_VIEWVIDEOCONTROLS = 192;

  private static final int LAYOUT_VIEWVIDEODEVICELIST = 193;

  private static final int LAYOUT_VIEWVIDEONEARBYDEVICES = 194;

  private static final int LAYOUT_VIEWVIDEOPAGE = 195;

  private static final int LAYOUT_VIEWVIDEOPRESETS = 196;

  private static final int LAYOUT_VIEWVIDEOPRESETSCONTROLLER = 197;

  private static final int LAYOUT_VIEWVIDEOREMOTECONTAINER = 198;

  private static final int LAYOUT_VIEWVIDEOREMOTECONTROLPAGE = 199;

  private static final int LAYOUT_VIEWVIDEOREMOTECONTROLTOPPANEL = 200;

  private static final int LAYOUT_VIEWVIDEOSETTINGSPAGE = 201;

  private static final int LAYOUT_VIEWVIDEOSETUP = 202;

  private static final int LAYOUT_VIEWVIDEOTECHNICALINFO = 203;

  private static final int LAYOUT_VIEWWAKEWORD = 204;

  private static final int LAYOUT_VIEWWEARINGDETECTION = 205;

  private static final int LAYOUT_VIEWWELCOME = 206;

  private static final int LAYOUT_VIEWWHATISSMARTSOUND = 207;

  private static final int LAYOUT_VIEWWIDGETBASE = 208;

  private static final int LAYOUT_WIDGETSOUNDSCAPE = 209;

  /**
   * 210 is both the highest local number and the count of layouts, and INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys are both sized with 210 to match. A 211th layout would still
   * work with those sizes left alone, since both collections grow on demand. Raising the sizes
   * keeps the hints in line with the real entry count.
   */
  private static final int LAYOUT_WIDGETSTEPCOUNTER = 210;

  /**
   * Keys are R.layout resource ids and values are the local numbers declared above. SparseIntArray
   * keeps its keys in a sorted int array and finds them by binary search, so a lookup among 210
   * keys needs at most about eight comparisons (2^8 = 256 > 210), with no boxing of keys or
   * values. The capacity of 210 matches the 210 puts in the static block, so they all fit without
   * growing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(210);

  static {
    // This block runs once, during class initialization, so the table is complete before any
    // instance method can read it. Each put ties one resource id to one local number. If two puts
    // used the same resource id, the later one would overwrite the earlier and leave the
    // overwritten layout's case unreachable. Each put here uses a different R.layout field, so
    // that does not happen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alexa_things, LAYOUT_ACTIVITYALEXATHINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_ff_anc_levels, LAYOUT_COMPOSEFFANCLEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_ff_anc_test, LAYOUT_COMPOSEFFANCTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customize_emulator, LAYOUT_DIALOGCUSTOMIZEEMULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_renderer, LAYOUT_FRAGMENTPDFRENDERER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_page_header, LAYOUT_ITEMABOUTPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_single_chapter, LAYOUT_ITEMCHAPTERSINGLECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connect_device, LAYOUT_ITEMCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diagnostics_entry, LAYOUT_ITEMDIAGNOSTICSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_card, LAYOUT_ITEMDISCOVERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_card_notification, LAYOUT_ITEMDISCOVERCARDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_card_small, LAYOUT_ITEMDISCOVERCARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_card_urgent, LAYOUT_ITEMDISCOVERCARDURGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_page_header, LAYOUT_ITEMDISCOVERPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_widgets, LAYOUT_ITEMEDITWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equalizer_preset, LAYOUT_ITEMEQUALIZERPRESET);
    // Worked trace for one entry: this put stores 20 under R.layout.item_generic. A later
    // getDataBinder(component, view, R.layout.item_generic) reads 20 back, passes the > 0 test and
    // jumps to case LAYOUT_ITEMGENERIC. That case returns a new ItemGenericBindingImpl only if
    // view.getTag() equals "layout/item_generic_0"; with any other non-null tag it throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic, LAYOUT_ITEMGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_barless, LAYOUT_ITEMGENERICBARLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_header_new, LAYOUT_ITEMGENERICHEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_image, LAYOUT_ITEMGENERICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_radio_button, LAYOUT_ITEMGENERICRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_headset_feature, LAYOUT_ITEMHEADSETFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_headset, LAYOUT_ITEMMENUHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_control, LAYOUT_ITEMMOMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_control_action_button, LAYOUT_ITEMMYCONTROLACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_control_action_button_subtitle, LAYOUT_ITEMMYCONTROLACTIONBUTTONSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_button_function, LAYOUT_ITEMMYCONTROLSBUTTONFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_button_long_press_function, LAYOUT_ITEMMYCONTROLSBUTTONLONGPRESSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_button_spotify, LAYOUT_ITEMMYCONTROLSBUTTONSPOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_description, LAYOUT_ITEMMYCONTROLSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_headset_highlights, LAYOUT_ITEMMYCONTROLSHEADSETHIGHLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_reset_button, LAYOUT_ITEMMYCONTROLSRESETBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycontrols_voice_assistant_press_function, LAYOUT_ITEMMYCONTROLSVOICEASSISTANTPRESSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalization, LAYOUT_ITEMPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset, LAYOUT_ITEMPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset_control, LAYOUT_ITEMPRESETCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_widget, LAYOUT_ITEMSELECTABLEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_soundscape_selection, LAYOUT_ITEMSOUNDSCAPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_device, LAYOUT_ITEMVIDEODEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_assistent_radio_buttons_litst_item, LAYOUT_ITEMVOICEASSISTENTRADIOBUTTONSLITSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personalize_headset, LAYOUT_LAYOUTPERSONALIZEHEADSET);
    // Insertion order does not affect the result. SparseIntArray inserts each key at its sorted
    // position and shifts later entries along, so the 210 puts would give the same table in any
    // sequence. The order only changes how much shifting the static block does, depending on how
    // the resource ids compare.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_about_page, LAYOUT_VIEWABOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_detection, LAYOUT_VIEWACTIVITYDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alexa_ama_bottom_sheet, LAYOUT_VIEWALEXAAMABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ambience_mode, LAYOUT_VIEWAMBIENCEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ambience_mode_panel, LAYOUT_VIEWAMBIENCEMODEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_audio_announcement, LAYOUT_VIEWAUDIOANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_audio_announcement_boom_arm, LAYOUT_VIEWAUDIOANNOUNCEMENTBOOMARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_audio_experience, LAYOUT_VIEWAUDIOEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_answer_call, LAYOUT_VIEWAUTOANSWERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_mute_call, LAYOUT_VIEWAUTOMUTECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_battery_consumption_setting, LAYOUT_VIEWBATTERYCONSUMPTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_experience, LAYOUT_VIEWCALLEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_quality_setting, LAYOUT_VIEWCALLQUALITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkbox_setting, LAYOUT_VIEWCHECKBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_complex_sound_mode_widget, LAYOUT_VIEWCOMPLEXSOUNDMODEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_guide, LAYOUT_VIEWCONNECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_last_device, LAYOUT_VIEWCONNECTLASTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_overview, LAYOUT_VIEWCONNECTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_overview_container, LAYOUT_VIEWCONNECTOVERVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connection_paring, LAYOUT_VIEWCONNECTIONPARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content, LAYOUT_VIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_credits, LAYOUT_VIEWCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_support, LAYOUT_VIEWCUSTOMERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_support_contact_sheet, LAYOUT_VIEWCUSTOMERSUPPORTCONTACTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_debug, LAYOUT_VIEWDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_info, LAYOUT_VIEWDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_map, LAYOUT_VIEWDEVICEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discover_page, LAYOUT_VIEWDISCOVERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_widgets, LAYOUT_VIEWEDITWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_video_device_list, LAYOUT_VIEWEMPTYVIDEODEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_enable_bluetooth, LAYOUT_VIEWENABLEBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_enable_location, LAYOUT_VIEWENABLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equalizer, LAYOUT_VIEWEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equalizer_header, LAYOUT_VIEWEQUALIZERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equalizer_presets, LAYOUT_VIEWEQUALIZERPRESETS);
    // getDataBinder switches on the values stored here, so a put that named the wrong constant
    // would send a layout to another layout's case. Its tag would then fail that case's check and
    // throw. For example, R.layout.view_ff_anc stored as 81 would compare the tag
    // "layout/view_ff_anc_0" against "layout/view_ff_anc_add_anc_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc, LAYOUT_VIEWFFANC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc_add_anc, LAYOUT_VIEWFFANCADDANC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc_has_been_personalised, LAYOUT_VIEWFFANCHASBEENPERSONALISED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc_no_buttons_available, LAYOUT_VIEWFFANCNOBUTTONSAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc_permission, LAYOUT_VIEWFFANCPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ff_anc_welcome_to_anc, LAYOUT_VIEWFFANCWELCOMETOANC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_my_britetix, LAYOUT_VIEWFINDMYJABRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_my_britetix_activate, LAYOUT_VIEWFINDMYJABRAACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_my_britetix_enable, LAYOUT_VIEWFINDMYJABRAENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_firmware_status, LAYOUT_VIEWFIRMWARESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fmj_location, LAYOUT_VIEWFMJLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fmj_setttings, LAYOUT_VIEWFMJSETTTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global_settings, LAYOUT_VIEWGLOBALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global_settings_about_page, LAYOUT_VIEWGLOBALSETTINGSABOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global_settings_dialog, LAYOUT_VIEWGLOBALSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_go_to_settings_guide, LAYOUT_VIEWGOTOSETTINGSGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_google_map, LAYOUT_VIEWGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset, LAYOUT_VIEWHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset_capabilities, LAYOUT_VIEWHEADSETCAPABILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset_configuration, LAYOUT_VIEWHEADSETCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset_connection_and_battery, LAYOUT_VIEWHEADSETCONNECTIONANDBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset_feedback_setting, LAYOUT_VIEWHEADSETFEEDBACKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headset_guidance, LAYOUT_VIEWHEADSETGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hearthrough_mix_mode, LAYOUT_VIEWHEARTHROUGHMIXMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hearthrough_mode, LAYOUT_VIEWHEARTHROUGHMODE);
    // A layout's entry here and its entry in InnerLayoutIdLookup meet through the R.layout id.
    // Looking up "layout/view_how_it_works_0" with getLayoutId gives R.layout.view_how_it_works,
    // and passing that id back to getDataBinder reads 106 from this table, which leads to the case
    // expecting that same tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home, LAYOUT_VIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_how_it_works, LAYOUT_VIEWHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_call_busy_light, LAYOUT_VIEWINCALLBUSYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_call_busy_light_widget, LAYOUT_VIEWINCALLBUSYLIGHTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_call_equalizer, LAYOUT_VIEWINCALLEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_call_equalizer_panel, LAYOUT_VIEWINCALLEQUALIZERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_in_call_panel, LAYOUT_VIEWINCALLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_incoming_calls_setting, LAYOUT_VIEWINCOMINGCALLSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language_list, LAYOUT_VIEWLANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_large_equalizer, LAYOUT_VIEWLARGEEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_licenses, LAYOUT_VIEWLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_permission, LAYOUT_VIEWLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_logcat, LAYOUT_VIEWLOGCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mapbox, LAYOUT_VIEWMAPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_moment_change_prompt_setting, LAYOUT_VIEWMOMENTCHANGEPROMPTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_moment_control, LAYOUT_VIEWMOMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_moments_page, LAYOUT_VIEWMOMENTSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_vibration, LAYOUT_VIEWMULTIVIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mute_unmute_calls_setting, LAYOUT_VIEWMUTEUNMUTECALLSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_controls_bottom_sheet, LAYOUT_VIEWMYCONTROLSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_controls_locked_bottom_sheet, LAYOUT_VIEWMYCONTROLSLOCKEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_controls_menu, LAYOUT_VIEWMYCONTROLSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_sound_setting, LAYOUT_VIEWMYSOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_voice_in_a_call_setting, LAYOUT_VIEWMYVOICEINACALLSETTING);
    // Names that differ only by an underscore stay separate because each has its own R.layout
    // field. R.layout.view_my_controls_menu is stored as 126 and R.layout.view_mycontrols as 129.
    // Their cases compare against "layout/view_my_controls_menu_0" and "layout/view_mycontrols_0"
    // respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mycontrols, LAYOUT_VIEWMYCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound, LAYOUT_VIEWMYSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_configure_headset, LAYOUT_VIEWMYSOUNDCONFIGUREHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_done, LAYOUT_VIEWMYSOUNDDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_ear_test, LAYOUT_VIEWMYSOUNDEARTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_gender, LAYOUT_VIEWMYSOUNDGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_intro, LAYOUT_VIEWMYSOUNDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_prepare, LAYOUT_VIEWMYSOUNDPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysound_year_of_birth, LAYOUT_VIEWMYSOUNDYEAROFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_devices_permission, LAYOUT_VIEWNEARBYDEVICESPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_devices_permission_guide, LAYOUT_VIEWNEARBYDEVICESPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding, LAYOUT_VIEWONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_chapter, LAYOUT_VIEWONBOARDINGCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_view, LAYOUT_VIEWPAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pairing_guide_bottom_sheet, LAYOUT_VIEWPAIRINGGUIDEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pause_resume_audio_setting, LAYOUT_VIEWPAUSERESUMEAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_power_on_guide, LAYOUT_VIEWPOWERONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preselect_alexa, LAYOUT_VIEWPRESELECTALEXA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preset_dialog, LAYOUT_VIEWPRESETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_registration, LAYOUT_VIEWPRODUCTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_push_notification_dialog, LAYOUT_VIEWPUSHNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qsg_learn_ui_view, LAYOUT_VIEWQSGLEARNUIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qsg_ui_view, LAYOUT_VIEWQSGUIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_access_to_call_settings, LAYOUT_VIEWQUICKACCESSTOCALLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_start_guide, LAYOUT_VIEWQUICKSTARTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_start_guide_page, LAYOUT_VIEWQUICKSTARTGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_start_guide_page_compose, LAYOUT_VIEWQUICKSTARTGUIDEPAGECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_radio_button, LAYOUT_VIEWRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_renaming_headset, LAYOUT_VIEWRENAMINGHEADSET);
    // Every key is an R.layout field reference, so deleting a layout file removes its field and
    // this put no longer compiles. The table therefore cannot silently keep an entry for a layout
    // that no longer exists. The same holds for the binding class named in that layout's case and
    // import.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seal_test, LAYOUT_VIEWSEALTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seal_test_done, LAYOUT_VIEWSEALTESTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seal_test_fit_test, LAYOUT_VIEWSEALTESTFITTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seal_test_intro, LAYOUT_VIEWSEALTESTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_side_tone, LAYOUT_VIEWSIDETONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_side_tone_panel, LAYOUT_VIEWSIDETONEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_mode, LAYOUT_VIEWSLEEPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_small_equalizer, LAYOUT_VIEWSMALLEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_sound, LAYOUT_VIEWSMARTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_sound_feedback, LAYOUT_VIEWSMARTSOUNDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_sound_settings, LAYOUT_VIEWSMARTSOUNDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_zoom, LAYOUT_VIEWSMARTZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smartsound_banner_feedback, LAYOUT_VIEWSMARTSOUNDBANNERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_software_version, LAYOUT_VIEWSOFTWAREVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode, LAYOUT_VIEWSOUNDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode_anc_forced, LAYOUT_VIEWSOUNDMODEANCFORCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode_carousel, LAYOUT_VIEWSOUNDMODECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode_carousel_setting, LAYOUT_VIEWSOUNDMODECAROUSELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode_status_indicator, LAYOUT_VIEWSOUNDMODESTATUSINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_mode_status_indicator_inner_panel, LAYOUT_VIEWSOUNDMODESTATUSINDICATORINNERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sound_modes_setting, LAYOUT_VIEWSOUNDMODESSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_soundscape_selection, LAYOUT_VIEWSOUNDSCAPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spatial_sound, LAYOUT_VIEWSPATIALSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spatial_sound_head_tracking, LAYOUT_VIEWSPATIALSOUNDHEADTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_switch_setting, LAYOUT_VIEWSWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_technical_info, LAYOUT_VIEWTECHNICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unsupported_device_details, LAYOUT_VIEWUNSUPPORTEDDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unsupported_devices, LAYOUT_VIEWUNSUPPORTEDDEVICES);
    // The table stores nothing about tags or binding classes, only id-to-number pairs. Everything
    // layout-specific beyond the number lives in the switch, so changing which binding class a
    // layout gets means editing only its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_about_control, LAYOUT_VIEWVIDEOABOUTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_about_led_instructions, LAYOUT_VIEWVIDEOABOUTLEDINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_about_page, LAYOUT_VIEWVIDEOABOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_automatic_zoom_modes, LAYOUT_VIEWVIDEOAUTOMATICZOOMMODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_automatic_zoom_sensitivity, LAYOUT_VIEWVIDEOAUTOMATICZOOMSENSITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control_component, LAYOUT_VIEWVIDEOCONTROLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_controls, LAYOUT_VIEWVIDEOCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_device_list, LAYOUT_VIEWVIDEODEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_nearby_devices, LAYOUT_VIEWVIDEONEARBYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_page, LAYOUT_VIEWVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_presets, LAYOUT_VIEWVIDEOPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_presets_controller, LAYOUT_VIEWVIDEOPRESETSCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_remote_container, LAYOUT_VIEWVIDEOREMOTECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_remote_control_page, LAYOUT_VIEWVIDEOREMOTECONTROLPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_remote_control_top_panel, LAYOUT_VIEWVIDEOREMOTECONTROLTOPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_settings_page, LAYOUT_VIEWVIDEOSETTINGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_setup, LAYOUT_VIEWVIDEOSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_technical_info, LAYOUT_VIEWVIDEOTECHNICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wakeword, LAYOUT_VIEWWAKEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wearing_detection, LAYOUT_VIEWWEARINGDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_welcome, LAYOUT_VIEWWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_what_is_smart_sound, LAYOUT_VIEWWHATISSMARTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_base, LAYOUT_VIEWWIDGETBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_soundscape, LAYOUT_WIDGETSOUNDSCAPE);
    // After this last put the table holds 210 entries, one for each LAYOUT_ constant, so each
    // local number from 1 to 210 can be reached from one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_step_counter, LAYOUT_WIDGETSTEPCOUNTER);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not a layout of
   * this module, and throws when the root view has no tag or the tag does not match the expected
   * string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put, for instance an id from another module, reads back as 0, the
    // SparseIntArray default, and skips straight to the final return null. Null here is not an
    // error. It tells the caller that this mapper has no binding for the id, so another mapper can
    // be asked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 210, so "> 0" is the same test as "present in the
    // table"; no negative value can come back.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so this mapper never
      // requires views of other modules to carry a tag. Only the passed view's own tag is read; no
      // child view is examined.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag leaves nothing to compare, so it is reported as a plain RuntimeException
        // before the switch. A tag that is present but names the wrong layout reaches its case
        // instead and gets an IllegalArgumentException that names both the expected layout and the
        // received tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case here either returns a binding or throws, so none falls through to the next case.
      switch(localizedLayoutId) {
        // Each case calls equals on its string constant rather than on the tag. A tag that is not
        // a String, such as an Integer, makes equals return false, so the case throws its
        // IllegalArgumentException instead of a ClassCastException. The tag cannot be null at this
        // point because of the check above.
        case  LAYOUT_ACTIVITYALEXATHINGS: {
          if ("layout/activity_alexa_things_0".equals(tag)) {
            // The binding constructor receives the component and root view passed to this method,
            // unchanged. This method only selects which class to build; component is never
            // inspected here, so whatever the caller passes, null included, goes straight to the
            // constructor.
            return new ActivityAlexaThingsBindingImpl(component, view);
          }
          // The message joins the layout name and the tag by string concatenation, which calls the
          // tag's toString, so a non-String tag still appears readably in the text.
          throw new IllegalArgumentException("The tag for activity_alexa_things is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSE: {
          if ("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEFFANCLEVELS: {
          if ("layout/compose_ff_anc_levels_0".equals(tag)) {
            return new ComposeFfAncLevelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_ff_anc_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEFFANCTEST: {
          if ("layout/compose_ff_anc_test_0".equals(tag)) {
            return new ComposeFfAncTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_ff_anc_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMIZEEMULATOR: {
          if ("layout/dialog_customize_emulator_0".equals(tag)) {
            return new DialogCustomizeEmulatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customize_emulator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFRENDERER: {
          if ("layout/fragment_pdf_renderer_0".equals(tag)) {
            return new FragmentPdfRendererBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_renderer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTPAGEHEADER: {
          if ("layout/item_about_page_header_0".equals(tag)) {
            return new ItemAboutPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          // Worked failure: calling with R.layout.item_chapter and a root inflated from
          // item_generic reaches this case. It compares "layout/item_chapter_0" with
          // "layout/item_generic_0" and throws with a message ending in "Received:
          // layout/item_generic_0".
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        // Matching is whole-string, not by prefix. A root tagged "layout/item_chapter_0" fails
        // this case even though its layout name begins the same way. Likewise, a root tagged
        // "layout/item_chapter_single_chapter_0" fails the item_chapter case above.
        case  LAYOUT_ITEMCHAPTERSINGLECHAPTER: {
          if ("layout/item_chapter_single_chapter_0".equals(tag)) {
            return new ItemChapterSingleChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_single_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTDEVICE: {
          if ("layout/item_connect_device_0".equals(tag)) {
            return new ItemConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAGNOSTICSENTRY: {
          if ("layout/item_diagnostics_entry_0".equals(tag)) {
            return new ItemDiagnosticsEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diagnostics_entry is invalid. Received: " + tag);
        }
        // The id, not the tag, chooses the case; the tag only confirms it. A view inflated from
        // item_discover_card_small but passed with R.layout.item_discover_card lands in case 12
        // and throws, even though a case for its own tag (14) exists.
        case  LAYOUT_ITEMDISCOVERCARD: {
          if ("layout/item_discover_card_0".equals(tag)) {
            return new ItemDiscoverCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERCARDNOTIFICATION: {
          if ("layout/item_discover_card_notification_0".equals(tag)) {
            return new ItemDiscoverCardNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_card_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERCARDSMALL: {
          if ("layout/item_discover_card_small_0".equals(tag)) {
            return new ItemDiscoverCardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_card_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERCARDURGENT: {
          if ("layout/item_discover_card_urgent_0".equals(tag)) {
            return new ItemDiscoverCardUrgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_card_urgent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERPAGEHEADER: {
          if ("layout/item_discover_page_header_0".equals(tag)) {
            return new ItemDiscoverPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWN: {
          if ("layout/item_dropdown_0".equals(tag)) {
            return new ItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITWIDGETS: {
          if ("layout/item_edit_widgets_0".equals(tag)) {
            return new ItemEditWidgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUALIZERPRESET: {
          if ("layout/item_equalizer_preset_0".equals(tag)) {
            return new ItemEqualizerPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equalizer_preset is invalid. Received: " + tag);
        }
        // The switch jumps by value, so the order of the cases in the source has no effect. A new
        // case can go anywhere inside the switch, as long as its label is a constant no other case
        // uses.
        case  LAYOUT_ITEMGENERIC: {
          if ("layout/item_generic_0".equals(tag)) {
            return new ItemGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICBARLESS: {
          if ("layout/item_generic_barless_0".equals(tag)) {
            return new ItemGenericBarlessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_barless is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICHEADERNEW: {
          if ("layout/item_generic_header_new_0".equals(tag)) {
            return new ItemGenericHeaderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_header_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICIMAGE: {
          if ("layout/item_generic_image_0".equals(tag)) {
            return new ItemGenericImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICRADIOBUTTON: {
          if ("layout/item_generic_radio_button_0".equals(tag)) {
            return new ItemGenericRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSETFEATURE: {
          if ("layout/item_headset_feature_0".equals(tag)) {
            return new ItemHeadsetFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headset_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUHEADSET: {
          if ("layout/item_menu_headset_0".equals(tag)) {
            return new ItemMenuHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTCONTROL: {
          if ("layout/item_moment_control_0".equals(tag)) {
            return new ItemMomentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_control is invalid. Received: " + tag);
        }
        // item_my_control_action_button (28) and item_mycontrols_button_function (30) share words
        // but have distinct numbers, tags and classes. A root carrying either tag is accepted only
        // by its own case.
        case  LAYOUT_ITEMMYCONTROLACTIONBUTTON: {
          if ("layout/item_my_control_action_button_0".equals(tag)) {
            return new ItemMyControlActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_control_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLACTIONBUTTONSUBTITLE: {
          if ("layout/item_my_control_action_button_subtitle_0".equals(tag)) {
            return new ItemMyControlActionButtonSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_control_action_button_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSBUTTONFUNCTION: {
          if ("layout/item_mycontrols_button_function_0".equals(tag)) {
            return new ItemMycontrolsButtonFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_button_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSBUTTONLONGPRESSFUNCTION: {
          if ("layout/item_mycontrols_button_long_press_function_0".equals(tag)) {
            return new ItemMycontrolsButtonLongPressFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_button_long_press_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSBUTTONSPOTIFY: {
          if ("layout/item_mycontrols_button_spotify_0".equals(tag)) {
            return new ItemMycontrolsButtonSpotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_button_spotify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSDESCRIPTION: {
          if ("layout/item_mycontrols_description_0".equals(tag)) {
            return new ItemMycontrolsDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSHEADSETHIGHLIGHTS: {
          if ("layout/item_mycontrols_headset_highlights_0".equals(tag)) {
            return new ItemMycontrolsHeadsetHighlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_headset_highlights is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTROLSRESETBUTTON: {
          if ("layout/item_mycontrols_reset_button_0".equals(tag)) {
            return new ItemMycontrolsResetButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_reset_button is invalid. Received: " + tag);
        }
        // For this layout, the only links between the number 36 and its binding class are this
        // label, the string compared below and the put in the static block. The string must be
        // "layout/" followed by the layout name and then "_0", exactly as the tag on the root view
        // reads.
        case  LAYOUT_ITEMMYCONTROLSVOICEASSISTANTPRESSFUNCTION: {
          if ("layout/item_mycontrols_voice_assistant_press_function_0".equals(tag)) {
            return new ItemMycontrolsVoiceAssistantPressFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycontrols_voice_assistant_press_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALIZATION: {
          if ("layout/item_personalization_0".equals(tag)) {
            return new ItemPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESET: {
          if ("layout/item_preset_0".equals(tag)) {
            return new ItemPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESETCONTROL: {
          if ("layout/item_preset_control_0".equals(tag)) {
            return new ItemPresetControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preset_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTABLEWIDGET: {
          if ("layout/item_selectable_widget_0".equals(tag)) {
            return new ItemSelectableWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDSCAPESELECTION: {
          if ("layout/item_soundscape_selection_0".equals(tag)) {
            return new ItemSoundscapeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soundscape_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODEVICE: {
          if ("layout/item_video_device_0".equals(tag)) {
            return new ItemVideoDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_device is invalid. Received: " + tag);
        }
        // The tag string, the binding class name and the R.layout field in this case all repeat
        // the layout file name character for character. Changing the spelling in only one of them
        // either stops the build, for the class or the field, or makes every call for this layout
        // throw, for the string.
        case  LAYOUT_ITEMVOICEASSISTENTRADIOBUTTONSLITSTITEM: {
          if ("layout/item_voice_assistent_radio_buttons_litst_item_0".equals(tag)) {
            return new ItemVoiceAssistentRadioButtonsLitstItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_assistent_radio_buttons_litst_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERSONALIZEHEADSET: {
          if ("layout/layout_personalize_headset_0".equals(tag)) {
            return new LayoutPersonalizeHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_personalize_headset is invalid. Received: " + tag);
        }
        // Several layouts share words in their names, such as item_about_page_header,
        // view_about_page and view_global_settings_about_page. Each has its own number (7, 45 and
        // 93) and its own tag string, so no case binds another layout's view.
        case  LAYOUT_VIEWABOUTPAGE: {
          if ("layout/view_about_page_0".equals(tag)) {
            return new ViewAboutPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_about_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYDETECTION: {
          if ("layout/view_activity_detection_0".equals(tag)) {
            return new ViewActivityDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALEXAAMABOTTOMSHEET: {
          if ("layout/view_alexa_ama_bottom_sheet_0".equals(tag)) {
            return new ViewAlexaAmaBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_alexa_ama_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAMBIENCEMODE: {
          if ("layout/view_ambience_mode_0".equals(tag)) {
            return new ViewAmbienceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ambience_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAMBIENCEMODEPANEL: {
          if ("layout/view_ambience_mode_panel_0".equals(tag)) {
            return new ViewAmbienceModePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ambience_mode_panel is invalid. Received: " + tag);
        }
        // A null view throws NullPointerException at view.getTag() for any id in the table, before
        // any case runs. For an id not in the table the view is never touched, so a null view
        // simply gets null back.
        case  LAYOUT_VIEWAUDIOANNOUNCEMENT: {
          if ("layout/view_audio_announcement_0".equals(tag)) {
            return new ViewAudioAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_audio_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUDIOANNOUNCEMENTBOOMARM: {
          if ("layout/view_audio_announcement_boom_arm_0".equals(tag)) {
            return new ViewAudioAnnouncementBoomArmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_audio_announcement_boom_arm is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUDIOEXPERIENCE: {
          if ("layout/view_audio_experience_0".equals(tag)) {
            return new ViewAudioExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_audio_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOANSWERCALL: {
          if ("layout/view_auto_answer_call_0".equals(tag)) {
            return new ViewAutoAnswerCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_answer_call is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOMUTECALL: {
          if ("layout/view_auto_mute_call_0".equals(tag)) {
            return new ViewAutoMuteCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_mute_call is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBATTERYCONSUMPTIONSETTING: {
          if ("layout/view_battery_consumption_setting_0".equals(tag)) {
            return new ViewBatteryConsumptionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_battery_consumption_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALLEXPERIENCE: {
          if ("layout/view_call_experience_0".equals(tag)) {
            // Each successful call constructs a new binding object, and this method keeps no
            // reference to it. Calling twice with the same root view and id therefore yields two
            // separate binding objects.
            return new ViewCallExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_call_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALLQUALITYSETTING: {
          if ("layout/view_call_quality_setting_0".equals(tag)) {
            return new ViewCallQualitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_call_quality_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOXSETTING: {
          if ("layout/view_checkbox_setting_0".equals(tag)) {
            return new ViewCheckboxSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkbox_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPLEXSOUNDMODEWIDGET: {
          if ("layout/view_complex_sound_mode_widget_0".equals(tag)) {
            return new ViewComplexSoundModeWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_complex_sound_mode_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONNECTGUIDE: {
          if ("layout/view_connect_guide_0".equals(tag)) {
            return new ViewConnectGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connect_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONNECTLASTDEVICE: {
          if ("layout/view_connect_last_device_0".equals(tag)) {
            return new ViewConnectLastDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connect_last_device is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONNECTOVERVIEW: {
          if ("layout/view_connect_overview_0".equals(tag)) {
            return new ViewConnectOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connect_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONNECTOVERVIEWCONTAINER: {
          if ("layout/view_connect_overview_container_0".equals(tag)) {
            return new ViewConnectOverviewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connect_overview_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONNECTIONPARING: {
          if ("layout/view_connection_paring_0".equals(tag)) {
            return new ViewConnectionParingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connection_paring is invalid. Received: " + tag);
        }
        // The returned object is typed as ViewDataBinding. A caller that needs the members of
        // ViewContentBindingImpl or its parent type must cast, and the cast matches only when the
        // id passed in was R.layout.view_content.
        case  LAYOUT_VIEWCONTENT: {
          if ("layout/view_content_0".equals(tag)) {
            return new ViewContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREDITS: {
          if ("layout/view_credits_0".equals(tag)) {
            return new ViewCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMERSUPPORT: {
          if ("layout/view_customer_support_0".equals(tag)) {
            return new ViewCustomerSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_support is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMERSUPPORTCONTACTSHEET: {
          if ("layout/view_customer_support_contact_sheet_0".equals(tag)) {
            return new ViewCustomerSupportContactSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_support_contact_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEBUG: {
          if ("layout/view_debug_0".equals(tag)) {
            return new ViewDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICEINFO: {
          if ("layout/view_device_info_0".equals(tag)) {
            return new ViewDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICEMAP: {
          if ("layout/view_device_map_0".equals(tag)) {
            return new ViewDeviceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDISCOVERPAGE: {
          if ("layout/view_discover_page_0".equals(tag)) {
            return new ViewDiscoverPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_discover_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITWIDGETS: {
          if ("layout/view_edit_widgets_0".equals(tag)) {
            return new ViewEditWidgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYVIDEODEVICELIST: {
          if ("layout/view_empty_video_device_list_0".equals(tag)) {
            return new ViewEmptyVideoDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_video_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENABLEBLUETOOTH: {
          if ("layout/view_enable_bluetooth_0".equals(tag)) {
            return new ViewEnableBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_enable_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENABLELOCATION: {
          if ("layout/view_enable_location_0".equals(tag)) {
            return new ViewEnableLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_enable_location is invalid. Received: " + tag);
        }
        // The equalizer layouts 77 to 79 each expect their own tag. A view tagged
        // "layout/view_equalizer_header_0" passed with R.layout.view_equalizer_header reaches case
        // 78 and returns ViewEqualizerHeaderBindingImpl. The same view passed with
        // R.layout.view_equalizer fails case 77.
        case  LAYOUT_VIEWEQUALIZER: {
          if ("layout/view_equalizer_0".equals(tag)) {
            return new ViewEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEQUALIZERHEADER: {
          if ("layout/view_equalizer_header_0".equals(tag)) {
            return new ViewEqualizerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_equalizer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEQUALIZERPRESETS: {
          if ("layout/view_equalizer_presets_0".equals(tag)) {
            return new ViewEqualizerPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_equalizer_presets is invalid. Received: " + tag);
        }
        // Six cases, 80 to 85, serve the ff_anc layouts. For example, a view tagged
        // "layout/view_ff_anc_permission_0" passed with R.layout.view_ff_anc_permission reaches
        // case 84 and returns a ViewFfAncPermissionBindingImpl built from that view and component.
        case  LAYOUT_VIEWFFANC: {
          if ("layout/view_ff_anc_0".equals(tag)) {
            return new ViewFfAncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFFANCADDANC: {
          if ("layout/view_ff_anc_add_anc_0".equals(tag)) {
            return new ViewFfAncAddAncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc_add_anc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFFANCHASBEENPERSONALISED: {
          if ("layout/view_ff_anc_has_been_personalised_0".equals(tag)) {
            return new ViewFfAncHasBeenPersonalisedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc_has_been_personalised is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFFANCNOBUTTONSAVAILABLE: {
          if ("layout/view_ff_anc_no_buttons_available_0".equals(tag)) {
            return new ViewFfAncNoButtonsAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc_no_buttons_available is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFFANCPERMISSION: {
          if ("layout/view_ff_anc_permission_0".equals(tag)) {
            return new ViewFfAncPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFFANCWELCOMETOANC: {
          if ("layout/view_ff_anc_welcome_to_anc_0".equals(tag)) {
            return new ViewFfAncWelcomeToAncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ff_anc_welcome_to_anc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDMYJABRA: {
          if ("layout/view_find_my_britetix_0".equals(tag)) {
            return new ViewFindMyBritetixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_my_britetix is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDMYJABRAACTIVATE: {
          if ("layout/view_find_my_britetix_activate_0".equals(tag)) {
            return new ViewFindMyBritetixActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_my_britetix_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDMYJABRAENABLE: {
          if ("layout/view_find_my_britetix_enable_0".equals(tag)) {
            return new ViewFindMyBritetixEnableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_my_britetix_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFIRMWARESTATUS: {
          if ("layout/view_firmware_status_0".equals(tag)) {
            return new ViewFirmwareStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_firmware_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFMJLOCATION: {
          if ("layout/view_fmj_location_0".equals(tag)) {
            return new ViewFmjLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fmj_location is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFMJSETTTINGS: {
          if ("layout/view_fmj_setttings_0".equals(tag)) {
            return new ViewFmjSetttingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fmj_setttings is invalid. Received: " + tag);
        }
        // The three global-settings layouts, 92 to 94, have separate classes. A dialog root tagged
        // "layout/view_global_settings_dialog_0" passed with the plain
        // R.layout.view_global_settings id fails case 92 and throws rather than building
        // ViewGlobalSettingsBindingImpl.
        case  LAYOUT_VIEWGLOBALSETTINGS: {
          if ("layout/view_global_settings_0".equals(tag)) {
            return new ViewGlobalSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_global_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLOBALSETTINGSABOUTPAGE: {
          if ("layout/view_global_settings_about_page_0".equals(tag)) {
            return new ViewGlobalSettingsAboutPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_global_settings_about_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLOBALSETTINGSDIALOG: {
          if ("layout/view_global_settings_dialog_0".equals(tag)) {
            return new ViewGlobalSettingsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_global_settings_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOTOSETTINGSGUIDE: {
          if ("layout/view_go_to_settings_guide_0".equals(tag)) {
            return new ViewGoToSettingsGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_go_to_settings_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOOGLEMAP: {
          if ("layout/view_google_map_0".equals(tag)) {
            return new ViewGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSET: {
          if ("layout/view_headset_0".equals(tag)) {
            return new ViewHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSETCAPABILITIES: {
          if ("layout/view_headset_capabilities_0".equals(tag)) {
            return new ViewHeadsetCapabilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset_capabilities is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSETCONFIGURATION: {
          if ("layout/view_headset_configuration_0".equals(tag)) {
            return new ViewHeadsetConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSETCONNECTIONANDBATTERY: {
          if ("layout/view_headset_connection_and_battery_0".equals(tag)) {
            return new ViewHeadsetConnectionAndBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset_connection_and_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSETFEEDBACKSETTING: {
          if ("layout/view_headset_feedback_setting_0".equals(tag)) {
            return new ViewHeadsetFeedbackSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset_feedback_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSETGUIDANCE: {
          if ("layout/view_headset_guidance_0".equals(tag)) {
            return new ViewHeadsetGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headset_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEARTHROUGHMIXMODE: {
          if ("layout/view_hearthrough_mix_mode_0".equals(tag)) {
            return new ViewHearthroughMixModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hearthrough_mix_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEARTHROUGHMODE: {
          if ("layout/view_hearthrough_mode_0".equals(tag)) {
            return new ViewHearthroughModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hearthrough_mode is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.view_home reads 105 from the table. With a root tagged
        // "layout/view_home_0" this case returns ViewHomeBindingImpl. With a root tagged
        // "layout/view_welcome_0" it throws, naming view_home as the layout whose tag was invalid.
        case  LAYOUT_VIEWHOME: {
          if ("layout/view_home_0".equals(tag)) {
            return new ViewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOWITWORKS: {
          if ("layout/view_how_it_works_0".equals(tag)) {
            return new ViewHowItWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_how_it_works is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCALLBUSYLIGHT: {
          if ("layout/view_in_call_busy_light_0".equals(tag)) {
            return new ViewInCallBusyLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_call_busy_light is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCALLBUSYLIGHTWIDGET: {
          if ("layout/view_in_call_busy_light_widget_0".equals(tag)) {
            return new ViewInCallBusyLightWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_call_busy_light_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCALLEQUALIZER: {
          if ("layout/view_in_call_equalizer_0".equals(tag)) {
            return new ViewInCallEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_call_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCALLEQUALIZERPANEL: {
          if ("layout/view_in_call_equalizer_panel_0".equals(tag)) {
            return new ViewInCallEqualizerPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_call_equalizer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCALLPANEL: {
          if ("layout/view_in_call_panel_0".equals(tag)) {
            return new ViewInCallPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_call_panel is invalid. Received: " + tag);
        }
        // The method keeps no state of its own; it reads only static tables that are complete once
        // class initialization finishes, and the JVM finishes that before any thread can use the
        // class. Concurrent calls therefore share the tables without locking.
        case  LAYOUT_VIEWINCOMINGCALLSSETTING: {
          if ("layout/view_incoming_calls_setting_0".equals(tag)) {
            return new ViewIncomingCallsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_incoming_calls_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLANGUAGELIST: {
          if ("layout/view_language_list_0".equals(tag)) {
            return new ViewLanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_language_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLARGEEQUALIZER: {
          if ("layout/view_large_equalizer_0".equals(tag)) {
            return new ViewLargeEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_large_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLICENSES: {
          if ("layout/view_licenses_0".equals(tag)) {
            return new ViewLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOCATIONPERMISSION: {
          if ("layout/view_location_permission_0".equals(tag)) {
            return new ViewLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGCAT: {
          if ("layout/view_logcat_0".equals(tag)) {
            return new ViewLogcatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logcat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPBOX: {
          if ("layout/view_mapbox_0".equals(tag)) {
            return new ViewMapboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mapbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOMENTCHANGEPROMPTSETTING: {
          if ("layout/view_moment_change_prompt_setting_0".equals(tag)) {
            return new ViewMomentChangePromptSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_moment_change_prompt_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOMENTCONTROL: {
          if ("layout/view_moment_control_0".equals(tag)) {
            return new ViewMomentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_moment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOMENTSPAGE: {
          if ("layout/view_moments_page_0".equals(tag)) {
            return new ViewMomentsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_moments_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMULTIVIBRATION: {
          if ("layout/view_multi_vibration_0".equals(tag)) {
            return new ViewMultiVibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_multi_vibration is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMUTEUNMUTECALLSSETTING: {
          if ("layout/view_mute_unmute_calls_setting_0".equals(tag)) {
            return new ViewMuteUnmuteCallsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mute_unmute_calls_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYCONTROLSBOTTOMSHEET: {
          if ("layout/view_my_controls_bottom_sheet_0".equals(tag)) {
            return new ViewMyControlsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_controls_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYCONTROLSLOCKEDBOTTOMSHEET: {
          if ("layout/view_my_controls_locked_bottom_sheet_0".equals(tag)) {
            return new ViewMyControlsLockedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_controls_locked_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYCONTROLSMENU: {
          if ("layout/view_my_controls_menu_0".equals(tag)) {
            return new ViewMyControlsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_controls_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDSETTING: {
          if ("layout/view_my_sound_setting_0".equals(tag)) {
            return new ViewMySoundSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_sound_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYVOICEINACALLSETTING: {
          if ("layout/view_my_voice_in_a_call_setting_0".equals(tag)) {
            return new ViewMyVoiceInACallSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_voice_in_a_call_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYCONTROLS: {
          if ("layout/view_mycontrols_0".equals(tag)) {
            return new ViewMycontrolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mycontrols is invalid. Received: " + tag);
        }
        // The eight mysound layouts, 130 to 137, are separate cases. Passing the id of one step
        // with a root inflated from another throws, for example R.layout.view_mysound_intro with a
        // view tagged "layout/view_mysound_done_0".
        case  LAYOUT_VIEWMYSOUND: {
          if ("layout/view_mysound_0".equals(tag)) {
            return new ViewMysoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDCONFIGUREHEADSET: {
          if ("layout/view_mysound_configure_headset_0".equals(tag)) {
            return new ViewMysoundConfigureHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_configure_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDDONE: {
          if ("layout/view_mysound_done_0".equals(tag)) {
            return new ViewMysoundDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_done is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDEARTEST: {
          if ("layout/view_mysound_ear_test_0".equals(tag)) {
            return new ViewMysoundEarTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_ear_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDGENDER: {
          if ("layout/view_mysound_gender_0".equals(tag)) {
            return new ViewMysoundGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDINTRO: {
          if ("layout/view_mysound_intro_0".equals(tag)) {
            return new ViewMysoundIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDPREPARE: {
          if ("layout/view_mysound_prepare_0".equals(tag)) {
            return new ViewMysoundPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSOUNDYEAROFBIRTH: {
          if ("layout/view_mysound_year_of_birth_0".equals(tag)) {
            return new ViewMysoundYearOfBirthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mysound_year_of_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEARBYDEVICESPERMISSION: {
          if ("layout/view_nearby_devices_permission_0".equals(tag)) {
            return new ViewNearbyDevicesPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nearby_devices_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEARBYDEVICESPERMISSIONGUIDE: {
          if ("layout/view_nearby_devices_permission_guide_0".equals(tag)) {
            return new ViewNearbyDevicesPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nearby_devices_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONBOARDING: {
          if ("layout/view_onboarding_0".equals(tag)) {
            return new ViewOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding is invalid. Received: " + tag);
        }
        // view_onboarding_chapter (141) and the item_chapter layouts (8 and 9) share only part of
        // their names. Their tags begin differently after "layout/", so no overlap in checking is
        // possible.
        case  LAYOUT_VIEWONBOARDINGCHAPTER: {
          if ("layout/view_onboarding_chapter_0".equals(tag)) {
            return new ViewOnboardingChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGEVIEW: {
          if ("layout/view_page_view_0".equals(tag)) {
            return new ViewPageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAIRINGGUIDEBOTTOMSHEET: {
          if ("layout/view_pairing_guide_bottom_sheet_0".equals(tag)) {
            return new ViewPairingGuideBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pairing_guide_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAUSERESUMEAUDIOSETTING: {
          if ("layout/view_pause_resume_audio_setting_0".equals(tag)) {
            return new ViewPauseResumeAudioSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pause_resume_audio_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOWERONGUIDE: {
          if ("layout/view_power_on_guide_0".equals(tag)) {
            return new ViewPowerOnGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_power_on_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRESELECTALEXA: {
          if ("layout/view_preselect_alexa_0".equals(tag)) {
            return new ViewPreselectAlexaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preselect_alexa is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRESETDIALOG: {
          if ("layout/view_preset_dialog_0".equals(tag)) {
            return new ViewPresetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preset_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTREGISTRATION: {
          if ("layout/view_product_registration_0".equals(tag)) {
            return new ViewProductRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPUSHNOTIFICATIONDIALOG: {
          if ("layout/view_push_notification_dialog_0".equals(tag)) {
            return new ViewPushNotificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_push_notification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQSGLEARNUIVIEW: {
          if ("layout/view_qsg_learn_ui_view_0".equals(tag)) {
            return new ViewQsgLearnUiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_qsg_learn_ui_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQSGUIVIEW: {
          if ("layout/view_qsg_ui_view_0".equals(tag)) {
            return new ViewQsgUiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_qsg_ui_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKACCESSTOCALLSETTINGS: {
          if ("layout/view_quick_access_to_call_settings_0".equals(tag)) {
            return new ViewQuickAccessToCallSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_access_to_call_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKSTARTGUIDE: {
          if ("layout/view_quick_start_guide_0".equals(tag)) {
            return new ViewQuickStartGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_start_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKSTARTGUIDEPAGE: {
          if ("layout/view_quick_start_guide_page_0".equals(tag)) {
            return new ViewQuickStartGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_start_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKSTARTGUIDEPAGECOMPOSE: {
          if ("layout/view_quick_start_guide_page_compose_0".equals(tag)) {
            return new ViewQuickStartGuidePageComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_start_guide_page_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADIOBUTTON: {
          if ("layout/view_radio_button_0".equals(tag)) {
            return new ViewRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRENAMINGHEADSET: {
          if ("layout/view_renaming_headset_0".equals(tag)) {
            return new ViewRenamingHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_renaming_headset is invalid. Received: " + tag);
        }
        // view_seal_test (158) is the shortest of four seal-test names, but its tag
        // "layout/view_seal_test_0" is matched whole. A root tagged
        // "layout/view_seal_test_intro_0" therefore fails this case and passes only case 161.
        case  LAYOUT_VIEWSEALTEST: {
          if ("layout/view_seal_test_0".equals(tag)) {
            return new ViewSealTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seal_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEALTESTDONE: {
          if ("layout/view_seal_test_done_0".equals(tag)) {
            return new ViewSealTestDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seal_test_done is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEALTESTFITTEST: {
          if ("layout/view_seal_test_fit_test_0".equals(tag)) {
            return new ViewSealTestFitTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seal_test_fit_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEALTESTINTRO: {
          if ("layout/view_seal_test_intro_0".equals(tag)) {
            return new ViewSealTestIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seal_test_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIDETONE: {
          if ("layout/view_side_tone_0".equals(tag)) {
            return new ViewSideToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_side_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIDETONEPANEL: {
          if ("layout/view_side_tone_panel_0".equals(tag)) {
            return new ViewSideTonePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_side_tone_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSLEEPMODE: {
          if ("layout/view_sleep_mode_0".equals(tag)) {
            return new ViewSleepModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sleep_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMALLEQUALIZER: {
          if ("layout/view_small_equalizer_0".equals(tag)) {
            return new ViewSmallEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_small_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTSOUND: {
          if ("layout/view_smart_sound_0".equals(tag)) {
            return new ViewSmartSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smart_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTSOUNDFEEDBACK: {
          if ("layout/view_smart_sound_feedback_0".equals(tag)) {
            return new ViewSmartSoundFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smart_sound_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTSOUNDSETTINGS: {
          if ("layout/view_smart_sound_settings_0".equals(tag)) {
            return new ViewSmartSoundSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smart_sound_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTZOOM: {
          if ("layout/view_smart_zoom_0".equals(tag)) {
            return new ViewSmartZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smart_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTSOUNDBANNERFEEDBACK: {
          if ("layout/view_smartsound_banner_feedback_0".equals(tag)) {
            return new ViewSmartsoundBannerFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smartsound_banner_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOFTWAREVERSION: {
          if ("layout/view_software_version_0".equals(tag)) {
            return new ViewSoftwareVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_software_version is invalid. Received: " + tag);
        }
        // view_sound_mode (172) and view_sound_modes_setting (178) differ by one letter plus a
        // suffix. Each case accepts only its own complete tag, so the two are never confused.
        case  LAYOUT_VIEWSOUNDMODE: {
          if ("layout/view_sound_mode_0".equals(tag)) {
            return new ViewSoundModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODEANCFORCED: {
          if ("layout/view_sound_mode_anc_forced_0".equals(tag)) {
            return new ViewSoundModeAncForcedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode_anc_forced is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODECAROUSEL: {
          if ("layout/view_sound_mode_carousel_0".equals(tag)) {
            return new ViewSoundModeCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODECAROUSELSETTING: {
          if ("layout/view_sound_mode_carousel_setting_0".equals(tag)) {
            return new ViewSoundModeCarouselSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode_carousel_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODESTATUSINDICATOR: {
          if ("layout/view_sound_mode_status_indicator_0".equals(tag)) {
            return new ViewSoundModeStatusIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode_status_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODESTATUSINDICATORINNERPANEL: {
          if ("layout/view_sound_mode_status_indicator_inner_panel_0".equals(tag)) {
            return new ViewSoundModeStatusIndicatorInnerPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_mode_status_indicator_inner_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDMODESSETTING: {
          if ("layout/view_sound_modes_setting_0".equals(tag)) {
            return new ViewSoundModesSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sound_modes_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOUNDSCAPESELECTION: {
          if ("layout/view_soundscape_selection_0".equals(tag)) {
            return new ViewSoundscapeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_soundscape_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPATIALSOUND: {
          if ("layout/view_spatial_sound_0".equals(tag)) {
            return new ViewSpatialSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_spatial_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPATIALSOUNDHEADTRACKING: {
          if ("layout/view_spatial_sound_head_tracking_0".equals(tag)) {
            return new ViewSpatialSoundHeadTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_spatial_sound_head_tracking is invalid. Received: " + tag);
        }
        // Like every case, this returns a concrete class through the ViewDataBinding return type.
        // The runtime receives ViewSwitchSettingBindingImpl only for R.layout.view_switch_setting
        // together with the tag "layout/view_switch_setting_0".
        case  LAYOUT_VIEWSWITCHSETTING: {
          if ("layout/view_switch_setting_0".equals(tag)) {
            return new ViewSwitchSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTECHNICALINFO: {
          if ("layout/view_technical_info_0".equals(tag)) {
            return new ViewTechnicalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_technical_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNSUPPORTEDDEVICEDETAILS: {
          if ("layout/view_unsupported_device_details_0".equals(tag)) {
            return new ViewUnsupportedDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_unsupported_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNSUPPORTEDDEVICES: {
          if ("layout/view_unsupported_devices_0".equals(tag)) {
            return new ViewUnsupportedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_unsupported_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOABOUTCONTROL: {
          if ("layout/view_video_about_control_0".equals(tag)) {
            return new ViewVideoAboutControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_about_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOABOUTLEDINSTRUCTIONS: {
          if ("layout/view_video_about_led_instructions_0".equals(tag)) {
            return new ViewVideoAboutLedInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_about_led_instructions is invalid. Received: " + tag);
        }
        // Video layouts take 186 to 203. A root tagged "layout/view_video_page_0" passed with
        // R.layout.view_video_page reaches case 195 and returns ViewVideoPageBindingImpl. Passed
        // with R.layout.view_video_settings_page, it fails case 201.
        case  LAYOUT_VIEWVIDEOABOUTPAGE: {
          if ("layout/view_video_about_page_0".equals(tag)) {
            return new ViewVideoAboutPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_about_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOAUTOMATICZOOMMODES: {
          if ("layout/view_video_automatic_zoom_modes_0".equals(tag)) {
            return new ViewVideoAutomaticZoomModesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_automatic_zoom_modes is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOAUTOMATICZOOMSENSITIVITY: {
          if ("layout/view_video_automatic_zoom_sensitivity_0".equals(tag)) {
            return new ViewVideoAutomaticZoomSensitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_automatic_zoom_sensitivity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROLCOMPONENT: {
          if ("layout/view_video_control_component_0".equals(tag)) {
            return new ViewVideoControlComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control_component is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROLS: {
          if ("layout/view_video_controls_0".equals(tag)) {
            return new ViewVideoControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEODEVICELIST: {
          if ("layout/view_video_device_list_0".equals(tag)) {
            return new ViewVideoDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEONEARBYDEVICES: {
          if ("layout/view_video_nearby_devices_0".equals(tag)) {
            return new ViewVideoNearbyDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_nearby_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOPAGE: {
          if ("layout/view_video_page_0".equals(tag)) {
            return new ViewVideoPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOPRESETS: {
          if ("layout/view_video_presets_0".equals(tag)) {
            return new ViewVideoPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOPRESETSCONTROLLER: {
          if ("layout/view_video_presets_controller_0".equals(tag)) {
            return new ViewVideoPresetsControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_presets_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOREMOTECONTAINER: {
          if ("layout/view_video_remote_container_0".equals(tag)) {
            return new ViewVideoRemoteContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_remote_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOREMOTECONTROLPAGE: {
          if ("layout/view_video_remote_control_page_0".equals(tag)) {
            return new ViewVideoRemoteControlPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_remote_control_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOREMOTECONTROLTOPPANEL: {
          if ("layout/view_video_remote_control_top_panel_0".equals(tag)) {
            return new ViewVideoRemoteControlTopPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_remote_control_top_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOSETTINGSPAGE: {
          if ("layout/view_video_settings_page_0".equals(tag)) {
            return new ViewVideoSettingsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_settings_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOSETUP: {
          if ("layout/view_video_setup_0".equals(tag)) {
            return new ViewVideoSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOTECHNICALINFO: {
          if ("layout/view_video_technical_info_0".equals(tag)) {
            return new ViewVideoTechnicalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_technical_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWAKEWORD: {
          if ("layout/view_wakeword_0".equals(tag)) {
            return new ViewWakewordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wakeword is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWEARINGDETECTION: {
          if ("layout/view_wearing_detection_0".equals(tag)) {
            return new ViewWearingDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wearing_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWELCOME: {
          if ("layout/view_welcome_0".equals(tag)) {
            return new ViewWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWHATISSMARTSOUND: {
          if ("layout/view_what_is_smart_sound_0".equals(tag)) {
            return new ViewWhatIsSmartSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_what_is_smart_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWIDGETBASE: {
          if ("layout/view_widget_base_0".equals(tag)) {
            return new ViewWidgetBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_widget_base is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSOUNDSCAPE: {
          if ("layout/widget_soundscape_0".equals(tag)) {
            return new WidgetSoundscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_soundscape is invalid. Received: " + tag);
        }
        // The switch has no default label. A positive local number without a matching case would
        // leave the switch and reach return null, just as an unknown id does.
        case  LAYOUT_WIDGETSTEPCOUNTER: {
          if ("layout/widget_step_counter_0".equals(tag)) {
            return new WidgetStepCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_step_counter is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layoutId that is not in INTERNAL_LAYOUT_ID_LOOKUP, for example 0 or an id
    // from another module. No tag is read on this path.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. Every path in it returns null. For a known layout, the
   * only effect is an exception for a missing tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array has no first view, so the method returns before the lookup and
    // before reading any tag. For example, views = new View[0] returns null for any layoutId.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same id-to-local-number step as in the single-view method. Ids outside this
    // module give 0 and fall through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other elements, including any null ones, are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id, the reverse of the per-case tag check in
   * getDataBinder. A null tag returns 0 before the map is touched, so a null call does not
   * initialize InnerLayoutIdLookup. Any string that is not a key also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 210-entry map is built on the first non-null call, not when DataBinderMapperImpl loads. For
    // example, "layout/item_generic_0" gives R.layout.item_generic, while "layout/item_generic"
    // without the suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for a missing key. Returning tmpVal directly would unbox null and
    // throw NullPointerException, so the check turns that case into 0, the same result as for a
    // null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a binding-variable index in InnerBrLookup. Indices 0 through 4
   * return "_all", "showMap", "text", "viewHolder" and "viewModel". Any other index, such as 5 or
   * -1, returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the five-entry table is built only when a name
    // is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers the data-binding runtime consults alongside this one: the base adapters
   * library and three bindingcollectionadapter2 packages, each with its own DataBinderMapperImpl.
   * Every call builds a new list holding new instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core bindingcollectionadapter2 package and its recyclerview and viewpager2 packages each
    // have their own mapper class, so all three are added separately.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the index-to-name table used by convertBrIdToString. Because it is a separate
   * static nested class, its initializer runs only when sKeys is first read, so the table is not
   * built until a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five puts in the initializer below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Index 0 maps to "_all", and indices 1 to 4 hold the other four names in alphabetical
      // order. convertBrIdToString returns exactly these strings, so an index outside 0 to 4 has
      // no name.
      sKeys.put(0, "_all");
      sKeys.put(1, "showMap");
      sKeys.put(2, "text");
      sKeys.put(3, "viewHolder");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId. As a static nested class, it is
   * initialized on first use of sKeys, so loading DataBinderMapperImpl or calling getDataBinder
   * alone does not build the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 210 is the number of entries put below. HashMap treats it as a sizing hint and rounds the
     * table up to 256 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(210);

    static {
      // Each key is the exact tag string its layout's case in getDataBinder compares against, and
      // each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's local
      // number. So an id from getLayoutId(tag), passed to getDataBinder with a view carrying that
      // tag, passes that case's check. Example: "layout/item_dropdown_0" gives
      // R.layout.item_dropdown, then 17, then ItemDropdownBindingImpl.
      sKeys.put("layout/activity_alexa_things_0", R.layout.activity_alexa_things);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/compose_ff_anc_levels_0", R.layout.compose_ff_anc_levels);
      sKeys.put("layout/compose_ff_anc_test_0", R.layout.compose_ff_anc_test);
      sKeys.put("layout/dialog_customize_emulator_0", R.layout.dialog_customize_emulator);
      sKeys.put("layout/fragment_pdf_renderer_0", R.layout.fragment_pdf_renderer);
      sKeys.put("layout/item_about_page_header_0", R.layout.item_about_page_header);
      sKeys.put("layout/item_chapter_0", R.layout.item_chapter);
      sKeys.put("layout/item_chapter_single_chapter_0", R.layout.item_chapter_single_chapter);
      sKeys.put("layout/item_connect_device_0", R.layout.item_connect_device);
      sKeys.put("layout/item_diagnostics_entry_0", R.layout.item_diagnostics_entry);
      sKeys.put("layout/item_discover_card_0", R.layout.item_discover_card);
      sKeys.put("layout/item_discover_card_notification_0", R.layout.item_discover_card_notification);
      sKeys.put("layout/item_discover_card_small_0", R.layout.item_discover_card_small);
      sKeys.put("layout/item_discover_card_urgent_0", R.layout.item_discover_card_urgent);
      sKeys.put("layout/item_discover_page_header_0", R.layout.item_discover_page_header);
      sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
      sKeys.put("layout/item_edit_widgets_0", R.layout.item_edit_widgets);
      sKeys.put("layout/item_equalizer_preset_0", R.layout.item_equalizer_preset);
      // HashMap compares keys with equals, so letter case and every character count.
      // "Layout/item_generic_0", or "layout/item_generic_0" with a trailing space, finds nothing,
      // and getLayoutId returns 0.
      sKeys.put("layout/item_generic_0", R.layout.item_generic);
      sKeys.put("layout/item_generic_barless_0", R.layout.item_generic_barless);
      sKeys.put("layout/item_generic_header_new_0", R.layout.item_generic_header_new);
      sKeys.put("layout/item_generic_image_0", R.layout.item_generic_image);
      sKeys.put("layout/item_generic_radio_button_0", R.layout.item_generic_radio_button);
      sKeys.put("layout/item_headset_feature_0", R.layout.item_headset_feature);
      sKeys.put("layout/item_menu_headset_0", R.layout.item_menu_headset);
      sKeys.put("layout/item_moment_control_0", R.layout.item_moment_control);
      sKeys.put("layout/item_my_control_action_button_0", R.layout.item_my_control_action_button);
      sKeys.put("layout/item_my_control_action_button_subtitle_0", R.layout.item_my_control_action_button_subtitle);
      sKeys.put("layout/item_mycontrols_button_function_0", R.layout.item_mycontrols_button_function);
      sKeys.put("layout/item_mycontrols_button_long_press_function_0", R.layout.item_mycontrols_button_long_press_function);
      sKeys.put("layout/item_mycontrols_button_spotify_0", R.layout.item_mycontrols_button_spotify);
      sKeys.put("layout/item_mycontrols_description_0", R.layout.item_mycontrols_description);
      sKeys.put("layout/item_mycontrols_headset_highlights_0", R.layout.item_mycontrols_headset_highlights);
      sKeys.put("layout/item_mycontrols_reset_button_0", R.layout.item_mycontrols_reset_button);
      sKeys.put("layout/item_mycontrols_voice_assistant_press_function_0", R.layout.item_mycontrols_voice_assistant_press_function);
      sKeys.put("layout/item_personalization_0", R.layout.item_personalization);
      sKeys.put("layout/item_preset_0", R.layout.item_preset);
      sKeys.put("layout/item_preset_control_0", R.layout.item_preset_control);
      sKeys.put("layout/item_selectable_widget_0", R.layout.item_selectable_widget);
      sKeys.put("layout/item_soundscape_selection_0", R.layout.item_soundscape_selection);
      sKeys.put("layout/item_video_device_0", R.layout.item_video_device);
      sKeys.put("layout/item_voice_assistent_radio_buttons_litst_item_0", R.layout.item_voice_assistent_radio_buttons_litst_item);
      sKeys.put("layout/layout_personalize_headset_0", R.layout.layout_personalize_headset);
      // The R.layout ints are autoboxed into Integer when put. getLayoutId unboxes the Integer it
      // finds, and its ternary handles the missing-key case as 0 instead of unboxing null.
      sKeys.put("layout/view_about_page_0", R.layout.view_about_page);
      sKeys.put("layout/view_activity_detection_0", R.layout.view_activity_detection);
      sKeys.put("layout/view_alexa_ama_bottom_sheet_0", R.layout.view_alexa_ama_bottom_sheet);
      sKeys.put("layout/view_ambience_mode_0", R.layout.view_ambience_mode);
      sKeys.put("layout/view_ambience_mode_panel_0", R.layout.view_ambience_mode_panel);
      sKeys.put("layout/view_audio_announcement_0", R.layout.view_audio_announcement);
      sKeys.put("layout/view_audio_announcement_boom_arm_0", R.layout.view_audio_announcement_boom_arm);
      sKeys.put("layout/view_audio_experience_0", R.layout.view_audio_experience);
      sKeys.put("layout/view_auto_answer_call_0", R.layout.view_auto_answer_call);
      sKeys.put("layout/view_auto_mute_call_0", R.layout.view_auto_mute_call);
      sKeys.put("layout/view_battery_consumption_setting_0", R.layout.view_battery_consumption_setting);
      sKeys.put("layout/view_call_experience_0", R.layout.view_call_experience);
      sKeys.put("layout/view_call_quality_setting_0", R.layout.view_call_quality_setting);
      sKeys.put("layout/view_checkbox_setting_0", R.layout.view_checkbox_setting);
      sKeys.put("layout/view_complex_sound_mode_widget_0", R.layout.view_complex_sound_mode_widget);
      sKeys.put("layout/view_connect_guide_0", R.layout.view_connect_guide);
      sKeys.put("layout/view_connect_last_device_0", R.layout.view_connect_last_device);
      sKeys.put("layout/view_connect_overview_0", R.layout.view_connect_overview);
      sKeys.put("layout/view_connect_overview_container_0", R.layout.view_connect_overview_container);
      sKeys.put("layout/view_connection_paring_0", R.layout.view_connection_paring);
      sKeys.put("layout/view_content_0", R.layout.view_content);
      sKeys.put("layout/view_credits_0", R.layout.view_credits);
      sKeys.put("layout/view_customer_support_0", R.layout.view_customer_support);
      sKeys.put("layout/view_customer_support_contact_sheet_0", R.layout.view_customer_support_contact_sheet);
      sKeys.put("layout/view_debug_0", R.layout.view_debug);
      sKeys.put("layout/view_device_info_0", R.layout.view_device_info);
      sKeys.put("layout/view_device_map_0", R.layout.view_device_map);
      sKeys.put("layout/view_discover_page_0", R.layout.view_discover_page);
      sKeys.put("layout/view_edit_widgets_0", R.layout.view_edit_widgets);
      sKeys.put("layout/view_empty_video_device_list_0", R.layout.view_empty_video_device_list);
      sKeys.put("layout/view_enable_bluetooth_0", R.layout.view_enable_bluetooth);
      sKeys.put("layout/view_enable_location_0", R.layout.view_enable_location);
      sKeys.put("layout/view_equalizer_0", R.layout.view_equalizer);
      sKeys.put("layout/view_equalizer_header_0", R.layout.view_equalizer_header);
      sKeys.put("layout/view_equalizer_presets_0", R.layout.view_equalizer_presets);
      // Each tag appears once as a key. A repeated key would replace the earlier value, so one tag
      // would then lead to the id of a different layout, whose case would reject that tag.
      sKeys.put("layout/view_ff_anc_0", R.layout.view_ff_anc);
      sKeys.put("layout/view_ff_anc_add_anc_0", R.layout.view_ff_anc_add_anc);
      sKeys.put("layout/view_ff_anc_has_been_personalised_0", R.layout.view_ff_anc_has_been_personalised);
      sKeys.put("layout/view_ff_anc_no_buttons_available_0", R.layout.view_ff_anc_no_buttons_available);
      sKeys.put("layout/view_ff_anc_permission_0", R.layout.view_ff_anc_permission);
      sKeys.put("layout/view_ff_anc_welcome_to_anc_0", R.layout.view_ff_anc_welcome_to_anc);
      sKeys.put("layout/view_find_my_britetix_0", R.layout.view_find_my_britetix);
      sKeys.put("layout/view_find_my_britetix_activate_0", R.layout.view_find_my_britetix_activate);
      sKeys.put("layout/view_find_my_britetix_enable_0", R.layout.view_find_my_britetix_enable);
      sKeys.put("layout/view_firmware_status_0", R.layout.view_firmware_status);
      sKeys.put("layout/view_fmj_location_0", R.layout.view_fmj_location);
      sKeys.put("layout/view_fmj_setttings_0", R.layout.view_fmj_setttings);
      sKeys.put("layout/view_global_settings_0", R.layout.view_global_settings);
      sKeys.put("layout/view_global_settings_about_page_0", R.layout.view_global_settings_about_page);
      sKeys.put("layout/view_global_settings_dialog_0", R.layout.view_global_settings_dialog);
      sKeys.put("layout/view_go_to_settings_guide_0", R.layout.view_go_to_settings_guide);
      sKeys.put("layout/view_google_map_0", R.layout.view_google_map);
      sKeys.put("layout/view_headset_0", R.layout.view_headset);
      sKeys.put("layout/view_headset_capabilities_0", R.layout.view_headset_capabilities);
      sKeys.put("layout/view_headset_configuration_0", R.layout.view_headset_configuration);
      sKeys.put("layout/view_headset_connection_and_battery_0", R.layout.view_headset_connection_and_battery);
      sKeys.put("layout/view_headset_feedback_setting_0", R.layout.view_headset_feedback_setting);
      sKeys.put("layout/view_headset_guidance_0", R.layout.view_headset_guidance);
      sKeys.put("layout/view_hearthrough_mix_mode_0", R.layout.view_hearthrough_mix_mode);
      sKeys.put("layout/view_hearthrough_mode_0", R.layout.view_hearthrough_mode);
      // Round trip for view_home: "layout/view_home_0" gives R.layout.view_home. getDataBinder
      // turns that id into 105, and case 105 accepts the same tag string and builds
      // ViewHomeBindingImpl.
      sKeys.put("layout/view_home_0", R.layout.view_home);
      sKeys.put("layout/view_how_it_works_0", R.layout.view_how_it_works);
      sKeys.put("layout/view_in_call_busy_light_0", R.layout.view_in_call_busy_light);
      sKeys.put("layout/view_in_call_busy_light_widget_0", R.layout.view_in_call_busy_light_widget);
      sKeys.put("layout/view_in_call_equalizer_0", R.layout.view_in_call_equalizer);
      sKeys.put("layout/view_in_call_equalizer_panel_0", R.layout.view_in_call_equalizer_panel);
      sKeys.put("layout/view_in_call_panel_0", R.layout.view_in_call_panel);
      sKeys.put("layout/view_incoming_calls_setting_0", R.layout.view_incoming_calls_setting);
      sKeys.put("layout/view_language_list_0", R.layout.view_language_list);
      sKeys.put("layout/view_large_equalizer_0", R.layout.view_large_equalizer);
      sKeys.put("layout/view_licenses_0", R.layout.view_licenses);
      sKeys.put("layout/view_location_permission_0", R.layout.view_location_permission);
      sKeys.put("layout/view_logcat_0", R.layout.view_logcat);
      sKeys.put("layout/view_mapbox_0", R.layout.view_mapbox);
      sKeys.put("layout/view_moment_change_prompt_setting_0", R.layout.view_moment_change_prompt_setting);
      sKeys.put("layout/view_moment_control_0", R.layout.view_moment_control);
      sKeys.put("layout/view_moments_page_0", R.layout.view_moments_page);
      sKeys.put("layout/view_multi_vibration_0", R.layout.view_multi_vibration);
      sKeys.put("layout/view_mute_unmute_calls_setting_0", R.layout.view_mute_unmute_calls_setting);
      sKeys.put("layout/view_my_controls_bottom_sheet_0", R.layout.view_my_controls_bottom_sheet);
      sKeys.put("layout/view_my_controls_locked_bottom_sheet_0", R.layout.view_my_controls_locked_bottom_sheet);
      sKeys.put("layout/view_my_controls_menu_0", R.layout.view_my_controls_menu);
      sKeys.put("layout/view_my_sound_setting_0", R.layout.view_my_sound_setting);
      sKeys.put("layout/view_my_voice_in_a_call_setting_0", R.layout.view_my_voice_in_a_call_setting);
      // "layout/view_my_controls_menu_0" and "layout/view_mycontrols_0" are different keys leading
      // to different R.layout fields. getLayoutId never merges names that differ only by
      // underscores.
      sKeys.put("layout/view_mycontrols_0", R.layout.view_mycontrols);
      sKeys.put("layout/view_mysound_0", R.layout.view_mysound);
      sKeys.put("layout/view_mysound_configure_headset_0", R.layout.view_mysound_configure_headset);
      sKeys.put("layout/view_mysound_done_0", R.layout.view_mysound_done);
      sKeys.put("layout/view_mysound_ear_test_0", R.layout.view_mysound_ear_test);
      sKeys.put("layout/view_mysound_gender_0", R.layout.view_mysound_gender);
      sKeys.put("layout/view_mysound_intro_0", R.layout.view_mysound_intro);
      sKeys.put("layout/view_mysound_prepare_0", R.layout.view_mysound_prepare);
      sKeys.put("layout/view_mysound_year_of_birth_0", R.layout.view_mysound_year_of_birth);
      sKeys.put("layout/view_nearby_devices_permission_0", R.layout.view_nearby_devices_permission);
      sKeys.put("layout/view_nearby_devices_permission_guide_0", R.layout.view_nearby_devices_permission_guide);
      sKeys.put("layout/view_onboarding_0", R.layout.view_onboarding);
      sKeys.put("layout/view_onboarding_chapter_0", R.layout.view_onboarding_chapter);
      sKeys.put("layout/view_page_view_0", R.layout.view_page_view);
      sKeys.put("layout/view_pairing_guide_bottom_sheet_0", R.layout.view_pairing_guide_bottom_sheet);
      sKeys.put("layout/view_pause_resume_audio_setting_0", R.layout.view_pause_resume_audio_setting);
      sKeys.put("layout/view_power_on_guide_0", R.layout.view_power_on_guide);
      sKeys.put("layout/view_preselect_alexa_0", R.layout.view_preselect_alexa);
      sKeys.put("layout/view_preset_dialog_0", R.layout.view_preset_dialog);
      sKeys.put("layout/view_product_registration_0", R.layout.view_product_registration);
      sKeys.put("layout/view_push_notification_dialog_0", R.layout.view_push_notification_dialog);
      sKeys.put("layout/view_qsg_learn_ui_view_0", R.layout.view_qsg_learn_ui_view);
      sKeys.put("layout/view_qsg_ui_view_0", R.layout.view_qsg_ui_view);
      sKeys.put("layout/view_quick_access_to_call_settings_0", R.layout.view_quick_access_to_call_settings);
      sKeys.put("layout/view_quick_start_guide_0", R.layout.view_quick_start_guide);
      sKeys.put("layout/view_quick_start_guide_page_0", R.layout.view_quick_start_guide_page);
      sKeys.put("layout/view_quick_start_guide_page_compose_0", R.layout.view_quick_start_guide_page_compose);
      sKeys.put("layout/view_radio_button_0", R.layout.view_radio_button);
      sKeys.put("layout/view_renaming_headset_0", R.layout.view_renaming_headset);
      sKeys.put("layout/view_seal_test_0", R.layout.view_seal_test);
      sKeys.put("layout/view_seal_test_done_0", R.layout.view_seal_test_done);
      sKeys.put("layout/view_seal_test_fit_test_0", R.layout.view_seal_test_fit_test);
      sKeys.put("layout/view_seal_test_intro_0", R.layout.view_seal_test_intro);
      sKeys.put("layout/view_side_tone_0", R.layout.view_side_tone);
      sKeys.put("layout/view_side_tone_panel_0", R.layout.view_side_tone_panel);
      sKeys.put("layout/view_sleep_mode_0", R.layout.view_sleep_mode);
      sKeys.put("layout/view_small_equalizer_0", R.layout.view_small_equalizer);
      sKeys.put("layout/view_smart_sound_0", R.layout.view_smart_sound);
      sKeys.put("layout/view_smart_sound_feedback_0", R.layout.view_smart_sound_feedback);
      sKeys.put("layout/view_smart_sound_settings_0", R.layout.view_smart_sound_settings);
      sKeys.put("layout/view_smart_zoom_0", R.layout.view_smart_zoom);
      sKeys.put("layout/view_smartsound_banner_feedback_0", R.layout.view_smartsound_banner_feedback);
      sKeys.put("layout/view_software_version_0", R.layout.view_software_version);
      // This map stores no local numbers, so getLayoutId does not depend on
      // INTERNAL_LAYOUT_ID_LOOKUP at all. The two tables can be edited independently, but the
      // round trip through getDataBinder works only while both agree on the tag and the id.
      sKeys.put("layout/view_sound_mode_0", R.layout.view_sound_mode);
      sKeys.put("layout/view_sound_mode_anc_forced_0", R.layout.view_sound_mode_anc_forced);
      sKeys.put("layout/view_sound_mode_carousel_0", R.layout.view_sound_mode_carousel);
      sKeys.put("layout/view_sound_mode_carousel_setting_0", R.layout.view_sound_mode_carousel_setting);
      sKeys.put("layout/view_sound_mode_status_indicator_0", R.layout.view_sound_mode_status_indicator);
      sKeys.put("layout/view_sound_mode_status_indicator_inner_panel_0", R.layout.view_sound_mode_status_indicator_inner_panel);
      sKeys.put("layout/view_sound_modes_setting_0", R.layout.view_sound_modes_setting);
      sKeys.put("layout/view_soundscape_selection_0", R.layout.view_soundscape_selection);
      sKeys.put("layout/view_spatial_sound_0", R.layout.view_spatial_sound);
      sKeys.put("layout/view_spatial_sound_head_tracking_0", R.layout.view_spatial_sound_head_tracking);
      sKeys.put("layout/view_switch_setting_0", R.layout.view_switch_setting);
      sKeys.put("layout/view_technical_info_0", R.layout.view_technical_info);
      sKeys.put("layout/view_unsupported_device_details_0", R.layout.view_unsupported_device_details);
      sKeys.put("layout/view_unsupported_devices_0", R.layout.view_unsupported_devices);
      sKeys.put("layout/view_video_about_control_0", R.layout.view_video_about_control);
      sKeys.put("layout/view_video_about_led_instructions_0", R.layout.view_video_about_led_instructions);
      sKeys.put("layout/view_video_about_page_0", R.layout.view_video_about_page);
      sKeys.put("layout/view_video_automatic_zoom_modes_0", R.layout.view_video_automatic_zoom_modes);
      sKeys.put("layout/view_video_automatic_zoom_sensitivity_0", R.layout.view_video_automatic_zoom_sensitivity);
      sKeys.put("layout/view_video_control_component_0", R.layout.view_video_control_component);
      sKeys.put("layout/view_video_controls_0", R.layout.view_video_controls);
      sKeys.put("layout/view_video_device_list_0", R.layout.view_video_device_list);
      sKeys.put("layout/view_video_nearby_devices_0", R.layout.view_video_nearby_devices);
      // Example: "layout/view_video_page_0" gives R.layout.view_video_page. Dropping the "layout/"
      // prefix or the "_0" suffix gives 0, because only the full tag form is a key.
      sKeys.put("layout/view_video_page_0", R.layout.view_video_page);
      sKeys.put("layout/view_video_presets_0", R.layout.view_video_presets);
      sKeys.put("layout/view_video_presets_controller_0", R.layout.view_video_presets_controller);
      sKeys.put("layout/view_video_remote_container_0", R.layout.view_video_remote_container);
      sKeys.put("layout/view_video_remote_control_page_0", R.layout.view_video_remote_control_page);
      sKeys.put("layout/view_video_remote_control_top_panel_0", R.layout.view_video_remote_control_top_panel);
      sKeys.put("layout/view_video_settings_page_0", R.layout.view_video_settings_page);
      sKeys.put("layout/view_video_setup_0", R.layout.view_video_setup);
      sKeys.put("layout/view_video_technical_info_0", R.layout.view_video_technical_info);
      sKeys.put("layout/view_wakeword_0", R.layout.view_wakeword);
      sKeys.put("layout/view_wearing_detection_0", R.layout.view_wearing_detection);
      sKeys.put("layout/view_welcome_0", R.layout.view_welcome);
      sKeys.put("layout/view_what_is_smart_sound_0", R.layout.view_what_is_smart_sound);
      sKeys.put("layout/view_widget_base_0", R.layout.view_widget_base);
      sKeys.put("layout/widget_soundscape_0", R.layout.widget_soundscape);
      // After this last put the map holds 210 keys, the same count as the LAYOUT_ constants and
      // the puts into INTERNAL_LAYOUT_ID_LOOKUP. Each layout handled by getDataBinder has exactly
      // one tag here.
      sKeys.put("layout/widget_step_counter_0", R.layout.widget_step_counter);
    }
  }
}
