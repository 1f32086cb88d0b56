package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.ShadowLayout;

/**
 * Profile swipe screen rooted at a ConstraintLayout. It holds a RecyclerView of profiles, two sets
 * of like and pass controls, and a shimmer group.
 */
public final class SwipeProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout animationBackground;
    public final ImageView animationImage;
    public final ImageView backButton;
    /**
     * The four dummyImage fields are separate ImageViews with no array, so code that touches all
     * four must name each one.
     */
    public final ImageView dummyImage1;
    public final ImageView dummyImage2;
    public final ImageView dummyImage3;
    public final ImageView dummyImage4;
    /**
     * There are two sets of like and pass controls, match with pass and selectLike with
     * selectPass, each with its own field.
     */
    public final ImageView match;
    public final ImageView pass;
    public final LinearLayout profileActionLayout;
    public final RecyclerView profileRv;
    public final ProgressBar progrssBar;
    public final LinearLayout selectActionLayout;
    public final ImageView selectLike;
    public final ImageView selectPass;
    public final LinearLayout shimmerParent;
    public final ImageView toolbarThreeDots;
    public final TextView userNameTop;
    public final ImageView userNameVerified;

    /**
     * Takes twenty-six positional arguments with many ImageViews in a row. Reordering them
     * compiles but binds the wrong view.
     */
    public SwipeProfileBinding(ConstraintLayout rootView, FrameLayout animationBackground, ImageView animationImage,
            ImageView backButton, ShadowLayout buttonLeftParent, ShadowLayout buttonRightParent, ImageView dummyImage1,
            ImageView dummyImage2, ImageView dummyImage3, ImageView dummyImage4, ConstraintLayout headerLayout,
            ImageView match, ImageView pass, LinearLayout profileActionLayout, RecyclerView profileRv,
            ProgressBar progrssBar, LinearLayout selectActionLayout, ShadowLayout selectLeftParent,
            ImageView selectLike, ImageView selectPass, ShadowLayout selectRightParent,
            RelativeLayout shimmerImageHeight, LinearLayout shimmerParent, ImageView toolbarThreeDots,
            TextView userNameTop, ImageView userNameVerified) {
        this.rootView = rootView;
        this.animationBackground = animationBackground;
        this.animationImage = animationImage;
        this.backButton = backButton;
        this.dummyImage1 = dummyImage1;
        this.dummyImage2 = dummyImage2;
        this.dummyImage3 = dummyImage3;
        this.dummyImage4 = dummyImage4;
        this.match = match;
        this.pass = pass;
        this.profileActionLayout = profileActionLayout;
        this.profileRv = profileRv;
        this.progrssBar = progrssBar;
        this.selectActionLayout = selectActionLayout;
        this.selectLike = selectLike;
        this.selectPass = selectPass;
        this.shimmerParent = shimmerParent;
        this.toolbarThreeDots = toolbarThreeDots;
        this.userNameTop = userNameTop;
        this.userNameVerified = userNameVerified;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
