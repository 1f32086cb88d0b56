/*
 * Holds the fields of one notification in a mutable data class whose every field has a default, so
 * it can be built empty and filled in later.
 */
package app.billing

/**
 * Int fields default to 0 and all other fields to null.
 */
data class NotificationModel(
    var id: Int = 0,
    var title: String? = null,
    var message: String? = null,
    var url: String? = null,
    var avatar: String? = null,
    var type: String? = null,
    var ref: String? = null,
    var actionSpecificData: String? = null,
    var agora_token: String? = null,
    var channel_name: String? = null,
    var uid : Int = 0,
    var app_id: String? = null,
    var first_name: String? = null,
    var duration: Int = 0,
    var receiver_avatar: String? = null,
    var conversation_id: String? = null,
    var request_id: String? = null
)
