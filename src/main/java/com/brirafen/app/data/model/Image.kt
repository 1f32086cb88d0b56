package com.brirafen.app.data.model

/**
 * One profile photo, with the image prompt chosen for it and the face check result.
 */
data class Image(
    var photo: String? = null,
    var prompt: String? = null,
    var prompt_id: String? = null,
    var faceDetected: Boolean? = null,
    var faceDetectionTime: Long? = null
)
