package com.brirafen.app.data.response.subscriptions.select.setting

import com.brirafen.app.data.model.applicationFields.Faith
import com.brirafen.app.data.response.discover.AgeRange
import com.brirafen.app.data.response.discover.Height
import com.brirafen.app.data.response.subscriptions.select.Country
import com.brirafen.app.data.response.subscriptions.select.StateList
import com.brirafen.app.data.response.subscriptions.select.Statuse

/**
 * The Select tab's current search filters.
 */
data class SelectSetting(
    var faith: List<Faith> = emptyList(),
    var countries: List<Country> = emptyList(),
    var relationship_status: List<Statuse> = emptyList(),
    var age_range: AgeRange = AgeRange(),
    var height: Height = Height(),
    var stateList: StateList? = null
) {
    /** The age range as shown, e.g. "21 - 30". */
    fun getAgeRangeString(): String = "${age_range.min_age} - ${age_range.max_age}"

    /** The height range as shown, e.g. 5'0" - 6'2". */
    fun getHeightString(): String = "${height.minHeight} - ${height.maxHeight}"
}
