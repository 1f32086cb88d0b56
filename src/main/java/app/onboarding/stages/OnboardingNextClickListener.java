/*
 * Handles a tap on the onboarding fragment's next control. After preventDoubleTap guards the view,
 * it uses the fragment's NavController to navigate to start_home_fragment with an empty argument
 * bundle and no navigation options. If the controller field was never set, the Kotlin
 * uninitialized-property exception is thrown, and no navigation happens.
 */
package app.onboarding.stages;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.onBoarding.OnboardingFragment;
import com.neetho.app.R;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingNextClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;

    public OnboardingNextClickListener(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnboardingFragment onboardingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        NavController navController = onboardingFragment.navController;
        if (navController != null) {
            navController.navigate(R.id.start_home_fragment, new Bundle(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
