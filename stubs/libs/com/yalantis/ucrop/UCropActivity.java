// Stand-in for com.github.yalantis:ucrop (UCropActivity), which the registry does not serve: crops
// without showing a screen. It decodes the source, cuts the centre to the aspect ratio asked for,
// writes it to the destination in the format and quality asked for (JPEG 90 by default), and finishes
// with RESULT_OK and the output Uri, or UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(request, output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Intent request, Uri output) throws IOException {
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        if (input == null || output == null) throw new IOException("Both input and output Uri must be specified");
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IOException("Could not decode image: " + input);

        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        if (ratioX > 0f && ratioY > 0f) {
            float ratio = ratioX / ratioY;
            if ((float) width / height > ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);

        String formatName = request.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        int quality = request.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(format, quality, out)) {
                throw new IOException("Could not write the cropped image to " + output);
            }
        }
    }
}
