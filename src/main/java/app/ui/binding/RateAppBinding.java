package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a rating layout with five ImageViews, rate1 to rate5, two Buttons and two TextViews.
 */
public final class RateAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button feedback;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button playStore;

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

  @NonNull
  public final View rateLine;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final LinearLayout rateTheApp;

  /**
   * The five rating images share one type, as do the two Buttons. Fields take arguments strictly
   * by position, so a swapped pair compiles but binds the wrong view.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
