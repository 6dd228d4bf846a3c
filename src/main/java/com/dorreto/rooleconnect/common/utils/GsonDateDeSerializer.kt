package com.dorreto.rooleconnect.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates of the BFF: ISO 8601 text in UTC ("2024-05-31T08:00:00.000Z", with or without the
 * milliseconds or an offset, or a plain day "2024-05-31") or epoch milliseconds; written back as
 * ISO 8601 UTC with milliseconds. Unreadable text reads as null.
 */
class GsonDateDeSerializer : JsonDeserializer<Date?>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        // JSON null, arrays and objects read as null.
        val value = json?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return null
        // Numbers are epoch milliseconds.
        if (value.isNumber) return Date(value.asLong)
        return parse(value.asString)
    }

    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(format(PATTERNS[0]).format(src))

    companion object {
        // Order matters: parse(String) accepts a prefix, so a shorter pattern tried first would
        // read a full timestamp and drop its time or milliseconds. Patterns without XXX are read
        // as UTC.
        private val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )

        // A new formatter on each call, since SimpleDateFormat keeps state while parsing.
        // Locale.ROOT keeps the digits and separators fixed.
        private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun parse(text: String?): Date? {
            // Null, empty or blank text gives null.
            val trimmed = text?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
            for (pattern in PATTERNS) {
                try {
                    // A failed parse throws. Each failure moves on to the next pattern, and null
                    // comes back only after all have failed.
                    return format(pattern).parse(trimmed) ?: continue
                } catch (_: ParseException) {
                }
            }
            return null
        }

        /**
         * Same wall-clock time read as UTC: a date picked in the device's zone keeps its day and
         * hour once sent to the BFF.
         */
        fun convertLocaleToUtc(date: Date): Date {
            // The offset is the one at that instant. At +2h, 10:00 local (08:00 UTC) becomes 10:00
            // UTC.
            val offset = TimeZone.getDefault().getOffset(date.time)
            return Date(date.time + offset)
        }
    }
}
