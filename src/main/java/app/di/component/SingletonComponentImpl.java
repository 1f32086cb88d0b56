/*
 * Builds the app-wide data store, event logger, app-info object and HTTP logging interceptor, each
 * at most once, and assembles Retrofit clients from them on request. The constructor keeps the
 * application context module and creates the providers, but nothing is built until a provider's
 * get() runs. A SwitchingProvider chooses what to build by its integer id and reaches the other
 * providers through this component, so building the event logger pulls in the data store, and
 * building the app-info object pulls in the event logger. The view-model component calls
 * createRetrofit and restBaseUrl each time it makes a repository.
 */
package app.di.component;

import android.content.Context;

import com.brirafen.app.data.dataStore.DataStore;
import com.brirafen.app.di.AppApplication;

import app.billing.AppInfoProvider;
import app.billing.EventLogger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponentImpl extends ServiceComponentBase {
  /**
   * Source of the application Context: each SwitchingProvider case that needs a Context asks this
   * module for it at the moment it builds.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

  public final SingletonComponentImpl singletonCImpl = this;

  /**
   * After initialize, get() always returns one shared DataStore, held by the application, the
   * event logger and every interceptor made in createRetrofit.
   */
  public javax.inject.Provider<DataStore> dataStoreProvider;

  public javax.inject.Provider<EventLogger> eventLoggerProvider;

  public javax.inject.Provider<AppInfoProvider> appInfoProvider;

  public javax.inject.Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  public SingletonComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      NoOpModule noOpModuleParam) {
    this.applicationModule = applicationContextModuleParam;
    // initialize must finish before any get(). The providers read each other's fields only when
    // they build, so the order in which those fields are assigned does not matter.
    initialize(applicationContextModuleParam, noOpModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      final NoOpModule noOpModuleParam) {
    // each provider is wrapped in dagger.internal.DoubleCheck unless it already is one
    javax.inject.Provider<DataStore> dataStoreSource = new SwitchingProvider<DataStore>(singletonCImpl, 0);
    // DoubleCheck builds on the first get() and returns that same instance afterwards. It locks
    // only around the first build, so two threads asking at once still get one DataStore.
    this.dataStoreProvider = !(dataStoreSource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(dataStoreSource) : dataStoreSource;
    javax.inject.Provider<EventLogger> eventLoggerSource = new SwitchingProvider<EventLogger>(singletonCImpl, 1);
    this.eventLoggerProvider = !(eventLoggerSource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(eventLoggerSource) : eventLoggerSource;
    javax.inject.Provider<AppInfoProvider> appInfoSource = new SwitchingProvider<AppInfoProvider>(singletonCImpl, 2);
    // The ids must match the switch in SwitchingProvider.get: 0 is the data store, 1 the event
    // logger, 2 the app info and 3 the logging interceptor.
    this.appInfoProvider = !(appInfoSource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(appInfoSource) : appInfoSource;
    javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorSource = new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 3);
    this.provideHttpLoggingInterceptorProvider = !(loggingInterceptorSource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(loggingInterceptorSource) : loggingInterceptorSource;

  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a fresh builder on each call, passing this component and null as the second
    // argument.
    return new ViewWithFragmentBuilderImpl(singletonCImpl, null);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Collections.emptySet is an immutable set shared across calls, so callers see no entries for
    // this flag.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public void inject(AppApplication appApplication) {
    // The instance that injectAppApplication returns is dropped; only its field writes matter.
    injectAppApplication(appApplication);
  }

  private AppApplication injectAppApplication(AppApplication instance) {
    // Goes through the memoizing provider, so the application holds the same DataStore as the rest
    // of the graph. If this is the first get(), the DataStore is built here.
    instance.dataStore = dataStoreProvider.get();
    // the event logger is created here but not stored
    eventLoggerProvider.get();
    return instance;
  }

  /**
   * Each call makes a new OkHttpClient, Gson and Retrofit, and only the provider-backed objects
   * are shared. For example, two calls give two clients, each with its own AuthHeaderInterceptor,
   * both reading the same DataStore.
   */
  public Retrofit createRetrofit() {
    // Asking for app info first also builds the event logger and the data store if they do not
    // exist yet, through cases 2, 1 and 0.
    AppInfoProvider appInfo = appInfoProvider.get();
    DataStore dataStore = dataStoreProvider.get();
    EventLogger eventLogger = eventLoggerProvider.get();
    // A new AuthHeaderInterceptor is made per call, but it receives the data store, app info and event
    // logger from the component's providers.
    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(dataStore, appInfo, eventLogger);
    // Every client gets this same interceptor instance, because its provider is memoized.
    HttpLoggingInterceptor loggingInterceptor = provideHttpLoggingInterceptorProvider.get();
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Read and write timeouts are 30 seconds each; the connect timeout stays at the builder's
    // default.
    clientBuilder.readTimeout(30L, unit);
    clientBuilder.writeTimeout(30L, unit);
    // Zero idle connections means nothing is kept once a call ends, so each request opens a new
    // connection. OkHttp requires a keep-alive above zero, and 1 nanosecond is the smallest it
    // accepts.
    ConnectionPool connectionPool = new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS);
    clientBuilder.connectionPool(connectionPool);
    clientBuilder.retryOnConnectionFailure(true);
    // Interceptors are added in this order: AuthHeaderInterceptor first, then the logging interceptor.
    clientBuilder.addInterceptor(interceptor);
    // Application interceptors run in the order they are added, so the logging interceptor sees
    // the request as the auth interceptor passed it on.
    clientBuilder.addInterceptor(loggingInterceptor);
    OkHttpClient client = clientBuilder.build();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // Retrofit rejects a base URL whose path does not end in a slash, so any value given for the
    // property must end with one.
    retrofitBuilder.baseUrl(restBaseUrl());
    com.google.gson.Gson gson = new com.google.gson.Gson();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
    retrofitBuilder.addConverterFactory(converterFactory);
    retrofitBuilder.client(client);
    return retrofitBuilder.build();
  }

  /**
   * The REST base URL: the setting neetho.api.url where one is given (a test server on this
   * machine), else the app's own.
   */
  public static String restBaseUrl() {
    // The property is read on every call, so setting it later affects only the Retrofit instances
    // built after that.
    return System.getProperty("neetho.api.url", "https://api.service.example/v1/");
  }

  /**
   * Serves all four bindings with one get() that switches on id. It holds the component so it can
   * reach the other providers while building.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final SingletonComponentImpl singletonCImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.brirafen.app.data.dataStore.DataStore
        // DataStore needs only the application context.
        return (T) new DataStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

        case 1: { // app.billing.EventLogger
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule);
          EventLogger eventLogger = new EventLogger(context);
          // The logger's data store is injected as a field after construction, and it is the
          // memoized instance.
          eventLogger.dataStore = singletonCImpl.dataStoreProvider.get();
          return (T) eventLogger;
        }

        case 2: // app.billing.AppInfoProvider
        return (T) new AppInfoProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule), singletonCImpl.eventLoggerProvider.get());

        case 3: { // HTTP logging interceptor
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          // Level NONE passes traffic through without logging. Because every client shares this
          // one instance, changing the level here changes it for all of them.
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          return (T) loggingInterceptor;
        }

        // Reached only for an id outside 0 to 3, and initialize creates no such id.
        default: throw new AssertionError(id);
      }
    }
  }
}
