/*
 * Binds a ConstraintLayout root to the views inside it. bind looks up five ids in order, stops at
 * the first that is absent and throws with that id's resource name. Otherwise it passes all five
 * to the constructor, which keeps the root, the view found as text_view_call and the
 * missed_call_time view as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class CallMissedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView missedCallTime;

  public CallMissedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMissed,
      @NonNull ConstraintLayout messagePartnerLayout, @NonNull TextView missedCallTime,
      @NonNull TextView textView, @NonNull TextView textViewCall) {
    this.rootView = rootView;
    this.callText = textViewCall;
    this.missedCallTime = missedCallTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of partner_trivia_missed_call by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static CallMissedBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the failure path reports the id that was being searched.
    int id;
    missingId: {
      id = R.id.layout_missed;
      ConstraintLayout layoutMissed = rootView.findViewById(id);
      if (layoutMissed == null) {
        break missingId;
      }

      id = R.id.message_partner_layout;
      ConstraintLayout messagePartnerLayout = rootView.findViewById(id);
      if (messagePartnerLayout == null) {
        break missingId;
      }

      id = R.id.missed_call_time;
      TextView missedCallTime = rootView.findViewById(id);
      if (missedCallTime == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_call;
      TextView textViewCall = rootView.findViewById(id);
      if (textViewCall == null) {
        break missingId;
      }

      // callText comes from text_view_call, not text_view, because the constructor maps its last
      // argument to that field. Swapping the argument order would change which view callers edit.
      return new CallMissedBinding((ConstraintLayout) rootView, layoutMissed, messagePartnerLayout,
          missedCallTime, textView, textViewCall);
    }
    // getResourceName yields the full package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
