/*
 * Click handler for one answer option in the trivia answers list. The first tap, while the adapter
 * still allows answers, locks answering, whitens this option's background, reveals either the own
 * or the partner image, and reports the answer to the adapter's listener. Later taps do nothing.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.data.response.trivia.Answer;
import com.neetho.app.R;

import app.ui.binding.ImageOptionsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaOptionClickListener implements View.OnClickListener {
    public final TriviaAnswersAdapter adapter;
    public final ImageOptionsBinding binding;
    public final Answer answer;

    public TriviaOptionClickListener(TriviaAnswersAdapter adapter, ImageOptionsBinding binding, Answer answer) {
        this.adapter = adapter;
        this.binding = binding;
        this.answer = answer;
    }

    @Override
    public final void onClick(View view) {
        TriviaAnswersAdapter triviaAnswersAdapter = this.adapter;
        ImageOptionsBinding this_apply = this.binding;
        Answer item = this.answer;

        // Only the first tap on an option is taken as the answer
        if (triviaAnswersAdapter.canAnswer) {
            // canAnswer lives on the adapter, so clearing it blocks every option in the list, not
            // just this one, until it is set again elsewhere.
            triviaAnswersAdapter.canAnswer = false;
            this_apply.layoutOptions.setBackgroundResource(R.drawable.background_trivia_white);
            // The user's own image shows when ownRefId equals userRefId, otherwise the partner's
            // image.
            if (Intrinsics.areEqual(triviaAnswersAdapter.ownRefId, triviaAnswersAdapter.userRefId)) {
                this_apply.imageViewOwnImage.setVisibility(View.VISIBLE);
            } else {
                this_apply.imageViewPartner.setVisibility(View.VISIBLE);
            }
            // The listener is told only after the visual changes, and only on the first accepted
            // tap.
            triviaAnswersAdapter.listener.onAnswerSelected(item);
        }
    }
}
