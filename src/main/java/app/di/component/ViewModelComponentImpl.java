/*
 * Builds each view model the app asks for by class name, giving every one a fresh Repository.
 * getHiltViewModelMap maps each fully qualified view-model class name to a provider, and that
 * provider's get() switches on its id to call one constructor with the result of createRepository.
 * createRepository takes the shared app info and data store from the singleton component and
 * builds two Retrofit clients through createRetrofit, plus a third plain one for downloads. Before
 * returning, it blocks until a token fetch from the data store has finished. The providers are not
 * memoized, so each get() makes both a new view model and a new repository.
 */
package app.di.component;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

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

import dagger.hilt.android.ViewModelLifecycle;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * The parent component that supplies the shared app info, the data store, createRetrofit and
   * restBaseUrl.
   */
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * A self-reference given to each SwitchingProvider so its get() can call createRepository with
   * this component.
   */
  public final ViewModelComponentImpl viewModelCImpl = this;

  /**
   * There is one provider field per view model. All are set in initialize and read only by
   * getHiltViewModelMap.
   */
  public javax.inject.Provider<AudioCallViewModel> audioCallViewModelProvider;

  public javax.inject.Provider<AudioViewModel> audioViewModelProvider;

  public javax.inject.Provider<BuyExtraNotesViewModel> buyExtraNotesViewModelProvider;

  public javax.inject.Provider<BuySubscriptionViewModel> buySubscriptionViewModelProvider;

  public javax.inject.Provider<ChatViewModel> chatViewModelProvider;

  public javax.inject.Provider<DeactivateAccountViewModel> deactivateAccountViewModelProvider;

  public javax.inject.Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

  public javax.inject.Provider<DiscoverViewModel> discoverViewModelProvider;

  public javax.inject.Provider<EditProfileViewModel> editProfileViewModelProvider;

  public javax.inject.Provider<GeneralInfoFragmentViewModel> generalInfoFragmentViewModelProvider;

  public javax.inject.Provider<HelpCenterViewModel> helpCenterViewModelProvider;

  public javax.inject.Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

  public javax.inject.Provider<HomeViewModel> homeViewModelProvider;

  public javax.inject.Provider<QuabeLioViewModel> quabeLioViewModelProvider;

  public javax.inject.Provider<ImagesViewModel> imagesViewModelProvider;

  public javax.inject.Provider<InvitesViewModel> invitesViewModelProvider;

  public javax.inject.Provider<LoginViewModel> loginViewModelProvider;

  public javax.inject.Provider<MatchesViewModel> matchesViewModelProvider;

  public javax.inject.Provider<MenuViewModel> menuViewModelProvider;

  public javax.inject.Provider<OnboardingViewModel> onboardingViewModelProvider;

  public javax.inject.Provider<OtpViewModel> otpViewModelProvider;

  public javax.inject.Provider<PhoneNumberViewModel> phoneNumberViewModelProvider;

  public javax.inject.Provider<PreferencesViewModel> preferencesViewModelProvider;

  public javax.inject.Provider<PremiumDialogViewModel> premiumDialogViewModelProvider;

  public javax.inject.Provider<RecentPassViewModel> recentPassViewModelProvider;

  public javax.inject.Provider<ReportAccountViewModel> reportAccountViewModelProvider;

  public javax.inject.Provider<RequestedViewModel> requestedViewModelProvider;

  public javax.inject.Provider<SafetyTipsViewModel> safetyTipsViewModelProvider;

  public javax.inject.Provider<SelectDialogViewModel> selectDialogViewModelProvider;

  public javax.inject.Provider<SelectViewModel> selectViewModelProvider;

  public javax.inject.Provider<SelfieVerifyDialogViewModel> selfieVerifyDialogViewModelProvider;

  public javax.inject.Provider<SplashActivityViewModel> splashActivityViewModelProvider;

  public javax.inject.Provider<TriviaAudioCallViewModel> triviaAudioCallViewModelProvider;

  public javax.inject.Provider<TriviaInviteViewModel> triviaInviteViewModelProvider;

  public javax.inject.Provider<VideoCallViewModel> videoCallViewModelProvider;

  public javax.inject.Provider<ViewProfileViewModel> viewProfileViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle saveStateOwnerParam,
      NoOpModule noOpModuleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    // initialize creates all 36 providers without building anything. View models are built only
    // when a provider's get() is called.
    initialize(savedStateHandleParam, saveStateOwnerParam, noOpModuleParam);

  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle saveStateOwnerParam, final NoOpModule noOpModuleParam) {
    // These providers are not wrapped in DoubleCheck, unlike the singleton ones. Two get() calls
    // on the same provider therefore give two view models, each with its own Repository.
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
    // The ids run from 0 to 35 with no gaps and match the cases in SwitchingProvider.get. Adding a
    // binding needs four things: a field, a provider here with the next id, a matching case, and a
    // map entry under the class name.
    this.viewProfileViewModelProvider = new SwitchingProvider<ViewProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
  }

  /**
   * Worked cost of one call: two createRetrofit calls give two OkHttpClients, two
   * AuthHeaderInterceptors and two Gson converters, and the downloader adds a third Retrofit and
   * Gson. The app info and data store are the singleton instances, built on first use. The calling
   * thread waits while the token fetch runs.
   */
  public static Repository createRepository(ViewModelComponentImpl viewModelCImpl) {
    // javax.inject.Provider.get declares no checked exceptions. Catching Throwable lets a checked
    // exception from any step below leave without a throws clause, and the throw in the catch
    // tells the compiler the block cannot fall through.
    try {
      // This is memoized in the singleton component, so every repository gets the same
      // AppInfoProvider.
      AppInfoProvider appInfo = viewModelCImpl.singletonCImpl.appInfoProvider.get();
      // The client for the unauthorised service has the same auth and logging interceptors as the
      // authorised one, because createRetrofit takes no arguments.
      Retrofit retrofit = viewModelCImpl.singletonCImpl.createRetrofit();
      UnAuthorisedRestApiService unAuthorisedService = (UnAuthorisedRestApiService) retrofit.create(UnAuthorisedRestApiService.class);
      SingletonComponentImpl singletonCImpl = viewModelCImpl.singletonCImpl;
      DataStore dataStore = singletonCImpl.dataStoreProvider.get();
      // A separate client, built the same way, for the authorised service.
      Retrofit authorisedRetrofit = singletonCImpl.createRetrofit();
      // AuthTokenHolder.token is static, so every repository creation overwrites the value seen by all
      // other callers: it is reloaded from the data store in one step, never emptied first, so a
      // request another screen starts meanwhile still carries it.
      kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
          (scope, continuation) -> new AuthTokenFetcher(dataStore).fetch(continuation));
      // By this line the token fetch has finished. runBlocking runs the suspend lambda on the
      // calling thread and returns only once fetch completes. If fetch throws, the exception
      // leaves through the catch and no Repository is made.
      AuthorisedRestApiService authorisedService = (AuthorisedRestApiService) authorisedRetrofit.create(AuthorisedRestApiService.class);
      // This builder is given no OkHttpClient, so Retrofit makes its own default one: no auth or
      // logging interceptors, default timeouts and a default connection pool.
      Retrofit.Builder downloaderBuilder = new Retrofit.Builder();
      // The base URL is the same as the other two clients, read again from the system property.
      downloaderBuilder.baseUrl(SingletonComponentImpl.restBaseUrl());
      com.google.gson.Gson gson = new com.google.gson.Gson();
      GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
      downloaderBuilder.addConverterFactory(converterFactory);
      // build() makes the instance, and create() makes the proxy for the interface.
      DownloaderService downloaderService = (DownloaderService) downloaderBuilder.build().create(DownloaderService.class);
      // Each Repository gets its own three service proxies. Among its arguments, only appInfo is
      // shared with other repositories.
      return new Repository(appInfo, unAuthorisedService, authorisedService, downloaderService);
    } catch (Throwable thrown) {
      // rethrows any failure unchanged, checked or not
      throw rethrowUnchecked(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // Presized for the 36 entries, and a new map is built on every call.
    dagger.internal.MapBuilder<String, javax.inject.Provider<ViewModel>> mapBuilder = dagger.internal.MapBuilder.newMapBuilder(36);
    // Each key must be the fully qualified name of the class its provider builds, or a lookup by
    // that name returns the wrong view model. The raw Provider cast is needed because
    // Provider<AudioCallViewModel> is not a subtype of Provider<ViewModel>.
    mapBuilder.put("com.brirafen.app.ui.home.audiocall.AudioCallViewModel", (javax.inject.Provider) audioCallViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.AudioViewModel", (javax.inject.Provider) audioViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.BuyExtraNotesViewModel", (javax.inject.Provider) buyExtraNotesViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.BuySubscriptionViewModel", (javax.inject.Provider) buySubscriptionViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.ChatViewModel", (javax.inject.Provider) chatViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.DeactivateAccountViewModel", (javax.inject.Provider) deactivateAccountViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.DeleteAccountViewModel", (javax.inject.Provider) deleteAccountViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.DiscoverViewModel", (javax.inject.Provider) discoverViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.EditProfileViewModel", (javax.inject.Provider) editProfileViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel", (javax.inject.Provider) generalInfoFragmentViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.HelpCenterViewModel", (javax.inject.Provider) helpCenterViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.HomeFragmentViewModel", (javax.inject.Provider) homeFragmentViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.HomeViewModel", (javax.inject.Provider) homeViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.QuabeLioViewModel", (javax.inject.Provider) quabeLioViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.ImagesViewModel", (javax.inject.Provider) imagesViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.InvitesViewModel", (javax.inject.Provider) invitesViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.LoginViewModel", (javax.inject.Provider) loginViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.MatchesViewModel", (javax.inject.Provider) matchesViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.MenuViewModel", (javax.inject.Provider) menuViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.OnboardingViewModel", (javax.inject.Provider) onboardingViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.OtpViewModel", (javax.inject.Provider) otpViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.PhoneNumberViewModel", (javax.inject.Provider) phoneNumberViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.PreferencesViewModel", (javax.inject.Provider) preferencesViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.PremiumDialogViewModel", (javax.inject.Provider) premiumDialogViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.RecentPassViewModel", (javax.inject.Provider) recentPassViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.ReportAccountViewModel", (javax.inject.Provider) reportAccountViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.RequestedViewModel", (javax.inject.Provider) requestedViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.SafetyTipsViewModel", (javax.inject.Provider) safetyTipsViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.SelectDialogViewModel", (javax.inject.Provider) selectDialogViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.SelectViewModel", (javax.inject.Provider) selectViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel", (javax.inject.Provider) selfieVerifyDialogViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.SplashActivityViewModel", (javax.inject.Provider) splashActivityViewModelProvider);
    // The call view models are keyed under their ui.home packages, not under viewmodels like most
    // others.
    mapBuilder.put("com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel", (javax.inject.Provider) triviaAudioCallViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.TriviaInviteViewModel", (javax.inject.Provider) triviaInviteViewModelProvider);
    mapBuilder.put("com.brirafen.app.ui.home.videocall.VideoCallViewModel", (javax.inject.Provider) videoCallViewModelProvider);
    mapBuilder.put("com.brirafen.app.viewmodels.ViewProfileViewModel", (javax.inject.Provider) viewProfileViewModelProvider);
    // Dagger's MapBuilder keeps insertion order and returns a map that cannot be modified.
    return mapBuilder.build();
  }

  /**
   * The cast to T is erased, so no check runs and the original Throwable, checked or not, is
   * thrown as it is. At the call site T is inferred as RuntimeException, so the compiler asks for
   * no throws clause. The method never returns; its RuntimeException return type only lets callers
   * write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Serves all 36 view-model bindings with one get() that chooses by id. Each case builds through
   * createRepository on the component this provider holds.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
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
      // Each case builds the repository before the view model. If createRepository throws, no view
      // model is created and the exception reaches the caller of get().
      switch (id) {
        case 0: // com.brirafen.app.ui.home.audiocall.AudioCallViewModel
        // Example: the provider stored under the AudioCallViewModel key has id 0, so its get()
        // lands here.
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
        // This is the only case with a second argument: each HomeViewModel gets a new Profile from
        // the no-argument constructor, not one shared with other view models.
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

        // Reached only for an id outside 0 to 35, and initialize assigns no such id.
        default: throw new AssertionError(id);
      }
    }
  }
}
