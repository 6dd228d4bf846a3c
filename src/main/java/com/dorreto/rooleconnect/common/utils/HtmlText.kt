package com.dorreto.rooleconnect.common.utils

/** [html] as plain text (the function form of String.htmlToRegularString). */
fun htmlToRegularString(html: String): String = html.htmlToRegularString()
