/*
 * Binds a web view screen under a ConstraintLayout root: a back button, a ProgressBar and a
 * WebView. inflate builds the fragment_web_view layout and passes the root to bind. bind checks
 * three ids through nested ifs and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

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

    /**
     * Inflates, optionally attaches, then binds, so a missing view throws after the root may
     * already be in parent.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the explicit addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view of fragment_web_view by id; the first one missing is named in the exception.
     */
    public static WebViewBinding bind(View rootView) {
        // id is updated before each lookup, so a failure at any level leaves it naming that view.
        int id = R.id.back_button;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.web_view;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {
                    // Reached only when all three views are non-null; the root cast to
                    // ConstraintLayout can still throw ClassCastException.
                    return new WebViewBinding((ConstraintLayout) rootView, backButton, progressBar, webView);
                }
            }
        }
        // Any failed check falls out of the nested ifs to here, and the message names the id from
        // the step that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
