/*
 * Holds typed references to the rate_app_dialog views under a LinearLayout root: two buttons, a
 * message text, five rating images rate_1 to rate_5, a line view, a rating message and the
 * rate_the_app container. bind checks these eleven ids in that order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first absent id.
 * Every looked-up view has a field, so constructor parameters and fields match one to one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class RateAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button feedback;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button playStore;

  /**
   * rate1 to rate5 come from rate_1 to rate_5; the field names drop the underscore.
   */
  @NonNull
  public final ImageView rate1;

  @NonNull
  public final ImageView rate2;

  @NonNull
  public final ImageView rate3;

  @NonNull
  public final ImageView rate4;

  @NonNull
  public final ImageView rate5;

  /**
   * Typed as plain View; any view class satisfies the rate_line lookup.
   */
  @NonNull
  public final View rateLine;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final LinearLayout rateTheApp;

  public RateAppBinding(@NonNull LinearLayout rootView, @NonNull Button feedback,
      @NonNull TextView messageText, @NonNull Button playStore, @NonNull ImageView rate1,
      @NonNull ImageView rate2, @NonNull ImageView rate3, @NonNull ImageView rate4,
      @NonNull ImageView rate5, @NonNull View rateLine, @NonNull TextView rateMessage,
      @NonNull LinearLayout rateTheApp) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.messageText = messageText;
    this.playStore = playStore;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.rateLine = rateLine;
    this.rateMessage = rateMessage;
    this.rateTheApp = rateTheApp;
  }

  /**
   * Returns View, not LinearLayout; use rootView for the narrower type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of rate_app_dialog by id; the first one missing is named in the exception.
   */
  @NonNull
  public static RateAppBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a break skips the return and reaches the throw, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.feedback;
      Button feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.play_store;
      Button playStore = rootView.findViewById(id);
      if (playStore == null) {
        break missingId;
      }

      // The five rating images are checked in ascending order, so if rate_2 and rate_4 are both
      // absent, the message names rate_2.
      id = R.id.rate_1;
      ImageView rate1 = rootView.findViewById(id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate_2;
      ImageView rate2 = rootView.findViewById(id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate_3;
      ImageView rate3 = rootView.findViewById(id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate_4;
      ImageView rate4 = rootView.findViewById(id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate_5;
      ImageView rate5 = rootView.findViewById(id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.rate_line;
      View rateLine = rootView.findViewById(id);
      if (rateLine == null) {
        break missingId;
      }

      id = R.id.rate_message;
      TextView rateMessage = rootView.findViewById(id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.rate_the_app;
      LinearLayout rateTheApp = rootView.findViewById(id);
      if (rateTheApp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RateAppBinding((LinearLayout) rootView, feedback, messageText, playStore, rate1,
          rate2, rate3, rate4, rate5, rateLine, rateMessage, rateTheApp);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
