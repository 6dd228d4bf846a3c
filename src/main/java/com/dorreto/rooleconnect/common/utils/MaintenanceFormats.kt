package com.dorreto.rooleconnect.common.utils

import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Calendar

/** A mileage as shown on the service book, "12,345 km" in the user's locale. */
fun Int.getMileage(): String = NumberFormat.getIntegerInstance().format(this) + " km"

/** The month's name in the user's locale ("January"). */
fun Calendar.getMyMonthInString(): String = getMyMonthInStringFromInt(get(Calendar.MONTH))

/** The name of the month of 0-based index month. */
fun getMyMonthInStringFromInt(month: Int): String = DateFormatSymbols.getInstance().months[month]
