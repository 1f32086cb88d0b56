/*
 * Binds a profile editing screen with about, work and voice sections, an answer list, a fragment
 * container, a name-hiding switch and a save action. bind looks up 35 ids under the root in
 * ascending order of id name and stops at the first one that resolves to null. It turns that id
 * into a resource name for a NullPointerException. When all are found, the root is cast to
 * RelativeLayout and the constructor keeps 21 of the views as fields; the other 14 only have to
 * exist.
 */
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
import com.neetho.app.R;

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

  /**
   * container is a FragmentContainerView, so a FragmentManager can place fragments into it by its
   * id.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * The view under hide_first_name_switch must be a SwitchCompat or a subclass; a platform Switch
   * does not extend SwitchCompat and would make the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat hideFirstNameSwitch;

  /**
   * imageView is a ShapeableImageView from the Material library, so a plain ImageView under
   * image_view fails the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView imageView;

  /**
   * parent is the NestedScrollView found under the id parent, not the root of the tree, which is
   * rootView.
   */
  @NonNull
  public final NestedScrollView parent;

  /**
   * progressBar is typed RelativeLayout; the view under progress_bar must be a RelativeLayout or a
   * subclass, or bind throws ClassCastException at that lookup.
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
   * Accepts the root and all 35 looked-up views but keeps 21. The 14 without a field, among them
   * about, emptyView, headerLayout and testing, are reachable afterwards only through
   * getRoot().findViewById.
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
  public RelativeLayout getRoot() {
    // Returns RelativeLayout, the same object cast in bind, so callers need no cast.
    return rootView;
  }

  /**
   * Finds each view of edit_profile_fragment by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in ascending order of id name, so when several views are missing the exception
      // names the alphabetically first. For example, about_text is named before work_text.
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_layout;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_warning;
      TextView aboutWarning = rootView.findViewById(id);
      if (aboutWarning == null) {
        break missingId;
      }

      id = R.id.answers_rv;
      RecyclerView answersRv = rootView.findViewById(id);
      if (answersRv == null) {
        break missingId;
      }

      id = R.id.audio_parent;
      ConstraintLayout audioParent = rootView.findViewById(id);
      if (audioParent == null) {
        break missingId;
      }

      id = R.id.audio_warning;
      TextView audioWarning = rootView.findViewById(id);
      if (audioWarning == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // empty_view must be present even though no field keeps it; its absence stops bind here with
      // empty_view in the message.
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_line;
      ConstraintLayout firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.hide_first_name_switch;
      SwitchCompat hideFirstNameSwitch = rootView.findViewById(id);
      if (hideFirstNameSwitch == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      NestedScrollView parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // testing is required like the rest; a layout without it makes bind throw and name testing.
      id = R.id.testing;
      RelativeLayout testing = rootView.findViewById(id);
      if (testing == null) {
        break missingId;
      }

      id = R.id.text_view_profile;
      TextView textViewProfile = rootView.findViewById(id);
      if (textViewProfile == null) {
        break missingId;
      }

      id = R.id.verify_image;
      FrameLayout verifyImage = rootView.findViewById(id);
      if (verifyImage == null) {
        break missingId;
      }

      id = R.id.view_profile;
      ConstraintLayout viewProfile = rootView.findViewById(id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.voice_prompt;
      ConstraintLayout voicePrompt = rootView.findViewById(id);
      if (voicePrompt == null) {
        break missingId;
      }

      id = R.id.voice_prompt_image;
      FrameLayout voicePromptImage = rootView.findViewById(id);
      if (voicePromptImage == null) {
        break missingId;
      }

      id = R.id.voice_prompt_new;
      TextView voicePromptNew = rootView.findViewById(id);
      if (voicePromptNew == null) {
        break missingId;
      }

      id = R.id.voice_prompt_text;
      TextView voicePromptText = rootView.findViewById(id);
      if (voicePromptText == null) {
        break missingId;
      }

      id = R.id.voice_prompt_title;
      TextView voicePromptTitle = rootView.findViewById(id);
      if (voicePromptTitle == null) {
        break missingId;
      }

      // work_and_education_prompt, work_edu_text and work_education_image are all required but
      // dropped by the constructor; only work_layout, work_text and work_warning become fields.
      id = R.id.work_and_education_prompt;
      ConstraintLayout workAndEducationPrompt = rootView.findViewById(id);
      if (workAndEducationPrompt == null) {
        break missingId;
      }

      id = R.id.work_edu_text;
      TextView workEduText = rootView.findViewById(id);
      if (workEduText == null) {
        break missingId;
      }

      id = R.id.work_education_image;
      FrameLayout workEducationImage = rootView.findViewById(id);
      if (workEducationImage == null) {
        break missingId;
      }

      id = R.id.work_layout;
      ConstraintLayout workLayout = rootView.findViewById(id);
      if (workLayout == null) {
        break missingId;
      }

      id = R.id.work_text;
      TextView workText = rootView.findViewById(id);
      if (workText == null) {
        break missingId;
      }

      id = R.id.work_warning;
      TextView workWarning = rootView.findViewById(id);
      if (workWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ProfileEditBinding((RelativeLayout) rootView, about, aboutLayout, aboutText,
          aboutWarning, answersRv, audioParent, audioWarning, backButton, cancelIcon, container,
          emptyView, firstLine, headerLayout, headingText, hideFirstNameSwitch, imageView,
          linearLayout, parent, progressBar, save, testing, textViewProfile, verifyImage,
          viewProfile, voicePrompt, voicePromptImage, voicePromptNew, voicePromptText,
          voicePromptTitle, workAndEducationPrompt, workEduText, workEducationImage, workLayout,
          workText, workWarning);
    }
    // For example, if only voice_prompt_new is absent, the 26 earlier lookups succeed. id then
    // holds its value, and the message ends with voice_prompt_new's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
