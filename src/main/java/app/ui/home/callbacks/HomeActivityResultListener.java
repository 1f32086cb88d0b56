/*
 * Receives the result of an activity launched from the home fragment and, when the user returned
 * with RESULT_OK, asks the fragment to request the device location.
 */
package app.ui.home.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brirafen.app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityResultListener implements ActivityResultCallback<ActivityResult> {

    public final HomeFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {

        HomeFragment homeFragment = fragment;
        // Only the result code is read, and any Intent data that comes back with the result is
        // ignored.
        ActivityResult activityResult = (ActivityResult) result;

        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A cancelled or any other result never requests location.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            homeFragment.requestLocation();
        }
    }

    public HomeActivityResultListener(HomeFragment homeFragment) {this.fragment = homeFragment;}
}
