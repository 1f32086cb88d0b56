/*
 * Fills the fields of fragments and dialogs: each override takes one screen object and assigns it
 * services read from the singleton component's data store, app-info and event-logger providers,
 * plus newly constructed dialog objects. Instances are made by
 * FragmentComponentBuilderImpl.build() and keep references to the singleton and activity
 * components. Nothing is cached between calls, so calling an injector twice on one object replaces
 * each field it sets with new dialogs and re-read services. View-model factory requests are handed
 * up to the activity component.
 */
package app.di.component;

import app.onboarding.stages.BasicInfoFragmentInjector;
import app.trivia.ui.nav.AudioCallFragmentInjector;
import app.ui.dialog.ActionSheetDialogFragment;
import app.ui.dialog.GenericBottomDialog;
import app.ui.dialog.ImageZoomDialog;
import app.ui.dialog.ListDialogFragment;
import app.ui.dialog.TwoButtonDialogFragment;
import app.ui.dialog.TwoButtonNoTitleDialogFragment;
import app.ui.dialog.TwoButtonSheet;
import app.ui.home.callbacks.DiscoverFragment;
import app.ui.home.callbacks.HomeFragmentInjector;
import app.ui.home.callbacks.ProfileEventListener;
import app.ui.home.callbacks.VerificationListener;

import androidx.fragment.app.Fragment;

import com.brirafen.app.data.dataStore.DataStore;
import com.brirafen.app.ui.WebViewFragment;
import com.brirafen.app.ui.home.ChatFragment;
import com.brirafen.app.ui.home.GetVerifiedFragment;
import com.brirafen.app.ui.home.HomeFragment;
import com.brirafen.app.ui.home.ReportAccountFragment;
import com.brirafen.app.ui.home.ViewProfileFragment;
import com.brirafen.app.ui.home.audiocall.AudioCallFragment;
import com.brirafen.app.ui.home.menu.DeleteAccountFragment;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;
import com.brirafen.app.ui.home.menu.EditIceBreakerFragment;
import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.brirafen.app.ui.home.menu.GeneralInfoFragment;
import com.brirafen.app.ui.home.menu.HelpCenterFragment;
import com.brirafen.app.ui.home.menu.ImagePromptListFragment;
import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog;
import com.brirafen.app.ui.home.menu.PreferencesFragment;
import com.brirafen.app.ui.home.menu.RecentPassFragment;
import com.brirafen.app.ui.home.menu.RequestedFragment;
import com.brirafen.app.ui.home.menu.SafetyTipsFragment;
import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;
import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;
import com.brirafen.app.ui.home.videocall.VideoCallFragment;
import com.brirafen.app.ui.login.LoginFragment;
import com.brirafen.app.ui.login.OtpFragment;
import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.brirafen.app.ui.onBoarding.BasicInfoFragment;
import com.brirafen.app.ui.onBoarding.FieldSelectorFragment;
import com.brirafen.app.ui.onBoarding.OnboardingFragment;
import com.brirafen.app.ui.onBoarding.PhotoFragment;
import com.brirafen.app.ui.profileState.QuabeLioFragment;
import com.brirafen.app.ui.profileState.ProfileBanned;
import com.brirafen.app.ui.splashScreen.SplashScreenFragment;
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import com.brirafen.app.ui.subscriptions.SubscriptionFragment;
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment;
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment;
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment;
import com.brirafen.app.ui.verification.VerificationFragment;

import app.callbacks.ImagesFragment;
import app.ui.dialog.ActionSheetDialog;
import app.ui.dialog.ConnectDialog;
import app.ui.dialog.CustomProgressBarDialogFragment;
import app.ui.dialog.ImageUploadSheet;
import app.ui.dialog.OneButtonDialogFragment;
import app.ui.dialog.PremiumDialogFragment;
import app.ui.dialog.RateAppDialog;
import app.ui.dialog.SelectBottomSheetDialog;
import app.ui.dialog.SelectDialog;
import app.ui.home.callbacks.InvitesFragment;
import app.ui.home.MatchesFragment;
import app.ui.home.callbacks.MenuFragment;
import app.ui.home.SelectFragment;

/**
 * Being final and concrete, this class must define every abstract method inherited from the
 * interfaces its base lists; the mixed names (inject, bind, on...) come from those interfaces, and
 * the inject overloads are told apart only by parameter type.
 */
public final class FragmentComponentImpl extends SingletonComponentBase {
  /**
   * Source of the dataStore, appInfo and eventLogger providers; each service field below is read
   * through it at the moment the method runs.
   */
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Used only by getHiltInternalFactoryFactory(), so fragment view models come from the same
   * factory setup as their activity.
   */
  public final ActivityComponentImpl activityCImpl;

  /**
   * Keeps the singleton and activity components; every injector below depends on one of these two.
   */
  public FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
      Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * Each dialog field gets its own instance, so the four GenericBottomDialog fields hold four
   * distinct objects. imagesFragment is a new ImagesFragment whose dialog fields this class sets
   * only in inject(ImagesFragment), when that is called on it.
   */
  @Override
  public void injectQuabeLioFragment(QuabeLioFragment quabeLioFragment) {
    quabeLioFragment.genericBottomDialog = new GenericBottomDialog();
    quabeLioFragment.addImageDialog = new GenericBottomDialog();
    quabeLioFragment.permissionDialog = new GenericBottomDialog();
    quabeLioFragment.deleteAccountDialog = new GenericBottomDialog();
    quabeLioFragment.actionBottomDialog = new ActionSheetDialogFragment();
    new ActionSheetDialogFragment();
    quabeLioFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    new ImageUploadSheet();
    quabeLioFragment.imagesFragment = new ImagesFragment();
    quabeLioFragment.appInfo = singletonCImpl.appInfoProvider.get();
    quabeLioFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    quabeLioFragment.genericTwoButtonNoTitleDialog = new TwoButtonNoTitleDialogFragment();
    new GenericBottomDialog();
  }

  /**
   * Fills a DiscoverFragment: its eleven GenericBottomDialog fields each receive a separate
   * instance, selfieVerifyDialog holds an ImageUploadSheet, and rateAppDialog is a new
   * RateAppDialog that this class gives services only in onSelect(RateAppDialog).
   */
  @Override
  public void onVerificationStarted(DiscoverFragment discoverFragment) {
    // Same CustomProgressBarDialogFragment type that HelpCenterFragment and SelectFragment
    // receive, but a separate instance per screen.
    discoverFragment.customProgressBar = new CustomProgressBarDialogFragment();
    discoverFragment.connectedDialog = new ConnectDialog();
    discoverFragment.outOfLikesDialog = new GenericBottomDialog();
    discoverFragment.reportDialog = new GenericBottomDialog();
    discoverFragment.unmatchDialog = new GenericBottomDialog();
    discoverFragment.discardDialog = new GenericBottomDialog();
    discoverFragment.blockProfileDialog = new GenericBottomDialog();
    discoverFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    discoverFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    discoverFragment.rateAppDialog = new RateAppDialog();
    discoverFragment.selfieVerifyDialog = new ImageUploadSheet();
    discoverFragment.notesLimitDialog = new GenericBottomDialog();
    discoverFragment.photoLimitDialog = new GenericBottomDialog();
    discoverFragment.imageZoomDialog = new ImageZoomDialog();
    discoverFragment.actionBottomSheetDialog = new ActionSheetDialogFragment();
    discoverFragment.likeProfileDialog = new GenericBottomDialog();
    discoverFragment.passProfileDialog = new GenericBottomDialog();
    discoverFragment.geneicBottomDialog = new GenericBottomDialog();
    discoverFragment.activateAccountDialog = new GenericBottomDialog();
  }


  @Override
  public void onProfileReady(ViewProfileFragment viewProfileFragment) {
    viewProfileFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    viewProfileFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    new GenericBottomDialog();
    new ImageZoomDialog();
    new ActionSheetDialogFragment();
    new GenericBottomDialog();
  }

  /**
   * BasicInfoFragment gets its data store but no event logger or app info, and its two dialogs are
   * of different types.
   */
  @Override
  public void injectBasicInfoFragment(BasicInfoFragment basicInfoFragment) {
    basicInfoFragment.invalidFieldValueDialog = new GenericBottomDialog();
    basicInfoFragment.geneicTwoBottonDialog = new TwoButtonDialogFragment();
    basicInfoFragment.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void onWebViewReady(WebViewFragment fragment) {
  }

  @Override
  public void onEditIceBreaker(EditIceBreakerFragment fragment) {
  }

  /**
   * RateAppDialog objects built for DiscoverFragment and MatchesFragment arrive without services;
   * this method is where the class sets their dataStore and appInfo.
   */
  @Override
  public void onSelect(RateAppDialog fragment) {
    fragment.dataStore = singletonCImpl.dataStoreProvider.get();
    fragment.appInfo = singletonCImpl.appInfoProvider.get();
  }

  /**
   * HomeFragment receives dataStore and eventLogger, both read from the singleton providers when
   * this runs.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    new GenericBottomDialog();
    homeFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    homeFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    new GenericBottomDialog();
  }

  /**
   * VideoCallFragment receives only its data store from this method.
   */
  @Override
  public void inject(VideoCallFragment videoCallFragment) {
    new GenericBottomDialog();
    videoCallFragment.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  /**
   * rateAppDialog is created bare here; see onSelect(RateAppDialog) for where its services come
   * from.
   */
  @Override
  public void onProfileEvent(MatchesFragment matchesFragment) {
    matchesFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    matchesFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    matchesFragment.rateAppDialog = new RateAppDialog();
  }

  @Override
  public void onMessageReady(InvitesFragment fragment) {
  }

  @Override
  public void onChange(CustomProgressBarDialogFragment dialog) {
  }

  @Override
  public void onChoice(PremiumDialogFragment dialog) {
  }

  @Override
  public void inject(SelectDialog fragment) {
  }

  @Override
  public void onReady(ConnectDialog fragment) {
  }

  @Override
  public void inject(ImageUploadSheet fragment) {
  }

  @Override
  public void inject(ReportAccountFragment reportAccountFragment) {
    DataStore store = singletonCImpl.dataStoreProvider.get();
    new GenericBottomDialog();
  }

  @Override
  public void inject(DeleteAccountFragment deleteAccountFragment) {
    deleteAccountFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    deleteAccountFragment.genericBottomDialog = new GenericBottomDialog();
  }

  @Override
  public void inject(SafetyTipsFragment fragment) {
  }

  @Override
  public void inject(AudioCallFragment audioCallFragment) {
    new GenericBottomDialog();
    DataStore store = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void inject(TriviaInviteFragment triviaInviteFragment) {
    triviaInviteFragment.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void injectLoginFragment(LoginFragment fragment) {
  }

  /**
   * Like QuabeLioFragment and OnboardingFragment, the OTP screen receives all three singleton
   * services; no other method in this class sets all three.
   */
  @Override
  public void injectOtpFragment(OtpFragment otpFragment) {
    otpFragment.genericBottomDialog = new GenericBottomDialog();
    new TwoButtonDialogFragment();
    otpFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    otpFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    otpFragment.appInfo = singletonCImpl.appInfoProvider.get();
    new GenericBottomDialog();
  }

  /**
   * genericListDialog is a ListDialogFragment, the same type onFilterChange gives to
   * SelectBottomSheetDialog.
   */
  @Override
  public void inject(PhoneNumberFragment phoneNumberFragment) {
    phoneNumberFragment.genericListDialog = new ListDialogFragment();
    new GenericBottomDialog();
    phoneNumberFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    phoneNumberFragment.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment) {
  }

  @Override
  public void injectGetVerifiedFragment(GetVerifiedFragment fragment) {
  }

  /**
   * Fills a MenuFragment; as with DiscoverFragment and EditProfileFragment, selfieVerifyDialog is
   * an ImageUploadSheet, and no singleton services are assigned.
   */
  @Override
  public void onItemSelected(MenuFragment fragment) {
    fragment.selfieVerifyDialog = new ImageUploadSheet();
    new PremiumDialogFragment();
    new SelectDialog();
    fragment.photoLimitDialog = new GenericBottomDialog();
    fragment.geneicBottomDialog = new GenericBottomDialog();
  }

  /**
   * Only dialog objects are assigned; the fragment receives no data store or logger from this
   * method.
   */
  @Override
  public void inject(PreferencesFragment preferencesFragment) {
    preferencesFragment.genericBottomDialog = new GenericBottomDialog();
    preferencesFragment.preferenceMultiSelectDialog = new PreferenceMultiSelectDialog();
  }

  @Override
  public void inject(VerificationFragment verificationFragment) {
    new GenericBottomDialog();
    singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void onImagePromptSelected(ImagePromptListFragment fragment) {
  }

  /**
   * Requested, RecentPass, HelpCenter, Select and Discover screens each get their own
   * activateAccountDialog instance; none is shared between screens.
   */
  @Override
  public void inject(RequestedFragment fragment) {
    fragment.activateAccountDialog = new GenericBottomDialog();
  }

  /**
   * noCommunityShowDialog is a OneButtonDialogFragment, and no services are assigned here.
   */
  @Override
  public void onGeneralInfoResult(GeneralInfoFragment fragment) {
    new ListDialogFragment();
    fragment.noCommunityShowDialog = new OneButtonDialogFragment();
  }

  /**
   * This and the next eight subscription-screen methods, through
   * inject(PremiumSubscriptionFragment), each assign only eventLogger, read from the provider on
   * every call.
   */
  @Override
  public void onSubscription(SubscriptionFragment subscriptionFragment) {
    subscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void onSelectFragment(SelectSubscriptionFragment selectSubscriptionFragment) {
    selectSubscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void bind(PlusSubscriptionFragment plusSubscriptionFragment) {
    plusSubscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void bind(UpgradeSubscriptionFragment upgradeSubscriptionFragment) {
    upgradeSubscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void onUpgradeSelectFragment(UpgradePlusToSelectFragment upgradePlusToSelectFragment) {
    upgradePlusToSelectFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void inject(UpgradePlusToPremiumFragment upgradePlusToPremiumFragment) {
    upgradePlusToPremiumFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void inject(BuySubscriptionFragment buySubscriptionFragment) {
    buySubscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void onBuyExtraNotes(BuyExtraNotesFragment buyExtraNotesFragment) {
    buyExtraNotesFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void inject(PremiumSubscriptionFragment premiumSubscriptionFragment) {
    premiumSubscriptionFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  @Override
  public void injectProfileBanned(ProfileBanned profileBanned) {
  }

  /**
   * Onboarding gets data store, app info and event logger together, each read from its provider at
   * call time.
   */
  @Override
  public void bindFragment(OnboardingFragment fragment) {
    fragment.dataStore = singletonCImpl.dataStoreProvider.get();
    fragment.appInfo = singletonCImpl.appInfoProvider.get();
    fragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
  }

  /**
   * chatBottomSheetDialog uses ActionSheetDialog, a different type from the
   * ActionSheetDialogFragment other screens receive; the three GenericBottomDialog fields get
   * separate instances.
   */
  @Override
  public void onChatFragmentReady(ChatFragment fragment) {
    fragment.genericBottomDialog = new GenericBottomDialog();
    fragment.chatBottomSheetDialog = new ActionSheetDialog();
    fragment.outOfCallsDialog = new GenericBottomDialog();
    DataStore store = singletonCImpl.dataStoreProvider.get();
    fragment.secondaryBottomDialog = new TwoButtonDialogFragment();
    fragment.blockProfileDialog = new GenericBottomDialog();
  }

  /**
   * Three ActionSheetDialogFragment fields get separate instances; imageFragment is a new
   * ImagesFragment whose dialogs this class sets only in inject(ImagesFragment). No singleton
   * services are assigned here.
   */
  @Override
  public void onEditProfileUpdated(EditProfileFragment fragment) {
    fragment.actionBottomDialog = new ActionSheetDialogFragment();
    fragment.imageActionBottomDialog = new ActionSheetDialogFragment();
    new CustomProgressBarDialogFragment();
    fragment.audioActionBottomDialog = new ActionSheetDialogFragment();
    fragment.imageFragment = new ImagesFragment();
    new ImagePromptListFragment();
    fragment.photoLimitDialog = new GenericBottomDialog();
    fragment.actionDialog = new GenericBottomDialog();
    fragment.selfieVerifyDialog = new ImageUploadSheet();
  }

  @Override
  public void onEditAudioPrompt(EditAudioPromptFragment fragment) {
    // Both dialog fields get new instances; no services are assigned.
    fragment.genericTwoButtonNoTitleDialog = new TwoButtonNoTitleDialogFragment();
    fragment.permissionDialog = new GenericBottomDialog();
  }

  /**
   * Sets the two dialogs of an ImagesFragment; this class does not itself pass the ImagesFragment
   * objects it gives QuabeLioFragment, EditProfileFragment and PhotoFragment through here.
   */
  @Override
  public void inject(ImagesFragment imagesFragment) {
    imagesFragment.photoLimitReachedDialog = new GenericBottomDialog();
    imagesFragment.placeholderDialog = new GenericBottomDialog();
  }

  /**
   * PhotoFragment's imagesFragment is new and, like the others, is filled only if
   * inject(ImagesFragment) is later called on it.
   */
  @Override
  public void inject(PhotoFragment photoFragment) {
    photoFragment.imagesFragment = new ImagesFragment();
    photoFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    photoFragment.eventLogger = singletonCImpl.eventLoggerProvider.get();
    photoFragment.invalidFieldValueDialog = new GenericBottomDialog();
  }

  /**
   * Delegates to the activity component, which rebuilds its 36-name set and a new view-model
   * component builder on each call, so fragments and their activity resolve view models from the
   * same names.
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectFieldSelectorFragment(FieldSelectorFragment fieldSelectorFragment) {
  }


  /**
   * Sets a new activateAccountDialog; see inject(RequestedFragment) for the other screens that get
   * one.
   */
  @Override
  public void onRecentPassSelected(RecentPassFragment fragment) {
    fragment.activateAccountDialog = new GenericBottomDialog();
  }

  /**
   * activateAccountDialog and confirmDialog are two distinct GenericBottomDialog objects, and the
   * fragment receives no event logger here.
   */
  @Override
  public void injectHelpCenter(HelpCenterFragment helpCenterFragment) {
    helpCenterFragment.progressBarDialog = new CustomProgressBarDialogFragment();
    helpCenterFragment.dataStore = singletonCImpl.dataStoreProvider.get();
    helpCenterFragment.appInfo = singletonCImpl.appInfoProvider.get();
    helpCenterFragment.activateAccountDialog = new GenericBottomDialog();
    new GenericBottomDialog();
    new TwoButtonNoTitleDialogFragment();
    helpCenterFragment.confirmDialog = new GenericBottomDialog();
  }

  /**
   * selectBottomSheetDialog is created without its list dialog; this class sets that only in
   * onFilterChange(SelectBottomSheetDialog).
   */
  @Override
  public void onSelected(SelectFragment selectFragment) {
    selectFragment.selectBottomSheetDialog = new SelectBottomSheetDialog();
    selectFragment.activateAccountDialog = new GenericBottomDialog();
    selectFragment.customProgressBar = new CustomProgressBarDialogFragment();
  }

  /**
   * Gives a SelectBottomSheetDialog, such as the one onSelected creates for SelectFragment, its
   * ListDialogFragment.
   */
  @Override
  public void onFilterChange(SelectBottomSheetDialog selectBottomSheetDialog) {
    selectBottomSheetDialog.genericListDialog = new ListDialogFragment();
    new GenericBottomDialog();
    new OneButtonDialogFragment();
  }

  /**
   * triviaResultDialog is a TwoButtonSheet, and dataStore is read at call time.
   */
  @Override
  public void inject(TriviaAudioCallFragment triviaAudioCallFragment) {
    new GenericBottomDialog();
    triviaAudioCallFragment.triviaResultDialog = new TwoButtonSheet();
    triviaAudioCallFragment.dataStore = singletonCImpl.dataStoreProvider.get();
  }
}
