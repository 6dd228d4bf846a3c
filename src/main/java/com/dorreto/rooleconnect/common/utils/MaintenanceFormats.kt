package com.dorreto.rooleconnect.common.utils

import java.util.Calendar

/** The name of the month of 0-based index month ("janvier" for 0), as getMyMonthInString gives it. */
fun getMyMonthInStringFromInt(month: Int): String =
    Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, month) }.getMyMonthInString()
