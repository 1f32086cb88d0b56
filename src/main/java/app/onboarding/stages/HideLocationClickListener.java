/*
 * Click listener that hides the location input on the given BasicInfoFragment by calling
 * setLocationVisible(false); ShowLocationClickListener is its counterpart.
 */
package app.onboarding.stages;

import android.view.View;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

public final class HideLocationClickListener implements View.OnClickListener {
   public final BasicInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      BasicInfoFragment fragment = this.fragment;
      fragment.setLocationVisible(false);
   }

   public HideLocationClickListener(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
