/*
 * Callback interface for reply playback state changes, completion and seeks.
 */
package app.network.connectivity

interface ReplyPlaybackListener {
    fun onStateChanged(max: Int, replyDone: Boolean, isMain1: Boolean, isMain2: Boolean)
    fun onCompleted()
    fun onSeek(k: Int)
}
