package app.di.component;

import c.u.t0;
import c.u.z0;

import com.brirafen.app.data.Repository;
import com.brirafen.app.data.api.AuthorisedRestApiService;
import com.brirafen.app.data.api.DownloaderService;
import com.brirafen.app.data.api.UnAuthorisedRestApiService;
import com.brirafen.app.data.dataStore.DataStore;
import com.brirafen.app.data.model.Profile;
import com.brirafen.app.ui.home.audiocall.AudioCallViewModel;
import com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel;
import com.brirafen.app.ui.home.videocall.VideoCallViewModel;
import com.brirafen.app.viewmodels.AudioViewModel;
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel;
import com.brirafen.app.viewmodels.BuySubscriptionViewModel;
import com.brirafen.app.viewmodels.ChatViewModel;
import com.brirafen.app.viewmodels.DeactivateAccountViewModel;
import com.brirafen.app.viewmodels.DeleteAccountViewModel;
import com.brirafen.app.viewmodels.DiscoverViewModel;
import com.brirafen.app.viewmodels.EditProfileViewModel;
import com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel;
import com.brirafen.app.viewmodels.HelpCenterViewModel;
import com.brirafen.app.viewmodels.HomeFragmentViewModel;
import com.brirafen.app.viewmodels.HomeViewModel;
import com.brirafen.app.viewmodels.QuabeLioViewModel;
import com.brirafen.app.viewmodels.ImagesViewModel;
import com.brirafen.app.viewmodels.InvitesViewModel;
import com.brirafen.app.viewmodels.LoginViewModel;
import com.brirafen.app.viewmodels.MatchesViewModel;
import com.brirafen.app.viewmodels.MenuViewModel;
import com.brirafen.app.viewmodels.OnboardingViewModel;
import com.brirafen.app.viewmodels.OtpViewModel;
import com.brirafen.app.viewmodels.PhoneNumberViewModel;
import com.brirafen.app.viewmodels.PreferencesViewModel;
import com.brirafen.app.viewmodels.PremiumDialogViewModel;
import com.brirafen.app.viewmodels.RecentPassViewModel;
import com.brirafen.app.viewmodels.ReportAccountViewModel;
import com.brirafen.app.viewmodels.RequestedViewModel;
import com.brirafen.app.viewmodels.SafetyTipsViewModel;
import com.brirafen.app.viewmodels.SelectDialogViewModel;
import com.brirafen.app.viewmodels.SelectViewModel;
import com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel;
import com.brirafen.app.viewmodels.SplashActivityViewModel;
import com.brirafen.app.viewmodels.TriviaInviteViewModel;
import com.brirafen.app.viewmodels.ViewProfileViewModel;

import app.billing.AppInfoProvider;

import java.util.Collections;
import java.util.Map;

import e.a.a.c_2;
import n.z;

/**
 * Per-ViewModel component with 36 bindings. Each ViewModel class has an id from 0 to 35, and the
 * same id must match its case in SwitchingProvider.get. Its fully qualified name is the key in
 * viewModelProviders. Adding or renumbering a ViewModel means changing the field, the id here, the
 * switch case and the map key together.
 */
public final class ViewModelComponentImpl extends AppViewModelComponent {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public final ViewModelComponentImpl viewModelCImpl = this;

  public g.a.a<AudioCallViewModel> audioCallViewModelProvider;

  public g.a.a<AudioViewModel> audioViewModelProvider;

  public g.a.a<BuyExtraNotesViewModel> buyExtraNotesViewModelProvider;

  public g.a.a<BuySubscriptionViewModel> buySubscriptionViewModelProvider;

  public g.a.a<ChatViewModel> chatViewModelProvider;

  public g.a.a<DeactivateAccountViewModel> deactivateAccountViewModelProvider;

  public g.a.a<DeleteAccountViewModel> deleteAccountViewModelProvider;

  public g.a.a<DiscoverViewModel> discoverViewModelProvider;

  public g.a.a<EditProfileViewModel> editProfileViewModelProvider;

  public g.a.a<GeneralInfoFragmentViewModel> generalInfoFragmentViewModelProvider;

  public g.a.a<HelpCenterViewModel> helpCenterViewModelProvider;

  public g.a.a<HomeFragmentViewModel> homeFragmentViewModelProvider;

  public g.a.a<HomeViewModel> homeViewModelProvider;

  public g.a.a<QuabeLioViewModel> quabeLioViewModelProvider;

  public g.a.a<ImagesViewModel> imagesViewModelProvider;

  public g.a.a<InvitesViewModel> invitesViewModelProvider;

  public g.a.a<LoginViewModel> loginViewModelProvider;

  public g.a.a<MatchesViewModel> matchesViewModelProvider;

  public g.a.a<MenuViewModel> menuViewModelProvider;

  public g.a.a<OnboardingViewModel> onboardingViewModelProvider;

  public g.a.a<OtpViewModel> otpViewModelProvider;

  public g.a.a<PhoneNumberViewModel> phoneNumberViewModelProvider;

  public g.a.a<PreferencesViewModel> preferencesViewModelProvider;

  public g.a.a<PremiumDialogViewModel> premiumDialogViewModelProvider;

  public g.a.a<RecentPassViewModel> recentPassViewModelProvider;

  public g.a.a<ReportAccountViewModel> reportAccountViewModelProvider;

  public g.a.a<RequestedViewModel> requestedViewModelProvider;

  public g.a.a<SafetyTipsViewModel> safetyTipsViewModelProvider;

  public g.a.a<SelectDialogViewModel> selectDialogViewModelProvider;

  public g.a.a<SelectViewModel> selectViewModelProvider;

  public g.a.a<SelfieVerifyDialogViewModel> selfieVerifyDialogViewModelProvider;

  public g.a.a<SplashActivityViewModel> splashActivityViewModelProvider;

  public g.a.a<TriviaAudioCallViewModel> triviaAudioCallViewModelProvider;

  public g.a.a<TriviaInviteViewModel> triviaInviteViewModelProvider;

  public g.a.a<VideoCallViewModel> videoCallViewModelProvider;

  public g.a.a<ViewProfileViewModel> viewProfileViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl,
      t0 savedStateHandleParam, c_2 saveStateOwnerParam,
      NoOpModule noOpModuleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    initialize(savedStateHandleParam, saveStateOwnerParam, noOpModuleParam);

  }

  private void initialize(final t0 savedStateHandleParam,
      final c_2 saveStateOwnerParam, final NoOpModule noOpModuleParam) {
    // These providers are not wrapped the way the singleton ones are. Each get() therefore builds
    // a new ViewModel together with its own new Repository.
    this.audioCallViewModelProvider = new SwitchingProvider<AudioCallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
    this.audioViewModelProvider = new SwitchingProvider<AudioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    this.buyExtraNotesViewModelProvider = new SwitchingProvider<BuyExtraNotesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    this.buySubscriptionViewModelProvider = new SwitchingProvider<BuySubscriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
    this.chatViewModelProvider = new SwitchingProvider<ChatViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
    this.deactivateAccountViewModelProvider = new SwitchingProvider<DeactivateAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
    this.deleteAccountViewModelProvider = new SwitchingProvider<DeleteAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
    this.discoverViewModelProvider = new SwitchingProvider<DiscoverViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    this.editProfileViewModelProvider = new SwitchingProvider<EditProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
    this.generalInfoFragmentViewModelProvider = new SwitchingProvider<GeneralInfoFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    this.helpCenterViewModelProvider = new SwitchingProvider<HelpCenterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    this.homeFragmentViewModelProvider = new SwitchingProvider<HomeFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
    this.quabeLioViewModelProvider = new SwitchingProvider<QuabeLioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    this.imagesViewModelProvider = new SwitchingProvider<ImagesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    this.invitesViewModelProvider = new SwitchingProvider<InvitesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    this.matchesViewModelProvider = new SwitchingProvider<MatchesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    this.menuViewModelProvider = new SwitchingProvider<MenuViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    this.onboardingViewModelProvider = new SwitchingProvider<OnboardingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    this.otpViewModelProvider = new SwitchingProvider<OtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    this.phoneNumberViewModelProvider = new SwitchingProvider<PhoneNumberViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    this.preferencesViewModelProvider = new SwitchingProvider<PreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    this.premiumDialogViewModelProvider = new SwitchingProvider<PremiumDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    this.recentPassViewModelProvider = new SwitchingProvider<RecentPassViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    this.reportAccountViewModelProvider = new SwitchingProvider<ReportAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    this.requestedViewModelProvider = new SwitchingProvider<RequestedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    this.safetyTipsViewModelProvider = new SwitchingProvider<SafetyTipsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    this.selectDialogViewModelProvider = new SwitchingProvider<SelectDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    this.selectViewModelProvider = new SwitchingProvider<SelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
    this.selfieVerifyDialogViewModelProvider = new SwitchingProvider<SelfieVerifyDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    this.splashActivityViewModelProvider = new SwitchingProvider<SplashActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    this.triviaAudioCallViewModelProvider = new SwitchingProvider<TriviaAudioCallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
    this.triviaInviteViewModelProvider = new SwitchingProvider<TriviaInviteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
    this.videoCallViewModelProvider = new SwitchingProvider<VideoCallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    this.viewProfileViewModelProvider = new SwitchingProvider<ViewProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
  }

  /**
   * Builds a Repository from three service proxies. The unauthorised and authorised services come
   * from two separate createRetrofit calls, so each has its own client and its own ApiInterceptor.
   * The downloader service comes from a third builder that is never given a client, so the
   * interceptors from createRetrofit are not attached to it. Only appInfo is shared with the
   * singleton component.
   */
  public static Repository createRepository(ViewModelComponentImpl viewModelCImpl) {
    try {
      AppInfoProvider appInfo = viewModelCImpl.singletonCImpl.appInfoProvider.get();
      z retrofit = viewModelCImpl.singletonCImpl.createRetrofit();
      // TokenCache.token is static, so every repository creation overwrites the value seen by all
      // other callers.
      TokenCache.token = "";
      UnAuthorisedRestApiService unAuthorisedService = (UnAuthorisedRestApiService) retrofit.b(UnAuthorisedRestApiService.class);
      SingletonComponentImpl singletonCImpl = viewModelCImpl.singletonCImpl;
      DataStore dataStore = singletonCImpl.dataStoreProvider.get();
      // Each Repository gets a second client here, separate from the one used for the unauthorised
      // service.
      z authorisedRetrofit = singletonCImpl.createRetrofit();
      // refill the cached value from the data store while it is empty
      if ("".equals(TokenCache.token)) {
        d.g.a.e.t.d_2.K1(null, new TokenLoader(dataStore, null), 1, null);
      }
      AuthorisedRestApiService authorisedService = (AuthorisedRestApiService) authorisedRetrofit.b(AuthorisedRestApiService.class);
      z.b_2 downloaderBuilder = new z.b_2();
      downloaderBuilder.a("https://api.service.example/v1/");
      d.g.e.i_2 gson = new d.g.e.i_2();
      n.e0.a.a converterFactory = new n.e0.a.a(gson);
      downloaderBuilder.d.add(converterFactory);
      // The first b() builds the instance, and the second creates the proxy for the interface.
      DownloaderService downloaderService = (DownloaderService) downloaderBuilder.b().b(DownloaderService.class);
      return new Repository(appInfo, unAuthorisedService, authorisedService, downloaderService);
    } catch (Throwable thrown) {
      // rethrows any failure unchanged, checked or not
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Returns a new unmodifiable map on every call. Each key must equal the ViewModel class's fully
   * qualified name exactly; a typo leaves that class with no provider. With 36 entries always put,
   * the emptyMap branch is never taken.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Map<String, g.a.a<z0>> viewModelProviders() {
    // The initial size of 36 matches the number of entries put below.
    e.b.b_2 mapBuilder = new e.b.b_2<>(36);
    mapBuilder.a.put("com.brirafen.app.ui.home.audiocall.AudioCallViewModel", audioCallViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.AudioViewModel", audioViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.BuyExtraNotesViewModel", buyExtraNotesViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.BuySubscriptionViewModel", buySubscriptionViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.ChatViewModel", chatViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.DeactivateAccountViewModel", deactivateAccountViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.DeleteAccountViewModel", deleteAccountViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.DiscoverViewModel", discoverViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.EditProfileViewModel", editProfileViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel", generalInfoFragmentViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.HelpCenterViewModel", helpCenterViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.HomeFragmentViewModel", homeFragmentViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.HomeViewModel", homeViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.QuabeLioViewModel", quabeLioViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.ImagesViewModel", imagesViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.InvitesViewModel", invitesViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.LoginViewModel", loginViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.MatchesViewModel", matchesViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.MenuViewModel", menuViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.OnboardingViewModel", onboardingViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.OtpViewModel", otpViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.PhoneNumberViewModel", phoneNumberViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.PreferencesViewModel", preferencesViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.PremiumDialogViewModel", premiumDialogViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.RecentPassViewModel", recentPassViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.ReportAccountViewModel", reportAccountViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.RequestedViewModel", requestedViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.SafetyTipsViewModel", safetyTipsViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.SelectDialogViewModel", selectDialogViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.SelectViewModel", selectViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel", selfieVerifyDialogViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.SplashActivityViewModel", splashActivityViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel", triviaAudioCallViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.TriviaInviteViewModel", triviaInviteViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.ui.home.videocall.VideoCallViewModel", videoCallViewModelProvider);
    mapBuilder.a.put("com.brirafen.app.viewmodels.ViewProfileViewModel", viewProfileViewModelProvider);
    return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
  }

  /**
   * Rethrows any Throwable without wrapping or declaring it. T is inferred as an unchecked type at
   * the call site, so checked exceptions pass the compiler. This method never returns normally.
   * The RuntimeException return type only lets callers write "throw rethrowUnchecked(...)" so the
   * compiler sees the branch end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * One provider class covers all 36 ViewModels, and id picks the case. Only viewModelCImpl is
   * kept; singleton bindings are reached through it.
   */
  public static final class SwitchingProvider<T> implements g.a.a<T> {
    public final ViewModelComponentImpl viewModelCImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ViewModelComponentImpl viewModelCImpl, int id) {
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Every case builds a new Repository through createRepository. No two ViewModels share one,
      // and each get() runs the full client setup twice.
      switch (id) {
        case 0: // com.brirafen.app.ui.home.audiocall.AudioCallViewModel
        return (T) new AudioCallViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 1: // com.brirafen.app.viewmodels.AudioViewModel
        return (T) new AudioViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 2: // com.brirafen.app.viewmodels.BuyExtraNotesViewModel
        return (T) new BuyExtraNotesViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 3: // com.brirafen.app.viewmodels.BuySubscriptionViewModel
        return (T) new BuySubscriptionViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 4: // com.brirafen.app.viewmodels.ChatViewModel
        return (T) new ChatViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 5: // com.brirafen.app.viewmodels.DeactivateAccountViewModel
        return (T) new DeactivateAccountViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 6: // com.brirafen.app.viewmodels.DeleteAccountViewModel
        return (T) new DeleteAccountViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 7: // com.brirafen.app.viewmodels.DiscoverViewModel
        return (T) new DiscoverViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 8: // com.brirafen.app.viewmodels.EditProfileViewModel
        return (T) new EditProfileViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 9: // com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel
        return (T) new GeneralInfoFragmentViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 10: // com.brirafen.app.viewmodels.HelpCenterViewModel
        return (T) new HelpCenterViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 11: // com.brirafen.app.viewmodels.HomeFragmentViewModel
        return (T) new HomeFragmentViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 12: // com.brirafen.app.viewmodels.HomeViewModel
        // HomeViewModel is the only ViewModel that takes an extra argument, a newly constructed
        // Profile, passed before the repository.
        return (T) new HomeViewModel(new Profile(), ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 13: // com.brirafen.app.viewmodels.QuabeLioViewModel
        return (T) new QuabeLioViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 14: // com.brirafen.app.viewmodels.ImagesViewModel
        return (T) new ImagesViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 15: // com.brirafen.app.viewmodels.InvitesViewModel
        return (T) new InvitesViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 16: // com.brirafen.app.viewmodels.LoginViewModel
        return (T) new LoginViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 17: // com.brirafen.app.viewmodels.MatchesViewModel
        return (T) new MatchesViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 18: // com.brirafen.app.viewmodels.MenuViewModel
        return (T) new MenuViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 19: // com.brirafen.app.viewmodels.OnboardingViewModel
        return (T) new OnboardingViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 20: // com.brirafen.app.viewmodels.OtpViewModel
        return (T) new OtpViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 21: // com.brirafen.app.viewmodels.PhoneNumberViewModel
        return (T) new PhoneNumberViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 22: // com.brirafen.app.viewmodels.PreferencesViewModel
        return (T) new PreferencesViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 23: // com.brirafen.app.viewmodels.PremiumDialogViewModel
        return (T) new PremiumDialogViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 24: // com.brirafen.app.viewmodels.RecentPassViewModel
        return (T) new RecentPassViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 25: // com.brirafen.app.viewmodels.ReportAccountViewModel
        return (T) new ReportAccountViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 26: // com.brirafen.app.viewmodels.RequestedViewModel
        return (T) new RequestedViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 27: // com.brirafen.app.viewmodels.SafetyTipsViewModel
        return (T) new SafetyTipsViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 28: // com.brirafen.app.viewmodels.SelectDialogViewModel
        return (T) new SelectDialogViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 29: // com.brirafen.app.viewmodels.SelectViewModel
        return (T) new SelectViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 30: // com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel
        return (T) new SelfieVerifyDialogViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 31: // com.brirafen.app.viewmodels.SplashActivityViewModel
        return (T) new SplashActivityViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 32: // com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel
        return (T) new TriviaAudioCallViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 33: // com.brirafen.app.viewmodels.TriviaInviteViewModel
        return (T) new TriviaInviteViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 34: // com.brirafen.app.ui.home.videocall.VideoCallViewModel
        return (T) new VideoCallViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        case 35: // com.brirafen.app.viewmodels.ViewProfileViewModel
        return (T) new ViewProfileViewModel(ViewModelComponentImpl.createRepository(viewModelCImpl));

        // Ids outside 0 to 35 throw AssertionError.
        default: throw new AssertionError(id);
      }
    }
  }
}
