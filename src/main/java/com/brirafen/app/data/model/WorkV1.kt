package com.brirafen.app.data.model

import com.brirafen.app.data.model.applicationFields.FieldOption

/**
 * Work details picked from fixed options: field of study, qualification, experience and income.
 */
data class WorkV1(
    var study: FieldOption? = null,
    var highest_qualification: FieldOption? = null,
    var experience: FieldOption? = null,
    var income: FieldOption? = null
)
