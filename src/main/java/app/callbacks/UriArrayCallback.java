/*
 * Bridges a single-Uri result to a ValueCallback that expects an array. A non-null Uri is wrapped
 * in a one-element Uri[], and null is passed on as null.
 */
package app.callbacks;

import android.net.Uri;
import android.webkit.ValueCallback;

public final class UriArrayCallback implements ValueCallback {
    public final ValueCallback callback;

    public UriArrayCallback(ValueCallback valueCallback) {
        this.callback = valueCallback;
    }

    @Override
    public final void onReceiveValue(Object o) {
        ValueCallback valueCallback = this.callback;
        Uri uri = (Uri) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueCallback, "$filePathCallback");
        valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
    }
}
