package app.ui.dialog;

import com.google.android.play.core.review.ReviewInfo;
import androidx.fragment.app.FragmentActivity;

/**
 * Nothing happens unless the request succeeded. When it did, the review flow is launched and the
 * dialog dismissed.
 */
public final class ReviewFlowCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final com.google.android.gms.tasks.Task request;
    public final com.google.android.play.core.review.ReviewManager reviewManager;
    public final FragmentActivity activity;
    public final RateAppDialog dialog;

    public ReviewFlowCompleteListener(com.google.android.gms.tasks.Task task, com.google.android.play.core.review.ReviewManager reviewManager, FragmentActivity fragmentActivity, RateAppDialog rateAppDialog) {
        this.request = task;
        this.reviewManager = reviewManager;
        this.activity = fragmentActivity;
        this.dialog = rateAppDialog;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(com.google.android.gms.tasks.Task result) {
        if (request.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) result.getResult();
            // Starts the Play review flow for this activity.
            reviewManager.launchReviewFlow(activity, info);
            dialog.dismiss();
        }
    }
}
