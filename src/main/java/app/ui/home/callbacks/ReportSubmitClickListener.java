/*
 * Submit handler for ReportAccountFragment's report form. When a reason is selected, it copies the
 * optional message into fragment.message and reads the reported account's ref from the navigation
 * args. It then builds a body of id, message and ref and runs ReportAccountSubmitCoroutine with
 * it. With no reason selected, it shows the fragment's GenericBottomDialog asking for a choice and
 * sends nothing.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.ReportAccountBinding;
import app.ui.dialog.GenericBottomDialog;
import androidx.fragment.app.FragmentManager;
import com.brirafen.app.ui.home.ReportAccountFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReportSubmitClickListener implements View.OnClickListener {
   public final ReportAccountFragment host;

   @Override
   public final void onClick(View view) {
      ReportAccountFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      // -1 marks that no reason is selected. Any other value, including 0, is accepted and sent.
      if (fragment.selectedReportId != -1) {
         ReportAccountBinding binding = fragment.binding;
         // The binding must be non-null when Report is tapped; a null binding throws here rather
         // than submitting.
         Intrinsics.checkNotNull(binding);
         // The text is stored on the fragment as well as sent, and it is an empty string when the
         // optional field is left blank.
         fragment.message = binding.optionalMessage.getText().toString();
         String ref = fragment.getArgs().getRefId();
         // The reason is sent as a string under "id", e.g. reason 2 becomes "2".
         HashMap body = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair<>("id", String.valueOf(fragment.selectedReportId)), new Pair<>("message", fragment.message), new Pair<>("ref", ref)});
         new ReportAccountSubmitCoroutine(fragment, body).run();
      } else {
         GenericBottomDialog dialog = fragment.genericBottomDialog;
         if (dialog != null) {
            dialog.setTitle("Oops!");
            dialog.setMessage("Please choose an option before tapping 'Report'.");
            dialog.setButtonText("Ok");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Select Report reason Dialog");
         } else {
            // genericBottomDialog must be assigned before a tap without a reason; otherwise this
            // throws instead of showing the prompt.
            Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
            throw null;
         }
      }

   }

   public ReportSubmitClickListener(ReportAccountFragment host) {
      this.host = host;
   }
}
