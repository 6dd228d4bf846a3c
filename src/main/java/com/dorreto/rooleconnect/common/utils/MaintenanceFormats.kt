package com.dorreto.rooleconnect.common.utils

import java.util.Calendar

/** The name of the month of 0-based index month ("janvier" for 0), as getMyMonthInString gives it. */
fun getMyMonthInStringFromInt(month: Int): String =
    Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, month) }.getMyMonthInString()

/** The label of an operation category id, as the declaration's chips show it ("TechnicalControl" → "Contrôle technique"). */
@JvmName("operationCategoryTitle")
fun getOperationCategoryTitle(categoryId: String): String = when (categoryId) {
    "ManufacturerRevision" -> "Révision"
    "TechnicalControl" -> "Contrôle technique"
    "Repair" -> "Réparation"
    "Tire" -> "Entretien des pneus"
    "Others" -> "Entretien divers"
    else -> categoryId
}

/**
 * Same JVM signature as the function above, hence that one's JvmName.
 */
fun String.getOperationCategoryTitle(): String = getOperationCategoryTitle(this)

/** A price in euros as shown to the member, e.g. 1234.5 → "1 234,50 €". */
fun Double.getPrice(): String = String.format(java.util.Locale.FRANCE, "%,.2f €", this).replace('\u202F', ' ').replace('\u00A0', ' ')

/** The day of [date] at the hour and minute of [time]. */
fun addTimeToDate(date: java.util.Date, time: java.util.Date): java.util.Date {
    // Only the hour and minute of time are kept. Seconds and milliseconds are zeroed, and both
    // dates are read in the device's zone.
    val clock = Calendar.getInstance().apply { this.time = time }
    return Calendar.getInstance().apply {
        this.time = date
        set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
