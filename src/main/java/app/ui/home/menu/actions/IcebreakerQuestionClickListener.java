/*
 * Click handler for one icebreaker question row in AudioPromptListFragment. It copies the
 * question's id and text, plus the fragment's isEditMode flag, into a Bundle and navigates through
 * R.id.start_edit_audio_prompt.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion;
import com.brirafen.app.ui.home.menu.AudioPromptListFragment;
import com.neetho.app.R;

import app.billing.UtilKt;

public final class IcebreakerQuestionClickListener implements View.OnClickListener {
    public final IcebreakerQuestion iceBreakerQuestion;
    public final AudioPromptListFragment fragment;

    public IcebreakerQuestionClickListener(IcebreakerQuestion iceBreakerQuestion, AudioPromptListFragment fragment) {
        this.iceBreakerQuestion = iceBreakerQuestion;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        int questionId = iceBreakerQuestion.getQuestion_id();
        String question = iceBreakerQuestion.getQuestion();
        // The edit-mode flag travels under the key isFromDiscover, so the destination must read
        // that key and not isEditMode.
        boolean isFromDiscover = fragment.isEditMode;
        NavController navController = fragment.navController;
        Bundle bundle = new Bundle();
        bundle.putInt("question_id", questionId);
        bundle.putString("question", question);
        bundle.putBoolean("isFromDiscover", isFromDiscover);
        // With null NavOptions, the navigation graph's own settings for this action apply. For
        // example, question 7 tapped in edit mode sends question_id=7, the question text and
        // isFromDiscover=true.
        navController.navigate(R.id.start_edit_audio_prompt, bundle, null);
    }
}
