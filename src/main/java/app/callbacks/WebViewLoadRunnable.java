/*
 * Loads a page into the given WebView for WebViewFragment. When useViewModelUrl is set, the URL is
 * read from HomeViewModel's phoneCode field and loaded only if it is non-null.
 * markViewModelUrlLoaded then runs whether or not anything loaded. Otherwise the instagramUrl
 * string resource is loaded.
 */
package app.callbacks;

import android.webkit.WebView;

import com.brirafen.app.ui.WebViewFragment;
import com.brirafen.app.viewmodels.HomeViewModel;
import com.neetho.app.R;

public final class WebViewLoadRunnable implements Runnable {
    public final WebViewFragment fragment;
    public final WebView webView;

    public WebViewLoadRunnable(WebViewFragment webViewFragment, WebView webView) {
        this.fragment = webViewFragment;
        this.webView = webView;
    }

    @Override
    public final void run() {
        WebViewFragment webViewFragment = this.fragment;
        WebView webView = this.webView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "$this_apply");
        if (webViewFragment.useViewModelUrl) {
            if (((HomeViewModel) webViewFragment.viewModel.getValue()).phoneCode != null) {
                String str = ((HomeViewModel) webViewFragment.viewModel.getValue()).phoneCode;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                webView.loadUrl(str);
            }
            // Marked as handled even when phoneCode was null and no page loaded.
            WebViewFragment.markViewModelUrlLoaded(webViewFragment);
            return;
        }
        webView.loadUrl(webView.getResources().getString(R.string.instagramUrl));
    }
}
