/*
 * Records an analytics event when starting the automatic OTP user-consent flow fails.
 */
package ui.callbacks;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.ui.CoreBaseActivity$1;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import d.g.a.d.m.f_2;

public final class AutoOtpConsentFailureListener implements f_2 {

    public final CoreBaseActivity activity;

    public AutoOtpConsentFailureListener(CoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // The activity and the failure exception are both handed to CoreBaseActivity$1, which is
        // passed with the event to AnalyticsUtil.addEvent.
        AnalyticsUtil.addEvent(UserEvents.AUTO_OTP_START_USER_CONSENT_FAILURE, new CoreBaseActivity$1(activity, e));
    }
}
