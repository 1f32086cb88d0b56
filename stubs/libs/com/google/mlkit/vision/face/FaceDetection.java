// Stand-in for com.google.mlkit:face-detection (FaceDetection), which the registry does not serve:
// gives the face detector.
package com.google.mlkit.vision.face;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }
}
