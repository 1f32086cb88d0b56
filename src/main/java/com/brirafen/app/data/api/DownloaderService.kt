package com.brirafen.app.data.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads files (audio prompts) as a stream.
 */
interface DownloaderService {
    // Paths are relative to the REST base URL; downloadAudio takes a full URL instead (@Url).

    @Streaming
    @GET
    suspend fun downloadAudio(@Url url: String): Response<ResponseBody>
}
