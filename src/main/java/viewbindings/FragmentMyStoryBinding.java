/*
 * Wraps the inflated my-story layout in typed, final references to its six child views and its
 * LinearLayout root. bind looks the children up by id below the root and passes them to the
 * constructor, which just stores them. getRoot returns that root unchanged.
 */
package viewbindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

/**
 * Holds the my-story screen: the header with its back button, the story field, its hint and
 * counter.
 */
public final class FragmentMyStoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; the same object comes back
   * from getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView charactersLeft;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText storyEditText;

  @NonNull
  public final Button valueButton;

  /**
   * Parameters follow the alphabetical order of the fields. Two are LinearLayouts and two are
   * TextViews, so swapping either pair in a positional call would still compile and wire the wrong
   * view.
   */
  public FragmentMyStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView charactersLeft, @NonNull LinearLayout headerLayout,
      @NonNull TextView hintText, @NonNull EditText storyEditText, @NonNull Button valueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.charactersLeft = charactersLeft;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.storyEditText = storyEditText;
    this.valueButton = valueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of fragment_my_story by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentMyStoryBinding bind(@NonNull View rootView) {
    // id keeps the id looked up last, so after a break it names the view that was missing. For
    // example, it holds R.id.hint_text when that view is the only one absent.
    int id;
    missingId: {
      id = R.id.back_button;
      // A view found under this id but of another class fails with ClassCastException on
      // assignment, instead of reaching the missing-view message.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.characters_left;
      TextView charactersLeft = rootView.findViewById(id);
      if (charactersLeft == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.story_edit_text;
      EditText storyEditText = rootView.findViewById(id);
      if (storyEditText == null) {
        break missingId;
      }

      id = R.id.value_button;
      Button valueButton = rootView.findViewById(id);
      // This is the last check. Once it passes, the block returns, so the lines after the block
      // run only after a break.
      if (valueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentMyStoryBinding((LinearLayout) rootView, backButton, charactersLeft,
          headerLayout, hintText, storyEditText, valueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, ending in the type and entry, for example
    // id/value_button, so the missing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
