package com.brirafen.app.data.response.discover

/**
 * Reply to an audio prompt upload.
 */
data class AudioResponse(
    val status: Boolean = false,
    val message: String? = null,
    /** Where the uploaded recording can be fetched. */
    val audio_url: String? = null
)
