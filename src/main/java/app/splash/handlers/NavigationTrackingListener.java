/*
 * Destination listener for the splash activity's navigation. On every destination change it logs
 * the screen through the activity's EventLogger away from the main thread. When the view model's
 * profile state is "disabled", it also shows the disabled-profile dialog.
 */
package app.splash.handlers;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.billing.EventLogger;
import app.billing.LogScreenTask;

import com.brirafen.app.ui.splashScreen.SplashActivity;


import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

/**
 * Logs each navigation destination as a screen view
 * @see LogScreenTask
 */
public final class NavigationTrackingListener implements NavController.OnDestinationChangedListener {

    public final SplashActivity activity;

    public NavigationTrackingListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        SplashActivity splashActivity = this.activity;
        EventLogger eventLogger = splashActivity.getEventLogger();
        // String.valueOf turns a missing label into the text "null" rather than failing.
        String screenName = String.valueOf(destination.getLabel());
        String className = destination.getDisplayName();
        System.out.println(className);
        // Each change starts a coroutine in a new scope on the IO dispatcher, so
        // LogScreenTask.execute does not hold up navigation; the lambda is the coroutine body and
        // returns Unit.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new LogScreenTask(eventLogger, screenName, className).execute(); return kotlin.Unit.INSTANCE; });
        // Objects.equals accepts a null profile state, which shows no dialog.
        if (Objects.equals(splashActivity.getAppViewModel().getProfileState(), "disabled")) {
            splashActivity.showProfileDisabledDialog();
        }
    }
}
