package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Screen binding with a WebView, a back button and a platform ProgressBar. The WebView is exposed
 * directly, and no settings are applied to it here.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout rootView, ImageView backButton, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
