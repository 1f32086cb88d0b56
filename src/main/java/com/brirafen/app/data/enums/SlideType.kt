package com.brirafen.app.data.enums

/**
 * Whether a slide animation shows or hides the view.
 */
enum class SlideType {
    SHOW, HIDE
}
