/*
 * Top-level helpers compiled into one JVM class, UtilKt, used for display formatting, navigation
 * and small view tasks. Profile builders turn optional profile fields into icon-and-text rows, and
 * a checklist sorts incomplete sections first. The date helpers load a Calendar from a date string
 * or from epoch milliseconds. They then map its day and month to fixed padded or abbreviated
 * strings. Failures end in one banner: openCustomTab falls back to openPlayStore, which falls back
 * to showOfflinePopup, and both showConstraintLayoutError forms use that banner too. Several
 * helpers have a plain or extension twin whose @JvmName keeps the two static methods apart.
 */
@file:JvmName("UtilKt")

package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.profile.DiscoverAdd
import com.brirafen.app.data.response.home.OwnInfo
import com.neetho.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.text.ParseException
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import kotlin.math.roundToInt

@JvmField
var sharedCounter = 0

/**
 * Unlike sharedCounter, Java reaches this through getSharedIndex and setSharedIndex accessors.
 */
var sharedIndex = 0
val displayMetrics = DisplayMetrics()
/**
 * Scales by the horizontal physical dpi over a 160 dpi baseline, not by the density bucket, and
 * rounds to the nearest int. For example, 10 with xdpi 320 gives 20, and 10 with xdpi 420 gives
 * 26.25, rounded to 26.
 */
fun dpToPx(i: Int, context: Context): Int {
    return (i * (context.resources.displayMetrics.xdpi / 160)).roundToInt()
}

/**
 * Builds icon-and-text rows for the profile's general information in a fixed display order. Each
 * pair holds a drawable resource id and the text shown beside it. Optional fields are added only
 * when non-null, so the list length varies with how much of the profile is filled in.
 */
fun Profile.buildGeneralInfoItems(): List<Pair<Int, String>> {
    val list = mutableListOf<Pair<Int, String>>()
    val generalInfo = general_information

    // The null check is on height, but the row's text comes from heightString.
    if (generalInfo.height != null) {
        list.add(Pair(R.drawable.discover_height, generalInfo.heightString))
    }
    // Added with no null check, so this row is always present.
    list.add(Pair(R.drawable.discover_religion, generalInfo.faith_community))
    generalInfo.star?.let { list.add(Pair(R.drawable.discover_star, it.name)) }
    generalInfo.relationship_status?.let {
        list.add(
            Pair(
                R.drawable.discover_status, it.name
            )
        )
    }
    generalInfo.drinking?.let { list.add(Pair(R.drawable.discover_drinks, it.name)) }
    generalInfo.kid?.let { list.add(Pair(R.drawable.discover_kids, it.name)) }
    generalInfo.language?.let { list.add(Pair(R.drawable.discover_language, it.name)) }
    generalInfo.smoking?.let { list.add(Pair(R.drawable.discover_smoke, it.name)) }
    generalInfo.pet?.let { list.add(Pair(R.drawable.discover_pet, it.name)) }
    generalInfo.political_view?.let { list.add(Pair(R.drawable.discover_political, it.name)) }
    generalInfo.sun_sign?.let { list.add(Pair(R.drawable.discover_sun_sign, it.name)) }
    generalInfo.diet?.let { list.add(Pair(R.drawable.discover_food, it.name)) }

    // last_seen is the only row read from the profile itself rather than general_information, and
    // when present it always comes last.
    last_seen?.let { list.add(Pair(R.drawable.discover_active, it)) }

    return list
}

/**
 * Same icon-and-text pairing for the work and education block. A profile without old_work_v1
 * yields an empty list at once.
 */
fun Profile.buildEducationItems(): List<Pair<Int, String>> {
    val workV1 = old_work_v1 ?: return mutableListOf()
    val list = mutableListOf<Pair<Int, String>>()

    workV1.study?.let { list.add(Pair(R.drawable.discover_education, it.name)) }
    workV1.highest_qualification?.let { list.add(Pair(R.drawable.discover_qualification, it.name)) }
    workV1.experience?.let { list.add(Pair(R.drawable.discover_experince, it.name)) }
    workV1.income?.let { list.add(Pair(R.drawable.discover_salary, it.name)) }

    return list
}

/**
 * Produces one entry per profile section, four in all, each flagged with whether OwnInfo reports
 * that section as done.
 */
fun buildOwnInfoChecklist(ownInfo: OwnInfo): List<Pair<DiscoverAdd, Boolean>> {
    val list = mutableListOf<Pair<DiscoverAdd, Boolean>>()

    // Each if/else adds the same key with the flag copied from OwnInfo, so every branch is
    // equivalent to Pair(key, flag).
    if (ownInfo.has_all_photos) list.add(
        Pair(
            DiscoverAdd.photos, true
        )
    ) else list.add(Pair(DiscoverAdd.photos, false))

    if (ownInfo.has_audio_prompt) list.add(
        Pair(
            DiscoverAdd.audio_prompt, true
        )
    ) else list.add(Pair(DiscoverAdd.audio_prompt, false))

    if (ownInfo.has_icebreakers) list.add(
        Pair(
            DiscoverAdd.written_prommpt, true
        )
    ) else list.add(Pair(DiscoverAdd.written_prommpt, false))

    if (ownInfo.has_settle) list.add(
        Pair(
            DiscoverAdd.settle, true
        )
    ) else list.add(Pair(DiscoverAdd.settle, false))

    if (list.size > 1) {
        // compareValues on Boolean orders false before true, so incomplete sections come first.
        // sortWith is stable, so sections keep their insertion order within each group. For
        // example, photos true, audio false, written false and settle true give audio_prompt,
        // written_prommpt, photos, settle.
        list.sortWith(Comparator { a, b -> compareValues(a.second, b.second) })
    }
    return list
}

/**
 * Turns a yyyy-MM-dd string into dd/MM/yyyy. For example, day 5, month index 2 and year Y give
 * 05/03/Y. A string that fails to parse is returned unchanged.
 */
fun String?.toDisplayDate(): String? {
    val calendar = Calendar.getInstance()
    // The pattern has no zone, so the date is read as midnight in the device's default zone. parse
    // also accepts text that carries extra characters after the date.
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd")
    try {
        calendar.time = sdf.parse(this)
    } catch (e: ParseException) {
        return this
    }

    var month: String? = null
    var dayOfMonth: String? = null
    // Shift the parsed time by the zone offset
    calendar.add(java.util.Calendar.MILLISECOND, calendar.get(java.util.Calendar.ZONE_OFFSET))
    val formattedDate: String
    var mm = calendar.get(java.util.Calendar.DAY_OF_MONTH)
    // Zero-pads days 1 to 9. The branches cover every value DAY_OF_MONTH can return, so dayOfMonth
    // is set for any parsed date.
    when (mm) {
        1 -> {
            dayOfMonth = "01"
        }

        2 -> {
            dayOfMonth = "02"
        }

        3 -> {
            dayOfMonth = "03"
        }

        4 -> {
            dayOfMonth = "04"
        }

        5 -> {
            dayOfMonth = "05"
        }

        6 -> {
            dayOfMonth = "06"
        }

        7 -> {
            dayOfMonth = "07"
        }

        8 -> {
            dayOfMonth = "08"
        }

        9 -> {
            dayOfMonth = "09"
        }

        10 -> {
            dayOfMonth = "10"
        }

        11 -> {
            dayOfMonth = "11"
        }

        12 -> {
            dayOfMonth = "12"
        }

        13 -> {
            dayOfMonth = "13"
        }

        14 -> {
            dayOfMonth = "14"
        }

        15 -> {
            dayOfMonth = "15"
        }

        16 -> {
            dayOfMonth = "16"
        }

        17 -> {
            dayOfMonth = "17"
        }

        18 -> {
            dayOfMonth = "18"
        }

        19 -> {
            dayOfMonth = "19"
        }

        20 -> {
            dayOfMonth = "20"
        }

        21 -> {
            dayOfMonth = "21"
        }

        22 -> {
            dayOfMonth = "22"
        }

        23 -> {
            dayOfMonth = "23"
        }

        24 -> {
            dayOfMonth = "24"
        }

        25 -> {
            dayOfMonth = "25"
        }

        26 -> {
            dayOfMonth = "26"
        }

        27 -> {
            dayOfMonth = "27"
        }

        28 -> {
            dayOfMonth = "28"
        }

        29 -> {
            dayOfMonth = "29"
        }

        30 -> {
            dayOfMonth = "30"
        }

        31 -> {
            dayOfMonth = "31"
        }
    }
    mm = calendar.get(java.util.Calendar.MONTH)
    // Calendar.MONTH is 0-based, so index 0 maps to 01 and index 11 to 12.
    when (mm) {
        0 -> {
            month = "01"
        }

        1 -> {
            month = "02"
        }

        2 -> {
            month = "03"
        }

        3 -> {
            month = "04"
        }

        4 -> {
            month = "05"
        }

        5 -> {
            month = "06"
        }

        6 -> {
            month = "07"
        }

        7 -> {
            month = "08"
        }

        8 -> {
            month = "09"
        }

        9 -> {
            month = "10"
        }

        10 -> {
            month = "11"
        }

        11 -> {
            month = "12"
        }
    }
    // The leading empty string makes the + chain a String concatenation. The year is written as
    // Calendar returns it, without padding.
    formattedDate =
        "" + dayOfMonth + "/" + month + "/" + calendar.get(java.util.Calendar.YEAR)
    return formattedDate
}

/**
 * Formats epoch milliseconds as dd Mon, yyyy in the device's default zone; for example, day 7 of
 * month index 0 gives 07 Jan, Y. timestamp must be a non-null Long, because the cast throws for
 * null or for any other type such as Int.
 */
fun formatTimestamp(timestamp: Any?): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp as Long
    val tz = java.util.TimeZone.getDefault()
    // Setting the zone after the millis keeps the same instant and only changes how the calendar
    // fields are computed.
    calendar.timeZone = tz
    val formattedDate: String
    var month: String? = null
    var dayOfMonth: String? = null
    // Unlike the string-based helpers, no ZONE_OFFSET is added here.
    val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
    when (day) {
        1 -> {
            dayOfMonth = "01"
        }

        2 -> {
            dayOfMonth = "02"
        }

        3 -> {
            dayOfMonth = "03"
        }

        4 -> {
            dayOfMonth = "04"
        }

        5 -> {
            dayOfMonth = "05"
        }

        6 -> {
            dayOfMonth = "06"
        }

        7 -> {
            dayOfMonth = "07"
        }

        8 -> {
            dayOfMonth = "08"
        }

        9 -> {
            dayOfMonth = "09"
        }

        10 -> {
            dayOfMonth = "10"
        }

        11 -> {
            dayOfMonth = "11"
        }

        12 -> {
            dayOfMonth = "12"
        }

        13 -> {
            dayOfMonth = "13"
        }

        14 -> {
            dayOfMonth = "14"
        }

        15 -> {
            dayOfMonth = "15"
        }

        16 -> {
            dayOfMonth = "16"
        }

        17 -> {
            dayOfMonth = "17"
        }

        18 -> {
            dayOfMonth = "18"
        }

        19 -> {
            dayOfMonth = "19"
        }

        20 -> {
            dayOfMonth = "20"
        }

        21 -> {
            dayOfMonth = "21"
        }

        22 -> {
            dayOfMonth = "22"
        }

        23 -> {
            dayOfMonth = "23"
        }

        24 -> {
            dayOfMonth = "24"
        }

        25 -> {
            dayOfMonth = "25"
        }

        26 -> {
            dayOfMonth = "26"
        }

        27 -> {
            dayOfMonth = "27"
        }

        28 -> {
            dayOfMonth = "28"
        }

        29 -> {
            dayOfMonth = "29"
        }

        30 -> {
            dayOfMonth = "30"
        }

        31 -> {
            dayOfMonth = "31"
        }
    }
    var mm = calendar.get(java.util.Calendar.MONTH)
    // Month names are fixed English abbreviations and do not follow the device locale.
    when (mm) {
        0 -> {
            month = "Jan"
        }

        1 -> {
            month = "Feb"
        }

        2 -> {
            month = "Mar"
        }

        3 -> {
            month = "Apr"
        }

        4 -> {
            month = "May"
        }

        5 -> {
            month = "Jun"
        }

        6 -> {
            month = "Jul"
        }

        7 -> {
            month = "Aug"
        }

        8 -> {
            month = "Sep"
        }

        9 -> {
            month = "Oct"
        }

        10 -> {
            month = "Nov"
        }

        11 -> {
            month = "Dec"
        }
    }


    mm = calendar.get(java.util.Calendar.YEAR)
    formattedDate = "" + dayOfMonth + " " + month + ", " + mm
    return formattedDate
}

/**
 * Parses an ISO-style date-time and returns only the day and short month, for example 05 Mar, with
 * no year. Input that does not match the pattern makes parse throw ParseException, which this
 * function does not catch.
 */
fun formatIsoDateShort(dateTime: String?): String {
    val calendar = Calendar.getInstance()
    // The quotes make T and Z literal characters, so the trailing Z is matched as text and the
    // time is read in the device's default zone, not in UTC.
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val date = sdf.parse(dateTime)

    calendar.time = date

    // Shift the parsed time by the zone offset
    calendar.add(java.util.Calendar.MILLISECOND, calendar.get(java.util.Calendar.ZONE_OFFSET))
    val formattedDate: String
    var month: String? = null
    var dayOfMonth: String? = null
    var mm = calendar.get(java.util.Calendar.DAY_OF_MONTH)
    when (mm) {
        1 -> {
            dayOfMonth = "01"
        }

        2 -> {
            dayOfMonth = "02"
        }

        3 -> {
            dayOfMonth = "03"
        }

        4 -> {
            dayOfMonth = "04"
        }

        5 -> {
            dayOfMonth = "05"
        }

        6 -> {
            dayOfMonth = "06"
        }

        7 -> {
            dayOfMonth = "07"
        }

        8 -> {
            dayOfMonth = "08"
        }

        9 -> {
            dayOfMonth = "09"
        }

        10 -> {
            dayOfMonth = "10"
        }

        11 -> {
            dayOfMonth = "11"
        }

        12 -> {
            dayOfMonth = "12"
        }

        13 -> {
            dayOfMonth = "13"
        }

        14 -> {
            dayOfMonth = "14"
        }

        15 -> {
            dayOfMonth = "15"
        }

        16 -> {
            dayOfMonth = "16"
        }

        17 -> {
            dayOfMonth = "17"
        }

        18 -> {
            dayOfMonth = "18"
        }

        19 -> {
            dayOfMonth = "19"
        }

        20 -> {
            dayOfMonth = "20"
        }

        21 -> {
            dayOfMonth = "21"
        }

        22 -> {
            dayOfMonth = "22"
        }

        23 -> {
            dayOfMonth = "23"
        }

        24 -> {
            dayOfMonth = "24"
        }

        25 -> {
            dayOfMonth = "25"
        }

        26 -> {
            dayOfMonth = "26"
        }

        27 -> {
            dayOfMonth = "27"
        }

        28 -> {
            dayOfMonth = "28"
        }

        29 -> {
            dayOfMonth = "29"
        }

        30 -> {
            dayOfMonth = "30"
        }

        31 -> {
            dayOfMonth = "31"
        }
    }
    mm = calendar.get(java.util.Calendar.MONTH)
    when (mm) {
        0 -> {
            month = "Jan"
        }

        1 -> {
            month = "Feb"
        }

        2 -> {
            month = "Mar"
        }

        3 -> {
            month = "Apr"
        }

        4 -> {
            month = "May"
        }

        5 -> {
            month = "Jun"
        }

        6 -> {
            month = "Jul"
        }

        7 -> {
            month = "Aug"
        }

        8 -> {
            month = "Sep"
        }

        9 -> {
            month = "Oct"
        }

        10 -> {
            month = "Nov"
        }

        11 -> {
            month = "Dec"
        }
    }

    formattedDate = "$dayOfMonth $month"
    return formattedDate
}

/**
 * Picks the source first: a positive timestamp wins, and otherwise dateTime is parsed and shifted
 * as in formatIsoDate. Either way the output is dd Mon, yyyy.
 */
fun formatDateOrTimestamp(dateTime: String?, timestamp: Any?): String {
    val calendar = Calendar.getInstance()
    val formattedDate: String
    var month: String? = null
    var dayOfMonth: String? = null
    var timeStampLong: Long = 0
    // A null timestamp, or one that is not a Long (for example an Int or a Double), leaves
    // timeStampLong at 0. The failed cast is caught, and control then goes to the string branch.
    if (timestamp == null) {
        timeStampLong = 0
    } else {
        try {
            timeStampLong = timestamp as Long
        } catch (e: Exception) {
            println("Exception:-${e.printStackTrace()}")
        }
    }

    val timeZone = java.util.TimeZone.getDefault()
    // Zero and negative values both fall to the string branch, so dateTime must then hold a
    // parseable string.
    if (timeStampLong > 0) {
        calendar.timeInMillis = timeStampLong as Long
        calendar.timeZone = timeZone
        Log.i("TimeStamp", "" + timeStampLong)
    } else {
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val date = sdf.parse(dateTime)

        calendar.time = date
        // Shift the parsed time by the zone offset
        calendar.add(java.util.Calendar.MILLISECOND, calendar.get(java.util.Calendar.ZONE_OFFSET))
    }
    var day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
    when (day) {
        1 -> {
            dayOfMonth = "01"
        }

        2 -> {
            dayOfMonth = "02"
        }

        3 -> {
            dayOfMonth = "03"
        }

        4 -> {
            dayOfMonth = "04"
        }

        5 -> {
            dayOfMonth = "05"
        }

        6 -> {
            dayOfMonth = "06"
        }

        7 -> {
            dayOfMonth = "07"
        }

        8 -> {
            dayOfMonth = "08"
        }

        9 -> {
            dayOfMonth = "09"
        }

        10 -> {
            dayOfMonth = "10"
        }

        11 -> {
            dayOfMonth = "11"
        }

        12 -> {
            dayOfMonth = "12"
        }

        13 -> {
            dayOfMonth = "13"
        }

        14 -> {
            dayOfMonth = "14"
        }

        15 -> {
            dayOfMonth = "15"
        }

        16 -> {
            dayOfMonth = "16"
        }

        17 -> {
            dayOfMonth = "17"
        }

        18 -> {
            dayOfMonth = "18"
        }

        19 -> {
            dayOfMonth = "19"
        }

        20 -> {
            dayOfMonth = "20"
        }

        21 -> {
            dayOfMonth = "21"
        }

        22 -> {
            dayOfMonth = "22"
        }

        23 -> {
            dayOfMonth = "23"
        }

        24 -> {
            dayOfMonth = "24"
        }

        25 -> {
            dayOfMonth = "25"
        }

        26 -> {
            dayOfMonth = "26"
        }

        27 -> {
            dayOfMonth = "27"
        }

        28 -> {
            dayOfMonth = "28"
        }

        29 -> {
            dayOfMonth = "29"
        }

        30 -> {
            dayOfMonth = "30"
        }

        31 -> {
            dayOfMonth = "31"
        }
    }
    var mm = calendar.get(java.util.Calendar.MONTH)
    when (mm) {
        0 -> {
            month = "Jan"
        }

        1 -> {
            month = "Feb"
        }

        2 -> {
            month = "Mar"
        }

        3 -> {
            month = "Apr"
        }

        4 -> {
            month = "May"
        }

        5 -> {
            month = "Jun"
        }

        6 -> {
            month = "Jul"
        }

        7 -> {
            month = "Aug"
        }

        8 -> {
            month = "Sep"
        }

        9 -> {
            month = "Oct"
        }

        10 -> {
            month = "Nov"
        }

        11 -> {
            month = "Dec"
        }
    }
    mm = calendar.get(java.util.Calendar.YEAR)
    formattedDate = "" + dayOfMonth + " " + month + ", " + mm
    return formattedDate
}

/**
 * Same parse and shift as formatIsoDateShort, but keeps the year: dd Mon, yyyy.
 */
fun formatIsoDate(dateTime: String?): String {
    val calendar = Calendar.getInstance()
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val date = sdf.parse(dateTime)

    calendar.time = date
    // Shift the parsed time by the zone offset
    calendar.add(java.util.Calendar.MILLISECOND, calendar.get(java.util.Calendar.ZONE_OFFSET))
    val formattedDate: String
    var month: String? = null
    var dayOfMonth: String? = null
    var mm = calendar.get(java.util.Calendar.DAY_OF_MONTH)
    when (mm) {
        1 -> {
            dayOfMonth = "01"
        }

        2 -> {
            dayOfMonth = "02"
        }

        3 -> {
            dayOfMonth = "03"
        }

        4 -> {
            dayOfMonth = "04"
        }

        5 -> {
            dayOfMonth = "05"
        }

        6 -> {
            dayOfMonth = "06"
        }

        7 -> {
            dayOfMonth = "07"
        }

        8 -> {
            dayOfMonth = "08"
        }

        9 -> {
            dayOfMonth = "09"
        }

        10 -> {
            dayOfMonth = "10"
        }

        11 -> {
            dayOfMonth = "11"
        }

        12 -> {
            dayOfMonth = "12"
        }

        13 -> {
            dayOfMonth = "13"
        }

        14 -> {
            dayOfMonth = "14"
        }

        15 -> {
            dayOfMonth = "15"
        }

        16 -> {
            dayOfMonth = "16"
        }

        17 -> {
            dayOfMonth = "17"
        }

        18 -> {
            dayOfMonth = "18"
        }

        19 -> {
            dayOfMonth = "19"
        }

        20 -> {
            dayOfMonth = "20"
        }

        21 -> {
            dayOfMonth = "21"
        }

        22 -> {
            dayOfMonth = "22"
        }

        23 -> {
            dayOfMonth = "23"
        }

        24 -> {
            dayOfMonth = "24"
        }

        25 -> {
            dayOfMonth = "25"
        }

        26 -> {
            dayOfMonth = "26"
        }

        27 -> {
            dayOfMonth = "27"
        }

        28 -> {
            dayOfMonth = "28"
        }

        29 -> {
            dayOfMonth = "29"
        }

        30 -> {
            dayOfMonth = "30"
        }

        31 -> {
            dayOfMonth = "31"
        }
    }
    mm = calendar.get(java.util.Calendar.MONTH)
    when (mm) {
        0 -> {
            month = "Jan"
        }

        1 -> {
            month = "Feb"
        }

        2 -> {
            month = "Mar"
        }

        3 -> {
            month = "Apr"
        }

        4 -> {
            month = "May"
        }

        5 -> {
            month = "Jun"
        }

        6 -> {
            month = "Jul"
        }

        7 -> {
            month = "Aug"
        }

        8 -> {
            month = "Sep"
        }

        9 -> {
            month = "Oct"
        }

        10 -> {
            month = "Nov"
        }

        11 -> {
            month = "Dec"
        }
    }


    mm = calendar.get(java.util.Calendar.YEAR)
    formattedDate = "" + dayOfMonth + " " + month + ", " + mm
    return formattedDate
}

// Two-digit day of month for a 1-based day
fun formatDayOfMonth(day: Int): String {
    // Day 1 reads index 0 and day 31 reads index 30. Any value outside 1 to 31 throws
    // ArrayIndexOutOfBoundsException.
    return arrayOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
        "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"
    )[day - 1]
}

// Short month name for a 0-based month
fun formatMonthName(month: Int): String {
    // Takes Calendar.MONTH directly: 0 gives Jan and 11 gives Dec. Anything else throws
    // ArrayIndexOutOfBoundsException.
    return arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")[month]
}

/**
 * Renders a 12-hour clock time such as 1:05 PM. It uses a positive timestamp if one is given, and
 * otherwise reads the ISO string the same way formatIsoDate does.
 */
fun formatTime12h(dateTime: String?, timestamp: Long): String {
    val calendar = Calendar.getInstance()
    // A timestamp is shown in the device zone with no extra offset, while the string branch adds
    // ZONE_OFFSET like the other parsers.
    if (timestamp > 0) {
        calendar.timeInMillis = timestamp
        val tz = java.util.TimeZone.getDefault()
        calendar.timeZone = tz

    } else {
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val date = sdf.parse(dateTime)

        calendar.time = date

        // Shift the parsed time by the zone offset
        calendar.add(java.util.Calendar.MILLISECOND, calendar.get(java.util.Calendar.ZONE_OFFSET))
    }
    var day = ""
    // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0 and are shown as 12. Other
    // hours are not zero-padded.
    if (calendar.get(java.util.Calendar.HOUR) == 0) {
        day = "12:"
    } else {
        day = "${calendar.get(java.util.Calendar.HOUR)}:"
    }
    // Minutes below 10 get a leading zero. For example, 13:05 gives HOUR 1, MINUTE 5 and AM_PM 1,
    // hence 1:05 PM.
    if (calendar.get(java.util.Calendar.MINUTE) < 10) {
        day += "0"
    }
    day += "${calendar.get(java.util.Calendar.MINUTE)}"
    // AM_PM is 0 for Calendar.AM and 1 for Calendar.PM.
    if (calendar.get(java.util.Calendar.AM_PM) == 0) {
        day = "$day AM"
    } else {
        day = "$day PM"
    }

    return day
}

/**
 * getPackageInfo throws NameNotFoundException for an unknown package, and every exception is
 * turned into false.
 */
fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        getPackageInfo(packageName, PackageManager.GET_META_DATA) != null
    } catch (e: Exception) {
        false
    }
}

/**
 * Glide is bound to the application context, so the load follows the application lifecycle rather
 * than the hosting screen's. The image is center-cropped to fill the view.
 */
fun ImageView.loadImage(url: String?) {
    com.bumptech.glide.Glide.with(context.applicationContext).asDrawable().load(url)
        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop()).into(this)
}


/**
 * Opens uri in a custom tab pinned to Chrome, and a null uri does nothing. Without Chrome, or if
 * launching throws, the user is sent to Chrome's Play Store page instead.
 */
fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri?) {
    if (uri != null) {
        try {
            val packageManager = activity.packageManager
            if (packageManager.isPackageInstalled("com.android.chrome")) {
                // This writes the package and data onto the caller's CustomTabsIntent.intent, so
                // they stay set on that object after the call.
                customTabsIntent.intent.run {
                    setPackage("com.android.chrome")
                    setData(uri)
                }
                ContextCompat.startActivity(activity, customTabsIntent.intent, null)
            } else {
                openPlayStore("com.android.chrome", activity)
            }
        } catch (e: Exception) {
            // Any failure while starting the tab also ends at the Play Store page, and the stack
            // trace is printed after that.
            openPlayStore("com.android.chrome", activity)
            e.printStackTrace()
        }

    }
}

/**
 * Opens the Play Store listing for packageName over https when some activity can handle a market
 * details URI. Otherwise it shows the error banner over the activity's content view.
 */
fun openPlayStore(packageName: String, activity: Activity) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("market://details?id=your.package.name")
    // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category, the same
    // ones an implicit startActivity would pick.
    val list = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (list.isNotEmpty()) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    } else {
        // android.R.id.content is the activity's content root, so the banner appears over the
        // screen's content.
        val rootView: ViewGroup = activity.findViewById(android.R.id.content)
        showOfflinePopup(activity, rootView, "Google Play Store is not installed.")
    }
}

/**
 * Disables the view for 500 ms to absorb a second tap. The scope is created per call and is not
 * tied to any lifecycle, so the re-enable runs even if the screen goes away first.
 */
fun View.preventDoubleTap() {
    this.isEnabled = false
    CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
        delay(500L)
        this@preventDoubleTap.isEnabled = true
    }
}

fun sendEmail(
    context: Context, subject: String, message: String, mailId: String
) {
    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The recipient goes
    // in as an array because EXTRA_EMAIL holds a String array.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailId))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    context.startActivity(
        Intent.createChooser(
            intent, "Choose an Email client :"
        )
    )
}

/**
 * A dialog that is already added or visible is dismissed first, so the same instance can be shown
 * again under the new tag.
 */
fun androidx.fragment.app.DialogFragment.showDialogSafely(fragmentManager: androidx.fragment.app.FragmentManager, tag: String) {
    if (this.isAdded || this.isVisible) {
        this.dismiss()
    }
    this.show(fragmentManager, tag)
}

fun Fragment.showToast(message: String) {

    // context is the fragment's nullable context and is passed to the toast as it is.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showOfflinePopupOn")
fun Context.showOfflinePopup(rootView: ViewGroup, message: String) = showOfflinePopup(this, rootView, message)

/**
 * Shows a transient error banner: it inflates offline_popup, sets the message, error icon and
 * error background, adds the banner to rootView, and removes it 3000 ms later on the main thread.
 */
fun showOfflinePopup(context: Context, rootView: ViewGroup, message: String) {
    val inflater = LayoutInflater.from(context)
    // Inflated with no parent, so the layout's root params are dropped and are set explicitly
    // below.
    val popupView = inflater.inflate(R.layout.offline_popup, null)

    val textView: TextView = popupView.findViewById(R.id.text)
    val imageView: ImageView = popupView.findViewById(R.id.connectivity_image)
    val mainLayout: ConstraintLayout = popupView.findViewById(R.id.layoutOffline)
    textView.text = message
    imageView.setImageResource(R.drawable.toast_error)
    mainLayout.background = ContextCompat.getDrawable(context, R.drawable.background_error)

    popupView.layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // addView appends the banner last, so it draws above earlier children. Each call adds its own
    // banner, so repeated calls stack until each timer removes its view.
    rootView.addView(popupView)

    // The posted task holds rootView and popupView until it runs, 3000 ms after this call.
    Handler(Looper.getMainLooper()).postDelayed({ rootView.removeView(popupView) }, 3000)
}

// Maps each letter to its regional indicator symbol
fun String.countryFlagEmoji(): String = buildString {
    // Each character is uppercased with the default locale and then offset from 'A' into the
    // regional indicator block. 'A' maps to 0x1F1E6 and 'B' to 0x1F1E7, so a two-letter code
    // yields the two symbols a flag is drawn from.
    this@countryFlagEmoji.uppercase(Locale.getDefault()).forEach {
        appendCodePoint(0x1F1E6 + (it.code - 'A'.code))
    }
}

// subs
// The extension and plain forms that the subscription screens call
@JvmName("openCustomTabFrom")
fun Activity.openCustomTab(customTabsIntent: CustomTabsIntent, uri: Uri?) = openCustomTab(this, customTabsIntent, uri)

@JvmName("showToastOn")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)

// onboarding
// Hides the soft keyboard of the window this view belongs to.
fun View.hideKeyboard() {
    // windowToken ties the request to this view's window. Flag 0 hides the keyboard even if it was
    // shown explicitly.
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

// The dialogs' click listeners guard their taps under this name.
fun View.onViewClicked() = preventDoubleTap()

// chat
/**
 * Shows a backend error's own message in the same banner as showOfflinePopup.
 */
fun showConstraintLayoutError(error: com.brirafen.app.data.model.ApiResponse.Error, context: Context, layout: ConstraintLayout) {
    // A null server message still shows the banner, with empty text. The ConstraintLayout is used
    // only as the ViewGroup that the banner is added to.
    showOfflinePopup(context, layout, error.errorResponse.message ?: "")
}

// home
// The plain form of DialogFragment.showDialogSafely, as the home screens' callbacks call it.
@JvmName("showDialogSafelyPlain")
fun showDialogSafely(dialog: androidx.fragment.app.DialogFragment, manager: androidx.fragment.app.FragmentManager, tag: String) =
    dialog.showDialogSafely(manager, tag)

// Shows the server's message for a failed request over the given layout.
fun showConstraintLayoutError(context: Context, rootView: ViewGroup, response: com.brirafen.app.data.model.ApiResponse.Error) =
    showOfflinePopup(context, rootView, response.errorResponse.message ?: "")
