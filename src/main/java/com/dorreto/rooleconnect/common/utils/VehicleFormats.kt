package com.dorreto.rooleconnect.common.utils

/** The text with its first letter upper-cased ("avant gauche" gives "Avant gauche"). */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }
