package com.dorreto.rooleconnect.common.utils

import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar
import java.util.Locale

/**
 * The trips of one week, Monday 00:00 to the next Monday: [weeksAgo] 0 is the week of [now], 1 the
 * one before.
 */
fun List<Trip>.getTripsForWeek(weeksAgo: Int, now: Calendar = Calendar.getInstance()): List<Trip> {
    // weekStart's own weeksAgo is left at 0, so the shift is applied here. With weeksAgo 1, this
    // is the Monday before the current week's Monday.
    val start = weekStart(now).apply { add(Calendar.WEEK_OF_YEAR, -weeksAgo) }
    // The clone keeps start from moving. The end is exclusive: the next Monday at 00:00.
    val end = (start.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, 1) }
    // Trips without a startDate are dropped. A trip at exactly Monday 00:00 belongs to the week it
    // opens.
    return filter { trip -> trip.startDate?.let { !it.before(start.time) && it.before(end.time) } ?: false }
}

/** The first day (Monday, 00:00) of the week [weeksAgo] weeks before [now]'s. */
fun weekStart(now: Calendar, weeksAgo: Int = 0): Calendar = Calendar.getInstance(Locale.FRANCE).apply {
    // Set before DAY_OF_WEEK so that a Sunday goes back six days to its Monday, not forward to the
    // next one.
    firstDayOfWeek = Calendar.MONDAY
    // Only the instant is copied, not now's time zone, so midnight is that of the device's zone.
    timeInMillis = now.timeInMillis
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    add(Calendar.WEEK_OF_YEAR, -weeksAgo)
}

/** The trips of the period [ago] weeks (WEEK) or months (MONTH, YEAR counts months too) before now. */
fun List<Trip>.getTripsForPeriod(filter: DrivingInfoFilter, ago: Int): List<Trip> =
    if (filter == DrivingInfoFilter.WEEK) getTripsForWeek(ago) else getTripsForMonth(-ago, 1)

/** The eco-driving score as it is shown: one decimal, "-" without any scored trip. */
fun List<Trip>.getEcoDrivingScoreText(): String =
    if (none { it.ecoDrivingScore != null }) "-" else getEcoDrivingScore().toStringDouble1fWithPoint()

/** Fuel an eco-driving point above [SAVINGS_REFERENCE_SCORE] saves, as a share of the trip's fuel. */
const val SAVINGS_PER_POINT = 0.02
/** The score of a driver who saves nothing. */
const val SAVINGS_REFERENCE_SCORE = 5.0
/** Euros per litre of fuel. */
const val SAVINGS_FUEL_PRICE = 1.9
/** Kilograms of CO2 per litre of fuel burnt. */
const val SAVINGS_CO2_PER_LITRE = 2.3

/**
 * What the trips' eco-driving saved against a driver scored [SAVINGS_REFERENCE_SCORE]: each point
 * above it saves [SAVINGS_PER_POINT] of the trip's fuel (distance x consumption / 100), each point
 * below costs as much; trips without a score or a consumption count for nothing; never below 0.
 */
fun List<Trip>.getSavings(): com.dorreto.rooleconnect.common.data.models.bff.responses.content.SavingsDetail {
    // 100 km at 6 L/100 km with a score of 7.5 gives 6 L x 2.5 points x 0.02 = 0.3 L, 0.57 € and
    // 0.69 kg of CO2.
    val litres = sumOf { trip ->
        val score = trip.ecoDrivingScore
        val consumption = trip.fuelConsumption
        // A trip missing either value adds nothing, whatever its distance.
        if (score == null || consumption == null) 0.0
        else trip.distance * consumption / 100 * (score - SAVINGS_REFERENCE_SCORE) * SAVINGS_PER_POINT
    }.coerceAtLeast(0.0)
    // The floor at 0 applies to the total, so a poorly driven trip can cancel a good one.
    return com.dorreto.rooleconnect.common.data.models.bff.responses.content.SavingsDetail(
        litres, litres * SAVINGS_FUEL_PRICE, litres * SAVINGS_CO2_PER_LITRE
    )
}

/** The trips that started in [year]. */
fun List<Trip>.getTripsForYear(year: Int): List<Trip> = filter { trip ->
    trip.startDate?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) == year } ?: false
}

/** Two decimals, with a point ("1.234" gives "1.23"). */
fun Double.toStringDouble2fWithPoint(): String = String.format(Locale.US, "%.2f", this)
