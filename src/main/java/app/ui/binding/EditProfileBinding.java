/*
 * Gives typed access to the general_info_fragment views. inflate builds the tree from that layout
 * with no parent and passes it to bind; bind looks up each id in alphabetical order, throws on the
 * first one missing, and otherwise hands all views to the constructor. getRoot returns the root as
 * a RelativeLayout.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
   * Typed RelativeLayout even though it is bound to the progress_bar id, so this field is a
   * container, not a ProgressBar; methods such as setProgress are not available on it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, with headerLayout between graduationYear and icon; the
   * four EditText parameters are adjacent, so swapping any two compiles and wires the wrong field.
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of general_info_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below; success returns from inside it.
    missingId: {
      id = R.id.about_rv;
      RecyclerView aboutRv = rootView.findViewById(id);
      if (aboutRv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.college;
      // college, company, designation and graduation_year must all be EditText; a plain TextView
      // under any of them throws ClassCastException at the assignment.
      EditText college = rootView.findViewById(id);
      if (college == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.designation;
      EditText designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.graduation_year;
      EditText graduationYear = rootView.findViewById(id);
      if (graduationYear == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A view of another class under progress_bar, such as a ProgressBar, fails this assignment
      // with ClassCastException.
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new EditProfileBinding((RelativeLayout) rootView, aboutRv, backButton, college, company, designation, graduationYear, headerLayout, icon, progressBar, save, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflating with a null parent and attachToRoot false leaves the root unattached and without
   * parent-derived layout params; the result goes straight to bind, so a bad layout surfaces as
   * bind's exception.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.general_info_fragment, null, false));
  }
}
