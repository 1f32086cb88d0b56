package com.brirafen.app.data.model

import com.brirafen.app.data.response.discover.GeneralInformation

/**
 * A user profile, as the server sends it and as the app saves it back (JSON body).
 */
data class Profile(
    var general_information: GeneralInformation = GeneralInformation(),
    var photos: List<Image> = emptyList(),
    var icebreakers: MutableList<IceBreaker>? = null,
    var audio_prompt: AudioPrompt? = null,
    var work: Work? = null,
    var partial_work: Work? = null,
    var old_work_v1: WorkV1? = null,
    var story: String? = null,
    val first_name: String? = null,
    val avatar: String? = null,
    val is_verified: Boolean = false,
    val has_received_like: Boolean = false,
    val has_sent_request: Boolean = false,
    val reply_id: Int = 0,
    val request_object: RequestObject? = null,
    val discover_profile_order: MutableList<String>? = null,
    val last_seen: String? = null,
    val last_seen_window: String? = null,
    val display_new_tag: Boolean = false,
    val can_edit_date_of_birth: Boolean = false,
    var hide_first_name: Boolean = false,
    val userDistanceandfaith: String = ""
)
