/*
 * Handles the feedback step of the rate-app dialog. With no URL argument, it emails support a
 * message prefilled with app, device, OS and reference details. Otherwise it opens that URL in the
 * web view destination. The dialog is dismissed in both cases.
 */
package app.ui.dialog

import android.os.Build
import android.os.Bundle
import app.billing.sendEmail
import com.brirafen.app.data.dataStore.DataStore
import com.neetho.app.R
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar

class FeedbackSender(private val dialog: RateAppDialog){

    class RefIdFetcher(private val dialog: RateAppDialog){
        suspend fun fetch(): String {
            return dialog.getDataStore().getValue(DataStore.REF_ID, "") as String
        }
    }

    suspend fun send() {
        val url: String? = dialog.argument
        if (url.isNullOrEmpty()) {
            // It uses the default locale, so the month abbreviation follows the device language.
            val date: String = SimpleDateFormat("dd-MMM-yyyy")
                .format(Calendar.getInstance().time)
            // Reads the stored reference id synchronously
            val refId: String = runBlocking { RefIdFetcher(dialog).fetch() }
            val version = "\nApp version:  ${dialog.getAppInfo()
                .appVersion()}"
            val deviceInfo = "\nDevice:  ${dialog.getAppInfo()
                .deviceName()}"
            val osVersion = "\nAndroid version:  ${Build.VERSION.SDK_INT}"
            val refInfo = "\nRefId: $refId "
            val dateInfo = "\nDate:  $date \n"
            // The leading blank lines leave room for the user's own text above the diagnostics
            // block.
            val message =
                "\n\n\n\nDo not erase the information below -\n$version$deviceInfo$osVersion$refInfo$dateInfo"
            sendEmail(
                dialog.requireContext(),
                "Support",
                message,
                dialog.getString(R.string.team_email)
            )
        } else {
            val args = Bundle()
            args.putString("url", url)
            // The URL is passed under the key "url", and no navigation options are given.
            dialog.navController.navigate(R.id.webView, args, null)
        }

        dialog.dismiss()
    }
}
