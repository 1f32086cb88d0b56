/*
 * Takes the Uri chosen in an image picker for ImagesFragment and hands a croppable image to
 * startCrop. The MIME type is printed first, for logging. HEIC is tested first and WebP second. A
 * match is re-saved as JPEG through saveAsJpeg and the new Uri is cropped, then the method
 * returns. All other types are cropped directly, and a null result is ignored.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.util.helpers.AppHelpers;

public final class ImagePickResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImagesFragment fragment;

    public ImagePickResultHandler(ImagesFragment imagesFragment) {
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
                // The converted Uri replaces the original; a null return makes the check below
                // throw instead of cropping.
                uri = imagesFragment.saveAsJpeg(requireContext, uri);
                s = AppHelpers.concatUri("Converted Image: ", uri);
                System.out.println((Object) s);
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                imagesFragment.startCrop(uri);
                return;
            }
            // A fresh resolver is fetched for the WebP test, which runs only when the image was
            // not HEIC.
            contentResolver = imagesFragment.requireContext().getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            if (imagesFragment.isWebpType(uri, contentResolver)) {
                Context requireContext2 = imagesFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                uri = imagesFragment.saveAsJpeg(requireContext2, uri);
                s = AppHelpers.concatUri("Converted Image: ", uri);
                System.out.println((Object) s);
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                imagesFragment.startCrop(uri);
                return;
            }
            // Reached for every type that is neither HEIC nor WebP.
            imagesFragment.startCrop(uri);
        }
    }
}
