/*
 * Event popup content as strings; every field defaults to empty, so it can be built with no
 * arguments.
 */
package com.brirafen.app.data.response.home

data class DisplayEventPopup(
    val event_url : String = "",
    val event_subtext :String = "",
    val event_name : String = "",
    val image_url :String = "",
    val event_date : String = "",
    val event_location :String = "",
    val button_text_1 :String = "",
    val button_text_2 :String = ""
)
