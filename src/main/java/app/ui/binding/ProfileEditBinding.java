package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the profile editing screen: about, work and voice prompt sections with their warnings, the
 * answers list, the hide-first-name switch, an embedded fragment container, save and back actions,
 * and a loading overlay.
 */
public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutWarning;

  @NonNull
  public final RecyclerView answersRv;

  @NonNull
  public final ConstraintLayout audioParent;

  @NonNull
  public final TextView audioWarning;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final SwitchCompat hideFirstNameSwitch;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * The NestedScrollView holding the scrolling content, separate from the RelativeLayout root.
   */
  @NonNull
  public final NestedScrollView parent;

  /**
   * A RelativeLayout overlay, not a ProgressBar; only its visibility is meaningful through this
   * field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final ConstraintLayout viewProfile;

  @NonNull
  public final TextView voicePromptNew;

  @NonNull
  public final TextView voicePromptText;

  @NonNull
  public final TextView voicePromptTitle;

  @NonNull
  public final ConstraintLayout workLayout;

  @NonNull
  public final TextView workText;

  @NonNull
  public final TextView workWarning;

  /**
   * Takes all 36 views in alphabetical order after rootView but keeps only 21; about, emptyView,
   * firstLine, headerLayout, headingText, linearLayout, testing, textViewProfile, verifyImage,
   * voicePrompt, voicePromptImage, workAndEducationPrompt, workEduText and workEducationImage are
   * reachable only through the view tree. Long runs share a type, such as TextViews,
   * ConstraintLayouts and FrameLayouts, so a reordered call compiles and binds the wrong views. No
   * argument is checked for null.
   */
  public ProfileEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull LinearLayout aboutLayout, @NonNull TextView aboutText,
      @NonNull TextView aboutWarning, @NonNull RecyclerView answersRv,
      @NonNull ConstraintLayout audioParent, @NonNull TextView audioWarning,
      @NonNull ImageView backButton, @NonNull ImageView cancelIcon,
      @NonNull FragmentContainerView container, @NonNull TextView emptyView,
      @NonNull ConstraintLayout firstLine, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headingText, @NonNull SwitchCompat hideFirstNameSwitch,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView parent, @NonNull RelativeLayout progressBar,
      @NonNull TextView save, @NonNull RelativeLayout testing,
      @NonNull TextView textViewProfile, @NonNull FrameLayout verifyImage,
      @NonNull ConstraintLayout viewProfile, @NonNull ConstraintLayout voicePrompt,
      @NonNull FrameLayout voicePromptImage, @NonNull TextView voicePromptNew,
      @NonNull TextView voicePromptText, @NonNull TextView voicePromptTitle,
      @NonNull ConstraintLayout workAndEducationPrompt, @NonNull TextView workEduText,
      @NonNull FrameLayout workEducationImage, @NonNull ConstraintLayout workLayout,
      @NonNull TextView workText, @NonNull TextView workWarning) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutText = aboutText;
    this.aboutWarning = aboutWarning;
    this.answersRv = answersRv;
    this.audioParent = audioParent;
    this.audioWarning = audioWarning;
    this.backButton = backButton;
    this.cancelIcon = cancelIcon;
    this.container = container;
    this.hideFirstNameSwitch = hideFirstNameSwitch;
    this.imageView = imageView;
    this.parent = parent;
    this.progressBar = progressBar;
    this.save = save;
    this.viewProfile = viewProfile;
    this.voicePromptNew = voicePromptNew;
    this.voicePromptText = voicePromptText;
    this.voicePromptTitle = voicePromptTitle;
    this.workLayout = workLayout;
    this.workText = workText;
    this.workWarning = workWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
