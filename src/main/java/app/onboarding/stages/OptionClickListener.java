/*
 * Click handler for one option row in FieldSelectorFragment. On the first accepted tap it marks
 * the row selected, with a highlighted background and white text, and passes the row's index to
 * the IndexCallback from HomeViewModel's getImageHelper.
 */
package app.onboarding.stages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.billing.UtilKt;
import app.ui.binding.DividerSelectorBinding;

import com.brirafen.app.ui.onBoarding.FieldSelectorFragment;
import com.brirafen.app.viewmodels.HomeViewModel;
import com.neetho.app.R;

public final class OptionClickListener implements View.OnClickListener {
   public final FieldSelectorFragment fragment;
   public final DividerSelectorBinding binding;
   public final int index;

   @Override
   public final void onClick(View view) {
      FieldSelectorFragment fragment = this.fragment;
      DividerSelectorBinding binding = this.binding;
      int index = this.index;
      // While clickEnabled is false, the tap is ignored and canSelect is left unchanged.
      if (fragment.clickEnabled) {
         UtilKt.preventDoubleTap(view);
         // Only the first option picked is taken
         if (fragment.canSelect) {
            // Cleared before the callback, so every later tap on any row sharing this fragment is
            // ignored.
            fragment.canSelect = false;
            binding.selectorTv.setBackgroundResource(R.drawable.list_item_selected);
            TextView optionText = binding.selectorTv;
            Context context = fragment.requireContext();
            optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
            IndexCallback callback = ((HomeViewModel) fragment.homeViewModel.getValue()).getImageHelper();
            // The index is dropped without error when the view model has no callback.
            if (callback != null) {
               callback.onIndex(index);
            }
         }
      }
   }

   public OptionClickListener(FieldSelectorFragment fragment, DividerSelectorBinding binding, int index) {
      this.fragment = fragment;
      this.binding = binding;
      this.index = index;
   }
}
