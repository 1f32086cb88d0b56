/*
 * Gives typed references to the onboarding_fragment views. bind looks up all ten required ids
 * under the root in a fixed order and passes them to the constructor. It throws, naming the first
 * id that is absent. The constructor stores five of those views as fields. The other five are only
 * checked for presence.
 */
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

import com.neetho.app.R;

/**
 * Submit-application screen references; fields are final and set once in the constructor.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind requires it to be a ConstraintLayout.
   */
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
    // childNavHostFragment, guideline, image, submitApplicationText and textView are accepted but
    // not stored, so no field reaches them.
    this.rootView = rootView;
    this.letsGoButtonInside = letsGoButtonInside;
    this.progressBar = progressBar;
    this.progressBarLoader = progressBarLoader;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root view that bind received.
    return rootView;
  }

  /**
   * Finds each view of onboarding_fragment by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the missing view.
    int id;
    // Each break leaves this labelled block and skips the constructor call, falling through to the
    // throw below.
    missingId: {
      // Lookups run in this order. If both guideline and image were absent, guideline would be the
      // one reported.
      id = R.id.child_nav_host_fragment;
      FragmentContainerView childNavHostFragment = rootView.findViewById(id);
      if (childNavHostFragment == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lets_go_button_inside;
      Button letsGoButtonInside = rootView.findViewById(id);
      if (letsGoButtonInside == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = rootView.findViewById(id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.submit_application_text;
      TextView submitApplicationText = rootView.findViewById(id);
      if (submitApplicationText == null) {
        break missingId;
      }

      id = R.id.submit_view;
      ConstraintLayout submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, childNavHostFragment,
          guideline, image, letsGoButtonInside, progressBar, progressBarLoader,
          submitApplicationText, submitView, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as the one for progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
