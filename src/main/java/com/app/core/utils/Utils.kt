package com.app.core.utils

import android.content.Context
import android.view.View
import app.billing.formatDateOrTimestamp
import com.google.android.material.snackbar.Snackbar

/**
 * Chat helpers: error messages as a snackbar, and the day label of a message.
 */
object Utils {
    @JvmStatic
    fun showSnackbar(context: Context, view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The label of the day a message was sent ("05 Mar, 2021"), from its timestamp, or from its
     * ISO date when it has none.
     */
    @JvmStatic
    fun getDateLabel(dateTime: String?, timestamp: Long?): String = formatDateOrTimestamp(dateTime, timestamp)
}
