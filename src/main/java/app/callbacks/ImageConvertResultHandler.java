/*
 * Handles an image Uri returned to ImagesFragment and sends it to startCrop, first converting HEIC
 * or WebP images to JPEG. The MIME type reported by the content resolver is printed before any
 * check. The HEIC test runs before the WebP test, and each converting branch returns, so at most
 * one conversion happens. Any other type is cropped unchanged. A null Uri does nothing.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.util.helpers.AppHelpers;

public final class ImageConvertResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImagesFragment fragment;

    public ImageConvertResultHandler(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        ImagesFragment imagesFragment = this.fragment;
        Uri uri = (Uri) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        if (uri != null) {
            String s = AppHelpers.newBuilder("Mini Type ")
                    .append(imagesFragment.requireContext().getContentResolver().getType(uri))
                    .toString();
            System.out.println((Object) s);
            ContentResolver contentResolver = imagesFragment.requireContext().getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            if (imagesFragment.isHeicType(uri, contentResolver)) {
                Context requireContext = imagesFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // If saveAsJpeg gives null, the not-null check below throws before startCrop is
                // reached.
                uri = imagesFragment.saveAsJpeg(requireContext, uri);
                s = AppHelpers.concatUri("Converted Image :  ", uri);
                System.out.println((Object) s);
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                imagesFragment.startCrop(uri);
                return;
            }
            // Only non-HEIC input gets here, and the WebP test still looks at the original Uri.
            contentResolver = imagesFragment.requireContext().getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            if (imagesFragment.isWebpType(uri, contentResolver)) {
                Context requireContext2 = imagesFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                uri = imagesFragment.saveAsJpeg(requireContext2, uri);
                s = AppHelpers.concatUri("Converted Image :  ", uri);
                System.out.println((Object) s);
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                imagesFragment.startCrop(uri);
                return;
            }
            // Any type other than HEIC or WebP, including one the resolver cannot name, is cropped
            // as it is.
            imagesFragment.startCrop(uri);
        }
    }
}
