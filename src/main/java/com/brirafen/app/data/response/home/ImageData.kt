package com.brirafen.app.data.response.home

/**
 * urlUsed is mutable yet still counts in equals, hashCode and copy.
 */
data class ImageData(
    val presigned_url: String?,
    val image_url: String?,
    var urlUsed: Boolean = false // Track if the presigned URL has been used
)
