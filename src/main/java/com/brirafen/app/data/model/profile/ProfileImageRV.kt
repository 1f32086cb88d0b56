package com.brirafen.app.data.model.profile

/**
 * A photo row of a profile: the image, the distance and faith line, and the photo's prompt.
 */
data class ProfileImageRV(
    val image: String,
    val location: String,
    val question: String?,
    val question_id: String
)
