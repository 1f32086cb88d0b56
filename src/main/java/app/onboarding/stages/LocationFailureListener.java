/*
 * Handles a failed location-settings task for BasicInfoFragment. A resolvable failure is turned
 * into an IntentSenderRequest and launched through the fragment's intentSenderLauncher, so the
 * user can fix the settings. Any other failure, or an error while launching, shows the
 * denied-location state.
 */
package app.onboarding.stages;

import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
   public final BasicInfoFragment fragment;

   @Override
   public final void onFailure(Exception e) {
      BasicInfoFragment fragment = this.fragment;
      // Only ResolvableApiException carries a resolution intent; every other exception goes
      // straight to showLocationDenied.
      if (e instanceof ResolvableApiException) {
         try {
            IntentSender intentSender = ((ResolvableApiException) e).getResolution().getIntentSender();
            IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
            fragment.intentSenderLauncher.launch(request, null);
         } catch (Exception resolutionError) {
            fragment.showLocationDenied();
            Log.e("Location Error", String.valueOf(resolutionError.getMessage()));
         }
      } else {
         fragment.showLocationDenied();
      }
   }

   public LocationFailureListener(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
