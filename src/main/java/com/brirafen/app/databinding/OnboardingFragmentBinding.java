package com.brirafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Submit-application screen references; fields are final and set once in the constructor.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button letsGoButtonInside;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final ConstraintLayout submitView;

  /**
   * progressBar and progressBarLoader have the same type, so swapping them in the call compiles
   * silently; keep declaration order.
   */
  public OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView childNavHostFragment, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull Button letsGoButtonInside,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoader,
      @NonNull TextView submitApplicationText, @NonNull ConstraintLayout submitView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.letsGoButtonInside = letsGoButtonInside;
    this.progressBar = progressBar;
    this.progressBarLoader = progressBarLoader;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
