/*
 * Static pass-throughs to Hilt runtime helpers: one reads a fragment getContext flag for a
 * Context, one wraps a ViewModel factory in Hilt's default fragment factory, and one enforces a
 * state precondition.
 */
package app.shared.android.di.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt runtime calls that the hand-written fragment bases of the menu screens make.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isHiltContext(Context context) {
        // The result is the disabled flag of Hilt's fragment getContext fix for this context.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
