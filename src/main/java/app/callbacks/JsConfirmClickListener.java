/*
 * Dialog button listener that confirms the JsResult of a pending JavaScript confirm dialog with a
 * positive answer; the dialog and button index are unused.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsResult jsResult = this.result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsResult, "$result");
        jsResult.confirm();
    }
}
