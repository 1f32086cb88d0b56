// Stand-in for com.google.mlkit:face-detection (Face), which the registry does not serve: one face
// found in an image.
package com.google.mlkit.vision.face;

public class Face {
    Face() {
    }
}
