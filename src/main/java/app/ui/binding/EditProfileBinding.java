package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Edit-profile screen references; fields are final and set once in the constructor.
 */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aboutRv;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText college;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText designation;

  @NonNull
  public final EditText graduationYear;

  @NonNull
  public final ImageView icon;

  /**
   * Typed RelativeLayout despite its name, so ProgressBar methods are not available; show or hide
   * it through View visibility.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * college, company, designation and graduationYear are all EditTexts in that order; swapping the
   * arguments compiles silently.
   */
  public EditProfileBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView aboutRv,
      @NonNull ImageView backButton, @NonNull EditText college, @NonNull EditText company,
      @NonNull EditText designation, @NonNull EditText graduationYear,
      @NonNull LinearLayout headerLayout, @NonNull ImageView icon,
      @NonNull RelativeLayout progressBar, @NonNull TextView save, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutRv = aboutRv;
    this.backButton = backButton;
    this.college = college;
    this.company = company;
    this.designation = designation;
    this.graduationYear = graduationYear;
    this.icon = icon;
    this.progressBar = progressBar;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
