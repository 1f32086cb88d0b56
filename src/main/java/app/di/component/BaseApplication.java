/*
 * Application base that owns the Hilt singleton component. ApplicationComponentManager builds it
 * from a SingletonComponentImpl tied to this application. onCreate injects the AppApplication
 * subclass once, guarded by the injected flag, and does so before super.onCreate so dependencies
 * are in place as startup continues.
 */
package app.di.component;

import android.app.Application;

import com.brirafen.app.di.AppApplication;

public abstract class BaseApplication extends Application
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new SingletonComponentImpl(
                            new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this), null);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ApplicationInjector injector =
                    (ApplicationInjector) componentManager.generatedComponent();
            // The cast assumes the running application is an AppApplication and throws otherwise.
            injector.inject((AppApplication) this);
        }
        super.onCreate();
    }
}
