/*
 * Gathers the per-screen injector and callback interfaces for fragments and dialogs into one
 * abstract type, together with Hilt's fragment component and fragment view-model entry point, and
 * declares no members of its own. FragmentComponentImpl extends it, so one fragment component
 * object can answer each screen's injection call and the view-model factory request. To support a
 * new screen, its interface goes into this list and its method into FragmentComponentImpl; because
 * that subclass is concrete, leaving the method out stops it compiling.
 */
package app.di.component;

import app.callbacks.FragmentReadyListener;
import app.callbacks.WebViewReadyListener;
import app.ui.dialog.ChangeCallback;
import app.ui.dialog.ChoiceCallback;
import app.ui.dialog.DialogInjector;
import app.ui.dialog.FilterChangeListener;
import app.ui.dialog.FragmentInjector;
import app.ui.dialog.ReadyCallback;
import app.ui.dialog.SelectCallback;
import app.ui.home.callbacks.ChatFragmentReadyListener;
import app.ui.home.callbacks.FeedItemCallback;
import app.ui.home.callbacks.GetVerifiedInjector;
import app.ui.home.callbacks.HomeFragmentInjector;
import app.ui.home.callbacks.MessageVisitor;
import app.ui.home.callbacks.ProfileEventListener;
import app.ui.home.callbacks.ReportAccountFragmentInjector;
import app.ui.home.callbacks.SelectionHandler;
import app.ui.home.callbacks.VerificationListener;
import app.ui.home.callbacks.ViewProfileVisitor;
import app.trivia.ui.nav.AudioCallFragmentInjector;
import app.ui.home.menu.actions.DeleteAccountFragmentInjector;
import app.ui.home.menu.actions.EditAudioPromptListener;
import app.ui.home.menu.actions.EditIceBreakerListener;
import app.ui.home.menu.actions.EditProfileListener;
import app.ui.home.menu.actions.GeneralInfoListener;
import app.ui.home.menu.actions.HelpCenterFragmentInjector;
import app.ui.home.menu.actions.ImagePromptListener;
import app.ui.home.menu.actions.PreferencesComponent;
import app.ui.home.menu.actions.RecentPassListener;
import app.ui.home.menu.actions.RequestedFragmentInjector;
import app.ui.home.menu.actions.SafetyTipsFragmentInjector;
import app.ui.home.trivia.TriviaAudioCallFragmentInjector;
import app.trivia.ui.nav.TriviaInviteFragmentInjector;
import app.ui.videocall.VideoCallFragmentInjector;
import app.ui.login.callbacks.LoginFragmentInjector;
import app.ui.login.callbacks.OtpFragmentInjector;
import app.ui.login.callbacks.PhoneNumberFragmentInjector;
import app.onboarding.stages.BasicInfoFragmentInjector;
import app.onboarding.stages.FieldSelectorFragmentInjector;
import app.onboarding.stages.OnboardingBinder;
import app.onboarding.stages.PhotoFragmentInjector;
import app.quabelio.QuabeLioFragmentInjector;
import app.quabelio.ProfileBannedInjector;
import app.splash.handlers.SplashScreenFragmentInjector;
import app.ui.subscriptions.callbacks.BuyExtraNotesCallback;
import app.ui.subscriptions.callbacks.BuySubscriptionInjector;
import app.ui.subscriptions.callbacks.PlusSubscriptionCallback;
import app.ui.subscriptions.callbacks.PremiumSubscriptionInjector;
import app.ui.subscriptions.callbacks.SelectFragmentCallback;
import app.ui.subscriptions.callbacks.SubscriptionCallback;
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumInjector;
import app.ui.subscriptions.callbacks.UpgradeSubscriptionCallback;
import app.ui.subscriptions.callbacks.UpgradeToSelectCallback;
import d.b.a.o.verification.VerificationFragmentInjector;

/**
 * FragmentEntryPoint is what requires getHiltInternalFactoryFactory(), which the subclass answers
 * by asking its activity component. Several listed interfaces use overloaded names such as inject,
 * so two interfaces declaring a method with the same name and parameter type would share a single
 * implementation in the subclass. Java gives no meaning to the order of this list.
 */
public abstract class SingletonComponentBase implements
        FragmentReadyListener, WebViewReadyListener, ReadyCallback, ChoiceCallback, ChangeCallback, SelectCallback,
        FilterChangeListener, FragmentInjector, DialogInjector, ChatFragmentReadyListener,
        VerificationListener, GetVerifiedInjector, HomeFragmentInjector, MessageVisitor, ProfileEventListener, FeedItemCallback,
        ReportAccountFragmentInjector, SelectionHandler, ViewProfileVisitor, AudioCallFragmentInjector,
        DeleteAccountFragmentInjector, EditAudioPromptListener, EditIceBreakerListener, EditProfileListener,
        GeneralInfoListener, HelpCenterFragmentInjector, ImagePromptListener, PreferencesComponent,
        RecentPassListener, RequestedFragmentInjector, SafetyTipsFragmentInjector,
        TriviaAudioCallFragmentInjector, TriviaInviteFragmentInjector, VideoCallFragmentInjector,
        LoginFragmentInjector, OtpFragmentInjector, PhoneNumberFragmentInjector, BasicInfoFragmentInjector,
        FieldSelectorFragmentInjector, OnboardingBinder, PhotoFragmentInjector, QuabeLioFragmentInjector,
        ProfileBannedInjector, SplashScreenFragmentInjector, BuyExtraNotesCallback,
        BuySubscriptionInjector, PlusSubscriptionCallback, PremiumSubscriptionInjector, SelectFragmentCallback,
        SubscriptionCallback, UpgradePlusToPremiumInjector, UpgradeToSelectCallback, UpgradeSubscriptionCallback,
        VerificationFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
