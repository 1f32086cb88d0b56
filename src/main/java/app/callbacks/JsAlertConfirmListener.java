/*
 * Dialog button listener that confirms the JsResult of a pending JavaScript dialog, so the WebView
 * page can continue; the button index is ignored.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsAlertConfirmListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsResult jsResult = this.result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsResult, "$result");
        jsResult.confirm();
    }
}
