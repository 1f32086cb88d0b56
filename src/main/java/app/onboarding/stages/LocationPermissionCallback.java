package app.onboarding.stages;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

import java.util.Map;

/**
 * Handles the location permission request result. The map is ignored, and the fine and coarse
 * location permissions are read again from the context.
 */
public final class LocationPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
   public final BasicInfoFragment fragment;

   @Override
   public final void onActivityResult(Map<String, Boolean> result) {
      BasicInfoFragment fragment = this.fragment;
      // -1 is PERMISSION_DENIED. A coarse-only grant reads -1 for
      // fine location and is accepted by the coarse-location check.
      if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         // The flag is set before the handler runs, so the handler reads the new state.
         fragment.hasLocationPermission = true;
         fragment.onLocationPermissionGranted();
      } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         fragment.hasLocationPermission = true;
         fragment.onLocationPermissionGranted();
      } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
         fragment.hasLocationPermission = false;
         fragment.showLocationDenied();
      } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
         fragment.hasLocationPermission = false;
         fragment.showLocationDenied();
      } else {
         fragment.hasLocationPermission = false;
         fragment.showLocationDenied();
      }
   }

   public LocationPermissionCallback(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
