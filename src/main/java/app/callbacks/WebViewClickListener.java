/*
 * Click handler for WebViewFragment that first applies UtilKt.preventDoubleTap to the tapped view,
 * then calls onActionClick on the fragment. The view must be non-null or the check throws.
 */
package app.callbacks;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.WebViewFragment;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public WebViewClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onClick(View view) {
        WebViewFragment webViewFragment = this.fragment;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        webViewFragment.onActionClick();
    }
}
