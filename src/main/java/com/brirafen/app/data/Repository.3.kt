package com.brirafen.app.data

import android.util.Base64
import android.util.Log
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.DownloaderService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.ProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Repository(
    private val authorisedRestApiService: AuthorisedRestApiService,
    private val downloaderService: DownloaderService
) {

    //home
    fun fetchProfile(ref: String): Flow<ApiResponse<ProfileResponse>> = flow {

        emit(ApiResponse.Loading)

        val result = try {

            ApiResponse.Success(
                authorisedRestApiService.fetchProfile(ref)
            )

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    //home
    fun deleteAccount(params : HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {

        emit(ApiResponse.Loading)

        val result = try {

            ApiResponse.Success(
                authorisedRestApiService.deleteAccount(params)
            )

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    fun endTrivia(params : HashMap<String, Any>): Flow<ApiResponse<ResponseBody>> = flow {

        emit(ApiResponse.Loading)

        val result = try {
            val response = authorisedRestApiService.endTrivia(params)
            ApiResponse.Success(response)
        } catch (ex: Throwable) {
            Log.e("TAG", "endTrivia: ${ex.message}", )
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    fun declineTriviaInvite(params : HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {

        emit(ApiResponse.Loading)

        val result = try {
            val response = authorisedRestApiService.declineTriviaInvite(params)
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            Log.e("TAG", "declineTriviaInvite: ${ex.message}", )
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    //AI chats

    fun downloadAudio(audioUrl: String, localFile: String): Flow<ApiResponse<String>> = flow {

        emit(ApiResponse.Loading)

        val result = try {
            val response = downloaderService.downloadAudio(audioUrl)
            val body = response.body()
            if (body != null) {
                val input = body.source().inputStream()
                FileOutputStream(localFile).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                }
                input.close()
            }
            ApiResponse.Success(localFile)
        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }



    fun encrypt(
        plaintext: String,
        aes_key: String,
        aes_iv: String,
        istext: Boolean
    ): Pair<String, Boolean> = with(Cipher.getInstance("AES/CBC/PKCS5Padding")) {
        init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(
                aes_key.toByteArray(Charsets.UTF_8),
                "AES"
            ),
            IvParameterSpec(
                aes_iv.toByteArray(Charsets.UTF_8)
            )
        )
        Pair(Base64.encodeToString(doFinal(plaintext.toByteArray(Charsets.UTF_8)), Base64.DEFAULT), istext)
    }

}
