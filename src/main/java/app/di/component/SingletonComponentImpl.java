package app.di.component;

import android.content.Context;

import com.brirafen.app.data.dataStore.DataStore;
import com.brirafen.app.di.AppApplication;

import app.billing.AppInfoProvider;
import app.billing.EventLogger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import k.e0;
import n.z;

/**
 * Root component for app-wide bindings. It holds four providers, and SwitchingProvider ids 0 to 3
 * pick the binding. It also builds a new HTTP stack on every createRetrofit call.
 */
public final class SingletonComponentImpl extends AppSingletonComponent {
  public final e.a.a.f.d.a applicationModule;

  /**
   * This field points at this instance and is passed to every nested provider so they all reach
   * the same component.
   */
  public final SingletonComponentImpl singletonCImpl = this;

  public g.a.a<DataStore> dataStoreProvider;

  public g.a.a<EventLogger> eventLoggerProvider;

  public g.a.a<AppInfoProvider> appInfoProvider;

  public g.a.a<k.t0.a> provideHttpLoggingInterceptorProvider;

  public SingletonComponentImpl(e.a.a.f.d.a applicationContextModuleParam,
      NoOpModule noOpModuleParam) {
    this.applicationModule = applicationContextModuleParam;
    // applicationModule is assigned before initialize, because the providers read it each time
    // their get() runs.
    initialize(applicationContextModuleParam, noOpModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final e.a.a.f.d.a applicationContextModuleParam,
      final NoOpModule noOpModuleParam) {
    // each provider is wrapped in e.b.a unless it already is one
    g.a.a<DataStore> dataStoreSource = new SwitchingProvider<DataStore>(singletonCImpl, 0);
    // Providers reach their dependencies through these fields only when get() is called.
    // EventLogger (id 1) reads dataStoreProvider and AppInfoProvider (id 2) reads
    // eventLoggerProvider, so all four fields must be set before any get() call.
    this.dataStoreProvider = !(dataStoreSource instanceof e.b.a) ? new e.b.a<DataStore>(dataStoreSource) : dataStoreSource;
    g.a.a<EventLogger> eventLoggerSource = new SwitchingProvider<EventLogger>(singletonCImpl, 1);
    this.eventLoggerProvider = !(eventLoggerSource instanceof e.b.a) ? new e.b.a<EventLogger>(eventLoggerSource) : eventLoggerSource;
    g.a.a<AppInfoProvider> appInfoSource = new SwitchingProvider<AppInfoProvider>(singletonCImpl, 2);
    this.appInfoProvider = !(appInfoSource instanceof e.b.a) ? new e.b.a<AppInfoProvider>(appInfoSource) : appInfoSource;
    g.a.a<k.t0.a> loggingInterceptorSource = new SwitchingProvider<k.t0.a>(singletonCImpl, 3);
    this.provideHttpLoggingInterceptorProvider = !(loggingInterceptorSource instanceof e.b.a) ? new e.b.a<k.t0.a>(loggingInterceptorSource) : loggingInterceptorSource;

  }

  @Override
  public e.a.a.f.a.b_2 activityComponentBuilder() {
    // The second constructor argument is always null here.
    return new VerificationListener(singletonCImpl, null);
  }

  @Override
  public Set<Boolean> featureFlags() {
    // No flags are contributed, so callers always get an empty, immutable set.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public void inject(AppApplication appApplication) {
    injectAppApplication(appApplication);
  }

  /**
   * Only the dataStore field is assigned, and the same instance is returned.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    instance.dataStore = dataStoreProvider.get();
    // the event logger is created here but not stored
    eventLoggerProvider.get();
    return instance;
  }

  /**
   * Each call builds a new client, interceptor and builder, and nothing here keeps the result.
   * createRepository calls this twice per repository.
   */
  public z createRetrofit() {
    AppInfoProvider appInfo = appInfoProvider.get();
    DataStore dataStore = dataStoreProvider.get();
    EventLogger eventLogger = eventLoggerProvider.get();
    // A new ApiInterceptor is made per call, but it receives the data store, app info and event
    // logger from the component's providers.
    ApiInterceptor interceptor = new ApiInterceptor(dataStore, appInfo, eventLogger);
    k.t0.a loggingInterceptor = provideHttpLoggingInterceptorProvider.get();
    e0.a clientBuilder = new e0.a();
    TimeUnit unit = TimeUnit.SECONDS;
    // Both builder fields receive a 30-second value.
    clientBuilder.y = k.s0.c_2.b("timeout", 30L, unit);
    clientBuilder.z = k.s0.c_2.b("timeout", 30L, unit);
    k.m_2 connectionPool = new k.m_2(0, 1L, TimeUnit.NANOSECONDS);
    clientBuilder.b = connectionPool;
    clientBuilder.f = true;
    // Interceptors are added in this order: ApiInterceptor first, then the logging interceptor.
    clientBuilder.c.add(interceptor);
    clientBuilder.c.add(loggingInterceptor);
    e0 client = new e0(clientBuilder);
    z.b_2 retrofitBuilder = new z.b_2();
    retrofitBuilder.a("https://api.service.example/v1/");
    d.g.e.i_2 gson = new d.g.e.i_2();
    n.e0.a.a converterFactory = new n.e0.a.a(gson);
    retrofitBuilder.d.add(converterFactory);
    retrofitBuilder.b = client;
    return retrofitBuilder.b();
  }

  /**
   * One provider class serves all four bindings, and id picks the case. Ids outside 0 to 3 throw
   * AssertionError.
   */
  public static final class SwitchingProvider<T> implements g.a.a<T> {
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
        // Every get() on this provider constructs a new DataStore. Any sharing comes only from the
        // wrapper applied in initialize.
        return (T) new DataStore(d.g.a.e.t.d_2.x1(singletonCImpl.applicationModule));

        case 1: { // app.billing.EventLogger
          Context context = d.g.a.e.t.d_2.x1(singletonCImpl.applicationModule);
          EventLogger eventLogger = new EventLogger(context);
          // dataStore is assigned after construction, so the EventLogger constructor runs before
          // this field is set.
          eventLogger.dataStore = singletonCImpl.dataStoreProvider.get();
          return (T) eventLogger;
        }

        case 2: // app.billing.AppInfoProvider
        return (T) new AppInfoProvider(d.g.a.e.t.d_2.x1(singletonCImpl.applicationModule), singletonCImpl.eventLoggerProvider.get());

        case 3: { // HTTP logging interceptor
          k.t0.a loggingInterceptor = new k.t0.a(null, 1);
          // The level constant NONE is set right after construction and overrides whatever the
          // constructor set.
          loggingInterceptor.b = k.t0.a.a_2.NONE;
          return (T) loggingInterceptor;
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
