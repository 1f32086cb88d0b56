package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.ReportAccountBinding;
import app.ui.dialog.GenericBottomDialog;
import c.q.b.FragmentManager;
import com.brirafen.app.ui.home.ReportAccountFragment;
import i.Pair;
import i.u.c.Intrinsics;

import java.util.HashMap;

/**
 * Submits a report for the profile named by the fragment's ref argument.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {
   public final ReportAccountFragment host;

   @Override
   public final void onClick(View view) {
      ReportAccountFragment fragment = this.host;
      int initMarker = ReportAccountFragment.INIT_MARKER;
      Intrinsics.f(fragment, "this$0");
      Intrinsics.e(view, "it");
      UtilKt.preventDoubleTap(view);
      // A reason of -1 means no option was picked, so an explanatory dialog is shown instead and
      // nothing is sent.
      if (fragment.reason != -1) {
         ReportAccountBinding binding = fragment.binding;
         Intrinsics.c(binding);
         // The optional message is read at tap time and may be empty.
         fragment.message = binding.optionalMessage.getText().toString();
         String ref = fragment.getArgs().ref;
         // The reason is sent as a string under "id", e.g. reason 2 becomes "2"; the launched job
         // is kept in reportJob and started explicitly.
         HashMap body = i.q.e_2.o(new Pair[]{new Pair<>("id", String.valueOf(fragment.reason)), new Pair<>("message", fragment.message), new Pair<>("ref", ref)});
         ((j.a.k1) (fragment.reportJob = d.g.a.e.t.d_2.e1(c.u.q.b(fragment), null, null, new ReportAccountSubmitCoroutine(fragment, body, null), 3, null))).start();
      } else {
         // If genericBottomDialog is unset, this branch always ends in an exception.
         GenericBottomDialog dialog = fragment.genericBottomDialog;
         if (dialog != null) {
            dialog.setTitle("Oops!");
            dialog.setMessage("Please choose an option before tapping 'Report'.");
            dialog.setButtonText("Ok");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.e(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Select Report reason Dialog");
         } else {
            Intrinsics.m("genericBottomDialog");
            throw null;
         }
      }

   }

   public ReportSubmitClickListener(ReportAccountFragment host) {
      this.host = host;
   }
}
