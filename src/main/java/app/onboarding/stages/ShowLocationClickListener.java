/*
 * Click listener that shows the location input by calling setLocationVisible(true) on the given
 * BasicInfoFragment; HideLocationClickListener reverses it.
 */
package app.onboarding.stages;

import android.view.View;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

public final class ShowLocationClickListener implements View.OnClickListener {
   public final BasicInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      BasicInfoFragment fragment = this.fragment;
      fragment.setLocationVisible(true);
   }

   public ShowLocationClickListener(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
