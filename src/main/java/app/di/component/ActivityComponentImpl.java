/*
 * Backs one activity in the dependency graph: it holds the app-wide and activity-retained
 * components, hands out fragment component builders that point back to it, supplies the view-model
 * factory used by both the activity and its fragments, and fills the fields of the splash
 * activity. It is created by ViewComponentBuilderImpl.build(). Fragment components reach it
 * through fragmentComponentBuilder(), and FragmentComponentImpl calls
 * getHiltInternalFactoryFactory() on it instead of building its own. All services come from
 * SingletonComponentImpl providers at the moment of injection, and every field is final, so this
 * class keeps no mutable state of its own.
 */
package app.di.component;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.brirafen.app.ui.SendReplyActivity;
import com.brirafen.app.ui.splashScreen.SplashActivity;

import app.ui.dialog.GenericBottomDialog;
import app.ui.dialog.ProfileDisabledDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Self-reference passed to each new fragment builder so the fragment components it builds can
   * call back into this activity component.
   */
  public final ActivityComponentImpl activityCImpl = this;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Each call returns a fresh builder; callers set the fragment and call build() to get a
   * FragmentComponentImpl bound to this component.
   */
  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
  }


  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Capacity 36 equals the number of names added below, so the list does not resize.
    ArrayList list = new ArrayList<>(36);
    list.add("com.brirafen.app.ui.home.audiocall.AudioCallViewModel");
    list.add("com.brirafen.app.viewmodels.AudioViewModel");
    list.add("com.brirafen.app.viewmodels.BuyExtraNotesViewModel");
    list.add("com.brirafen.app.viewmodels.BuySubscriptionViewModel");
    list.add("com.brirafen.app.viewmodels.ChatViewModel");
    list.add("com.brirafen.app.viewmodels.DeactivateAccountViewModel");
    list.add("com.brirafen.app.viewmodels.DeleteAccountViewModel");
    list.add("com.brirafen.app.viewmodels.DiscoverViewModel");
    list.add("com.brirafen.app.viewmodels.EditProfileViewModel");
    list.add("com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel");
    list.add("com.brirafen.app.viewmodels.HelpCenterViewModel");
    list.add("com.brirafen.app.viewmodels.HomeFragmentViewModel");
    list.add("com.brirafen.app.viewmodels.HomeViewModel");
    list.add("com.brirafen.app.viewmodels.QuabeLioViewModel");
    list.add("com.brirafen.app.viewmodels.ImagesViewModel");
    list.add("com.brirafen.app.viewmodels.InvitesViewModel");
    list.add("com.brirafen.app.viewmodels.LoginViewModel");
    list.add("com.brirafen.app.viewmodels.MatchesViewModel");
    list.add("com.brirafen.app.viewmodels.MenuViewModel");
    list.add("com.brirafen.app.viewmodels.OnboardingViewModel");
    list.add("com.brirafen.app.viewmodels.OtpViewModel");
    list.add("com.brirafen.app.viewmodels.PhoneNumberViewModel");
    list.add("com.brirafen.app.viewmodels.PreferencesViewModel");
    list.add("com.brirafen.app.viewmodels.PremiumDialogViewModel");
    list.add("com.brirafen.app.viewmodels.RecentPassViewModel");
    list.add("com.brirafen.app.viewmodels.ReportAccountViewModel");
    list.add("com.brirafen.app.viewmodels.RequestedViewModel");
    list.add("com.brirafen.app.viewmodels.SafetyTipsViewModel");
    list.add("com.brirafen.app.viewmodels.SelectDialogViewModel");
    list.add("com.brirafen.app.viewmodels.SelectViewModel");
    list.add("com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel");
    list.add("com.brirafen.app.viewmodels.SplashActivityViewModel");
    list.add("com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel");
    list.add("com.brirafen.app.viewmodels.TriviaInviteViewModel");
    list.add("com.brirafen.app.ui.home.videocall.VideoCallViewModel");
    list.add("com.brirafen.app.viewmodels.ViewProfileViewModel");
    // With 36 distinct names the last branch runs, giving a read-only HashSet of 36 entries; the
    // other two branches cover a list of zero or one name.
    Set set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // The view-model builder gets the singleton and retained components but not this activity, so
    // view models are tied to the retained lifetime rather than to one activity instance.
    ViewModelComponentBuilder viewModelComponentBuilder =
        new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl, null);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
  }


  /**
   * Provider values are read at injection time. updateAppDialog and invalidAccountDialog each take a
   * separate new GenericBottomDialog. The disabled-profile dialog is created new for each activity injected.
   */
  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    // Each provider is asked once per injection; whether two activities get the same object
    // depends on how SingletonComponentImpl built that provider.
    splashActivity.dataStore = singletonCImpl.dataStoreProvider.get();
    splashActivity.appInfo = singletonCImpl.appInfoProvider.get();
    splashActivity.eventLogger = singletonCImpl.eventLoggerProvider.get();
    splashActivity.updateAppDialog = new GenericBottomDialog();
    splashActivity.profileDisabledDialog = new ProfileDisabledDialogFragment();
    splashActivity.invalidAccountDialog = new GenericBottomDialog();
  }

  @Override
  public void onSendReplyReady(SendReplyActivity sendReplyActivity) {
  }
}
