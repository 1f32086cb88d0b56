package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.EditProfileFragment;

import app.billing.UtilKt;
import i.u.c.k_2;

public final class EditProfileNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        int i2 = EditProfileFragment.DEFAULT_POSITION;
        k_2.f(fragment, "this$0");
        k_2.e(view, "it");
        UtilKt.preventDoubleTap(view);
        NavController navController = fragment.navController;
        if (navController != null) {
            navController.h();
        } else {
            k_2.m("navController");
            throw null;
        }
    }


    public final EditProfileFragment fragment;

    public EditProfileNavClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }
}
