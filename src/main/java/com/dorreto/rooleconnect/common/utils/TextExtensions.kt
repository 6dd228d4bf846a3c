package com.dorreto.rooleconnect.common.utils

/**
 * Emojis: pictographic symbols, and the joiners, variation selectors and skin tones that combine them.
 */
private val emojis = Regex("[\\p{So}\\p{Cs}\\x{200D}\\x{FE0E}\\x{FE0F}\\x{20E3}\\x{1F3FB}-\\x{1F3FF}]")

/**
 * The text without its emojis, trimmed ("🚗 Auto" gives "Auto").
 */
fun String.trimEmojis(): String = replace(emojis, "").trim()
