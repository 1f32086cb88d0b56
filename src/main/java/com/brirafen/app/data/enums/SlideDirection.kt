package com.brirafen.app.data.enums

/**
 * Direction of a slide animation.
 */
enum class SlideDirection {
    LEFT, RIGHT, UP, DOWN
}
