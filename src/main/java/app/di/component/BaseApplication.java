package app.di.component;

import android.app.Application;

import com.brirafen.app.di.AppApplication;

public abstract class BaseApplication extends Application
        implements e.a.b.b_2 {

    public final e.a.a.f.c.d_2 componentManager =
            new e.a.a.f.c.d_2(new e.a.a.f.c.e_2() {});

    @Override
    public final Object e() {
        return componentManager.e();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes injection run once per instance, before super.onCreate, so injected
        // fields are set first.
        if (!injected) {
            injected = true;
            ApplicationInjector injector =
                    (ApplicationInjector) componentManager.e();
            injector.inject((AppApplication) this);
        }
        super.onCreate();
    }
}
