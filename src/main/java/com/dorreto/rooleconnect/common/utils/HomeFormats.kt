package com.dorreto.rooleconnect.common.utils

import androidx.core.text.HtmlCompat
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The text of an HTML fragment, without its tags ("<b>-20 %</b>" gives "-20 %"). */
fun String.htmlToRegularString(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/** A mileage with thousands grouped and its unit (12500 gives "12 500 km"). */
fun Int.getMileage(): String = String.format(Locale.FRANCE, "%,d km", this).replace('\u202F', ' ').replace('\u00A0', ' ')

/** The calendar's month name ("janvier"). */
fun Calendar.getMyMonthInString(): String = SimpleDateFormat("MMMM", Locale.FRANCE).format(time)

/** The calendar's month and year ("janvier 2024"). */
fun getMyMonthCompleteInString(calendar: Calendar): String = SimpleDateFormat("MMMM yyyy", Locale.FRANCE).format(calendar.time)

/** One decimal, with a point ("7.46" gives "7.5"). */
fun Double.toStringDouble1fWithPoint(): String = String.format(Locale.US, "%.1f", this)

/**
 * The trips of one month: [monthPosition] counts months from the oldest of [nbMonths], the current
 * month being nbMonths - 1.
 */
fun List<Trip>.getTripsForMonth(monthPosition: Int, nbMonths: Int): List<Trip> {
    // With nbMonths 12, position 11 is the current month and 0 is eleven months back. With
    // nbMonths 1, -2 is two months back.
    val month = Calendar.getInstance().apply { add(Calendar.MONTH, monthPosition - (nbMonths - 1)) }
    return filter { trip ->
        trip.startDate?.let {
            // Read in the device's zone.
            val c = Calendar.getInstance().apply { time = it }
            // Both year and month must match, so the same month of another year is left out.
            c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)
        } ?: false
    }
}

/** The mean eco-driving score (out of 10) of the trips that have one, 0 when none has. */
fun List<Trip>.getEcoDrivingScore(): Double = mapNotNull { it.ecoDrivingScore }.takeIf { it.isNotEmpty() }?.average() ?: 0.0

/** The title of a glove-box document without a file name: its type's name, else "Document". */
fun GloveBoxFile.getGloveBoxTitle(): String =
    com.dorreto.rooleconnect.common.data.models.app.GloveBoxType.entries.firstOrNull { it.myApiIndex == typeId }?.name?.lowercase()
        ?.replaceFirstChar { it.titlecase(Locale.FRANCE) } ?: "Document"
