package com.dorreto.rooletoolkitui.viewmodels.views

/**
 * What an edit field accepts. [filter] keeps the part of a typed text that fits: a mileage is
 * digits only, a price digits with at most one decimal separator and two decimals; text is free.
 */
enum class DorretoInputType {
    TEXT, BIGTEXT, KILOMETER, PRICE;

    fun filter(text: String): String = when (this) {
        KILOMETER -> text.filter { it.isDigit() }
        PRICE -> {
            val kept = StringBuilder()
            // The value is -1 until a separator is kept, then counts the decimals. "12,345" gives
            // "12,34" and "1.2.3" gives "1.23".
            var decimals = -1
            for (c in text) {
                when {
                    c.isDigit() && decimals < 0 -> kept.append(c)
                    c.isDigit() && decimals < 2 -> { kept.append(c); decimals++ }
                    (c == '.' || c == ',') && decimals < 0 -> { kept.append(c); decimals = 0 }
                }
            }
            kept.toString()
        }
        TEXT, BIGTEXT -> text
    }
}
