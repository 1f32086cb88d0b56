package com.brirafen.app.data.response.discover

/**
 * The user's match preferences.
 */
data class Setting(
    var faith: List<PreferenceOption> = emptyList(),
    var smoking: List<PreferenceOption> = emptyList(),
    var drinking: List<PreferenceOption> = emptyList(),
    var relationship_status: List<PreferenceOption> = emptyList(),
    var industry: List<PreferenceOption> = emptyList(),
    var highest_qualification: List<PreferenceOption> = emptyList(),
    var language: List<PreferenceOption> = emptyList(),
    var experience: List<PreferenceOption> = emptyList(),
    var age_range: AgeRange = AgeRange(),
    var height: Height = Height(),
    var distance_limit: Int = 0,
    /** The reasons offered when the account is deleted. */
    var delete_reasons: List<DeleteReason> = emptyList()
) {
    /** The age range as shown, e.g. "21 - 30"; a top of 56 or more reads "55+", as the age sheet writes it. */
    val ageRangeString: String
        get() = "${age_range.min_age} - ${if (age_range.max_age >= 56) "55+" else age_range.max_age}"

    /** The height range as shown, e.g. 5'0" - 6'2". */
    val heightString: String
        get() = "${height.minHeight} - ${height.maxHeight}"

    /** The distance limit as shown; above 50 km (sent as -1) there is no limit. */
    val distanceLimitString: String
        get() = if (distance_limit > 50 || distance_limit < 0) "No limit" else "$distance_limit km"
}
