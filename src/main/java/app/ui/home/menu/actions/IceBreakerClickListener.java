/*
 * Row click handler for the ice-breaker list: it opens the edit-ice-breaker screen for the tapped
 * question. The question's id, text and hint, an empty answer, and the position the list screen
 * was opened with are packed into a Bundle, so each edit started here begins from a blank answer.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;

import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion;
import com.brirafen.app.ui.home.menu.IceBreakersListFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class IceBreakerClickListener implements View.OnClickListener {
    public final IcebreakerQuestion iceBreakerQuestion;
    public final IceBreakersListFragment fragment;

    public IceBreakerClickListener(IcebreakerQuestion icebreakerQuestion, IceBreakersListFragment iceBreakersListFragment) {
        this.iceBreakerQuestion = icebreakerQuestion;
        this.fragment = iceBreakersListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IcebreakerQuestion iceBreakerQuestion = this.iceBreakerQuestion;
        IceBreakersListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(iceBreakerQuestion, "$iceBreakerQuestion");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        int questionId = iceBreakerQuestion.getQuestion_id();
        String questionText = iceBreakerQuestion.getQuestion();
        String hintText = iceBreakerQuestion.getHint();
        // position comes from the list fragment's own navigation arguments, not from the tapped
        // row, and is passed through unchanged.
        int position = ((IceBreakersListArgs) fragment.args.getValue()).position;
        // question and hint must be non-null; a null from the IcebreakerQuestion throws here,
        // before any navigation.
        Intrinsics.checkNotNullParameter(questionText, "question");
        Intrinsics.checkNotNullParameter("", "answer");
        Intrinsics.checkNotNullParameter(hintText, "hint");
        Intrinsics.checkNotNullParameter(questionText, "question");
        Intrinsics.checkNotNullParameter("", "answer");
        Intrinsics.checkNotNullParameter(hintText, "hint");
        NavController navController = fragment.navController;
        if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", questionId);
            bundle.putString("question", questionText);
            bundle.putString("answer", "");
            bundle.putString("hint", hintText);
            // Example: question_id 12 tapped on a list opened with position 3 yields id=12, an
            // empty answer and position=3.
            bundle.putInt("position", position);
            navController.navigate(R.id.start_edit_ice_breaker, bundle, null);
            return;
        }
        // Reached only when navController is null; the call throws, so the throw null is never
        // executed.
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }
}
