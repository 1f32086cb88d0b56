/*
 * Delivers the result of a file-chooser activity back to a WebView page through WebViewFragment's
 * FileChooserHandler. A cancel while a result is awaited is answered with null. Otherwise the Uri
 * comes from the returned intent. When no intent came back but the result was OK, it comes instead
 * from the camera photo file at cameraPhotoPath, which is also announced to the media scanner.
 * Every path through a present handler answers its callback once and clears awaitingResult.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.brirafen.app.ui.WebViewFragment;

import java.io.File;

public final class FileChooserResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final WebViewFragment fragment;

    public FileChooserResultHandler(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        WebViewFragment webViewFragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
        // With no handler, the result is dropped and no callback is answered.
        if (webViewFragment.fileChooserHandler != null) {
            WebViewFragment.FileChooserHandler handler = webViewFragment.fileChooserHandler;
            if (handler != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                // A cancel while a result is awaited clears the flag and answers the
                // callback with null, so the page can open the chooser again.
                if (resultCode == Activity.RESULT_CANCELED && handler.awaitingResult) {
                    handler.awaitingResult = false;
                    handler.filePathCallback.onReceiveValue(null);
                } else {
                    Uri uri = null;
                    // The picked Uri comes from the intent data.
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        uri = intent.getData();
                    }
                    // Example: resultCode OK, intent null and an existing file at cameraPhotoPath
                    // give a file Uri for that path. If the file does not exist, uri stays null.
                    if (uri == null && intent == null && resultCode == Activity.RESULT_OK && handler.cameraPhotoPath != null) {
                        File file = new File(handler.cameraPhotoPath);
                        if (file.exists()) {
                            uri = Uri.fromFile(file);
                            // The scanner broadcast asks the system to index the new photo so it
                            // shows up in media listings.
                            handler.host.getHostContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                        }
                    }
                    ValueCallback<Uri> valueCallback = handler.filePathCallback;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(valueCallback);
                    // A result that is neither OK nor cancel, or a cancel with nothing awaited,
                    // also ends here with a null Uri.
                    valueCallback.onReceiveValue(uri);
                    handler.awaitingResult = false;
                }
            }
        }
    }
}
