/*
 * Handles the result of a location permission request for HomeFragment. It checks the current
 * grants through ContextCompat and calls onLocationGranted when fine or coarse location is held,
 * or onLocationDenied when neither is.
 */
package app.ui.home.callbacks;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;

import androidx.core.content.ContextCompat;

import com.brirafen.app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LocationPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final HomeFragment homeFragment;

    public LocationPermissionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Map<String, Boolean> result) {
        HomeFragment homeFragment = this.homeFragment;
        Map permissions = (Map) result;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Fine location is checked first, and either fine or coarse counts as granted.
        if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            homeFragment.onLocationGranted();
            // Returning here skips the coarse check once fine location is known to be granted.
            return;
        }
        // For example, if the user allowed only approximate location, fine is denied and coarse is
        // granted, so this branch reports granted.
        if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            homeFragment.onLocationGranted();
        } else if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
            homeFragment.onLocationDenied();
        } else if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED) {
            homeFragment.onLocationDenied();
        } else {
            homeFragment.onLocationDenied();
        }
    }
}
