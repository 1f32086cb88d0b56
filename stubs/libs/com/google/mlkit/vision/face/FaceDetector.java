// Stand-in for com.google.mlkit:face-detection (FaceDetector), which the registry does not serve: a
// plain detector that finds one face in any non-empty image and none otherwise.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            faces.add(new Face());
        }
        return Tasks.forResult(faces);
    }

    @Override
    public void close() {
    }
}
