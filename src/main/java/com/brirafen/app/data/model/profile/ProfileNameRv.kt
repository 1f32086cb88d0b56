package com.brirafen.app.data.model.profile

/**
 * The name row of a profile.
 */
data class ProfileNameRv(
    val name: String,
    val age: String,
    val isVerified: Boolean,
    val designation: String?,
    val collegeString: String?,
    val showReportBlock: Boolean
)
