package com.dorreto.rooleconnect.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [date] in [pattern] (SimpleDateFormat), in the device's language. */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * Both functions compile to formatDate(Date, String) in the same class; this name keeps their JVM
 * signatures apart.
 */
@JvmName("formatDateOf")
fun Date.formatDate(pattern: String): String = formatDate(this, pattern)
