package com.app.core.utils

/**
 * Told which row of the list was swiped.
 */
interface SwipeActionListener {
    fun onSwiped(position: Int)
}
