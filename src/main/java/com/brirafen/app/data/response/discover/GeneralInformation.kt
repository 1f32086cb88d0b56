package com.brirafen.app.data.response.discover

import com.brirafen.app.data.model.applicationFields.Community
import com.brirafen.app.data.model.applicationFields.Faith
import com.brirafen.app.data.model.applicationFields.FieldOption

/**
 * The profile's basic details.
 */
data class GeneralInformation(
    val first_name: String? = null,
    val last_name: String? = null,
    val gender: String? = null,
    val email: String? = null,
    val age: Int? = null,
    val ref: String = "",
    val general_info_full: String? = null,
    val location: ProfileLocation? = null,
    val height: Int? = null,
    var heightString: String = "",
    val faith_community: String = "",
    var faith: Faith? = null,
    var community: Community? = null,
    var relationship_status: FieldOption? = null,
    var language: FieldOption? = null,
    var smoking: FieldOption? = null,
    var drinking: FieldOption? = null,
    var settle: FieldOption? = null,
    var star: FieldOption? = null,
    var kid: FieldOption? = null,
    var pet: FieldOption? = null,
    var political_view: FieldOption? = null,
    var sun_sign: FieldOption? = null,
    var diet: FieldOption? = null
)
