package com.brirafen.app.data.response.home

/**
 * Unseen counts pushed through the realtime database.
 */
data class FirebaseTriggerEvents(
    var unseen_connected_users: Int = 0,
    var unseen_request_and_likes: Int = 0
)
