/*
 * Lets the application object get its fields filled through one inject call.
 */
package app.di.component;

import com.brirafen.app.di.AppApplication;

public interface ApplicationInjector {
    void inject(AppApplication application);
}
