/*
 * Binds a ConstraintLayout root to views found under it by id. bind checks four ids in order and
 * throws with the resource name of the first one absent. Otherwise it builds the binding, and only
 * the root and the missed_call_time TextView become fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class MissedCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missedCallTime;

  public MissedCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatLayoutInitiator,
      @NonNull ConstraintLayout messageOwnLayout, @NonNull TextView missedCallTime,
      @NonNull TextView textViewMissedCall) {
    this.rootView = rootView;
    this.missedCallTime = missedCallTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of own_trivia_missed_call by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static MissedCallBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; the throw after the block reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.chat_layout_initiator;
      ConstraintLayout chatLayoutInitiator = rootView.findViewById(id);
      if (chatLayoutInitiator == null) {
        break missingId;
      }

      id = R.id.message_own_layout;
      ConstraintLayout messageOwnLayout = rootView.findViewById(id);
      if (messageOwnLayout == null) {
        break missingId;
      }

      id = R.id.missed_call_time;
      TextView missedCallTime = rootView.findViewById(id);
      if (missedCallTime == null) {
        break missingId;
      }

      id = R.id.text_view_missed_call;
      TextView textViewMissedCall = rootView.findViewById(id);
      if (textViewMissedCall == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new MissedCallBinding((ConstraintLayout) rootView, chatLayoutInitiator,
          messageOwnLayout, missedCallTime, textViewMissedCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that findViewById returned for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
