package com.brirafen.app.data.response.home

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.discover.ReportOption

/**
 * Invites and likes received, one page at a time.
 */
data class InvitesResponse(
    val users: MutableList<Profile> = ArrayList(),
    val invites: MutableList<Profile> = ArrayList(),
    var nextCursor: String? = null,
    val refresh_duration: Int = 0,
    var refreshedTime: Long = 0,
    val likes_received_count: Int = 0,
    val pending_invitations_count: Int = 0,
    val report_options: List<ReportOption> = emptyList()
)
