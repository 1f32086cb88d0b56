/*
 * Turns the chat screen's actions into repository requests and tracks whether the realtime
 * database connection is up. likeChat chooses between two endpoints by a flag, and isConnected
 * keeps a Firebase listener attached only while something observes it.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.home.chat.FirstMessageRespondse
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import okhttp3.ResponseBody

/**
 * Keeps the repository and the typing state, and runs the chat screen's requests; each request
 * runs once its LiveData is observed.
 */
class ChatViewModel(
    @JvmField val repository: Repository
): ViewModel() {
    /**
     * Holds no value until first set, so an early observer receives nothing until then.
     */
    val typingState = MutableLiveData<Boolean>()

    /**
     * Whether the realtime database is connected (its .info/connected flag), while observed.
     */
    val isConnected: LiveData<Boolean> = object : LiveData<Boolean>() {
        // .info/connected is the Realtime Database path that reports this client's own connection;
        // getInstance runs when the view model is built.
        private val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
        private val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing value maps to false; Firebase delivers this callback on the main
                // thread, so value is set directly rather than posted.
                value = snapshot.getValue(Boolean::class.java) ?: false
            }

            // A cancelled listener leaves the last reported value in place.
            override fun onCancelled(error: DatabaseError) {
            }
        }

        // The listener is added when the first observer becomes active and removed in onInactive
        // when the last one goes, so no callbacks arrive while nothing observes.
        override fun onActive() {
            connectedRef.addValueEventListener(listener)
        }

        override fun onInactive() {
            connectedRef.removeEventListener(listener)
        }
    }

    fun sendChatMessage(params: HashMap<String, Any>, isNewChat: Boolean): LiveData<ApiResponse<FirstMessageRespondse>> {
        val request = HashMap<String, String>()
        // Every value becomes its toString(), so 12 is sent as "12" and true as "true".
        params.forEach { (key, value) -> request[key] = value.toString() }
        return repository.sendChatMessage(request, isNewChat).asLiveData()
    }

    /**
     * Likes the message when isLiked is true, and takes the like back otherwise.
     */
    fun likeChat(params: HashMap<String, Any>, isLiked: Boolean): LiveData<ApiResponse<ResponseBody>> {
        val request = HashMap<String, String>()
        params.forEach { (key, value) -> request[key] = value.toString() }
        // The same string map goes to likeChat when isLiked is true and to unlikeChat when it is
        // false.
        return (if (isLiked) repository.likeChat(request) else repository.unlikeChat(request)).asLiveData()
    }

    /**
     * Each of these calls builds a new LiveData, so observing two of them sends two requests.
     */
    fun downloadAudio(audioUrl: String, localFile: String): LiveData<ApiResponse<String>> =
        repository.downloadAudio(audioUrl, localFile).asLiveData()

    fun toggleAudioCall(conversationId: Int): LiveData<ApiResponse<ResponseBody>> =
        repository.toggleAudioCall(conversationId).asLiveData()

    fun toggleVideoCall(conversationId: Int): LiveData<ApiResponse<ResponseBody>> =
        repository.toggleVideoCall(conversationId).asLiveData()

    fun getFirebaseAuthToken(): LiveData<ApiResponse<String>> =
        repository.getFirebaseAuthToken().asLiveData()

    fun getOwnInfo(): LiveData<ApiResponse<OwnInfo>> = repository.getOwnInfo().asLiveData()
}
