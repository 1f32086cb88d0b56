package com.brirafen.app.data.response.home

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.discover.ReportOption

/**
 * The discover feed: profiles to show, report options and own info.
 */
data class DiscoverResponse(
    var users: MutableList<Profile> = ArrayList(),
    val report_options: List<ReportOption> = emptyList(),
    val own_info: OwnInfo? = null,
    val show_profile_verify_button: Boolean? = null,
    var recievedEmptyUsersList: Boolean = false
)
