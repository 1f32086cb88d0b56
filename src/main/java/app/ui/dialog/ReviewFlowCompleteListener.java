package app.ui.dialog;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import c.q.b.FragmentActivity;

/**
 * Nothing happens unless request.b() is true. When it is, o(false, false, false) runs on both
 * branches.
 */
public final class ReviewFlowCompleteListener implements d.g.a.f.a.h.a {
    public final d.g.a.f.a.h.r request;
    public final d.g.a.f.a.f.f_2 reviewManager;
    public final FragmentActivity activity;
    public final RateAppDialog dialog;

    public ReviewFlowCompleteListener(d.g.a.f.a.h.r task, d.g.a.f.a.f.f_2 reviewManager, FragmentActivity fragmentActivity, RateAppDialog rateAppDialog) {
        this.request = task;
        this.reviewManager = reviewManager;
        this.activity = fragmentActivity;
        this.dialog = rateAppDialog;
    }

    @Override // d.g.a.f.a.h.a
    public final void a(d.g.a.f.a.h.r result) {
        if (request.b()) {
            ReviewInfo info = (ReviewInfo) result.a();
            if (info.b()) {
                new d.g.a.f.a.h.r<>().d(null);
            } else {
                // Starts the Play Core wrapper activity with three extras: the confirmation
                // intent, the activity's current system UI visibility, and a result receiver tied
                // to a new completion source.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                d.g.a.f.a.h.n_2 completionSource = new d.g.a.f.a.h.n_2<>();
                intent.putExtra("result_receiver", new d.g.a.f.a.f.e_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
            }
            dialog.o(false, false, false);
        }
    }
}
