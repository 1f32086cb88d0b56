package app.callbacks;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.WebViewFragment;

/**
 * preventDoubleTap is applied to the view before onActionClick runs.
 */
public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public WebViewClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onClick(View view) {
        WebViewFragment webViewFragment = this.fragment;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        i.u.c.k_2.f(webViewFragment, "this$0");
        i.u.c.k_2.e(view, "it");
        UtilKt.preventDoubleTap(view);
        webViewFragment.onActionClick();
    }
}
