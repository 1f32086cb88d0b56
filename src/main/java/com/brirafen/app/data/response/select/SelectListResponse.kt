package com.brirafen.app.data.response.select

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.subscriptions.select.setting.SelectSetting

/**
 * One page of the Select list.
 */
data class SelectListResponse(
    val users: MutableList<Profile> = ArrayList(),
    var nextCursor: String? = null,
    val box_message: String? = null,
    val know_more_message: String? = null,
    val search_filters: SelectSetting? = null,
    val has_select_subscription: Boolean = false
)
