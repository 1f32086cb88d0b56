package app.ui.dialog;

import android.view.View;

/**
 * Starts RateAppLaunchCoroutine on the scope from androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog). Every click starts another one.
 */
public final class LaunchClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public LaunchClickListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog).launchWhenCreated(new RateAppLaunchCoroutine(dialog, null));
    }
}
