package com.brirafen.app.data.model.profile

import com.brirafen.app.data.model.AudioPrompt
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.data.model.RequestObject

/**
 * One row of the profile list; viewType says which of the other fields it carries.
 */
data class RecyclerViewType(
    val viewType: Int,
    val requestObject: RequestObject? = null,
    val profileNameRV: ProfileNameRv? = null,
    val profileImageRV: ProfileImageRV? = null,
    val audioPromptRV: AudioPrompt? = null,
    val icebreaker: IceBreaker? = null,
    val basics: List<Pair<Int, String>>? = null,
    val work: List<Pair<Int, String>>? = null,
    val add_detail: List<Pair<DiscoverAdd, Boolean>>? = null,
    val settleDown: String? = null,
    val report_block: List<Pair<String, Boolean>>? = null
)
