/*
 * Receives the result of the location-settings resolution screen. RESULT_OK continues with
 * onLocationEnabled; any other code, including cancellation, shows the denied-location state on
 * BasicInfoFragment.
 */
package app.onboarding.stages;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

public final class LocationSettingsResultCallback implements ActivityResultCallback<ActivityResult> {
   public final BasicInfoFragment fragment;

   @Override
   public final void onActivityResult(ActivityResult result) {
      BasicInfoFragment fragment = this.fragment;
      if (result.getResultCode() == Activity.RESULT_OK) {
         fragment.onLocationEnabled();
      } else {
         fragment.showLocationDenied();
      }
   }

   public LocationSettingsResultCallback(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
