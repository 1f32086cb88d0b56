package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.brirafen.app.ui.WebViewFragment;

import java.io.File;

/**
 * Passes the file chooser result to the web page's pending file callback.
 */
public final class FileChooserResultHandler implements c.a.j.b_2 {
    public final WebViewFragment fragment;

    public FileChooserResultHandler(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void a(Object o) {
        WebViewFragment webViewFragment = this.fragment;
        c.a.j.a result = (c.a.j.a) o;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        i.u.c.k_2.f(webViewFragment, "this$0");
        if (result.i != null) {
            WebViewFragment.FileChooserHandler handler = webViewFragment.fileChooserHandler;
            if (handler != null) {
                i.u.c.k_2.c(handler);
                int resultCode = result.h;
                Intent intent = result.i;
                // A cancel (code 0) while a result is awaited only clears the flag, and the
                // callback is not called.
                if (resultCode == 0 && handler.awaitingResult) {
                    handler.awaitingResult = false;
                } else {
                    Uri uri = null;
                    // -1 is RESULT_OK. The picked Uri comes from the intent data.
                    if (intent != null && resultCode == -1) {
                        uri = intent.getData();
                    }
                    if (uri == null && intent == null && resultCode == -1) {
                        File file = new File(handler.cameraPhotoPath);
                        if (file.exists()) {
                            uri = Uri.fromFile(file);
                            handler.host.getHostContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                        }
                    }
                    // The callback gets null for a cancel that was not awaited or for other result
                    // codes.
                    ValueCallback<Uri> valueCallback = handler.filePathCallback;
                    i.u.c.k_2.c(valueCallback);
                    valueCallback.onReceiveValue(uri);
                    handler.awaitingResult = false;
                }
            }
        }
    }
}
